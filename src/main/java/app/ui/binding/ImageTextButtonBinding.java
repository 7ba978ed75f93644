/*
 * Binds the image_text_button layout, which is inflated straight into a parent the caller
 * supplies, and exposes its icon and text views. inflate attaches the layout's views to parent and
 * then binds parent itself, so the binding's root is that parent rather than a view created from
 * the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

public final class ImageTextButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView text;

  public ImageTextButtonBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, because this overload always attaches the layout to parent and
    // then searches parent for its views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.image_text_button, parent);
    // bind receives parent, not the inflate result, so icon and text are looked up among parent's
    // descendants.
    return bind(parent);
  }

  @NonNull
  public static ImageTextButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ImageTextButtonBinding(rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
