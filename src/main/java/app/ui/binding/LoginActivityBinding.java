/*
 * Binds the activity_login layout, whose FrameLayout root holds one FragmentContainerView. Both
 * inflate overloads inflate the layout and pass the root to bind, which looks up that child by id.
 * If the child is missing, binding stops with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView browseFragment;

  public LoginActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView browseFragment) {
    this.rootView = rootView;
    this.browseFragment = browseFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflated root is returned. A non-null parent only supplies layout params,
    // and attaching is done below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // The lookup records its id so that a missing view can be reported by name.
    int id;
    // On a failed lookup, control breaks out of this block with id set. A success returns from
    // inside it.
    missingId: {
      id = R.id.browseFragment;
      FragmentContainerView browseFragment = ViewBindings.findChildViewById(rootView, id);
      if (browseFragment == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookup, so a missing browseFragment is reported
      // before a wrong root type would throw ClassCastException.
      return new LoginActivityBinding((FrameLayout) rootView, browseFragment);
    }
    // id is always assigned here because the only break follows its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
