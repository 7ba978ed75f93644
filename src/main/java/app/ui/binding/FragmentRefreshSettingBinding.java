/*
 * Gives typed access to the refresh settings layout, R.layout.fragment_refresh_setting, whose
 * children form four sets of a TextView, an ImageView and a FrameLayout, one set each for the
 * suffixes All, LiveTv, Movie and Series. inflate builds the tree and passes its root to bind.
 * bind resolves each child by id in a fixed order and builds the binding only when all of them are
 * present; otherwise it throws, naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

public final class FragmentRefreshSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRefreshAll;

  @NonNull
  public final TextView btnRefreshLiveTv;

  @NonNull
  public final TextView btnRefreshMovie;

  @NonNull
  public final TextView btnRefreshSeries;

  @NonNull
  public final ImageView imgRefreshAll;

  @NonNull
  public final ImageView imgRefreshLiveTv;

  @NonNull
  public final ImageView imgRefreshMovie;

  @NonNull
  public final ImageView imgRefreshSeries;

  @NonNull
  public final FrameLayout layoutRefreshAll;

  /**
   * Same object as rootView: bind fills both from one cast of its argument.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final FrameLayout layoutRefreshLiveTv;

  @NonNull
  public final FrameLayout layoutRefreshMovie;

  @NonNull
  public final FrameLayout layoutRefreshSeries;

  /**
   * Stores the arguments as given. The four TextViews, four ImageViews and four FrameLayouts each
   * form a run of the same type, so a swapped argument in bind's call would compile but bind the
   * wrong view.
   */
  public FragmentRefreshSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRefreshAll, @NonNull TextView btnRefreshLiveTv,
      @NonNull TextView btnRefreshMovie, @NonNull TextView btnRefreshSeries,
      @NonNull ImageView imgRefreshAll, @NonNull ImageView imgRefreshLiveTv,
      @NonNull ImageView imgRefreshMovie, @NonNull ImageView imgRefreshSeries,
      @NonNull FrameLayout layoutRefreshAll, @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull FrameLayout layoutRefreshLiveTv, @NonNull FrameLayout layoutRefreshMovie,
      @NonNull FrameLayout layoutRefreshSeries) {
    this.rootView = rootView;
    this.btnRefreshAll = btnRefreshAll;
    this.btnRefreshLiveTv = btnRefreshLiveTv;
    this.btnRefreshMovie = btnRefreshMovie;
    this.btnRefreshSeries = btnRefreshSeries;
    this.imgRefreshAll = imgRefreshAll;
    this.imgRefreshLiveTv = imgRefreshLiveTv;
    this.imgRefreshMovie = imgRefreshMovie;
    this.imgRefreshSeries = imgRefreshSeries;
    this.layoutRefreshAll = layoutRefreshAll;
    this.rootConstraintLayout = rootConstraintLayout;
    this.layoutRefreshLiveTv = layoutRefreshLiveTv;
    this.layoutRefreshMovie = layoutRefreshMovie;
    this.layoutRefreshSeries = layoutRefreshSeries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefreshSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefreshSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_refresh_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefreshSettingBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the block with its id.
    int id;
    // Each failed check breaks to the throw below with id still set to that view's id, so every
    // assignment must stay ahead of its lookup.
    missingId: {
      // Example: if btnRefreshAll is found but btnRefreshLiveTv is absent, id becomes
      // R.id.btnRefreshLiveTv, and the break skips the remaining ten lookups, so the message names
      // only that first absent view.
      id = R.id.btnRefreshAll;
      TextView btnRefreshAll = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshAll == null) {
        break missingId;
      }

      id = R.id.btnRefreshLiveTv;
      TextView btnRefreshLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshLiveTv == null) {
        break missingId;
      }

      id = R.id.btnRefreshMovie;
      TextView btnRefreshMovie = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshMovie == null) {
        break missingId;
      }

      id = R.id.btnRefreshSeries;
      TextView btnRefreshSeries = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshSeries == null) {
        break missingId;
      }

      id = R.id.imgRefreshAll;
      ImageView imgRefreshAll = ViewBindings.findChildViewById(rootView, id);
      if (imgRefreshAll == null) {
        break missingId;
      }

      id = R.id.imgRefreshLiveTv;
      ImageView imgRefreshLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (imgRefreshLiveTv == null) {
        break missingId;
      }

      id = R.id.imgRefreshMovie;
      ImageView imgRefreshMovie = ViewBindings.findChildViewById(rootView, id);
      if (imgRefreshMovie == null) {
        break missingId;
      }

      id = R.id.imgRefreshSeries;
      ImageView imgRefreshSeries = ViewBindings.findChildViewById(rootView, id);
      if (imgRefreshSeries == null) {
        break missingId;
      }

      id = R.id.layoutRefreshAll;
      FrameLayout layoutRefreshAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshAll == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after the first nine lookups succeed; an absent view among those
      // nine is reported first.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.layoutRefreshLiveTv;
      FrameLayout layoutRefreshLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshLiveTv == null) {
        break missingId;
      }

      id = R.id.layoutRefreshMovie;
      FrameLayout layoutRefreshMovie = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshMovie == null) {
        break missingId;
      }

      id = R.id.layoutRefreshSeries;
      FrameLayout layoutRefreshSeries = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshSeries == null) {
        break missingId;
      }

      return new FragmentRefreshSettingBinding((ConstraintLayout) rootView, btnRefreshAll, btnRefreshLiveTv, btnRefreshMovie, btnRefreshSeries, imgRefreshAll, imgRefreshLiveTv, imgRefreshMovie, imgRefreshSeries, layoutRefreshAll, rootConstraintLayout, layoutRefreshLiveTv, layoutRefreshMovie, layoutRefreshSeries);
    }
    // Converts the id into its package:type/entry resource name, so the message identifies the
    // absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
