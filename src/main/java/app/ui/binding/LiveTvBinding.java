/*
 * Gives typed access to the live-TV screen's views: a fragment container, a StyledPlayerView, a
 * preview frame and image, sort and category rows, two guidelines, a no-data text and a nested
 * binding for an included description block. inflate builds the tree from the layout resource, and
 * bind resolves every required id in a fixed order. The first id that cannot be found ends the
 * lookup with a NullPointerException naming that id, and nothing is constructed. A returned
 * binding therefore has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.nio.smart.skyvip.R;

public final class LiveTvBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView browseFragment;

  @NonNull
  public final StyledPlayerView exoPlayerDashboard;

  @NonNull
  public final FrameLayout flPreview;

  /**
   * Group is a ConstraintLayout helper that sets the visibility of the views it references.
   */
  @NonNull
  public final Group grpSort;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  /**
   * Wraps the included layout rather than a single view; the include's own children are reached
   * through this nested binding.
   */
  @NonNull
  public final IncludeHomeLivetvDescriptionBinding includeLiveTvDesc;

  @NonNull
  public final LinearLayout llCategories;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView txtNoData;

  public LiveTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView browseFragment, @NonNull StyledPlayerView exoPlayerDashboard,
      @NonNull FrameLayout flPreview, @NonNull Group grpSort, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull IncludeHomeLivetvDescriptionBinding includeLiveTvDesc,
      @NonNull LinearLayout llCategories, @NonNull LinearLayout llSort,
      @NonNull ImageView previewImage, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.browseFragment = browseFragment;
    this.exoPlayerDashboard = exoPlayerDashboard;
    this.flPreview = flPreview;
    this.grpSort = grpSort;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.includeLiveTvDesc = includeLiveTvDesc;
    this.llCategories = llCategories;
    this.llSort = llSort;
    this.previewImage = previewImage;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater ignores the root element's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_tv_fragment, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one in this
      // sequence is reported.
      id = R.id.browseFragment;
      FragmentContainerView browseFragment = ViewBindings.findChildViewById(rootView, id);
      if (browseFragment == null) {
        break missingId;
      }

      id = R.id.exoPlayerDashboard;
      StyledPlayerView exoPlayerDashboard = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerDashboard == null) {
        break missingId;
      }

      id = R.id.flPreview;
      FrameLayout flPreview = ViewBindings.findChildViewById(rootView, id);
      if (flPreview == null) {
        break missingId;
      }

      id = R.id.grpSort;
      Group grpSort = ViewBindings.findChildViewById(rootView, id);
      if (grpSort == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.includeLiveTvDesc;
      // The include is looked up as a plain View and then handed to
      // IncludeHomeLivetvDescriptionBinding.bind, which resolves its inner views; that step runs
      // only after the include itself is found.
      View includeLiveTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (includeLiveTvDesc == null) {
        break missingId;
      }
      IncludeHomeLivetvDescriptionBinding binding_includeLiveTvDesc = IncludeHomeLivetvDescriptionBinding.bind(includeLiveTvDesc);

      id = R.id.llCategories;
      LinearLayout llCategories = ViewBindings.findChildViewById(rootView, id);
      if (llCategories == null) {
        break missingId;
      }

      id = R.id.llSort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups pass; a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-id error.
      return new LiveTvBinding((ConstraintLayout) rootView, browseFragment, exoPlayerDashboard,
          flPreview, grpSort, guideline, guideline2, binding_includeLiveTvDesc, llCategories,
          llSort, previewImage, txtNoData);
    }
    // Only reached by a break; id still holds the value of the failed lookup, e.g. R.id.llSort if
    // llSort alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
