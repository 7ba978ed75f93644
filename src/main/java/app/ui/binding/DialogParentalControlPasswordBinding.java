/*
 * Gives typed access to the parental control password dialog: the root, cancel and submit buttons,
 * a background view, the password field, a toggle image and a title. inflate creates the layout
 * and hands it to bind, and bind can also be called on a view inflated elsewhere. Either way the
 * holder is built only when all six child ids resolve under the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

public final class DialogParentalControlPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind fills this from the root itself, so container and rootView refer to the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final View background;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final ImageView togglePassword;

  @NonNull
  public final TextView titleText;

  /**
   * Performs no lookups or checks of its own; bind is where the ids are resolved and verified.
   */
  public DialogParentalControlPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView cancelButton,
      @NonNull TextView submitButton, @NonNull View background,
      @NonNull AppCompatEditText passwordInput, @NonNull ImageView togglePassword,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.background = background;
    this.passwordInput = passwordInput;
    this.togglePassword = togglePassword;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParentalControlPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParentalControlPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; the next step attaches the view, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_parental_control_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParentalControlPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing id is reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.btnPCPwdCancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnPCPwdSubmit;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.dialogMainBg;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.edtPCPwd;
      // findChildViewById is generic, so a view of a class other than AppCompatEditText under this
      // id would throw ClassCastException on assignment.
      AppCompatEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.ivTogglePassword;
      ImageView togglePassword = ViewBindings.findChildViewById(rootView, id);
      if (togglePassword == null) {
        break missingId;
      }

      id = R.id.txtChangePwdTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogParentalControlPasswordBinding((ConstraintLayout) rootView, container,
          cancelButton, submitButton, background, passwordInput, togglePassword, titleText);
    }
    // id still holds the last id tried, so the message names the first view in the lookup order
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
