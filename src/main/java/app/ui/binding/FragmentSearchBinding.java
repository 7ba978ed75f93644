/*
 * Binds the search screen by inflating fragment_search and finding a text entry field, a
 * horizontal results grid, three tab labels and a no-data message under a ConstraintLayout root.
 * inflate hands the new tree to bind, which checks the six children in a fixed order. bind builds
 * the holder only when all six are found, and otherwise throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final HorizontalGridView hgvSearchList;

  /**
   * tabLiveTv, tabMovie and tabSeries are separate TextViews with no shared container field, so
   * each tab is reached on its own.
   */
  @NonNull
  public final TextView tabLiveTv;

  @NonNull
  public final TextView tabMovie;

  @NonNull
  public final TextView tabSeries;

  @NonNull
  public final TextView txtNoDataMsg;

  public FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtSearch,
      @NonNull HorizontalGridView hgvSearchList, @NonNull TextView tabLiveTv,
      @NonNull TextView tabMovie, @NonNull TextView tabSeries, @NonNull TextView txtNoDataMsg) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.hgvSearchList = hgvSearchList;
    this.tabLiveTv = tabLiveTv;
    this.tabMovie = tabMovie;
    this.tabSeries = tabSeries;
    this.txtNoDataMsg = txtNoDataMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent to get matching layout params but is not attached;
    // addView below attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id`.
    int id;
    // Order of checks is edtSearch, hgvSearchList, tabLiveTv, tabMovie, tabSeries, txtNoDataMsg.
    // With only tabMovie and txtNoDataMsg missing, the search stops at tabMovie and never reaches
    // txtNoDataMsg.
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.hgvSearchList;
      HorizontalGridView hgvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (hgvSearchList == null) {
        break missingId;
      }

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

      id = R.id.txtNoDataMsg;
      TextView txtNoDataMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataMsg == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root cast requires a
      // ConstraintLayout.
      return new FragmentSearchBinding((ConstraintLayout) rootView, edtSearch, hgvSearchList,
          tabLiveTv, tabMovie, tabSeries, txtNoDataMsg);
    }
    // Only the first missing id is named, because the labeled block is left at that point with id
    // holding its value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
