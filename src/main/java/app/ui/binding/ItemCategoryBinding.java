package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nio.smart.skyvip.R;

import b5.b_2;
import b5.c_2;
import n.o0_2;
import n.q0_2;

/**
 * Binding for one category row: a divider, a lock icon and a name.
 */
public final class ItemCategoryBinding implements b_2 {
    @o0_2
    public final ConstraintLayout rootView;

    @o0_2
    public final View divider;

    @o0_2
    public final AppCompatImageView imgLockCategory;

    @o0_2
    public final TextView name;

    public ItemCategoryBinding(@o0_2 ConstraintLayout rootView, @o0_2 View divider,
            @o0_2 AppCompatImageView imgLockCategory, @o0_2 TextView name) {
        this.rootView = rootView;
        this.divider = divider;
        this.imgLockCategory = imgLockCategory;
        this.name = name;
    }

    @Override
    @o0_2
    public ConstraintLayout a() {
        return rootView;
    }

    @o0_2
    public static ItemCategoryBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates detached, then adds to the parent when asked. attachToParent true with a
     * null parent throws.
     */
    @o0_2
    public static ItemCategoryBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static ItemCategoryBinding bind(@o0_2 View rootView) {
        // Holds the ID last looked up, for the error message.
        int id;
        missingId: {
            id = R.id.divider;
            // Kept as a plain View, so its concrete type in the layout is free to change without a
            // cast failing here.
            View divider = c_2.a(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.imgLockCategory;
            AppCompatImageView imgLockCategory = (AppCompatImageView) c_2.a(rootView, id);
            if (imgLockCategory == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) c_2.a(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemCategoryBinding((ConstraintLayout) rootView, divider, imgLockCategory,
                    name);
        }
        // Only reached through a break. It names the first ID, in check order, that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
