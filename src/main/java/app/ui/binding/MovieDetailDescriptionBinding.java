/*
 * Gives typed access to a movie description panel. It covers title, type, year, duration, rating,
 * season, cast and director texts; watch and trailer buttons; favourite icons; a progress bar with
 * its label; barriers, a group, two linear containers; and a nested shimmer binding. bind walks
 * the ids in field order, stops at the first one missing and throws with its resource name;
 * otherwise it builds the binding from twenty-six fields plus the root. The shimmer part is bound
 * through ShimmerHomeDescriptionBinding.bind, so this binding also depends on that nested layout
 * keeping every id that class requires.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.nio.smart.skyvip.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MovieDetailDescriptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Barrier and Group are ConstraintLayout helpers that position, show or hide other views
     * rather than drawing content of their own. They are still required ids here.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Barrier barrierEnd;

    @NonNull
    public final TextView btnWatchNowHomeMovie;

    @NonNull
    public final TextView btnWatchTrailerHomeMovie;

    /**
     * Always the same object as rootView; bind assigns it from the root cast rather than from a
     * lookup.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatImageView favIcon;

    @NonNull
    public final Group groupMovieDesc;

    @NonNull
    public final ImageView imgFavoriteHomeMovie;

    @NonNull
    public final LinearLayout llDetails;

    @NonNull
    public final LinearLayout llShimmer;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final ProgressBar progressbar;

    /**
     * A nested binding, not a view. Its fields reach into the shimmer subtree, and its getRoot
     * returns the view that carries the shimmerLayout id.
     */
    @NonNull
    public final ShimmerHomeDescriptionBinding shimmerLayout;

    @NonNull
    public final TextView tvCast;

    @NonNull
    public final TextView tvDirector;

    @NonNull
    public final TextView txtCast;

    @NonNull
    public final TextView txtDescriptionTv;

    @NonNull
    public final TextView txtDirector;

    @NonNull
    public final TextView txtDurationTv;

    /**
     * Filled from the view with id txtName, so the field name and the layout id differ.
     */
    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtNoDataForHomeMovieDesc;

    @NonNull
    public final TextView txtRating;

    @NonNull
    public final TextView txtReleaseYearTv;

    @NonNull
    public final TextView txtSeason;

    @NonNull
    public final TextView txtTypeTv;

    /**
     * Stores each argument as given, without checks. bind is the path that guarantees every
     * argument is non-null; direct callers rely only on the NonNull annotations.
     */
    public MovieDetailDescriptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier, @NonNull Barrier barrierEnd,
            @NonNull TextView btnWatchNowHomeMovie, @NonNull TextView btnWatchTrailerHomeMovie,
            @NonNull ConstraintLayout content, @NonNull AppCompatImageView favIcon,
            @NonNull Group groupMovieDesc, @NonNull ImageView imgFavoriteHomeMovie,
            @NonNull LinearLayout llDetails, @NonNull LinearLayout llShimmer,
            @NonNull ImageView logoImage, @NonNull TextView progressText,
            @NonNull ProgressBar progressbar,
            @NonNull ShimmerHomeDescriptionBinding shimmerLayout, @NonNull TextView tvCast,
            @NonNull TextView tvDirector, @NonNull TextView txtCast,
            @NonNull TextView txtDescriptionTv, @NonNull TextView txtDirector,
            @NonNull TextView txtDurationTv, @NonNull TextView txtTitle,
            @NonNull TextView txtNoDataForHomeMovieDesc, @NonNull TextView txtRating,
            @NonNull TextView txtReleaseYearTv, @NonNull TextView txtSeason,
            @NonNull TextView txtTypeTv) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.barrierEnd = barrierEnd;
        this.btnWatchNowHomeMovie = btnWatchNowHomeMovie;
        this.btnWatchTrailerHomeMovie = btnWatchTrailerHomeMovie;
        this.content = content;
        this.favIcon = favIcon;
        this.groupMovieDesc = groupMovieDesc;
        this.imgFavoriteHomeMovie = imgFavoriteHomeMovie;
        this.llDetails = llDetails;
        this.llShimmer = llShimmer;
        this.logoImage = logoImage;
        this.progressText = progressText;
        this.progressbar = progressbar;
        this.shimmerLayout = shimmerLayout;
        this.tvCast = tvCast;
        this.tvDirector = tvDirector;
        this.txtCast = txtCast;
        this.txtDescriptionTv = txtDescriptionTv;
        this.txtDirector = txtDirector;
        this.txtDurationTv = txtDurationTv;
        this.txtTitle = txtTitle;
        this.txtNoDataForHomeMovieDesc = txtNoDataForHomeMovieDesc;
        this.txtRating = txtRating;
        this.txtReleaseYearTv = txtReleaseYearTv;
        this.txtSeason = txtSeason;
        this.txtTypeTv = txtTypeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MovieDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_width and layout_height attributes are not turned
        // into layout parameters. A later addView then gives the root the new parent's default
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MovieDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated root is returned; addView attaches it only when
        // attachToParent is true, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.include_movie_detail_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MovieDetailDescriptionBinding bind(@NonNull View rootView) {
        int id;
        // Ids are tried in the order the fields are declared, and the first missing one leaves its
        // value in id for the throw below. With both favIcon and logoImage absent, the message
        // names favIcon.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.barrierEnd;
            Barrier barrierEnd = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrierEnd == null) {
                break missingId;
            }

            id = R.id.btnWatchNowHomeMovie;
            TextView btnWatchNowHomeMovie = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnWatchNowHomeMovie == null) {
                break missingId;
            }

            id = R.id.btnWatchTrailerHomeMovie;
            TextView btnWatchTrailerHomeMovie = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnWatchTrailerHomeMovie == null) {
                break missingId;
            }

            // content needs no lookup because it is the root itself. This cast runs after only
            // four lookups, so a root of another type fails here with ClassCastException before
            // any later id is checked.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = R.id.favIcon;
            AppCompatImageView favIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (favIcon == null) {
                break missingId;
            }

            id = R.id.groupMovieDesc;
            Group groupMovieDesc = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupMovieDesc == null) {
                break missingId;
            }

            id = R.id.imgFavoriteHomeMovie;
            ImageView imgFavoriteHomeMovie = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgFavoriteHomeMovie == null) {
                break missingId;
            }

            id = R.id.llDetails;
            LinearLayout llDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDetails == null) {
                break missingId;
            }

            id = R.id.llShimmer;
            LinearLayout llShimmer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llShimmer == null) {
                break missingId;
            }

            id = R.id.logoImage;
            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.progressText;
            TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.shimmerLayout;
            // Only the root of the shimmer subtree is found here; its children are resolved in the
            // next step.
            View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            // If the shimmer subtree lacks one of its own ids, this nested bind throws its own
            // NullPointerException naming that id, and the throw below is never reached. The
            // subtree's root must also be a ConstraintLayout.
            ShimmerHomeDescriptionBinding shimmerLayoutBinding = ShimmerHomeDescriptionBinding.bind(shimmerLayout);

            // Lookups after the nested bind go back to searching from rootView, not from the
            // shimmer subtree.
            id = R.id.tvCast;
            TextView tvCast = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCast == null) {
                break missingId;
            }

            id = R.id.tvDirector;
            TextView tvDirector = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDirector == null) {
                break missingId;
            }

            id = R.id.txtCast;
            TextView txtCast = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtCast == null) {
                break missingId;
            }

            id = R.id.txtDescriptionTv;
            TextView txtDescriptionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtDescriptionTv == null) {
                break missingId;
            }

            id = R.id.txtDirector;
            TextView txtDirector = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtDirector == null) {
                break missingId;
            }

            id = R.id.txtDurationTv;
            TextView txtDurationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtDurationTv == null) {
                break missingId;
            }

            // The shimmer subtree also contains a view with id txtName, and both are descendants
            // of rootView. Which one this lookup returns depends on the order in which
            // findChildViewById visits rootView's children, so the order of views in the layout
            // matters.
            id = R.id.txtName;
            TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txtNoDataForHomeMovieDesc;
            TextView txtNoDataForHomeMovieDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtNoDataForHomeMovieDesc == null) {
                break missingId;
            }

            id = R.id.txtRating;
            TextView txtRating = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtRating == null) {
                break missingId;
            }

            id = R.id.txtReleaseYearTv;
            TextView txtReleaseYearTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtReleaseYearTv == null) {
                break missingId;
            }

            id = R.id.txtSeason;
            TextView txtSeason = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtSeason == null) {
                break missingId;
            }

            id = R.id.txtTypeTv;
            TextView txtTypeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTypeTv == null) {
                break missingId;
            }

            // shimmerLayoutBinding, not the raw shimmerLayout view, is passed here, so the field
            // exposes the shimmer subtree's typed children.
            return new MovieDetailDescriptionBinding((ConstraintLayout) rootView, barrier,
                    barrierEnd, btnWatchNowHomeMovie, btnWatchTrailerHomeMovie, content, favIcon,
                    groupMovieDesc, imgFavoriteHomeMovie, llDetails, llShimmer, logoImage,
                    progressText, progressbar, shimmerLayoutBinding, tvCast, tvDirector, txtCast,
                    txtDescriptionTv, txtDirector, txtDurationTv, txtTitle, txtNoDataForHomeMovieDesc,
                    txtRating, txtReleaseYearTv, txtSeason, txtTypeTv);
        }
        // Reached only through a break. id holds the first absent view, and its resource name
        // becomes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
