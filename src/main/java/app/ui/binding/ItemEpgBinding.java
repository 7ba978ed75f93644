/*
 * Binds the item_epg row layout, exposing four text views for description, time, title and a
 * playing label on a ConstraintLayout root. Both inflate overloads funnel into bind, which
 * resolves the four ids in order and throws a NullPointerException naming the first one missing.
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

public final class ItemEpgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView playingText;

  public ItemEpgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descText,
      @NonNull TextView timeText, @NonNull TextView titleText,
      @NonNull TextView playingText) {
    this.rootView = rootView;
    this.descText = descText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.playingText = playingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params are not generated from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false because attaching is done by hand below; with
    // attachToParent true a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_epg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpgBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block straight to the throw after it, skipping the
    // remaining lookups.
    missingId: {
      id = R.id.tvEpgDesc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvEpgTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvEpgTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txtEpgPlaying;
      TextView playingText = ViewBindings.findChildViewById(rootView, id);
      if (playingText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a ConstraintLayout or this
      // cast throws.
      return new ItemEpgBinding((ConstraintLayout) rootView, descText, timeText, titleText,
          playingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
