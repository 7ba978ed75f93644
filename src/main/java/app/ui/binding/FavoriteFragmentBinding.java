/*
 * Binds the favorite_fragment layout, which holds a player view, a preview frame and image, two
 * guidelines, a no-data text and two included description layouts. The inflate overloads build the
 * tree and pass it to bind, which resolves each required view in a fixed order. Each included
 * layout is wrapped in its own binding through that binding's bind method, so callers reach the
 * nested views through liveTvDesc and movieDesc. The constructor only stores references. A missing
 * ID stops binding with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.nio.smart.skyvip.R;

public final class FavoriteFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final FrameLayout previewFrame;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  /**
   * Built from the view with ID includeLiveTvDesc, not from the included layout's own root lookup.
   */
  @NonNull
  public final IncludeHomeLivetvDescriptionBinding liveTvDesc;

  /**
   * Built from the view with ID includeMovieDesc in the same way as liveTvDesc.
   */
  @NonNull
  public final MovieDetailDescriptionBinding movieDesc;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView noDataText;

  public FavoriteFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull StyledPlayerView playerView, @NonNull FrameLayout previewFrame,
      @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline,
      @NonNull IncludeHomeLivetvDescriptionBinding liveTvDesc,
      @NonNull MovieDetailDescriptionBinding movieDesc, @NonNull ImageView previewImage,
      @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.previewFrame = previewFrame;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.liveTvDesc = liveTvDesc;
    this.movieDesc = movieDesc;
    this.previewImage = previewImage;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the explicit addView. That call
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.favorite_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order sets which ID is reported. If both guideline2 and txtNoData are missing, the
    // error names guideline2, because the block exits at the first null.
    missingId: {
      id = R.id.exoPlayerDashboard;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, R.id.exoPlayerDashboard);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.flPreview;
      FrameLayout previewFrame = ViewBindings.findChildViewById(rootView, R.id.flPreview);
      if (previewFrame == null) {
        break missingId;
      }

      // The guidelines are looked up like any other view, so the layout must declare both IDs or
      // binding fails.
      id = R.id.guideline;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, R.id.guideline2);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.includeLiveTvDesc;
      View liveTvDesc = ViewBindings.findChildViewById(rootView, R.id.includeLiveTvDesc);
      if (liveTvDesc == null) {
        break missingId;
      }
      // The found include root is handed straight to the nested binding. Anything that call throws
      // propagates before includeMovieDesc, previewImage and txtNoData are checked.
      IncludeHomeLivetvDescriptionBinding binding_liveTvDesc = IncludeHomeLivetvDescriptionBinding.bind(liveTvDesc);

      id = R.id.includeMovieDesc;
      View movieDesc = ViewBindings.findChildViewById(rootView, R.id.includeMovieDesc);
      if (movieDesc == null) {
        break missingId;
      }
      // Same pattern as the live TV include: find the include root by ID, then bind it with its
      // own binding class.
      MovieDetailDescriptionBinding binding_movieDesc = MovieDetailDescriptionBinding.bind(movieDesc);

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, R.id.previewImage);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView noDataText = ViewBindings.findChildViewById(rootView, R.id.txtNoData);
      if (noDataText == null) {
        break missingId;
      }

      return new FavoriteFragmentBinding((ConstraintLayout) rootView, playerView, previewFrame,
          firstGuideline, secondGuideline, binding_liveTvDesc, binding_movieDesc, previewImage,
          noDataText);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
