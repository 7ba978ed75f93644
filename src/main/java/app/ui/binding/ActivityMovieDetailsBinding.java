/*
 * Wraps the movie details layout so callers get its root, a nested binding for the included
 * description layout and the preview image as typed fields. Both inflate overloads load the layout
 * and hand the view to bind. bind looks up each required child and builds the object, or throws a
 * NullPointerException naming the first child it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

public final class ActivityMovieDetailsBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Holds the binding that MovieDetailDescriptionBinding.bind builds from the included view, so
     * the children of that layout are reached through this object.
     */
    @NonNull
    public final MovieDetailDescriptionBinding includeMovieDesc;
    @NonNull
    public final ImageView previewImage;
    public ActivityMovieDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull MovieDetailDescriptionBinding includeMovieDesc, @NonNull ImageView previewImage) {
        this.rootView = rootView;
        this.includeMovieDesc = includeMovieDesc;
        this.previewImage = previewImage;
    }

    @NonNull
    public static ActivityMovieDetailsBinding bind(@NonNull View rootView) {
        // i holds the ID reported on failure. It stays at the include's ID unless the include is
        // found and only the preview image is missing.
        int i = R.id.includeMovieDesc;
        View view = ViewBindings.findChildViewById(rootView, R.id.includeMovieDesc);
        if (view != null) {
            MovieDetailDescriptionBinding bind = MovieDetailDescriptionBinding.bind(view);
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.previewImage);
            if (imageView != null) {
                return new ActivityMovieDetailsBinding((ConstraintLayout) rootView, bind, imageView);
            }
            i = R.id.previewImage;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityMovieDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMovieDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout parameters and nothing is attached
        // there. A true attachToParent adds the view afterwards, so parent must be non-null in
        // that case.
        View inflate = inflater.inflate(R.layout.activity_movie_details, parent, false);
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
