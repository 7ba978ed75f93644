/*
 * Gives typed access to the views of the active-code login layout: an OK button, an EditText for
 * the code, a wide logo, and title, content and user texts, all under a FrameLayout root. inflate
 * builds the tree, and bind resolves each child by id in order. bind constructs the binding only
 * when all six children are found. A missing child ends bind with a NullPointerException whose
 * message carries that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

public final class LoginActiveCodeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView content;

  @NonNull
  public final EditText edtActiveCode;

  @NonNull
  public final ImageView imgLogoWide;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvUser;

  public LoginActiveCodeBinding(@NonNull FrameLayout rootView, @NonNull Button btnOk,
      @NonNull TextView content, @NonNull EditText edtActiveCode, @NonNull ImageView imgLogoWide,
      @NonNull TextView title, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.content = content;
    this.edtActiveCode = edtActiveCode;
    this.imgLogoWide = imgLogoWide;
    this.title = title;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActiveCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActiveCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_active_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActiveCodeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; a break leaves it pointing at the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edtActiveCode;
      EditText edtActiveCode = ViewBindings.findChildViewById(rootView, id);
      if (edtActiveCode == null) {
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

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every lookup passes; a root of another type
      // fails with ClassCastException.
      return new LoginActiveCodeBinding((FrameLayout) rootView, btnOk, content, edtActiveCode,
          imgLogoWide, title, tvUser);
    }
    // Resources.getResourceName turns the numeric id into a package:type/entry string, e.g. one
    // ending in id/edtActiveCode if that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
