/*
 * Binds the settings screen by inflating activity_settings and then finding a fragment container
 * and a vertical grid under a ConstraintLayout root. The inflate overloads lead into bind, which
 * either returns a holder with both views set or throws, naming the first view that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentSetting;

  @NonNull
  public final VerticalGridView vgvSetting;

  public ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentSetting, @NonNull VerticalGridView vgvSetting) {
    this.rootView = rootView;
    this.fragmentSetting = fragmentSetting;
    this.vgvSetting = vgvSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the root get layout params matched to that parent; the view is added
    // to it only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id`.
    int id;
    // fragmentSetting is checked before vgvSetting, so if both are absent, the error names
    // fragmentSetting.
    missingId: {
      id = R.id.fragmentSetting;
      FragmentContainerView fragmentSetting = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSetting == null) {
        break missingId;
      }

      id = R.id.vgvSetting;
      VerticalGridView vgvSetting = ViewBindings.findChildViewById(rootView, id);
      if (vgvSetting == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, fragmentSetting, vgvSetting);
    }
    // Turns the numeric id left over from the failed lookup into its resource name, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
