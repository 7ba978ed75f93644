/*
 * Binds the language_list_fragment layout, exposing a reset TextView and a vertical grid of
 * languages on a ConstraintLayout root. The inflate overloads build the tree and delegate to bind.
 * Bind resolves the two child views in order and passes them to the constructor, which only stores
 * them. The first missing ID aborts binding with a NullPointerException carrying its resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

public final class LanguageListFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final VerticalGridView languageGrid;

  public LanguageListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView resetButton, @NonNull VerticalGridView languageGrid) {
    this.rootView = rootView;
    this.resetButton = resetButton;
    this.languageGrid = languageGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root matching layout params. The
    // manual addView then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.language_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID being looked up, so the shared error path can name it. If btnResetLanguage
    // is missing, vgvChooseLanguage is never looked up.
    missingId: {
      id = R.id.btnResetLanguage;
      TextView resetButton = ViewBindings.findChildViewById(rootView, R.id.btnResetLanguage);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.vgvChooseLanguage;
      VerticalGridView languageGrid = ViewBindings.findChildViewById(rootView, R.id.vgvChooseLanguage);
      if (languageGrid == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, before any
      // missing-view error could be raised.
      return new LanguageListFragmentBinding((ConstraintLayout) rootView, resetButton, languageGrid);
    }
    // Only reachable through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
