/*
 * Binds the row_setting layout, a ConstraintLayout root holding a TextView and two plain views,
 * into typed fields. inflate builds the tree and passes its root to bind. bind looks up the three
 * children in order, throws an exception naming the first one that is missing, and casts the root
 * to ConstraintLayout only after all three are found.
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

public final class RowSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a plain View, so only View methods such as visibility or background can be used on it
   * without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView txtSetting;

  @NonNull
  public final View viewBgSettingMobile;

  public RowSettingBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView txtSetting, @NonNull View viewBgSettingMobile) {
    this.rootView = rootView;
    this.divider = divider;
    this.txtSetting = txtSetting;
    this.viewBgSettingMobile = viewBgSettingMobile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params; attaching happens, if
    // requested, on the next line.
    View root = inflater.inflate(R.layout.row_setting, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSettingBinding bind(@NonNull View rootView) {
    int id;
    // The first null breaks out of this block and leaves id set to the view that failed. For
    // example, if divider and txtSetting exist but viewBgSettingMobile does not, the message names
    // viewBgSettingMobile.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txtSetting;
      TextView txtSetting = ViewBindings.findChildViewById(rootView, id);
      if (txtSetting == null) {
        break missingId;
      }

      id = R.id.viewBgSettingMobile;
      View viewBgSettingMobile = ViewBindings.findChildViewById(rootView, id);
      if (viewBgSettingMobile == null) {
        break missingId;
      }

      return new RowSettingBinding((ConstraintLayout) rootView, divider, txtSetting,
          viewBgSettingMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
