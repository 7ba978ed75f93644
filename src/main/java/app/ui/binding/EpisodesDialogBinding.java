/*
 * Binds the episodes_dialog layout, exposing its two horizontal grids for episodes and seasons as
 * typed fields on a LinearLayout root. The inflate overloads create the view tree and hand it to
 * bind, and bind also accepts a tree inflated elsewhere. Every required view is resolved once, in
 * a fixed order. The first one missing aborts binding with a NullPointerException that carries its
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

public final class EpisodesDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HorizontalGridView episodesGrid;

  @NonNull
  public final HorizontalGridView seasonsGrid;

  public EpisodesDialogBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalGridView episodesGrid, @NonNull HorizontalGridView seasonsGrid) {
    this.rootView = rootView;
    this.episodesGrid = episodesGrid;
    this.seasonsGrid = seasonsGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the root take layout params from the parent. The manual
    // addView below then makes a non-null parent a precondition when attachToParent is true.
    View root = inflater.inflate(R.layout.episodes_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodesDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the error path after the block can report which ID failed.
    // For example, a missing hgvSeasons is reported even though hgvEpisodes was found.
    missingId: {
      id = R.id.hgvEpisodes;
      HorizontalGridView episodesGrid = ViewBindings.findChildViewById(rootView, R.id.hgvEpisodes);
      if (episodesGrid == null) {
        break missingId;
      }

      id = R.id.hgvSeasons;
      HorizontalGridView seasonsGrid = ViewBindings.findChildViewById(rootView, R.id.hgvSeasons);
      if (seasonsGrid == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree with a different root type throws
      // ClassCastException, not the missing-view error.
      return new EpisodesDialogBinding((LinearLayout) rootView, episodesGrid, seasonsGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
