/*
 * Binds the fragment_fragment layout, a form with a title, cancel and submit TextViews, and four
 * text fields for playlist name, URL, username and password. Each field appears twice: as its
 * TextInputEditText and as its TextInputLayout wrapper. Inflate builds the tree and calls bind,
 * which resolves all eleven child views in a fixed order before calling the constructor. The
 * constructor only stores them. The first missing ID stops binding with a NullPointerException
 * naming that ID.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nio.smart.skyvip.R;

public final class FragmentFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView submitButton;

  /**
   * The four edit texts hold the typed text. The four TextInputLayout fields further down are the
   * wrappers that display hints and errors for them.
   */
  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputEditText playlistNameInput;

  @NonNull
  public final TextInputEditText urlInput;

  @NonNull
  public final TextInputEditText usernameInput;

  @NonNull
  public final TextView loginTitle;

  /**
   * Wrapper for the password edit text, looked up separately by ID txtPassword.
   */
  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout playlistNameLayout;

  @NonNull
  public final TextInputLayout urlLayout;

  @NonNull
  public final TextInputLayout usernameLayout;

  public FragmentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView submitButton,
      @NonNull TextInputEditText passwordInput, @NonNull TextInputEditText playlistNameInput,
      @NonNull TextInputEditText urlInput, @NonNull TextInputEditText usernameInput,
      @NonNull TextView loginTitle, @NonNull TextInputLayout passwordLayout,
      @NonNull TextInputLayout playlistNameLayout, @NonNull TextInputLayout urlLayout,
      @NonNull TextInputLayout usernameLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.passwordInput = passwordInput;
    this.playlistNameInput = playlistNameInput;
    this.urlInput = urlInput;
    this.usernameInput = usernameInput;
    this.loginTitle = loginTitle;
    this.passwordLayout = passwordLayout;
    this.playlistNameLayout = playlistNameLayout;
    this.urlLayout = urlLayout;
    this.usernameLayout = usernameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching happens in the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // All eleven lookups share this block's single error exit, and id is updated before each one
    // so the message names the view that failed.
    missingId: {
      id = R.id.btnCancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView submitButton = ViewBindings.findChildViewById(rootView, R.id.btnSubmit);
      if (submitButton == null) {
        break missingId;
      }

      // Edit texts are resolved before their layouts. If both edtPassword and txtPassword are
      // missing, the error names edtPassword.
      id = R.id.edtPassword;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, R.id.edtPassword);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.edtPlaylistName;
      TextInputEditText playlistNameInput = ViewBindings.findChildViewById(rootView, R.id.edtPlaylistName);
      if (playlistNameInput == null) {
        break missingId;
      }

      id = R.id.edtUrl;
      TextInputEditText urlInput = ViewBindings.findChildViewById(rootView, R.id.edtUrl);
      if (urlInput == null) {
        break missingId;
      }

      id = R.id.edtUsername;
      TextInputEditText usernameInput = ViewBindings.findChildViewById(rootView, R.id.edtUsername);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.txtLoginTitle;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, R.id.txtLoginTitle);
      if (loginTitle == null) {
        break missingId;
      }

      // Wrapper layouts are checked last, so a missing txtUsername surfaces only after every other
      // view has been found.
      id = R.id.txtPassword;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, R.id.txtPassword);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.txtPlaylistName;
      TextInputLayout playlistNameLayout = ViewBindings.findChildViewById(rootView, R.id.txtPlaylistName);
      if (playlistNameLayout == null) {
        break missingId;
      }

      id = R.id.txtUrl;
      TextInputLayout urlLayout = ViewBindings.findChildViewById(rootView, R.id.txtUrl);
      if (urlLayout == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, R.id.txtUsername);
      if (usernameLayout == null) {
        break missingId;
      }

      // The constructor argument order must match its parameter list exactly. Swapping two
      // same-typed views such as urlInput and usernameInput would compile but bind the wrong
      // fields.
      return new FragmentFragmentBinding((ConstraintLayout) rootView, cancelButton, submitButton,
          passwordInput, playlistNameInput, urlInput, usernameInput, loginTitle, passwordLayout,
          playlistNameLayout, urlLayout, usernameLayout);
    }
    // getResourceName converts the failing id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
