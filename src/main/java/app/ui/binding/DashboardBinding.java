/*
 * Holds typed references to the dashboard layout's views, including its player view, the Leanback
 * BrowseFrameLayout and the left menu view. inflate inflates the layout, optionally adds it to a
 * parent, and then calls bind. bind resolves six required children by id in a fixed order before
 * building the holder, and the first one that is missing aborts with a NullPointerException naming
 * its id. The fields are final and set only by the constructor, so a binding never changes which
 * views it points to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.views.LeftMenuView;
import com.google.android.exoplayer2.ui.BluePlayerView;
import com.nio.smart.skyvip.R;

/**
 * ViewBinding for R.layout.activity_dashboard
 */
public final class DashboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by the id bgLeftView.
   */
  @NonNull
  public final View backgroundLeftView;

  @NonNull
  public final BluePlayerView bluePlayerView;

  /**
   * Found by the id browseFrameLayout.
   */
  @NonNull
  public final BrowseFrameLayout browseLayout;

  @NonNull
  public final ImageView imgMenuHeaderLogo;

  /**
   * Found by the id rlLeftMenu.
   */
  @NonNull
  public final LeftMenuView leftMenu;

  @NonNull
  public final View transView;

  public DashboardBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundLeftView,
      @NonNull BluePlayerView bluePlayerView, @NonNull BrowseFrameLayout browseLayout,
      @NonNull ImageView imgMenuHeaderLogo, @NonNull LeftMenuView leftMenu,
      @NonNull View transView) {
    this.rootView = rootView;
    this.backgroundLeftView = backgroundLeftView;
    this.bluePlayerView = bluePlayerView;
    this.browseLayout = browseLayout;
    this.imgMenuHeaderLogo = imgMenuHeaderLogo;
    this.leftMenu = leftMenu;
    this.transView = transView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; a non-null parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so at a break it names the view that was not found. For
    // example, if bluePlayerView is absent, bgLeftView has already been found, id is
    // R.id.bluePlayerView, and that id goes into the message.
    missingId: {
      id = R.id.bgLeftView;
      View backgroundLeftView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLeftView == null) {
        break missingId;
      }

      id = R.id.bluePlayerView;
      BluePlayerView bluePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (bluePlayerView == null) {
        break missingId;
      }

      id = R.id.browseFrameLayout;
      BrowseFrameLayout browseLayout = ViewBindings.findChildViewById(rootView, id);
      if (browseLayout == null) {
        break missingId;
      }

      id = R.id.imgMenuHeaderLogo;
      ImageView imgMenuHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuHeaderLogo == null) {
        break missingId;
      }

      id = R.id.rlLeftMenu;
      // The generic lookup casts to the declared type at this assignment, so a view of another
      // class under rlLeftMenu fails with ClassCastException.
      LeftMenuView leftMenu = ViewBindings.findChildViewById(rootView, id);
      if (leftMenu == null) {
        break missingId;
      }

      id = R.id.transView;
      View transView = ViewBindings.findChildViewById(rootView, id);
      if (transView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DashboardBinding((ConstraintLayout) rootView, backgroundLeftView, bluePlayerView,
          browseLayout, imgMenuHeaderLogo, leftMenu, transView);
    }
    // The id is turned into its resource name so the message reads as an id name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
