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
 * Holds the views of the channel card layout, each looked up once in bind so callers read fields
 * instead of searching the tree again.
 */
public final class ChannelCardBinding implements ViewBinding {
  /** The root view of this binding. */
  @NonNull
  public final LinearLayout rootView;

  /** A {@link View} representing the border of the card. */
  @NonNull
  public final View border;

  /** The name of the channel. */
  @NonNull
  public final TextView channelName;

  /** An {@link ImageView} displaying a locked icon. */
  @NonNull
  public final ImageView lockIcon;

  /** An {@link ImageView} displaying a channel icon. */
  @NonNull
  public final ImageView channelIcon;

  /** A {@link View} representing the overlay for a locked state. */
  @NonNull
  public final View lockOverlay;

  public ChannelCardBinding(@NonNull LinearLayout rootView, @NonNull View border,
                            @NonNull TextView channelName, @NonNull ImageView lockIcon, @NonNull ImageView channelIcon,
                            @NonNull View lockOverlay) {
    this.rootView = rootView;
    this.border = border;
    this.channelName = channelName;
    this.lockIcon = lockIcon;
    this.channelIcon = channelIcon;
    this.lockOverlay = lockOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link ChannelCardBinding} using the provided LayoutInflater.
   *
   * @param inflater the LayoutInflater to use
   * @return the generated ChannelCardBinding instance
   */
  @NonNull
  public static ChannelCardBinding inflate(@NonNull LayoutInflater inflater) {
    return ChannelCardBinding.inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ChannelCardBinding} and optionally attaches it to a parent {@link ViewGroup}.
   *
   * @param inflater the LayoutInflater to use
   * @param parent the parent ViewGroup to attach the view to (can be null)
   * @param attachToParent whether to attach the view to the parent ViewGroup
   * @return the generated ChannelCardBinding instance
   */
  @NonNull
  public static ChannelCardBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false so inflate returns the card root rather
    // than the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.channel_cardview, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, so passing attachToParent true with a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return ChannelCardBinding.bind(root);
  }

  /**
   * Binds the given root View to create an instance of {@link ChannelCardBinding}.
   *
   * @param rootView the root View to bind
   * @return the bound ChannelCardBinding instance
   */
  @NonNull
  public static ChannelCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the check, so a break out of this block leaves the ID
    // of the first missing view for the error below.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.channelName;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.imgPCLock;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.ivChannel;
      ImageView channelIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelIcon == null) {
        break missingId;
      }

      id = R.id.lockOverlay;
      View lockOverlay = ViewBindings.findChildViewById(rootView, id);
      if (lockOverlay == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type fails here with
      // a ClassCastException.
      return new ChannelCardBinding((LinearLayout) rootView, border, channelName, lockIcon,
          channelIcon, lockOverlay);
    }
    // Only reached when a lookup returned null; the resource name makes the error point at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
