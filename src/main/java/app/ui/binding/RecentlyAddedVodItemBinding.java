/*
 * Binds one recently_added_vod_item row, whose root is a LinearLayout. inflate creates the row
 * from that layout and passes its root to bind. bind looks up the border, frame, lock icon,
 * channel image, lock overlay and name by id, and throws a NullPointerException naming the first
 * one that is absent. container is not a separate child: it is the root itself, so root and
 * container always refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nio.smart.skyvip.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RecentlyAddedVodItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View border;

  @NonNull
  public final FrameLayout frmView;

  @NonNull
  public final ImageView imgPCLock;

  @NonNull
  public final ImageView ivChannel;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View lockOverlay;

  @NonNull
  public final TextView movieName;

  /**
   * root and container are passed the same LinearLayout by bind; other callers could pass
   * different views, since nothing here checks.
   */
  public RecentlyAddedVodItemBinding(@NonNull LinearLayout root, @NonNull View border,
      @NonNull FrameLayout frmView, @NonNull ImageView imgPCLock, @NonNull ImageView ivChannel,
      @NonNull LinearLayout container, @NonNull View lockOverlay, @NonNull TextView movieName) {
    this.root = root;
    this.border = border;
    this.frmView = frmView;
    this.imgPCLock = imgPCLock;
    this.ivChannel = ivChannel;
    this.container = container;
    this.lockOverlay = lockOverlay;
    this.movieName = movieName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecentlyAddedVodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root's layout_* attributes unapplied until the row is
    // added to a list or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentlyAddedVodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the returned view is the row root; when a parent is
    // given it only supplies layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.recently_added_vod_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs five lookups, then the container cast, then two more lookups. A failed lookup leaves the
   * block, and the id it was searching is reported.
   */
  @NonNull
  public static RecentlyAddedVodItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.frmView;
      FrameLayout frmView = ViewBindings.findChildViewById(rootView, id);
      if (frmView == null) {
        break missingId;
      }

      id = R.id.imgPCLock;
      ImageView imgPCLock = ViewBindings.findChildViewById(rootView, id);
      if (imgPCLock == null) {
        break missingId;
      }

      id = R.id.ivChannel;
      ImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      // container comes from a cast rather than a lookup, so it can never take the missing-view
      // path; a root that is not a LinearLayout throws a ClassCastException here, after the first
      // four children were found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.lockOverlay;
      View lockOverlay = ViewBindings.findChildViewById(rootView, id);
      if (lockOverlay == null) {
        break missingId;
      }

      id = R.id.movieName;
      TextView movieName = ViewBindings.findChildViewById(rootView, id);
      if (movieName == null) {
        break missingId;
      }

      // The same rootView is cast again here and supplied both as root and as container.
      return new RecentlyAddedVodItemBinding((LinearLayout) rootView, border, frmView, imgPCLock,
          ivChannel, container, lockOverlay, movieName);
    }
    // Only ids set before a failed lookup can reach here, so the message always names a child
    // view, never the container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
