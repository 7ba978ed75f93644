/*
 * Wraps the views of one category item: a divider, a lock image and a name text under a
 * ConstraintLayout root. inflate builds the item and passes it to bind. bind looks up the three
 * children in order and throws, naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nio.smart.skyvip.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemCategoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView imgLockCategory;

    /**
     * Holds the view whose id is name; the field name does not match the layout id.
     */
    @NonNull
    public final TextView nameText;

    public ItemCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull AppCompatImageView imgLockCategory, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.divider = divider;
        this.imgLockCategory = imgLockCategory;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater apply the parent's layout parameters while still
        // returning the item root itself. Attaching, when asked, happens afterwards through
        // addView.
        View root = inflater.inflate(R.layout.item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so when a view is missing the thrown message carries
        // that view's resource name. If divider is present but imgLockCategory is not, the message
        // names imgLockCategory.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.imgLockCategory;
            AppCompatImageView imgLockCategory = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgLockCategory == null) {
                break missingId;
            }

            id = R.id.name;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw ClassCastException,
            // after all three children were found.
            return new ItemCategoryBinding((ConstraintLayout) rootView, divider, imgLockCategory,
                    nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
