/*
 * Binds one playlist row by inflating row_playlist and finding two icons, type and URL texts, and
 * three plain Views for background and side margins. The ConstraintLayout root is exposed both as
 * rootView and as rowLayout. bind checks six child ids in order and returns the holder only when
 * all are found. Otherwise it throws, naming the first id that is missing.
 */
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

public final class RowPlaylistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the view with id imgEdit; field names here differ from layout ids, so search the
   * layout by id, not by field name.
   */
  @NonNull
  public final ImageView editIcon;

  /**
   * Bound from the view with id imgPlaylistIcon.
   */
  @NonNull
  public final ImageView playlistIcon;

  @NonNull
  public final ConstraintLayout rowLayout;

  /**
   * Bound from the view with id txtPlaylistType.
   */
  @NonNull
  public final TextView typeText;

  /**
   * Bound from the view with id txtPlaylistUrl.
   */
  @NonNull
  public final TextView urlText;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewBgPlaylistRow;

  /**
   * Plain View with id viewLeftMargin; it is required, so removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final View viewLeftMargin;

  /**
   * Plain View with id viewRightMargin, checked last among the children.
   */
  @NonNull
  public final View viewRightMargin;

  public RowPlaylistBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView editIcon,
      @NonNull ImageView playlistIcon, @NonNull ConstraintLayout rowLayout,
      @NonNull TextView typeText, @NonNull TextView urlText,
      @NonNull View viewBgPlaylistRow, @NonNull View viewLeftMargin, @NonNull View viewRightMargin) {
    this.rootView = rootView;
    this.editIcon = editIcon;
    this.playlistIcon = playlistIcon;
    this.rowLayout = rowLayout;
    this.typeText = typeText;
    this.urlText = urlText;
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
    // The parent gives the root matching layout params; attaching it is left to the flag, so an
    // adapter can inflate rows without adding them.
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
    missingId: {
      // The error message uses layout ids, not field names. If the edit icon view is missing, the
      // message names imgEdit, not editIcon.
      id = R.id.imgEdit;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.imgPlaylistIcon;
      ImageView playlistIcon = ViewBindings.findChildViewById(rootView, id);
      if (playlistIcon == null) {
        break missingId;
      }

      // rowLayout is the root itself, taken by cast with no lookup; it is the same object as
      // rootView.
      ConstraintLayout rowLayout = (ConstraintLayout) rootView;

      id = R.id.txtPlaylistType;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.txtPlaylistUrl;
      TextView urlText = ViewBindings.findChildViewById(rootView, id);
      if (urlText == null) {
        break missingId;
      }

      id = R.id.viewBgPlaylistRow;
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

      // rootView and rowLayout are passed the same instance.
      return new RowPlaylistBinding((ConstraintLayout) rootView, editIcon, playlistIcon,
          rowLayout, typeText, urlText, viewBgPlaylistRow, viewLeftMargin,
          viewRightMargin);
    }
    // Only the first failed id of the six is reported, because the labeled block exits at that
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
