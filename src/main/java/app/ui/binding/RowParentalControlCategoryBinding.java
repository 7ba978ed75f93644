/*
 * Binds one parental control category row by inflating row_parental_control_category and finding a
 * lock icon and two texts, for the category count and name. The row's ConstraintLayout root is
 * exposed twice, as rootView and as layoutParentalControlCategory. bind looks up the three
 * children in order, builds the holder when all three exist, and otherwise throws with the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

public final class RowParentalControlCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPCLock;

  /**
   * Holds the same object as rootView, because bind gets it by casting the root instead of a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layoutParentalControlCategory;

  @NonNull
  public final TextView txtPCCategoryCount;

  @NonNull
  public final TextView txtPCCategoryName;

  public RowParentalControlCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPCLock,
      @NonNull ConstraintLayout layoutParentalControlCategory,
      @NonNull TextView txtPCCategoryCount, @NonNull TextView txtPCCategoryName) {
    this.rootView = rootView;
    this.imgPCLock = imgPCLock;
    this.layoutParentalControlCategory = layoutParentalControlCategory;
    this.txtPCCategoryCount = txtPCCategoryCount;
    this.txtPCCategoryName = txtPCCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowParentalControlCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowParentalControlCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for correct layout params, then attaches only if asked, so list
    // adapters can pass false and let the list own attachment.
    View root = inflater.inflate(R.layout.row_parental_control_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowParentalControlCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id`.
    int id;
    missingId: {
      // imgPCLock is checked first. With it missing, the error names imgPCLock even if the two
      // texts are also absent.
      id = R.id.imgPCLock;
      ImageView imgPCLock = ViewBindings.findChildViewById(rootView, id);
      if (imgPCLock == null) {
        break missingId;
      }

      // No id is set here, since no lookup happens; if the following lookup fails, id holds that
      // lookup's own value.
      ConstraintLayout layoutParentalControlCategory = (ConstraintLayout) rootView;

      id = R.id.txtPCCategoryCount;
      TextView txtPCCategoryCount = ViewBindings.findChildViewById(rootView, id);
      if (txtPCCategoryCount == null) {
        break missingId;
      }

      id = R.id.txtPCCategoryName;
      TextView txtPCCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtPCCategoryName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutParentalControlCategory; both
      // casts need a ConstraintLayout.
      return new RowParentalControlCategoryBinding((ConstraintLayout) rootView, imgPCLock,
          layoutParentalControlCategory, txtPCCategoryCount, txtPCCategoryName);
    }
    // Reports the resource name of the lookup that failed, not of the cast above, which cannot
    // fail this way.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
