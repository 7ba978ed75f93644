/*
 * Holds typed references to the views of the activity_fetch_data layout so callers can reach each
 * child without looking it up again. The inflate methods build the view tree from that layout and
 * pass its root to bind. bind looks up every required child by id in a fixed order and builds the
 * holder. The first child it cannot find stops the lookups and raises a NullPointerException that
 * names that child's resource. The root must be a ConstraintLayout, because bind casts it, and
 * every reference is final once the holder exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nio.smart.skyvip.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityFetchDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout frmLive;

  @NonNull
  public final FrameLayout frmMovies;

  @NonNull
  public final FrameLayout frmSeries;

  @NonNull
  public final ImageView ivLiveTV;

  @NonNull
  public final ImageView ivLiveTVCheck;

  @NonNull
  public final ImageView ivMovies;

  @NonNull
  public final ImageView ivMoviesCheck;

  @NonNull
  public final ImageView ivSeries;

  @NonNull
  public final ImageView ivSeriesCheck;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvMovie;

  @NonNull
  public final TextView tvSeries;

  /**
   * Stores the views exactly as given, with no null checks; bind is the path that ensures each one
   * was actually found.
   */
  public ActivityFetchDataBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull FrameLayout frmLive, @NonNull FrameLayout frmMovies, @NonNull FrameLayout frmSeries,
      @NonNull ImageView ivLiveTV, @NonNull ImageView ivLiveTVCheck, @NonNull ImageView ivMovies,
      @NonNull ImageView ivMoviesCheck, @NonNull ImageView ivSeries,
      @NonNull ImageView ivSeriesCheck, @NonNull ProgressBar progressbar, @NonNull TextView tvLive,
      @NonNull TextView tvMovie, @NonNull TextView tvSeries) {
    this.root = root;
    this.barrier = barrier;
    this.frmLive = frmLive;
    this.frmMovies = frmMovies;
    this.frmSeries = frmSeries;
    this.ivLiveTV = ivLiveTV;
    this.ivLiveTVCheck = ivLiveTVCheck;
    this.ivMovies = ivMovies;
    this.ivMoviesCheck = ivMoviesCheck;
    this.ivSeries = ivSeries;
    this.ivSeriesCheck = ivSeriesCheck;
    this.progressbar = progressbar;
    this.tvLive = tvLive;
    this.tvMovie = tvMovie;
    this.tvSeries = tvSeries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received from the inflater, so attaching or
    // adding it elsewhere moves the whole tree.
    return root;
  }

  @NonNull
  public static ActivityFetchDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_*
    // attributes take effect only once the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFetchDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; bind needs that root. The parent is still passed so the root gets matching
    // layout params.
    View root = inflater.inflate(R.layout.activity_fetch_data, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind propagates here, after the view may already have been added to the
    // parent.
    return bind(root);
  }

  /**
   * Fills id before each lookup, so when a lookup fails id names the child that was missing. For
   * example, if frmLive is absent, barrier is found, id is left as R.id.frmLive, and the error
   * message names frmLive's resource.
   */
  @NonNull
  public static ActivityFetchDataBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.barrier;
      // Searches the children of rootView by id; a null result means the layout has no such view,
      // and all fourteen children are required.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.frmLive;
      FrameLayout frmLive = ViewBindings.findChildViewById(rootView, id);
      if (frmLive == null) {
        break missingId;
      }

      id = R.id.frmMovies;
      FrameLayout frmMovies = ViewBindings.findChildViewById(rootView, id);
      if (frmMovies == null) {
        break missingId;
      }

      id = R.id.frmSeries;
      FrameLayout frmSeries = ViewBindings.findChildViewById(rootView, id);
      if (frmSeries == null) {
        break missingId;
      }

      id = R.id.ivLiveTV;
      ImageView ivLiveTV = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveTV == null) {
        break missingId;
      }

      id = R.id.ivLiveTVCheck;
      ImageView ivLiveTVCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveTVCheck == null) {
        break missingId;
      }

      id = R.id.ivMovies;
      ImageView ivMovies = ViewBindings.findChildViewById(rootView, id);
      if (ivMovies == null) {
        break missingId;
      }

      id = R.id.ivMoviesCheck;
      ImageView ivMoviesCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMoviesCheck == null) {
        break missingId;
      }

      id = R.id.ivSeries;
      ImageView ivSeries = ViewBindings.findChildViewById(rootView, id);
      if (ivSeries == null) {
        break missingId;
      }

      id = R.id.ivSeriesCheck;
      ImageView ivSeriesCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSeriesCheck == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tvLive;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tvMovie;
      TextView tvMovie = ViewBindings.findChildViewById(rootView, id);
      if (tvMovie == null) {
        break missingId;
      }

      id = R.id.tvSeries;
      TextView tvSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvSeries == null) {
        break missingId;
      }

      // Runs only after every child was found; a root that is not a ConstraintLayout fails here
      // with a ClassCastException instead of the missing-view error.
      return new ActivityFetchDataBinding((ConstraintLayout) rootView, barrier, frmLive,
          frmMovies, frmSeries, ivLiveTV, ivLiveTVCheck, ivMovies, ivMoviesCheck, ivSeries,
          ivSeriesCheck, progressbar, tvLive, tvMovie, tvSeries);
    }
    // getResourceName returns the full "package:type/entry" name, which makes the message point at
    // the exact view id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
