/*
 * Binds the parental control options layout, which holds a title and three text views, to typed
 * fields. bind walks the four children in order and throws a NullPointerException naming the first
 * one it cannot find. Both inflate overloads load the layout and then call bind.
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

public final class ParentalControlSelectOptionBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Refers to the same view as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView btnOptionChangePwd;
    @NonNull
    public final TextView btnOptionLoadCategory;
    @NonNull
    public final TextView btnPCPwdCancel;
    @NonNull
    public final TextView txtChangePwdTitle;
    public ParentalControlSelectOptionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView btnOptionChangePwd,
            @NonNull TextView btnOptionLoadCategory,
            @NonNull TextView btnPCPwdCancel,
            @NonNull TextView txtChangePwdTitle) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.btnOptionChangePwd = btnOptionChangePwd;
        this.btnOptionLoadCategory = btnOptionLoadCategory;
        this.btnPCPwdCancel = btnPCPwdCancel;
        this.txtChangePwdTitle = txtChangePwdTitle;
    }

    @NonNull
    public static ParentalControlSelectOptionBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a wrong root type fails first with
        // ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // i tracks the ID under lookup so the exception names the first child not found. For
        // instance, with the first two found and btnPCPwdCancel absent, i is R.id.btnPCPwdCancel.
        int i = R.id.btnOptionChangePwd;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnOptionChangePwd);
        if (textView != null) {
            i = R.id.btnOptionLoadCategory;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnOptionLoadCategory);
            if (textView2 != null) {
                i = R.id.btnPCPwdCancel;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnPCPwdCancel);
                if (textView3 != null) {
                    i = R.id.txtChangePwdTitle;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtChangePwdTitle);
                    if (textView4 != null) {
                        return new ParentalControlSelectOptionBinding((ConstraintLayout) rootView, constraintLayout, textView, textView2, textView3, textView4);
                    }
                }
            }
        }
        // getResourceName turns the numeric ID left in i into its full resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ParentalControlSelectOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParentalControlSelectOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; a true attachToParent adds it below and so needs a
        // non-null parent.
        View inflate = inflater.inflate(R.layout.fragment_parental_control_select_option, parent, false);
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
