/*
 * Binds one popup row by inflating row_popup and finding a single title text inside a LinearLayout
 * root. With only one child to check, bind uses a plain if and no labeled block. It throws at once
 * when the title is absent and otherwise returns the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

/**
 * Holds one popup row; the root LinearLayout doubles as containerLayout.
 */
public final class RowPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView titleText;

  public RowPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; it is added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPopupBinding bind(@NonNull View rootView) {
    // containerLayout is the root itself, found by cast instead of lookup, so it cannot be
    // missing.
    LinearLayout containerLayout = (LinearLayout) rootView;

    // The row's only lookup; a layout without txtPopupRowTitle fails here.
    int id = R.id.txtPopupRowTitle;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      // Turns the numeric id into its resource name so the exception names the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and containerLayout are passed the same instance.
    return new RowPopupBinding((LinearLayout) rootView, containerLayout, titleText);
  }
}
