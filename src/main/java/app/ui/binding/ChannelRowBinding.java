/*
 * Binds the views of the row_channel layout to typed final fields, so a caller gets the row's two
 * icons, its three text views and two plain views without searching for them again. Both inflate
 * overloads build the view tree and pass its root to bind. bind can also be called on a root that
 * is already inflated. It looks up each child by id and builds the binding through the
 * constructor. The first child it cannot find stops binding with a NullPointerException that names
 * that id.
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

public final class ChannelRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same ConstraintLayout instance as rootView, because bind passes the root view for
   * both.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView imgFavoriteInRow;

  @NonNull
  public final ImageView imgLockInRow;

  @NonNull
  public final TextView txtChannelName;

  @NonNull
  public final TextView txtChannelNo;

  @NonNull
  public final TextView txtHoriDivider;

  @NonNull
  public final View viewBgChannelMobile;

  @NonNull
  public final View viewMargin;

  public ChannelRowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull ImageView imgFavoriteInRow, @NonNull ImageView imgLockInRow,
      @NonNull TextView txtChannelName, @NonNull TextView txtChannelNo,
      @NonNull TextView txtHoriDivider, @NonNull View viewBgChannelMobile,
      @NonNull View viewMargin) {
    this.rootView = rootView;
    this.layout = layout;
    this.imgFavoriteInRow = imgFavoriteInRow;
    this.imgLockInRow = imgLockInRow;
    this.txtChannelName = txtChannelName;
    this.txtChannelNo = txtChannelNo;
    this.txtHoriDivider = txtHoriDivider;
    this.viewBgChannelMobile = viewBgChannelMobile;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no layout params from a container and is never attached.
   */
  @NonNull
  public static ChannelRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root. A non-null parent still supplies
    // the layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.row_channel, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a lookup fails the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ChannelRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed. A
    // successful run returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // The cast throws ClassCastException before any child lookup if the root is not a
      // ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Lookups run in this order and stop at the first missing view, so only that id is reported.
      // For example, with imgLockInRow and txtChannelName both absent, the message names
      // imgLockInRow.
      id = R.id.imgFavoriteInRow;
      // findChildViewById searches the root's descendants, not the root itself. The type comes
      // from the assigned variable, so a view of another class here fails with ClassCastException,
      // not the missing-view error.
      ImageView imgFavoriteInRow = ViewBindings.findChildViewById(rootView, id);
      if (imgFavoriteInRow == null) {
        break missingId;
      }

      id = R.id.imgLockInRow;
      ImageView imgLockInRow = ViewBindings.findChildViewById(rootView, id);
      if (imgLockInRow == null) {
        break missingId;
      }

      id = R.id.txtChannelName;
      TextView txtChannelName = ViewBindings.findChildViewById(rootView, id);
      if (txtChannelName == null) {
        break missingId;
      }

      id = R.id.txtChannelNo;
      TextView txtChannelNo = ViewBindings.findChildViewById(rootView, id);
      if (txtChannelNo == null) {
        break missingId;
      }

      id = R.id.txtHoriDivider;
      TextView txtHoriDivider = ViewBindings.findChildViewById(rootView, id);
      if (txtHoriDivider == null) {
        break missingId;
      }

      id = R.id.viewBgChannelMobile;
      View viewBgChannelMobile = ViewBindings.findChildViewById(rootView, id);
      if (viewBgChannelMobile == null) {
        break missingId;
      }

      id = R.id.viewMargin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layout.
      return new ChannelRowBinding((ConstraintLayout) rootView, layout, imgFavoriteInRow,
          imgLockInRow, txtChannelName, txtChannelNo, txtHoriDivider, viewBgChannelMobile,
          viewMargin);
    }
    // Every break comes after an assignment to id, so id is the lookup that failed.
    // getResourceName turns it into a full package:id/entry name, e.g. one ending in
    // id/txtChannelNo.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and both inflate overloads, so a partly built binding is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
