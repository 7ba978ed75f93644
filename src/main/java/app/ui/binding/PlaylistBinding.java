/*
 * Binds a playlist list screen by inflating activity_playlist and finding a title text, a
 * no-playlist message and a vertical grid under a ConstraintLayout root. bind returns the holder
 * only when all three views exist, and otherwise it throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

public final class PlaylistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the view whose id is title, not titleView, so the field name and the layout id
   * differ.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView txtNoPlaylist;

  @NonNull
  public final VerticalGridView vgvPlaylist;

  public PlaylistBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull TextView txtNoPlaylist, @NonNull VerticalGridView vgvPlaylist) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.txtNoPlaylist = txtNoPlaylist;
    this.vgvPlaylist = vgvPlaylist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is activity_playlist; the parent is used for layout params only, and
    // attaching depends on the flag.
    View root = inflater.inflate(R.layout.activity_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id`.
    int id;
    missingId: {
      // The id is R.id.title, so a layout without it reports an id ending in title in the
      // exception message.
      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.txtNoPlaylist;
      TextView txtNoPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (txtNoPlaylist == null) {
        break missingId;
      }

      id = R.id.vgvPlaylist;
      VerticalGridView vgvPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (vgvPlaylist == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast needs a ConstraintLayout.
      return new PlaylistBinding((ConstraintLayout) rootView, titleView, txtNoPlaylist, vgvPlaylist);
    }
    // Names the first missing view; with both txtNoPlaylist and vgvPlaylist absent, only
    // txtNoPlaylist appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
