/*
 * Binds the views of the catchup_fragment layout into one object, so callers reach each child
 * through a typed final field instead of repeated lookups. The inflate overloads build the view
 * tree and pass its root to bind. bind looks up every required child by id in a fixed order and
 * builds the binding only when all of them are found. The included description view is bound in
 * turn by IncludeHomeLivetvDescriptionBinding.bind, so the ids that class requires must also exist
 * inside that subtree. Each field is set once in the constructor and never reassigned.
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

public final class CatchupFragmentBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind fills it by casting the view it was given, so that view
   * must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView browseFragment;

  @NonNull
  public final ImageView cArrow;

  @NonNull
  public final StyledPlayerView exoPlayerDashboard;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final Group grpSort;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  /**
   * Nested binding over the included view's subtree, so the description block's children are
   * reached as includeLiveTvDesc fields rather than directly from this class.
   */
  @NonNull
  public final IncludeHomeLivetvDescriptionBinding includeLiveTvDesc;

  @NonNull
  public final LinearLayout llCategories;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView sArrow;

  @NonNull
  public final TextView tvCategories;

  @NonNull
  public final TextView tvSortBy;

  /**
   * Stores the references as given and checks none of them; bind is the path that makes sure each
   * one was actually found first.
   */
  public CatchupFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView browseFragment, @NonNull ImageView cArrow,
      @NonNull StyledPlayerView exoPlayerDashboard, @NonNull FrameLayout flPreview,
      @NonNull Group grpSort, @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull IncludeHomeLivetvDescriptionBinding includeLiveTvDesc,
      @NonNull LinearLayout llCategories, @NonNull LinearLayout llSort, @NonNull View overlay,
      @NonNull ImageView previewImage, @NonNull ImageView sArrow, @NonNull TextView tvCategories,
      @NonNull TextView tvSortBy) {
    this.rootView = rootView;
    this.browseFragment = browseFragment;
    this.cArrow = cArrow;
    this.exoPlayerDashboard = exoPlayerDashboard;
    this.flPreview = flPreview;
    this.grpSort = grpSort;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.includeLiveTvDesc = includeLiveTvDesc;
    this.llCategories = llCategories;
    this.llSort = llSort;
    this.overlay = overlay;
    this.previewImage = previewImage;
    this.sArrow = sArrow;
    this.tvCategories = tvCategories;
    this.tvSortBy = tvSortBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatchupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatchupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.catchup_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatchupFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so after a break it still names the view that was not
    // found.
    int id;
    // Each lookup leaves this labeled block on the first null, skipping the return and falling
    // through to the throw below. For example, if browseFragment is found but cArrow is not, id
    // equals R.id.cArrow when the block exits.
    missingId: {
      id = R.id.browseFragment;
      FragmentContainerView browseFragment = ViewBindings.findChildViewById(rootView, id);
      if (browseFragment == null) {
        break missingId;
      }

      id = R.id.cArrow;
      ImageView cArrow = ViewBindings.findChildViewById(rootView, id);
      if (cArrow == null) {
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
      // Looked up as a plain View because only its subtree matters here.
      // IncludeHomeLivetvDescriptionBinding.bind then checks that subtree's own ids and casts its
      // root to ConstraintLayout, throwing if either step fails.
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

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.sArrow;
      ImageView sArrow = ViewBindings.findChildViewById(rootView, id);
      if (sArrow == null) {
        break missingId;
      }

      id = R.id.tvCategories;
      TextView tvCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tvSortBy;
      TextView tvSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBy == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new CatchupFragmentBinding((ConstraintLayout) rootView, browseFragment, cArrow,
          exoPlayerDashboard, flPreview, grpSort, guideline, guideline2, binding_includeLiveTvDesc,
          llCategories, llSort, overlay, previewImage, sArrow, tvCategories, tvSortBy);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, and the
    // message reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
