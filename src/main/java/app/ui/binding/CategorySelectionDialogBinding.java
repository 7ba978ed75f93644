/*
 * Binds a FrameLayout-rooted dialog layout that holds a title text and a vertical grid of
 * categories, so callers get typed fields instead of repeated id lookups. inflate creates the view
 * tree and delegates to bind. bind resolves title, then vgvCategories, and either returns the
 * binding or throws naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import com.nio.smart.skyvip.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CategorySelectionDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final VerticalGridView vgvCategories;

    public CategorySelectionDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView title,
            @NonNull VerticalGridView vgvCategories) {
        this.rootView = rootView;
        this.title = title;
        this.vgvCategories = vgvCategories;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategorySelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategorySelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the result is the inflated root rather than the parent. When
        // attachToParent is true, parent must not be null because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.category_selection_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategorySelectionDialogBinding bind(@NonNull View rootView) {
        int id;
        // A break skips construction and reaches the throw with id still set to the view that was
        // not found. title is checked first, so if both views are absent the message names title.
        missingId: {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.vgvCategories;
            VerticalGridView vgvCategories = (VerticalGridView) ViewBindings.findChildViewById(rootView, id);
            if (vgvCategories == null) {
                break missingId;
            }

            return new CategorySelectionDialogBinding((FrameLayout) rootView, title, vgvCategories);
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
