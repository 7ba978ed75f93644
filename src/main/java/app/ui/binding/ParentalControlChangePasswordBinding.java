/*
 * Binds the fragment_parental_control_change_password layout: a title, three AppCompatEditText
 * fields named old, new and confirm, an ImageView beside each field, and two TextViews used as
 * cancel and submit. inflate builds the tree from the layout and hands its root to bind. bind
 * fetches each child by id in a fixed order and throws a NullPointerException naming the first one
 * it cannot find. Once built, the holder only exposes the views; any listeners or text handling
 * are left to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nio.smart.skyvip.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ParentalControlChangePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView btnChangePwdCancel;

  @NonNull
  public final TextView btnChangePwdSubmit;

  @NonNull
  public final AppCompatEditText edtConfirmNewPwd;

  @NonNull
  public final AppCompatEditText edtNewPwd;

  @NonNull
  public final AppCompatEditText edtOldPwd;

  @NonNull
  public final ImageView ivTogglePasswordConfirm;

  @NonNull
  public final ImageView ivTogglePasswordNew;

  @NonNull
  public final ImageView ivTogglePasswordOld;

  @NonNull
  public final TextView txtChangePwdTitle;

  /**
   * Stores ten child views plus the root with no validation; bind guarantees that none of them is
   * null.
   */
  public ParentalControlChangePasswordBinding(@NonNull ConstraintLayout root,
      @NonNull TextView btnChangePwdCancel, @NonNull TextView btnChangePwdSubmit,
      @NonNull AppCompatEditText edtConfirmNewPwd, @NonNull AppCompatEditText edtNewPwd,
      @NonNull AppCompatEditText edtOldPwd, @NonNull ImageView ivTogglePasswordConfirm,
      @NonNull ImageView ivTogglePasswordNew, @NonNull ImageView ivTogglePasswordOld,
      @NonNull TextView txtChangePwdTitle) {
    this.root = root;
    this.btnChangePwdCancel = btnChangePwdCancel;
    this.btnChangePwdSubmit = btnChangePwdSubmit;
    this.edtConfirmNewPwd = edtConfirmNewPwd;
    this.edtNewPwd = edtNewPwd;
    this.edtOldPwd = edtOldPwd;
    this.ivTogglePasswordConfirm = ivTogglePasswordConfirm;
    this.ivTogglePasswordNew = ivTogglePasswordNew;
    this.ivTogglePasswordOld = ivTogglePasswordOld;
    this.txtChangePwdTitle = txtChangePwdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that was inflated and bound.
    return root;
  }

  @NonNull
  public static ParentalControlChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not applied until the view is placed
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentalControlChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root, which bind requires;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_parental_control_change_password, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the buttons, then the three edit fields, then the three toggle images, then the
   * title. The first null result leaves the block with id still naming that view. For example, a
   * missing edtNewPwd stops the lookups before edtOldPwd is even searched.
   */
  @NonNull
  public static ParentalControlChangePasswordBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnChangePwdCancel;
      TextView btnChangePwdCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePwdCancel == null) {
        break missingId;
      }

      id = R.id.btnChangePwdSubmit;
      TextView btnChangePwdSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePwdSubmit == null) {
        break missingId;
      }

      id = R.id.edtConfirmNewPwd;
      // findChildViewById returns the view typed as the variable's class, so a view with this id
      // that is not an AppCompatEditText would fail with a ClassCastException, not a null result.
      AppCompatEditText edtConfirmNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmNewPwd == null) {
        break missingId;
      }

      id = R.id.edtNewPwd;
      AppCompatEditText edtNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPwd == null) {
        break missingId;
      }

      id = R.id.edtOldPwd;
      AppCompatEditText edtOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtOldPwd == null) {
        break missingId;
      }

      id = R.id.ivTogglePasswordConfirm;
      ImageView ivTogglePasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivTogglePasswordConfirm == null) {
        break missingId;
      }

      id = R.id.ivTogglePasswordNew;
      ImageView ivTogglePasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (ivTogglePasswordNew == null) {
        break missingId;
      }

      id = R.id.ivTogglePasswordOld;
      ImageView ivTogglePasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (ivTogglePasswordOld == null) {
        break missingId;
      }

      id = R.id.txtChangePwdTitle;
      TextView txtChangePwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtChangePwdTitle == null) {
        break missingId;
      }

      // Builds the holder only after all nine children are found, and casts the root to
      // ConstraintLayout.
      return new ParentalControlChangePasswordBinding((ConstraintLayout) rootView,
          btnChangePwdCancel, btnChangePwdSubmit, edtConfirmNewPwd, edtNewPwd, edtOldPwd,
          ivTogglePasswordConfirm, ivTogglePasswordNew, ivTogglePasswordOld, txtChangePwdTitle);
    }
    // getResourceName expands the id to its "package:type/entry" form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
