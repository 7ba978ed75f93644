/*
 * Binds the shimmer loading layout of the home description area. It holds watch and trailer button
 * texts; name, description, type, year and duration texts; two groups; and the ShimmerFrameLayout,
 * all under a ConstraintLayout root. It can be inflated on its own or bound to an existing
 * subtree, which is how MovieDetailDescriptionBinding uses it for its shimmerLayout view. bind
 * resolves the twelve children in order and throws, naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.nio.smart.skyvip.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ShimmerHomeDescriptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnWatchNow;

    @NonNull
    public final TextView btnWatchTrailer;

    /**
     * Group helpers let callers show or hide a set of views in one call; which views each group
     * covers is set in the layout, not here.
     */
    @NonNull
    public final Group groupShimmerEpgView;

    @NonNull
    public final Group groupShimmerView;

    /**
     * Holds the view with id shimmerView; the field itself is named shimmer.
     */
    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final TextView txtDescription1;

    @NonNull
    public final TextView txtDescription10;

    @NonNull
    public final TextView txtDuration;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtName10;

    @NonNull
    public final TextView txtReleaseYear;

    @NonNull
    public final TextView txtType;

    public ShimmerHomeDescriptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnWatchNow, @NonNull TextView btnWatchTrailer,
            @NonNull Group groupShimmerEpgView, @NonNull Group groupShimmerView,
            @NonNull ShimmerFrameLayout shimmer, @NonNull TextView txtDescription1,
            @NonNull TextView txtDescription10, @NonNull TextView txtDuration,
            @NonNull TextView txtName, @NonNull TextView txtName10, @NonNull TextView txtReleaseYear,
            @NonNull TextView txtType) {
        this.rootView = rootView;
        this.btnWatchNow = btnWatchNow;
        this.btnWatchTrailer = btnWatchTrailer;
        this.groupShimmerEpgView = groupShimmerEpgView;
        this.groupShimmerView = groupShimmerView;
        this.shimmer = shimmer;
        this.txtDescription1 = txtDescription1;
        this.txtDescription10 = txtDescription10;
        this.txtDuration = txtDuration;
        this.txtName = txtName;
        this.txtName10 = txtName10;
        this.txtReleaseYear = txtReleaseYear;
        this.txtType = txtType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerHomeDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerHomeDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is this layout's root. addView then
        // attaches it when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.shimmer_home_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * When called from MovieDetailDescriptionBinding.bind, rootView is the nested view with id
     * shimmerLayout, so every lookup searches only inside that subtree.
     */
    @NonNull
    public static ShimmerHomeDescriptionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first and the block exits at the first failure. If txtName and
        // txtType are both absent, the search stops at txtName and the message names it.
        missingId: {
            id = R.id.btnWatchNow;
            TextView btnWatchNow = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnWatchNow == null) {
                break missingId;
            }

            id = R.id.btnWatchTrailer;
            TextView btnWatchTrailer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnWatchTrailer == null) {
                break missingId;
            }

            id = R.id.groupShimmerEpgView;
            Group groupShimmerEpgView = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupShimmerEpgView == null) {
                break missingId;
            }

            id = R.id.groupShimmerView;
            Group groupShimmerView = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupShimmerView == null) {
                break missingId;
            }

            // The view found under shimmerView is cast to ShimmerFrameLayout. A view of another
            // class there throws ClassCastException, not the missing-view exception.
            id = R.id.shimmerView;
            ShimmerFrameLayout shimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }

            id = R.id.txtDescription1;
            TextView txtDescription1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtDescription1 == null) {
                break missingId;
            }

            id = R.id.txtDescription10;
            TextView txtDescription10 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtDescription10 == null) {
                break missingId;
            }

            id = R.id.txtDuration;
            TextView txtDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtDuration == null) {
                break missingId;
            }

            id = R.id.txtName;
            TextView txtName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txtName10;
            TextView txtName10 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtName10 == null) {
                break missingId;
            }

            id = R.id.txtReleaseYear;
            TextView txtReleaseYear = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtReleaseYear == null) {
                break missingId;
            }

            id = R.id.txtType;
            TextView txtType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtType == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout, so a nested shimmerLayout view of another
            // type fails here even after all twelve children were found.
            return new ShimmerHomeDescriptionBinding((ConstraintLayout) rootView, btnWatchNow,
                    btnWatchTrailer, groupShimmerEpgView, groupShimmerView, shimmer,
                    txtDescription1, txtDescription10, txtDuration, txtName, txtName10,
                    txtReleaseYear, txtType);
        }
        // A missing view surfaces as a NullPointerException carrying the resource name.
        // MovieDetailDescriptionBinding.bind does not catch it, so it propagates to that method's
        // caller unchanged.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
