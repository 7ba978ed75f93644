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

import b5.b_2;
import b5.c_2;
import n.o0_2;
import n.q0_2;

/**
 * Binding for the movie detail description block. It nests ShimmerHomeDescriptionBinding for the
 * shimmerLayout include.
 */
public final class MovieDetailDescriptionBinding implements b_2 {
    @o0_2
    public final ConstraintLayout rootView;

    @o0_2
    public final Barrier barrier;

    @o0_2
    public final Barrier barrierEnd;

    @o0_2
    public final TextView btnWatchNowHomeMovie;

    @o0_2
    public final TextView btnWatchTrailerHomeMovie;

    /**
     * Same object as rootView. bind() casts the root into both fields.
     */
    @o0_2
    public final ConstraintLayout content;

    @o0_2
    public final AppCompatImageView favIcon;

    @o0_2
    public final Group groupMovieDesc;

    @o0_2
    public final ImageView imgFavoriteHomeMovie;

    @o0_2
    public final LinearLayout llDetails;

    @o0_2
    public final LinearLayout llShimmer;

    @o0_2
    public final ImageView logoImage;

    @o0_2
    public final TextView progressText;

    @o0_2
    public final ProgressBar progressbar;

    /**
     * A nested binding, not a view. Its own root is the view found under R.id.shimmerLayout.
     */
    @o0_2
    public final ShimmerHomeDescriptionBinding shimmerLayout;

    @o0_2
    public final TextView tvCast;

    @o0_2
    public final TextView tvDirector;

    @o0_2
    public final TextView txtCast;

    @o0_2
    public final TextView txtDescriptionTv;

    @o0_2
    public final TextView txtDirector;

    @o0_2
    public final TextView txtDurationTv;

    @o0_2
    public final TextView txtName;

    @o0_2
    public final TextView txtNoDataForHomeMovieDesc;

    @o0_2
    public final TextView txtRating;

    @o0_2
    public final TextView txtReleaseYearTv;

    @o0_2
    public final TextView txtSeason;

    @o0_2
    public final TextView txtTypeTv;

    public MovieDetailDescriptionBinding(@o0_2 ConstraintLayout rootView,
            @o0_2 Barrier barrier, @o0_2 Barrier barrierEnd,
            @o0_2 TextView btnWatchNowHomeMovie, @o0_2 TextView btnWatchTrailerHomeMovie,
            @o0_2 ConstraintLayout content, @o0_2 AppCompatImageView favIcon,
            @o0_2 Group groupMovieDesc, @o0_2 ImageView imgFavoriteHomeMovie,
            @o0_2 LinearLayout llDetails, @o0_2 LinearLayout llShimmer,
            @o0_2 ImageView logoImage, @o0_2 TextView progressText,
            @o0_2 ProgressBar progressbar,
            @o0_2 ShimmerHomeDescriptionBinding shimmerLayout, @o0_2 TextView tvCast,
            @o0_2 TextView tvDirector, @o0_2 TextView txtCast,
            @o0_2 TextView txtDescriptionTv, @o0_2 TextView txtDirector,
            @o0_2 TextView txtDurationTv, @o0_2 TextView txtName,
            @o0_2 TextView txtNoDataForHomeMovieDesc, @o0_2 TextView txtRating,
            @o0_2 TextView txtReleaseYearTv, @o0_2 TextView txtSeason,
            @o0_2 TextView txtTypeTv) {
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
        this.txtName = txtName;
        this.txtNoDataForHomeMovieDesc = txtNoDataForHomeMovieDesc;
        this.txtRating = txtRating;
        this.txtReleaseYearTv = txtReleaseYearTv;
        this.txtSeason = txtSeason;
        this.txtTypeTv = txtTypeTv;
    }

    @Override
    @o0_2
    public ConstraintLayout a() {
        return rootView;
    }

    @o0_2
    public static MovieDetailDescriptionBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates detached and attaches by hand. With attachToParent true, parent must be
     * non-null or addView throws.
     */
    @o0_2
    public static MovieDetailDescriptionBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_movie_detail_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static MovieDetailDescriptionBinding bind(@o0_2 View rootView) {
        // Tracks the ID being looked up, so the error message names the first one that failed.
        int id;
        // A null from any lookup exits this block and falls through to the throw. The order of the
        // checks decides which missing ID is reported.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = (Barrier) c_2.a(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.barrierEnd;
            Barrier barrierEnd = (Barrier) c_2.a(rootView, id);
            if (barrierEnd == null) {
                break missingId;
            }

            id = R.id.btnWatchNowHomeMovie;
            TextView btnWatchNowHomeMovie = (TextView) c_2.a(rootView, id);
            if (btnWatchNowHomeMovie == null) {
                break missingId;
            }

            id = R.id.btnWatchTrailerHomeMovie;
            TextView btnWatchTrailerHomeMovie = (TextView) c_2.a(rootView, id);
            if (btnWatchTrailerHomeMovie == null) {
                break missingId;
            }

            // No lookup here: content is the root itself. It needs no null check, and id keeps its
            // previous value.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = R.id.favIcon;
            AppCompatImageView favIcon = (AppCompatImageView) c_2.a(rootView, id);
            if (favIcon == null) {
                break missingId;
            }

            id = R.id.groupMovieDesc;
            Group groupMovieDesc = (Group) c_2.a(rootView, id);
            if (groupMovieDesc == null) {
                break missingId;
            }

            id = R.id.imgFavoriteHomeMovie;
            ImageView imgFavoriteHomeMovie = (ImageView) c_2.a(rootView, id);
            if (imgFavoriteHomeMovie == null) {
                break missingId;
            }

            id = R.id.llDetails;
            LinearLayout llDetails = (LinearLayout) c_2.a(rootView, id);
            if (llDetails == null) {
                break missingId;
            }

            id = R.id.llShimmer;
            LinearLayout llShimmer = (LinearLayout) c_2.a(rootView, id);
            if (llShimmer == null) {
                break missingId;
            }

            id = R.id.logoImage;
            ImageView logoImage = (ImageView) c_2.a(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.progressText;
            TextView progressText = (TextView) c_2.a(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = (ProgressBar) c_2.a(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.shimmerLayout;
            View shimmerLayout = c_2.a(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            // The nested bind() checks its own required IDs and may throw for them. In that case
            // this method's id is never used in the message.
            ShimmerHomeDescriptionBinding shimmerLayoutBinding = ShimmerHomeDescriptionBinding.bind(shimmerLayout);

            id = R.id.tvCast;
            TextView tvCast = (TextView) c_2.a(rootView, id);
            if (tvCast == null) {
                break missingId;
            }

            id = R.id.tvDirector;
            TextView tvDirector = (TextView) c_2.a(rootView, id);
            if (tvDirector == null) {
                break missingId;
            }

            id = R.id.txtCast;
            TextView txtCast = (TextView) c_2.a(rootView, id);
            if (txtCast == null) {
                break missingId;
            }

            id = R.id.txtDescriptionTv;
            TextView txtDescriptionTv = (TextView) c_2.a(rootView, id);
            if (txtDescriptionTv == null) {
                break missingId;
            }

            id = R.id.txtDirector;
            TextView txtDirector = (TextView) c_2.a(rootView, id);
            if (txtDirector == null) {
                break missingId;
            }

            id = R.id.txtDurationTv;
            TextView txtDurationTv = (TextView) c_2.a(rootView, id);
            if (txtDurationTv == null) {
                break missingId;
            }

            id = R.id.txtName;
            TextView txtName = (TextView) c_2.a(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txtNoDataForHomeMovieDesc;
            TextView txtNoDataForHomeMovieDesc = (TextView) c_2.a(rootView, id);
            if (txtNoDataForHomeMovieDesc == null) {
                break missingId;
            }

            id = R.id.txtRating;
            TextView txtRating = (TextView) c_2.a(rootView, id);
            if (txtRating == null) {
                break missingId;
            }

            id = R.id.txtReleaseYearTv;
            TextView txtReleaseYearTv = (TextView) c_2.a(rootView, id);
            if (txtReleaseYearTv == null) {
                break missingId;
            }

            id = R.id.txtSeason;
            TextView txtSeason = (TextView) c_2.a(rootView, id);
            if (txtSeason == null) {
                break missingId;
            }

            id = R.id.txtTypeTv;
            TextView txtTypeTv = (TextView) c_2.a(rootView, id);
            if (txtTypeTv == null) {
                break missingId;
            }

            // Casts the root again for rootView. A root other than ConstraintLayout would already
            // have thrown at the content cast.
            return new MovieDetailDescriptionBinding((ConstraintLayout) rootView, barrier,
                    barrierEnd, btnWatchNowHomeMovie, btnWatchTrailerHomeMovie, content, favIcon,
                    groupMovieDesc, imgFavoriteHomeMovie, llDetails, llShimmer, logoImage,
                    progressText, progressbar, shimmerLayoutBinding, tvCast, tvDirector, txtCast,
                    txtDescriptionTv, txtDirector, txtDurationTv, txtName, txtNoDataForHomeMovieDesc,
                    txtRating, txtReleaseYearTv, txtSeason, txtTypeTv);
        }
        // Only reached through a break. The resource name comes from the ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
