/*
 * Binds one row of the row_epg_desc layout: a barrier, a frame, a live tag image, an animation
 * view, three text views and two plain views. bind looks up ten children in a fixed order, nesting
 * each check inside the last, and throws a NullPointerException naming the first one that is
 * absent. The root itself fills both rootView and epgLayout, so there are eleven fields but only
 * ten lookups.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.nio.smart.skyvip.R;

public final class RowEpgDescBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * A Barrier is a ConstraintLayout helper that positions against other views rather than
     * drawing. It is still a required child, so bind fails if the layout lacks it.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final FrameLayout frmStart;
    @NonNull
    public final ImageView ivLiveTag;
    /**
     * This is the same view as rootView, and no separate lookup is made for it.
     */
    @NonNull
    public final ConstraintLayout epgLayout;
    @NonNull
    public final LottieAnimationView playAnimation;
    @NonNull
    public final TextView txtDescriptionEpg;
    @NonNull
    public final TextView txtEpgTime;
    @NonNull
    public final TextView txtTitleEpg;
    /**
     * Typed as plain View, so a view of any class with this ID is accepted.
     */
    @NonNull
    public final View viewCircle;
    @NonNull
    public final View viewLine;
    public RowEpgDescBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier, @NonNull FrameLayout frmStart, @NonNull ImageView ivLiveTag, @NonNull ConstraintLayout epgLayout, @NonNull LottieAnimationView playAnimation, @NonNull TextView txtDescriptionEpg, @NonNull TextView txtEpgTime, @NonNull TextView txtTitleEpg, @NonNull View viewCircle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.frmStart = frmStart;
        this.ivLiveTag = ivLiveTag;
        this.epgLayout = epgLayout;
        this.playAnimation = playAnimation;
        this.txtDescriptionEpg = txtDescriptionEpg;
        this.txtEpgTime = txtEpgTime;
        this.txtTitleEpg = txtTitleEpg;
        this.viewCircle = viewCircle;
        this.viewLine = viewLine;
    }

    @NonNull
    public static RowEpgDescBinding bind(@NonNull View rootView) {
        // i starts at the first ID and is reassigned just before each later lookup. If barrier and
        // frmStart exist but ivLiveTag does not, the message names ivLiveTag.
        int i = R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier);
        if (barrier != null) {
            i = R.id.frmStart;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frmStart);
            if (frameLayout != null) {
                i = R.id.ivLiveTag;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivLiveTag);
                if (imageView != null) {
                    // Here the root is cast only after barrier, frmStart and ivLiveTag are found.
                    // A missing child among those three is therefore reported before a wrong root
                    // type would be.
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    i = R.id.playAnimation;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.playAnimation);
                    if (lottieAnimationView != null) {
                        i = R.id.txtDescriptionEpg;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtDescriptionEpg);
                        if (textView != null) {
                            i = R.id.txtEpgTime;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtEpgTime);
                            if (textView2 != null) {
                                i = R.id.txtTitleEpg;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtTitleEpg);
                                if (textView3 != null) {
                                    i = R.id.viewCircle;
                                    // viewCircle and viewLine are kept without a cast, so their
                                    // lookup can fail only when the ID is absent, never on type.
                                    View viewCircle = ViewBindings.findChildViewById(rootView, R.id.viewCircle);
                                    if (viewCircle != null) {
                                        i = R.id.viewLine;
                                        View viewLine = ViewBindings.findChildViewById(rootView, R.id.viewLine);
                                        if (viewLine != null) {
                                            // constraintLayout is passed twice, filling rootView
                                            // and epgLayout with the same view.
                                            return new RowEpgDescBinding(constraintLayout, barrier, frameLayout, imageView, constraintLayout, lottieAnimationView, textView, textView2, textView3, viewCircle, viewLine);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static RowEpgDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowEpgDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view. It is added to parent only when attachToParent is
        // true, which then requires a non-null parent.
        View inflate = inflater.inflate(R.layout.row_epg_desc, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
