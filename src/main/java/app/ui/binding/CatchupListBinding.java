/*
 * Holds typed references to the catch-up list screen: a horizontal date grid, a vertical list
 * grid, a no-data text and an overlay view under a ConstraintLayout root. Both inflate overloads
 * end in bind. bind looks up each child by id in a fixed order, then either builds the binding or
 * throws naming the first view it could not find. Callers keep the returned binding, reach views
 * through its final fields, and use getRoot to place the tree on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import com.nio.smart.skyvip.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CatchupListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final HorizontalGridView rvEpgDate;

    @NonNull
    public final VerticalGridView rvEpgList;

    @NonNull
    public final TextView txtNoDataForCatchUpDesc;

    @NonNull
    public final View viewOverlay;

    public CatchupListBinding(@NonNull ConstraintLayout rootView,
            @NonNull HorizontalGridView rvEpgDate, @NonNull VerticalGridView rvEpgList,
            @NonNull TextView txtNoDataForCatchUpDesc, @NonNull View viewOverlay) {
        this.rootView = rootView;
        this.rvEpgDate = rvEpgDate;
        this.rvEpgList = rvEpgList;
        this.txtNoDataForCatchUpDesc = txtNoDataForCatchUpDesc;
        this.viewOverlay = viewOverlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CatchupListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attachToRoot false, so it can supply layout parameters
     * without attaching the view. Attaching is done afterwards by addView, so attachToParent true
     * requires a non-null parent.
     */
    @NonNull
    public static CatchupListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.catchup_list_fragement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CatchupListBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before searching, so breaking out leaves id at the first
        // missing view. For example, if rvEpgDate is found and rvEpgList is not, the thrown
        // message names rvEpgList.
        missingId: {
            id = R.id.rvEpgDate;
            HorizontalGridView rvEpgDate = (HorizontalGridView) ViewBindings.findChildViewById(rootView, id);
            if (rvEpgDate == null) {
                break missingId;
            }

            id = R.id.rvEpgList;
            VerticalGridView rvEpgList = (VerticalGridView) ViewBindings.findChildViewById(rootView, id);
            if (rvEpgList == null) {
                break missingId;
            }

            id = R.id.txtNoDataForCatchUpDesc;
            TextView txtNoDataForCatchUpDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtNoDataForCatchUpDesc == null) {
                break missingId;
            }

            id = R.id.viewOverlay;
            View viewOverlay = ViewBindings.findChildViewById(rootView, id);
            if (viewOverlay == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; any other root type fails here with
            // ClassCastException, even though all four children were found.
            return new CatchupListBinding((ConstraintLayout) rootView, rvEpgDate, rvEpgList,
                    txtNoDataForCatchUpDesc, viewOverlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
