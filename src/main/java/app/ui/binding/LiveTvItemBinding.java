/*
 * Holds typed references to one recently added live TV item, whose root is a LinearLayout holding
 * a border, a channel name, a channel image, a lock icon and a lock overlay. inflate creates the
 * item from its layout and hands the root to bind. bind resolves the five children by id in order
 * and throws a NullPointerException with the name of the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

/**
 * ViewBinding for R.layout.recently_added_live_tv_item
 */
public final class LiveTvItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by the id border.
   */
  @NonNull
  public final View borderView;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final ImageView imgPCLock;

  @NonNull
  public final ImageView ivChannel;

  /**
   * Found by the id lockOverlay.
   */
  @NonNull
  public final View lockOverlay;

  public LiveTvItemBinding(@NonNull LinearLayout rootView, @NonNull View borderView,
      @NonNull TextView channelName, @NonNull ImageView imgPCLock, @NonNull ImageView ivChannel,
      @NonNull View lockOverlay) {
    this.rootView = rootView;
    this.borderView = borderView;
    this.channelName = channelName;
    this.imgPCLock = imgPCLock;
    this.ivChannel = ivChannel;
    this.lockOverlay = lockOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the item root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the method returns the item root; a parent passed here only
    // supplies layout params.
    View root = inflater.inflate(R.layout.recently_added_live_tv_item, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTvItemBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, the break leaves it on the first missing view. For
    // example, if only lockOverlay is missing, the four earlier lookups pass, id ends as
    // R.id.lockOverlay, and that name is reported.
    missingId: {
      id = R.id.border;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.channelName;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.imgPCLock;
      ImageView imgPCLock = ViewBindings.findChildViewById(rootView, id);
      if (imgPCLock == null) {
        break missingId;
      }

      id = R.id.ivChannel;
      ImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.id.lockOverlay;
      View lockOverlay = ViewBindings.findChildViewById(rootView, id);
      if (lockOverlay == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LiveTvItemBinding((LinearLayout) rootView, borderView, channelName, imgPCLock,
          ivChannel, lockOverlay);
    }
    // Only the first missing id appears in the message, as its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
