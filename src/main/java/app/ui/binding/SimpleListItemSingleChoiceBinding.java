package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.nio.smart.skyvip.R;

import b5.b_2;
import n.o0_2;
import n.q0_2;

/**
 * Binding whose root is itself the only view. rootView and checkedText are always the same object.
 */
public final class SimpleListItemSingleChoiceBinding implements b_2 {
    @o0_2
    public final CheckedTextView rootView;

    @o0_2
    public final CheckedTextView checkedText;

    public SimpleListItemSingleChoiceBinding(@o0_2 CheckedTextView rootView,
            @o0_2 CheckedTextView checkedText) {
        this.rootView = rootView;
        this.checkedText = checkedText;
    }

    @Override
    @o0_2
    public CheckedTextView a() {
        return rootView;
    }

    @o0_2
    public static SimpleListItemSingleChoiceBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and attaches by hand. attachToParent true with a null parent throws in
     * addView.
     */
    @o0_2
    public static SimpleListItemSingleChoiceBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.simple_list_item_single_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static SimpleListItemSingleChoiceBinding bind(@o0_2 View rootView) {
        // There are no child lookups, so this is the only check. A null root fails here with a
        // message instead of in the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup by ID is done here. A root that is not a CheckedTextView throws
        // ClassCastException.
        CheckedTextView checkedText = (CheckedTextView) rootView;

        return new SimpleListItemSingleChoiceBinding((CheckedTextView) rootView, checkedText);
    }
}
