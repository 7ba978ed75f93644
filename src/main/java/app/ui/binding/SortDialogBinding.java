/*
 * Binds the sort_dialog layout, a FrameLayout root holding a title and five sort entries. Each
 * sort entry is itself bound with ItemCategoryBinding, so this holder exposes nested bindings
 * rather than raw views. bind walks the ids sort1 to sort5 and then the title, and the inflate
 * overloads only create the root before delegating to it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

public final class SortDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The five entries are nested bindings; their child views are reached through each
   * ItemCategoryBinding, not directly through this class.
   */
  @NonNull
  public final ItemCategoryBinding sort1;

  @NonNull
  public final ItemCategoryBinding sort2;

  @NonNull
  public final ItemCategoryBinding sort3;

  @NonNull
  public final ItemCategoryBinding sort4;

  @NonNull
  public final ItemCategoryBinding sort5;

  @NonNull
  public final TextView titleText;

  public SortDialogBinding(@NonNull FrameLayout rootView, @NonNull ItemCategoryBinding sort1,
      @NonNull ItemCategoryBinding sort2, @NonNull ItemCategoryBinding sort3,
      @NonNull ItemCategoryBinding sort4, @NonNull ItemCategoryBinding sort5,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.sort1 = sort1;
    this.sort2 = sort2;
    this.sort3 = sort3;
    this.sort4 = sort4;
    this.sort5 = sort5;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sort_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sort1;
      View sort1 = ViewBindings.findChildViewById(rootView, id);
      if (sort1 == null) {
        break missingId;
      }
      // Each entry is bound as soon as it is found, so whatever ItemCategoryBinding.bind does with
      // a malformed entry happens before the next sort id is looked up.
      ItemCategoryBinding binding_sort1 = ItemCategoryBinding.bind(sort1);

      id = R.id.sort2;
      View sort2 = ViewBindings.findChildViewById(rootView, id);
      if (sort2 == null) {
        break missingId;
      }
      ItemCategoryBinding binding_sort2 = ItemCategoryBinding.bind(sort2);

      id = R.id.sort3;
      View sort3 = ViewBindings.findChildViewById(rootView, id);
      if (sort3 == null) {
        break missingId;
      }
      ItemCategoryBinding binding_sort3 = ItemCategoryBinding.bind(sort3);

      id = R.id.sort4;
      View sort4 = ViewBindings.findChildViewById(rootView, id);
      if (sort4 == null) {
        break missingId;
      }
      ItemCategoryBinding binding_sort4 = ItemCategoryBinding.bind(sort4);

      id = R.id.sort5;
      View sort5 = ViewBindings.findChildViewById(rootView, id);
      if (sort5 == null) {
        break missingId;
      }
      ItemCategoryBinding binding_sort5 = ItemCategoryBinding.bind(sort5);

      // The title is looked up last, after all five nested binds have run, so a missing title is
      // reported only once every sort entry has been bound.
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root must be a FrameLayout for this
      // cast.
      return new SortDialogBinding((FrameLayout) rootView, binding_sort1, binding_sort2,
          binding_sort3, binding_sort4, binding_sort5, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
