/*
 * Binds one episode row to typed fields: a poster image inside a rounded-corner container, plus
 * text views for the episode number, title and description. bind casts the root and then finds the
 * five children in order. It returns a new binding when all five exist, and otherwise throws a
 * NullPointerException with the first missing child's resource name. inflate loads row_episodes
 * without attaching it, optionally adds it to the parent, and passes it to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.views.SkyRoundCornerLayout;
import com.nio.smart.skyvip.R;

public final class RowEpisodesBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * This is the same view as rootView, because both come from the single cast root in bind.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView posterImage;
    /**
     * Typed as SkyRoundCornerLayout, so the view with this ID must be of that class or bind fails
     * with ClassCastException.
     */
    @NonNull
    public final SkyRoundCornerLayout posterImageLayout;
    @NonNull
    public final TextView txtEpisodeDesc;
    @NonNull
    public final TextView txtEpisodeNo;
    @NonNull
    public final TextView txtEpisodeTitle;

    public RowEpisodesBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView posterImage,
            @NonNull SkyRoundCornerLayout posterImageLayout,
            @NonNull TextView txtEpisodeDesc,
            @NonNull TextView txtEpisodeNo,
            @NonNull TextView txtEpisodeTitle) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.posterImage = posterImage;
        this.posterImageLayout = posterImageLayout;
        this.txtEpisodeDesc = txtEpisodeDesc;
        this.txtEpisodeNo = txtEpisodeNo;
        this.txtEpisodeTitle = txtEpisodeTitle;
    }

    @NonNull
    public static RowEpisodesBinding bind(@NonNull View rootView) {
        // Casting first means a root that is not a ConstraintLayout fails before any child lookup.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // i names the child being looked up when a null ends the chain. For example, if
        // posterImage is found but posterImageLayout is not, the message shows the resource name
        // of R.id.posterImageLayout.
        int i = R.id.posterImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.posterImage);
        if (imageView != null) {
            i = R.id.posterImageLayout;
            SkyRoundCornerLayout skyRoundCornerLayout = (SkyRoundCornerLayout) ViewBindings.findChildViewById(rootView, R.id.posterImageLayout);
            if (skyRoundCornerLayout != null) {
                i = R.id.txtEpisodeDesc;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtEpisodeDesc);
                if (textView != null) {
                    i = R.id.txtEpisodeNo;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtEpisodeNo);
                    if (textView2 != null) {
                        i = R.id.txtEpisodeTitle;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtEpisodeTitle);
                        if (textView3 != null) {
                            // The first two arguments are the same root view, once cast again and
                            // once as the earlier cast.
                            return new RowEpisodesBinding(
                                    (ConstraintLayout) rootView,
                                    constraintLayout,
                                    imageView,
                                    skyRoundCornerLayout,
                                    textView,
                                    textView2,
                                    textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static RowEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false gives the root no parent layout parameters and leaves it
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowEpisodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled here rather than by the inflater, so parent must be non-null
        // when it is true.
        View view = inflater.inflate(R.layout.row_episodes, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
