/*
 * Holds typed references to the five child views of the dialog_common layout plus its
 * ConstraintLayout root. A caller either inflates the layout through one of the inflate overloads
 * or passes an already inflated view to bind. Both paths end in bind, which looks up each child by
 * id and builds the holder only when all five are present.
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

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  public DialogCommonBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull TextView button1, @NonNull TextView button2, @NonNull TextView messageText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.background = background;
    this.button1 = button1;
    this.button2 = button2;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can derive layout params from
    // it without attaching; attaching happens separately below. When attachToParent is true the
    // parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stops at the first lookup that returns null, and id still holds that
    // view's id, so the exception names the first missing view in this lookup order.
    missingId: {
      id = R.id.dialogMainBg;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.txtDialogBtn1;
      TextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.txtDialogBtn2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.txtDialogMsg;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.txtDialogTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is another type fails
      // here with a ClassCastException.
      return new DialogCommonBinding((ConstraintLayout) rootView, background, button1, button2,
          messageText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
