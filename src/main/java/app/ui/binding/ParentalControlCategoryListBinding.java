/*
 * Binds the fragment_parental_control_category_list layout: three TextView tabs and three
 * VerticalGridView lists, each paired by name with live TV, movies or series. inflate builds the
 * tree from the layout and passes its root to bind. bind looks up each child by id, tabs first and
 * grids after, and throws a NullPointerException naming the first id it cannot find. The root is
 * cast to ConstraintLayout, so the layout must keep that root type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nio.smart.skyvip.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ParentalControlCategoryListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tabLiveTv;

  @NonNull
  public final TextView tabMovie;

  @NonNull
  public final TextView tabSeries;

  @NonNull
  public final VerticalGridView vgvPCLiveTv;

  @NonNull
  public final VerticalGridView vgvPCMovie;

  @NonNull
  public final VerticalGridView vgvPCSeries;

  /**
   * Takes the views as found by bind and does no checks of its own.
   */
  public ParentalControlCategoryListBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tabLiveTv, @NonNull TextView tabMovie, @NonNull TextView tabSeries,
      @NonNull VerticalGridView vgvPCLiveTv, @NonNull VerticalGridView vgvPCMovie,
      @NonNull VerticalGridView vgvPCSeries) {
    this.root = root;
    this.tabLiveTv = tabLiveTv;
    this.tabMovie = tabMovie;
    this.tabSeries = tabSeries;
    this.vgvPCLiveTv = vgvPCLiveTv;
    this.vgvPCMovie = vgvPCMovie;
    this.vgvPCSeries = vgvPCSeries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ParentalControlCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes stay unresolved until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentalControlCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return this layout's root, not the parent; the
    // optional addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_parental_control_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the six children in a fixed order and stops at the first absent one. If tabSeries is
   * missing, for example, the two earlier tabs have already been found, id holds R.id.tabSeries,
   * and the exception names that resource.
   */
  @NonNull
  public static ParentalControlCategoryListBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tabLiveTv;
      TextView tabLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (tabLiveTv == null) {
        break missingId;
      }

      id = R.id.tabMovie;
      TextView tabMovie = ViewBindings.findChildViewById(rootView, id);
      if (tabMovie == null) {
        break missingId;
      }

      id = R.id.tabSeries;
      TextView tabSeries = ViewBindings.findChildViewById(rootView, id);
      if (tabSeries == null) {
        break missingId;
      }

      id = R.id.vgvPCLiveTv;
      VerticalGridView vgvPCLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (vgvPCLiveTv == null) {
        break missingId;
      }

      id = R.id.vgvPCMovie;
      VerticalGridView vgvPCMovie = ViewBindings.findChildViewById(rootView, id);
      if (vgvPCMovie == null) {
        break missingId;
      }

      id = R.id.vgvPCSeries;
      VerticalGridView vgvPCSeries = ViewBindings.findChildViewById(rootView, id);
      if (vgvPCSeries == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root of another type throws a
      // ClassCastException here.
      return new ParentalControlCategoryListBinding((ConstraintLayout) rootView, tabLiveTv,
          tabMovie, tabSeries, vgvPCLiveTv, vgvPCMovie, vgvPCSeries);
    }
    // Turns the id left by the failed lookup into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
