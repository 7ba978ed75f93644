/*
 * Binds the series details screen by inflating activity_series_details and finding each required
 * child by id. The children are two horizontal grids, a preview image, a no-episodes text and a
 * nested description binding. They are kept with the ConstraintLayout root in public final fields.
 * inflate always ends in bind, and bind can also be called on a tree that is already inflated. A
 * missing child stops construction with an exception, so any instance that is returned has every
 * field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

public final class ActivitySeriesDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HorizontalGridView hgvEpisodes;

  @NonNull
  public final HorizontalGridView hgvSeasons;

  /**
   * Holds the nested binding built from the included description layout, not the raw included
   * View; that layout's views are reached through it.
   */
  @NonNull
  public final MovieDetailDescriptionBinding includeMovieDesc;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView tvNoEpisodes;

  public ActivitySeriesDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalGridView hgvEpisodes, @NonNull HorizontalGridView hgvSeasons,
      @NonNull MovieDetailDescriptionBinding includeMovieDesc, @NonNull ImageView previewImage,
      @NonNull TextView tvNoEpisodes) {
    this.rootView = rootView;
    this.hgvEpisodes = hgvEpisodes;
    this.hgvSeasons = hgvSeasons;
    this.includeMovieDesc = includeMovieDesc;
    this.previewImage = previewImage;
    this.tvNoEpisodes = tvNoEpisodes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can size the root's layout params from the
    // parent without attaching it; attaching happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_series_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeriesDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.hgvEpisodes;
      HorizontalGridView hgvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (hgvEpisodes == null) {
        break missingId;
      }

      id = R.id.hgvSeasons;
      HorizontalGridView hgvSeasons = ViewBindings.findChildViewById(rootView, id);
      if (hgvSeasons == null) {
        break missingId;
      }

      id = R.id.includeMovieDesc;
      View includeMovieDesc = ViewBindings.findChildViewById(rootView, id);
      if (includeMovieDesc == null) {
        break missingId;
      }
      // The included view is handed to MovieDetailDescriptionBinding.bind, so the field stores
      // that nested holder rather than the View itself.
      MovieDetailDescriptionBinding binding_includeMovieDesc = MovieDetailDescriptionBinding.bind(includeMovieDesc);

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.tvNoEpisodes;
      TextView tvNoEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (tvNoEpisodes == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ActivitySeriesDetailsBinding((ConstraintLayout) rootView, hgvEpisodes, hgvSeasons,
          binding_includeMovieDesc, previewImage, tvNoEpisodes);
    }
    // Lookups run in field order and stop at the first gap. If hgvSeasons and tvNoEpisodes are
    // both absent, id still holds R.id.hgvSeasons, and only that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
