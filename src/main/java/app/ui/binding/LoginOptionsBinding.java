/*
 * Gives typed access to the views of the login-options layout: two login buttons, a wide logo and
 * a title under a FrameLayout root. bind resolves the four children by id in order and constructs
 * the binding only when all are present; otherwise it throws a NullPointerException naming the
 * first missing id. inflate builds the view tree from the layout resource, optionally adds it to a
 * parent, and then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

public final class LoginOptionsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnLoginActivate;

  @NonNull
  public final Button btnLoginXstream;

  @NonNull
  public final ImageView imgLogoWide;

  @NonNull
  public final TextView title;

  public LoginOptionsBinding(@NonNull FrameLayout rootView, @NonNull Button btnLoginActivate,
      @NonNull Button btnLoginXstream, @NonNull ImageView imgLogoWide, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnLoginActivate = btnLoginActivate;
    this.btnLoginXstream = btnLoginXstream;
    this.imgLogoWide = imgLogoWide;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; it gains the view below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both buttons are missing the error names btnLoginActivate.
      id = R.id.btnLoginActivate;
      Button btnLoginActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginActivate == null) {
        break missingId;
      }

      id = R.id.btnLoginXstream;
      Button btnLoginXstream = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginXstream == null) {
        break missingId;
      }

      id = R.id.imgLogoWide;
      ImageView imgLogoWide = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoWide == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast waits until all lookups pass; a root that is not a FrameLayout fails with
      // ClassCastException.
      return new LoginOptionsBinding((FrameLayout) rootView, btnLoginActivate, btnLoginXstream,
          imgLogoWide, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
