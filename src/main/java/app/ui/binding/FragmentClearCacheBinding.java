/*
 * Binds the fragment_clear_cache layout, exposing a clear-cache TextView used as the action
 * control, a message text and a title text on a ConstraintLayout root. Both inflate overloads
 * create the tree and funnel into bind. Bind looks each ID up once, in order, and passes the
 * results to the constructor, which only stores them. A missing ID raises a NullPointerException
 * with its resource name.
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

import com.nio.smart.skyvip.R;

public final class FragmentClearCacheBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a plain TextView, and this class attaches no click behaviour to it.
   */
  @NonNull
  public final TextView clearCacheButton;

  @NonNull
  public final TextView clearCacheMessage;

  @NonNull
  public final TextView clearCacheTitle;

  public FragmentClearCacheBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clearCacheButton, @NonNull TextView clearCacheMessage,
      @NonNull TextView clearCacheTitle) {
    this.rootView = rootView;
    this.clearCacheButton = clearCacheButton;
    this.clearCacheMessage = clearCacheMessage;
    this.clearCacheTitle = clearCacheTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives correct layout params. The separate
    // addView means attachToParent set to true with a null parent cannot work.
    View root = inflater.inflate(R.layout.fragment_clear_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClearCacheBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit, and id carries the last ID
    // attempted. For example, if only txtClearCacheTitle is missing, both earlier lookups succeed
    // and the message names txtClearCacheTitle.
    missingId: {
      id = R.id.btnClearCache;
      TextView clearCacheButton = ViewBindings.findChildViewById(rootView, R.id.btnClearCache);
      if (clearCacheButton == null) {
        break missingId;
      }

      id = R.id.txtClearCacheMsg;
      TextView clearCacheMessage = ViewBindings.findChildViewById(rootView, R.id.txtClearCacheMsg);
      if (clearCacheMessage == null) {
        break missingId;
      }

      id = R.id.txtClearCacheTitle;
      TextView clearCacheTitle = ViewBindings.findChildViewById(rootView, R.id.txtClearCacheTitle);
      if (clearCacheTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new FragmentClearCacheBinding((ConstraintLayout) rootView, clearCacheButton,
          clearCacheMessage, clearCacheTitle);
    }
    // Reached only through a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
