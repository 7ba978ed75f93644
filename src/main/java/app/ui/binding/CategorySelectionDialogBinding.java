package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import com.nio.smart.skyvip.R;

import b5.b_2;
import b5.c_2;
import n.o0_2;
import n.q0_2;

/**
 * Binding for the category selection dialog, whose root is a FrameLayout.
 */
public final class CategorySelectionDialogBinding implements b_2 {
    @o0_2
    public final FrameLayout rootView;

    @o0_2
    public final TextView title;

    @o0_2
    public final VerticalGridView vgvCategories;

    public CategorySelectionDialogBinding(@o0_2 FrameLayout rootView, @o0_2 TextView title,
            @o0_2 VerticalGridView vgvCategories) {
        this.rootView = rootView;
        this.title = title;
        this.vgvCategories = vgvCategories;
    }

    @Override
    @o0_2
    public FrameLayout a() {
        return rootView;
    }

    @o0_2
    public static CategorySelectionDialogBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and attaches by hand. attachToParent true requires a non-null parent.
     */
    @o0_2
    public static CategorySelectionDialogBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.category_selection_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static CategorySelectionDialogBinding bind(@o0_2 View rootView) {
        // Tracks the ID under lookup, so the exception names whichever of the two is missing
        // first.
        int id;
        missingId: {
            id = R.id.title;
            TextView title = (TextView) c_2.a(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.vgvCategories;
            VerticalGridView vgvCategories = (VerticalGridView) c_2.a(rootView, id);
            if (vgvCategories == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws.
            return new CategorySelectionDialogBinding((FrameLayout) rootView, title, vgvCategories);
        }
        // Only reached through a break, with id set to the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
