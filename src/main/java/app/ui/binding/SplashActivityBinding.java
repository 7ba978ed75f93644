/*
 * Binds the activity_splash layout, a FrameLayout root holding an ImageView, a TextView and a
 * FullScreenVideoView, into typed fields. inflate builds the tree and passes its root to bind.
 * bind looks up the three children in order, throws an exception naming the first one missing, and
 * casts the root to FrameLayout only after all three are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valnonix.views.FullScreenVideoView;
import com.nio.smart.skyvip.R;

public final class SplashActivityBinding implements ViewBinding {
  /**
   * The same object getRoot returns, typed as FrameLayout, so callers can use it without a cast.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgLogoWide;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final FullScreenVideoView videoView;

  public SplashActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgLogoWide, @NonNull TextView txtMsg,
      @NonNull FullScreenVideoView videoView) {
    this.rootView = rootView;
    this.imgLogoWide = imgLogoWide;
    this.txtMsg = txtMsg;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attaching is decided on the
    // next line.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set. For example, if imgLogoWide is
    // found but txtMsg is not, the message names txtMsg.
    missingId: {
      id = R.id.imgLogoWide;
      ImageView imgLogoWide = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoWide == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.videoView;
      FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new SplashActivityBinding((FrameLayout) rootView, imgLogoWide, txtMsg, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
