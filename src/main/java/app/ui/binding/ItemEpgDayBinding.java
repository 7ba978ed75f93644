/*
 * Binds the item_epg_day layout, whose FrameLayout root holds a single time text view; inflate
 * creates the layout and bind checks that this one child is present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

public final class ItemEpgDayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView timeText;

  public ItemEpgDayBinding(@NonNull FrameLayout rootView, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpgDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpgDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_epg_day, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpgDayBinding bind(@NonNull View rootView) {
    // With only one required child no labeled block is needed: the id is used directly in both the
    // lookup and the error message, so the two must be changed together.
    TextView timeText = ViewBindings.findChildViewById(rootView, R.id.txtTime);
    if (timeText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txtTime);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a FrameLayout.
    return new ItemEpgDayBinding((FrameLayout) rootView, timeText);
  }
}
