/*
 * Binds one row_announcement row: an image and three TextViews named title, date and description
 * inside a ConstraintLayout root. inflate builds the row from the layout and hands its root to
 * bind. bind looks each child up by id and throws a NullPointerException naming the first absent
 * one. container is the root itself, not a looked-up child, so the container and root fields hold
 * the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nio.smart.skyvip.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RowAnnouncementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgAnnouncement;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  /**
   * bind passes the same ConstraintLayout as both root and container; the constructor itself does
   * not check this.
   */
  public RowAnnouncementBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull ImageView imgAnnouncement,
      @NonNull TextView txtDate, @NonNull TextView txtDesc, @NonNull TextView txtTitle) {
    this.root = root;
    this.container = container;
    this.imgAnnouncement = imgAnnouncement;
    this.txtDate = txtDate;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RowAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the row's own root; the parent, when given, only
    // supplies layout params, and attachment happens through addView.
    View root = inflater.inflate(R.layout.row_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root first, then finds the image, date, description and title in that order,
   * stopping at the first one missing.
   */
  @NonNull
  public static RowAnnouncementBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException before any child is checked; this cast is not one of the required-id
      // checks.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imgAnnouncement;
      ImageView imgAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (imgAnnouncement == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all four children exist; the root is used again as the root field.
      return new RowAnnouncementBinding((ConstraintLayout) rootView, container, imgAnnouncement,
          txtDate, txtDesc, txtTitle);
    }
    // Because container never sets id, the reported name is always one of the four looked-up
    // children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
