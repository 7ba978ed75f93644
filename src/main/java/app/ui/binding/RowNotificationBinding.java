/*
 * Gives typed access to a notification row layout, R.layout.row_notification, exposing its root
 * and three TextViews: txtTitle, txtDesc and txtDateTime. inflate builds the row and passes its
 * root to bind. bind either returns a binding with all three views set or throws, naming the first
 * id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

public final class RowNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  public RowNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull TextView txtDateTime,
      @NonNull TextView txtDesc, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.txtDateTime = txtDateTime;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the row; attachToParent true needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.row_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotificationBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the block with its id.
    int id;
    // A failed lookup breaks out to the throw with id holding the id that failed.
    missingId: {
      // Unlike the player and refresh bindings, this cast runs before any lookup, so a root of
      // another type fails with ClassCastException before any id is checked.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.txtDateTime;
      TextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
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

      // Reached only when all three text views are found; rootView and rootConstraintLayout come
      // from the same cast and hold the same object.
      return new RowNotificationBinding((ConstraintLayout) rootView, rootConstraintLayout,
          txtDateTime, txtDesc, txtTitle);
    }
    // Resolves the failing id to its resource name, so the message names the view rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
