package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.nio.smart.skyvip.R;

import b5.b_2;
import b5.c_2;
import n.o0_2;
import n.q0_2;

/**
 * Binding for the shimmer placeholder layout. It is used alone or nested through
 * MovieDetailDescriptionBinding.bind().
 */
public final class ShimmerHomeDescriptionBinding implements b_2 {
    @o0_2
    public final ConstraintLayout rootView;

    @o0_2
    public final TextView btnWatchNow;

    @o0_2
    public final TextView btnWatchTrailer;

    @o0_2
    public final Group groupShimmerEpgView;

    @o0_2
    public final Group groupShimmerView;

    @o0_2
    public final ShimmerFrameLayout shimmerView;

    @o0_2
    public final TextView txtDescription1;

    @o0_2
    public final TextView txtDescription10;

    @o0_2
    public final TextView txtDuration;

    @o0_2
    public final TextView txtName;

    @o0_2
    public final TextView txtName10;

    @o0_2
    public final TextView txtReleaseYear;

    @o0_2
    public final TextView txtType;

    public ShimmerHomeDescriptionBinding(@o0_2 ConstraintLayout rootView,
            @o0_2 TextView btnWatchNow, @o0_2 TextView btnWatchTrailer,
            @o0_2 Group groupShimmerEpgView, @o0_2 Group groupShimmerView,
            @o0_2 ShimmerFrameLayout shimmerView, @o0_2 TextView txtDescription1,
            @o0_2 TextView txtDescription10, @o0_2 TextView txtDuration,
            @o0_2 TextView txtName, @o0_2 TextView txtName10, @o0_2 TextView txtReleaseYear,
            @o0_2 TextView txtType) {
        this.rootView = rootView;
        this.btnWatchNow = btnWatchNow;
        this.btnWatchTrailer = btnWatchTrailer;
        this.groupShimmerEpgView = groupShimmerEpgView;
        this.groupShimmerView = groupShimmerView;
        this.shimmerView = shimmerView;
        this.txtDescription1 = txtDescription1;
        this.txtDescription10 = txtDescription10;
        this.txtDuration = txtDuration;
        this.txtName = txtName;
        this.txtName10 = txtName10;
        this.txtReleaseYear = txtReleaseYear;
        this.txtType = txtType;
    }

    @Override
    @o0_2
    public ConstraintLayout a() {
        return rootView;
    }

    @o0_2
    public static ShimmerHomeDescriptionBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates detached, then adds the root to the parent when asked. attachToParent true
     * with a null parent throws in addView.
     */
    @o0_2
    public static ShimmerHomeDescriptionBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shimmer_home_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static ShimmerHomeDescriptionBinding bind(@o0_2 View rootView) {
        // Keeps the ID of the current lookup for the error message after the block.
        int id;
        // Each null lookup breaks out here. Only the first missing ID, in field order, is
        // reported.
        missingId: {
            id = R.id.btnWatchNow;
            TextView btnWatchNow = (TextView) c_2.a(rootView, id);
            if (btnWatchNow == null) {
                break missingId;
            }

            id = R.id.btnWatchTrailer;
            TextView btnWatchTrailer = (TextView) c_2.a(rootView, id);
            if (btnWatchTrailer == null) {
                break missingId;
            }

            id = R.id.groupShimmerEpgView;
            Group groupShimmerEpgView = (Group) c_2.a(rootView, id);
            if (groupShimmerEpgView == null) {
                break missingId;
            }

            id = R.id.groupShimmerView;
            Group groupShimmerView = (Group) c_2.a(rootView, id);
            if (groupShimmerView == null) {
                break missingId;
            }

            id = R.id.shimmerView;
            ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) c_2.a(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            id = R.id.txtDescription1;
            TextView txtDescription1 = (TextView) c_2.a(rootView, id);
            if (txtDescription1 == null) {
                break missingId;
            }

            id = R.id.txtDescription10;
            TextView txtDescription10 = (TextView) c_2.a(rootView, id);
            if (txtDescription10 == null) {
                break missingId;
            }

            id = R.id.txtDuration;
            TextView txtDuration = (TextView) c_2.a(rootView, id);
            if (txtDuration == null) {
                break missingId;
            }

            id = R.id.txtName;
            TextView txtName = (TextView) c_2.a(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txtName10;
            TextView txtName10 = (TextView) c_2.a(rootView, id);
            if (txtName10 == null) {
                break missingId;
            }

            id = R.id.txtReleaseYear;
            TextView txtReleaseYear = (TextView) c_2.a(rootView, id);
            if (txtReleaseYear == null) {
                break missingId;
            }

            id = R.id.txtType;
            TextView txtType = (TextView) c_2.a(rootView, id);
            if (txtType == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException. When
            // nested, this is the view found under R.id.shimmerLayout.
            return new ShimmerHomeDescriptionBinding((ConstraintLayout) rootView, btnWatchNow,
                    btnWatchTrailer, groupShimmerEpgView, groupShimmerView, shimmerView,
                    txtDescription1, txtDescription10, txtDuration, txtName, txtName10,
                    txtReleaseYear, txtType);
        }
        // Reached only through a break, so id names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
