/*
 * Binds the item_select_language row layout, whose ConstraintLayout root doubles as the container
 * field and holds a single checked language title. Inflate creates the row and passes it to bind,
 * and bind also accepts a row inflated elsewhere. Bind needs only one lookup, for the title. A
 * missing title ends binding with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

public final class ItemSelectLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CheckedTextView languageTitle;

  public ItemSelectLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CheckedTextView languageTitle) {
    this.rootView = rootView;
    this.container = container;
    this.languageTitle = languageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the row its layout params, while the attach decision stays with the
    // explicit addView below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the container itself, so no lookup is done for it. A root that is not a
      // ConstraintLayout fails with ClassCastException before any ID is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is assigned here, before any break can run, which keeps it definitely assigned for the
      // error path.
      id = R.id.txtLanguageTitle;
      CheckedTextView languageTitle = ViewBindings.findChildViewById(rootView, R.id.txtLanguageTitle);
      if (languageTitle == null) {
        break missingId;
      }

      return new ItemSelectLanguageBinding((ConstraintLayout) rootView, container, languageTitle);
    }
    // Reached only when txtLanguageTitle is missing, since that is the only ID this binding looks
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
