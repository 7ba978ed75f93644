/*
 * Binds the lb_row_header layout, exposing one RowHeaderView inside a LinearLayout root. The
 * inflate overloads build the tree and pass it to bind. Bind finds the header by ID and stores it
 * together with the root. If the header is missing, binding stops with a NullPointerException
 * naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.RowHeaderView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

public final class LbRowHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RowHeaderView rowHeader;

  public LbRowHeaderBinding(@NonNull LinearLayout rootView, @NonNull RowHeaderView rowHeader) {
    this.rootView = rootView;
    this.rowHeader = rowHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached, so the addView below decides
    // attachment. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lb_row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbRowHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means row_header was not found.
    missingId: {
      id = R.id.row_header;
      RowHeaderView rowHeader = ViewBindings.findChildViewById(rootView, R.id.row_header);
      if (rowHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout.
      return new LbRowHeaderBinding((LinearLayout) rootView, rowHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
