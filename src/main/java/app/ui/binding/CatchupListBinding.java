package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import com.nio.smart.skyvip.R;

import b5.b_2;
import b5.c_2;
import n.o0_2;
import n.q0_2;

/**
 * Binding for the catch-up list layout. It holds the views that bind() requires, and a missing one
 * fails at bind time rather than on first use.
 */
public final class CatchupListBinding implements b_2 {
    @o0_2
    public final ConstraintLayout rootView;

    @o0_2
    public final HorizontalGridView rvEpgDate;

    @o0_2
    public final VerticalGridView rvEpgList;

    @o0_2
    public final TextView txtNoDataForCatchUpDesc;

    @o0_2
    public final View viewOverlay;

    public CatchupListBinding(@o0_2 ConstraintLayout rootView,
            @o0_2 HorizontalGridView rvEpgDate, @o0_2 VerticalGridView rvEpgList,
            @o0_2 TextView txtNoDataForCatchUpDesc, @o0_2 View viewOverlay) {
        this.rootView = rootView;
        this.rvEpgDate = rvEpgDate;
        this.rvEpgList = rvEpgList;
        this.txtNoDataForCatchUpDesc = txtNoDataForCatchUpDesc;
        this.viewOverlay = viewOverlay;
    }

    @Override
    @o0_2
    public ConstraintLayout a() {
        return rootView;
    }

    @o0_2
    public static CatchupListBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates detached, then adds to the parent by hand when asked. With attachToParent
     * true, parent must not be null or addView throws.
     */
    @o0_2
    public static CatchupListBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.catchup_list_fragement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static CatchupListBinding bind(@o0_2 View rootView) {
        // Holds the ID last looked up, so the exception after the block names the first view that
        // failed.
        int id;
        // Any lookup that returns null breaks out here and skips the return. The checks run in
        // field order, so only the first missing ID is reported.
        missingId: {
            id = R.id.rvEpgDate;
            HorizontalGridView rvEpgDate = (HorizontalGridView) c_2.a(rootView, id);
            if (rvEpgDate == null) {
                break missingId;
            }

            id = R.id.rvEpgList;
            VerticalGridView rvEpgList = (VerticalGridView) c_2.a(rootView, id);
            if (rvEpgList == null) {
                break missingId;
            }

            id = R.id.txtNoDataForCatchUpDesc;
            TextView txtNoDataForCatchUpDesc = (TextView) c_2.a(rootView, id);
            if (txtNoDataForCatchUpDesc == null) {
                break missingId;
            }

            id = R.id.viewOverlay;
            View viewOverlay = c_2.a(rootView, id);
            if (viewOverlay == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new CatchupListBinding((ConstraintLayout) rootView, rvEpgDate, rvEpgList,
                    txtNoDataForCatchUpDesc, viewOverlay);
        }
        // Only reached through a break, so id is always the missing view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
