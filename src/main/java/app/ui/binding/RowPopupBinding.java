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
 * Holds one popup row; the root LinearLayout doubles as containerShortcut.
 */
public final class RowPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerShortcut;

  @NonNull
  public final TextView txtPopupRowTitle;

  public RowPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerShortcut, @NonNull TextView txtPopupRowTitle) {
    this.rootView = rootView;
    this.containerShortcut = containerShortcut;
    this.txtPopupRowTitle = txtPopupRowTitle;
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
    // Inflated detached so bind receives the row root itself.
    View root = inflater.inflate(R.layout.row_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPopupBinding bind(@NonNull View rootView) {
    // containerShortcut is the root itself, found by cast instead of lookup, so it cannot be
    // missing.
    LinearLayout containerShortcut = (LinearLayout) rootView;

    // With a single lookup, the exception is thrown inline instead of through a labeled block.
    int id = R.id.txtPopupRowTitle;
    TextView txtPopupRowTitle = ViewBindings.findChildViewById(rootView, id);
    if (txtPopupRowTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and containerShortcut are passed the same instance.
    return new RowPopupBinding((LinearLayout) rootView, containerShortcut, txtPopupRowTitle);
  }
}
