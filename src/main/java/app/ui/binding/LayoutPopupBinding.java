/*
 * Binds the layout_popup layout, which exposes one RecyclerView on a ConstraintLayout root. The
 * inflate overloads create the tree and delegate to bind. Bind looks up the recycler and passes it
 * to the constructor, which only stores it. If the recycler is absent, binding fails with a
 * NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

public final class LayoutPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView popupRecycler;

  public LayoutPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView popupRecycler) {
    this.rootView = rootView;
    this.popupRecycler = popupRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, but attaching is done by the explicit addView.
    // attachToParent set to true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutPopupRecycler is the only required ID, so it is the only name the error path can
      // report.
      id = R.id.layoutPopupRecycler;
      RecyclerView popupRecycler = ViewBindings.findChildViewById(rootView, R.id.layoutPopupRecycler);
      if (popupRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the popup layout's root is not a ConstraintLayout.
      return new LayoutPopupBinding((ConstraintLayout) rootView, popupRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
