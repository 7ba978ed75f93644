/*
 * Wraps the epg_dialog layout so callers reach its channel grid and no-data text through typed
 * fields instead of repeated view lookups. Both inflate overloads build the view tree and delegate
 * to bind, and bind can also be called on a tree inflated elsewhere. Each path ends in the
 * constructor, which only stores the references it is given. Binding fails fast with a
 * NullPointerException naming the first required ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

public final class EpgDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final VerticalGridView channelGrid;

  @NonNull
  public final TextView noDataText;

  public EpgDialogBinding(@NonNull FrameLayout rootView, @NonNull VerticalGridView channelGrid,
      @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.channelGrid = channelGrid;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root: with a null parent and no attach, the root gets no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root receives the parent's layout
    // params without being added yet. Adding happens in the next step, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.epg_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path, and id always
    // holds the resource ID tried last. Because lookups run in order, if both hgvEpgChannel and
    // txtNoDataforEpg are absent, the message names hgvEpgChannel.
    missingId: {
      id = R.id.hgvEpgChannel;
      VerticalGridView channelGrid = ViewBindings.findChildViewById(rootView, R.id.hgvEpgChannel);
      if (channelGrid == null) {
        break missingId;
      }

      id = R.id.txtNoDataforEpg;
      TextView noDataText = ViewBindings.findChildViewById(rootView, R.id.txtNoDataforEpg);
      if (noDataText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new EpgDialogBinding((FrameLayout) rootView, channelGrid, noDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
