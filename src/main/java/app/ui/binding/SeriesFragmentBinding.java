/*
 * Binds the series_fragment layout into typed fields, among them a leanback HorizontalGridView, a
 * StyledPlayerView, a FragmentContainerView and a nested movie description block. inflate builds
 * the view tree and passes its root to bind, which looks up each required child in a fixed order
 * and creates the binding only when all of them are present. The included description view is
 * wrapped by MovieDetailDescriptionBinding.bind, so its subtree is reached through
 * includeMovieDesc. Each field is assigned once in the constructor.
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
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.nio.smart.skyvip.R;

public final class SeriesFragmentBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind fills it by casting its argument, so the view passed to
   * bind must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView browseFragment;

  @NonNull
  public final StyledPlayerView exoPlayerDashboard;

  @NonNull
  public final FrameLayout flPreview;

  /**
   * A ConstraintLayout Group refers to other children by id rather than containing them; bind
   * finds it like any ordinary child.
   */
  @NonNull
  public final Group grpSort;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final HorizontalGridView hgvWatchedSeries;

  /**
   * Nested binding over the included view, so the description block's own views are reached
   * through this field.
   */
  @NonNull
  public final MovieDetailDescriptionBinding includeMovieDesc;

  @NonNull
  public final LinearLayout llCategories;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView titleContinueWatching;

  @NonNull
  public final TextView txtNoData;

  /**
   * Stores the references exactly as given without checking them; bind is the path that makes sure
   * each was found.
   */
  public SeriesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView browseFragment,
      @NonNull StyledPlayerView exoPlayerDashboard, @NonNull FrameLayout flPreview,
      @NonNull Group grpSort, @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull HorizontalGridView hgvWatchedSeries,
      @NonNull MovieDetailDescriptionBinding includeMovieDesc, @NonNull LinearLayout llCategories,
      @NonNull LinearLayout llSort, @NonNull ImageView previewImage,
      @NonNull TextView titleContinueWatching, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.browseFragment = browseFragment;
    this.exoPlayerDashboard = exoPlayerDashboard;
    this.flPreview = flPreview;
    this.grpSort = grpSort;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.hgvWatchedSeries = hgvWatchedSeries;
    this.includeMovieDesc = includeMovieDesc;
    this.llCategories = llCategories;
    this.llSort = llSort;
    this.previewImage = previewImage;
    this.titleContinueWatching = titleContinueWatching;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent can supply layout params while attaching is left to the
    // next step.
    View root = inflater.inflate(R.layout.series_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being checked, so after a break the throw below can name the missing view.
    int id;
    // Any null lookup breaks out of this labeled block past the return. For example, if the first
    // six views are found but hgvWatchedSeries is not, id still holds R.id.hgvWatchedSeries and
    // the message names it.
    missingId: {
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

      id = R.id.hgvWatchedSeries;
      HorizontalGridView hgvWatchedSeries = ViewBindings.findChildViewById(rootView, id);
      if (hgvWatchedSeries == null) {
        break missingId;
      }

      id = R.id.includeMovieDesc;
      // Looked up as a plain View; MovieDetailDescriptionBinding.bind then wraps its subtree into
      // the nested binding stored in includeMovieDesc.
      View includeMovieDesc = ViewBindings.findChildViewById(rootView, id);
      if (includeMovieDesc == null) {
        break missingId;
      }
      MovieDetailDescriptionBinding binding_includeMovieDesc = MovieDetailDescriptionBinding.bind(includeMovieDesc);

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

      id = R.id.titleContinueWatching;
      TextView titleContinueWatching = ViewBindings.findChildViewById(rootView, id);
      if (titleContinueWatching == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new SeriesFragmentBinding((ConstraintLayout) rootView, browseFragment,
          exoPlayerDashboard, flPreview, grpSort, guideline, guideline2, hgvWatchedSeries,
          binding_includeMovieDesc, llCategories, llSort, previewImage, titleContinueWatching,
          txtNoData);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
