/*
 * Binds the layout_loader layout: a Lottie animation view, a background view and a text on a
 * ConstraintLayout root. Both inflate overloads build the tree and pass it to bind, which resolves
 * the three child views in a fixed order. The constructor only stores the results. The first
 * missing ID stops binding with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.nio.smart.skyvip.R;

public final class LayoutLoaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Typed as a plain View, so any view kind with ID bgLoader satisfies the lookup.
   */
  @NonNull
  public final View loaderBackground;

  @NonNull
  public final TextView loaderText;

  public LayoutLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull View loaderBackground,
      @NonNull TextView loaderText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.loaderBackground = loaderBackground;
    this.loaderText = loaderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false supplies layout params without adding the root.
    // The addView below adds it, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoaderBinding bind(@NonNull View rootView) {
    int id;
    // All lookups share one exit from this labeled block, with id always set to the ID tried last.
    // For example, if animation_view is present but bgLoader is not, the error names bgLoader and
    // txtLoader is never looked up.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, R.id.animation_view);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bgLoader;
      View loaderBackground = ViewBindings.findChildViewById(rootView, R.id.bgLoader);
      if (loaderBackground == null) {
        break missingId;
      }

      id = R.id.txtLoader;
      TextView loaderText = ViewBindings.findChildViewById(rootView, R.id.txtLoader);
      if (loaderText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a differently rooted layout throws
      // ClassCastException here.
      return new LayoutLoaderBinding((ConstraintLayout) rootView, animationView, loaderBackground,
          loaderText);
    }
    // getResourceName converts the failing numeric id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
