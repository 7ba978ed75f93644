/*
 * Binds the set-password layout to typed fields: a title, two password fields each with a toggle
 * image, and cancel and submit text views. bind checks seven children in a fixed order and stops
 * at the first missing one, throwing a NullPointerException whose message carries that child's
 * resource name. inflate loads the layout and then delegates to bind, and getRoot returns the root
 * the binding was built on.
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

public final class FragmentParentalControlSetPasswordBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * This is the same object as rootView, because bind passes the one root, cast to
     * ConstraintLayout, for both fields.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView btnPCSetPwdCancel;
    @NonNull
    public final TextView btnPCSetPwdSubmit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtPCSetConfirmPwd;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtPCSetPwd;
    @NonNull
    public final ImageView ivTogglePassword;
    @NonNull
    public final ImageView ivTogglePasswordConfirm;
    @NonNull
    public final TextView txtSetPwdTitle;
    public FragmentParentalControlSetPasswordBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView btnPCSetPwdCancel,
            @NonNull TextView btnPCSetPwdSubmit,
            @NonNull AppCompatEditText edtPCSetConfirmPwd,
            @NonNull AppCompatEditText edtPCSetPwd,
            @NonNull ImageView ivTogglePassword,
            @NonNull ImageView ivTogglePasswordConfirm,
            @NonNull TextView txtSetPwdTitle) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.btnPCSetPwdCancel = btnPCSetPwdCancel;
        this.btnPCSetPwdSubmit = btnPCSetPwdSubmit;
        this.edtPCSetConfirmPwd = edtPCSetConfirmPwd;
        this.edtPCSetPwd = edtPCSetPwd;
        this.ivTogglePassword = ivTogglePassword;
        this.ivTogglePasswordConfirm = ivTogglePasswordConfirm;
        this.txtSetPwdTitle = txtSetPwdTitle;
    }

    @NonNull
    public static FragmentParentalControlSetPasswordBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup. A root that is not a ConstraintLayout therefore
        // fails with ClassCastException before any child is checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // i is set to each ID just before its lookup, so it names the missing child when the chain
        // falls through. For example, if both text views are found but edtPCSetConfirmPwd is not,
        // i holds R.id.edtPCSetConfirmPwd and the message shows its resource name.
        int i = R.id.btnPCSetPwdCancel;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnPCSetPwdCancel);
        if (textView != null) {
            i = R.id.btnPCSetPwdSubmit;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnPCSetPwdSubmit);
            if (textView2 != null) {
                i = R.id.edtPCSetConfirmPwd;
                AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.edtPCSetConfirmPwd);
                if (appCompatEditText != null) {
                    i = R.id.edtPCSetPwd;
                    AppCompatEditText appCompatEditText2 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.edtPCSetPwd);
                    if (appCompatEditText2 != null) {
                        i = R.id.ivTogglePassword;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivTogglePassword);
                        if (imageView != null) {
                            i = R.id.ivTogglePasswordConfirm;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivTogglePasswordConfirm);
                            if (imageView2 != null) {
                                i = R.id.txtSetPwdTitle;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtSetPwdTitle);
                                if (textView3 != null) {
                                    // rootView is cast a second time here, so both
                                    // ConstraintLayout arguments are the same view.
                                    return new FragmentParentalControlSetPasswordBinding((ConstraintLayout) rootView, constraintLayout, textView, textView2, appCompatEditText, appCompatEditText2, imageView, imageView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentParentalControlSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the root gets no layout parameters from a parent
        // and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentParentalControlSetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater. The view is added below instead, which
        // needs a non-null parent when the flag is true.
        View inflate = inflater.inflate(R.layout.fragment_parental_control_set_password, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
