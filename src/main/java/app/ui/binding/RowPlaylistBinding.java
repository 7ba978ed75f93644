package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

/**
 * Holds one playlist row's views; the three plain View fields are background and margin views with
 * no specific widget type.
 */
public final class RowPlaylistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgPlaylistIcon;

  @NonNull
  public final ConstraintLayout layoutPlaylist;

  @NonNull
  public final TextView txtPlaylistType;

  @NonNull
  public final TextView txtPlaylistUrl;

  @NonNull
  public final View viewBgPlaylistRow;

  @NonNull
  public final View viewLeftMargin;

  @NonNull
  public final View viewRightMargin;

  public RowPlaylistBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgEdit,
      @NonNull ImageView imgPlaylistIcon, @NonNull ConstraintLayout layoutPlaylist,
      @NonNull TextView txtPlaylistType, @NonNull TextView txtPlaylistUrl,
      @NonNull View viewBgPlaylistRow, @NonNull View viewLeftMargin, @NonNull View viewRightMargin) {
    this.rootView = rootView;
    this.imgEdit = imgEdit;
    this.imgPlaylistIcon = imgPlaylistIcon;
    this.layoutPlaylist = layoutPlaylist;
    this.txtPlaylistType = txtPlaylistType;
    this.txtPlaylistUrl = txtPlaylistUrl;
    this.viewBgPlaylistRow = viewBgPlaylistRow;
    this.viewLeftMargin = viewLeftMargin;
    this.viewRightMargin = viewRightMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so the returned root is the row itself; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPlaylistBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id`.
    int id;
    // Each id is recorded before its lookup so the exception reports the first view not found.
    missingId: {
      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgPlaylistIcon;
      ImageView imgPlaylistIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaylistIcon == null) {
        break missingId;
      }

      // layoutPlaylist is the root itself, taken by cast with no lookup; it is the same object as
      // rootView.
      ConstraintLayout layoutPlaylist = (ConstraintLayout) rootView;

      id = R.id.txtPlaylistType;
      TextView txtPlaylistType = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaylistType == null) {
        break missingId;
      }

      id = R.id.txtPlaylistUrl;
      TextView txtPlaylistUrl = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaylistUrl == null) {
        break missingId;
      }

      id = R.id.viewBgPlaylistRow;
      // Plain View lookups succeed for any widget type carrying this id.
      View viewBgPlaylistRow = ViewBindings.findChildViewById(rootView, id);
      if (viewBgPlaylistRow == null) {
        break missingId;
      }

      id = R.id.viewLeftMargin;
      View viewLeftMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftMargin == null) {
        break missingId;
      }

      id = R.id.viewRightMargin;
      View viewRightMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewRightMargin == null) {
        break missingId;
      }

      // rootView and layoutPlaylist are passed the same instance.
      return new RowPlaylistBinding((ConstraintLayout) rootView, imgEdit, imgPlaylistIcon,
          layoutPlaylist, txtPlaylistType, txtPlaylistUrl, viewBgPlaylistRow, viewLeftMargin,
          viewRightMargin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
