/*
 * Binds the fragment_parental_control_password layout to typed final fields: a password field, a
 * visibility toggle icon, a title, and two text views used as buttons. Both inflate overloads
 * build the tree and pass the root to bind, which can also take a root that is already inflated.
 * bind casts the root and then looks up each child by id in a fixed order. The first missing one
 * ends binding with a NullPointerException naming that id.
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

public final class ParentalControlPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same ConstraintLayout instance as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView btnPCPwdCancel;

  @NonNull
  public final TextView btnPCPwdSubmit;

  @NonNull
  public final AppCompatEditText edtPCPwd;

  @NonNull
  public final ImageView ivTogglePassword;

  @NonNull
  public final TextView txtChangePwdTitle;

  public ParentalControlPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView btnPCPwdCancel,
      @NonNull TextView btnPCPwdSubmit, @NonNull AppCompatEditText edtPCPwd,
      @NonNull ImageView ivTogglePassword, @NonNull TextView txtChangePwdTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.btnPCPwdCancel = btnPCPwdCancel;
    this.btnPCPwdSubmit = btnPCPwdSubmit;
    this.edtPCPwd = edtPCPwd;
    this.ivTogglePassword = ivTogglePassword;
    this.txtChangePwdTitle = txtChangePwdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentalControlPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentalControlPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the layout's root comes back and parent only supplies its layout params.
    // Attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_parental_control_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentalControlPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set. Success returns from
    // inside, so the code after the block runs only on failure.
    missingId: {
      // The cast throws ClassCastException before any lookup if the root is not a
      // ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Only the first missing view in this order is reported. For example, if both edtPCPwd and
      // txtChangePwdTitle are absent, the message names edtPCPwd.
      id = R.id.btnPCPwdCancel;
      TextView btnPCPwdCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPCPwdCancel == null) {
        break missingId;
      }

      id = R.id.btnPCPwdSubmit;
      TextView btnPCPwdSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnPCPwdSubmit == null) {
        break missingId;
      }

      id = R.id.edtPCPwd;
      // The found view is cast to AppCompatEditText at this assignment, so a plain view with this
      // id throws ClassCastException here.
      AppCompatEditText edtPCPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtPCPwd == null) {
        break missingId;
      }

      id = R.id.ivTogglePassword;
      ImageView ivTogglePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivTogglePassword == null) {
        break missingId;
      }

      id = R.id.txtChangePwdTitle;
      TextView txtChangePwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtChangePwdTitle == null) {
        break missingId;
      }

      // rootView fills both the root and layout parameters.
      return new ParentalControlPasswordBinding((ConstraintLayout) rootView, layout, btnPCPwdCancel,
          btnPCPwdSubmit, edtPCPwd, ivTogglePassword, txtChangePwdTitle);
    }
    // Each break follows an assignment, so id is the failed lookup. getResourceName gives its full
    // name, ending in id/ and the id's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
