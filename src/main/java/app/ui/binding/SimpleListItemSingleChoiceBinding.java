/*
 * Binds a layout whose root is itself a CheckedTextView. There are no children to look up, so the
 * binding exposes the same single view twice, as rootView and as checkedText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.nio.smart.skyvip.R;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SimpleListItemSingleChoiceBinding implements ViewBinding {
    @NonNull
    public final CheckedTextView rootView;

    @NonNull
    public final CheckedTextView checkedText;

    public SimpleListItemSingleChoiceBinding(@NonNull CheckedTextView rootView,
            @NonNull CheckedTextView checkedText) {
        this.rootView = rootView;
        this.checkedText = checkedText;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleListItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleListItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.simple_list_item_single_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleListItemSingleChoiceBinding bind(@NonNull View rootView) {
        // Unlike the other bind methods shown, this one checks for a null root explicitly and
        // throws NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No id lookup is done, because the root is the checked text. A root of any other class
        // fails this cast with ClassCastException.
        CheckedTextView checkedText = (CheckedTextView) rootView;

        return new SimpleListItemSingleChoiceBinding((CheckedTextView) rootView, checkedText);
    }
}
