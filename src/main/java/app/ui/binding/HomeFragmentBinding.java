/*
 * Binds the home screen by inflating home_fragment and finding a styled player view, a preview
 * frame, two guidelines, a preview image and two included description layouts, all under a
 * ConstraintLayout root. Each included layout is wrapped in its own nested binding. bind checks
 * all seven children in field order and builds the holder only when every one is present.
 * Otherwise it throws with the first missing id. inflate is a thin front end that inflates the
 * tree and then defers to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.nio.smart.skyvip.R;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StyledPlayerView exoPlayerDashboard;

  @NonNull
  public final FrameLayout flPreview;

  /**
   * Both guidelines are required lookups even though they only position other views; dropping
   * either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  /**
   * Nested binding for the included live TV description layout, built in bind from the include's
   * root view.
   */
  @NonNull
  public final IncludeHomeLivetvDescriptionBinding includeLiveTvDesc;

  /**
   * Nested binding for the included movie description layout; the same binding type is used by the
   * series details screen.
   */
  @NonNull
  public final MovieDetailDescriptionBinding includeMovieDesc;

  @NonNull
  public final ImageView previewImage;

  public HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull StyledPlayerView exoPlayerDashboard, @NonNull FrameLayout flPreview,
      @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull IncludeHomeLivetvDescriptionBinding includeLiveTvDesc,
      @NonNull MovieDetailDescriptionBinding includeMovieDesc, @NonNull ImageView previewImage) {
    this.rootView = rootView;
    this.exoPlayerDashboard = exoPlayerDashboard;
    this.flPreview = flPreview;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.includeLiveTvDesc = includeLiveTvDesc;
    this.includeMovieDesc = includeMovieDesc;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached; addView attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id`.
    int id;
    missingId: {
      // Seven lookups follow in field order. If flPreview and previewImage are both absent, id
      // holds R.id.flPreview when the block is left.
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
      View includeLiveTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (includeLiveTvDesc == null) {
        break missingId;
      }
      // The include is found as a plain View and then wrapped, so the field exposes
      // IncludeHomeLivetvDescriptionBinding rather than the View.
      IncludeHomeLivetvDescriptionBinding binding_includeLiveTvDesc = IncludeHomeLivetvDescriptionBinding.bind(includeLiveTvDesc);

      id = R.id.includeMovieDesc;
      View includeMovieDesc = ViewBindings.findChildViewById(rootView, id);
      if (includeMovieDesc == null) {
        break missingId;
      }
      // Built only after the live TV include was found and wrapped; a missing movie include throws
      // after that nested binding is already made.
      MovieDetailDescriptionBinding binding_includeMovieDesc = MovieDetailDescriptionBinding.bind(includeMovieDesc);

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // All seven children were found; the root cast requires a ConstraintLayout.
      return new HomeFragmentBinding((ConstraintLayout) rootView, exoPlayerDashboard, flPreview,
          guideline, guideline2, binding_includeLiveTvDesc, binding_includeMovieDesc, previewImage);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
