/*
 * Binds the track_selection_dialog layout: a FrameLayout root with a left LinearLayout panel, a
 * track selection view and three track type labels. The inflate overloads create the root and pass
 * it to bind. bind resolves the five children in order and throws a NullPointerException naming
 * the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.views.TrackSelectionView;

import com.nio.smart.skyvip.R;

public final class TrackSelectionDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the view found under recycler_dialog_track; the field name differs from both the id and
   * the constructor parameter.
   */
  @NonNull
  public final TrackSelectionView trackList;

  @NonNull
  public final TextView trackType;

  @NonNull
  public final TextView trackType2;

  @NonNull
  public final TextView trackType3;

  @NonNull
  public final LinearLayout leftPanel;

  /**
   * Parameter order differs from field order: the left panel comes second and the track list
   * third, so callers of this constructor must follow this order, not the field order.
   */
  public TrackSelectionDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout leftPanel, @NonNull TrackSelectionView recyclerDialogTrack,
      @NonNull TextView trackType, @NonNull TextView trackType2,
      @NonNull TextView trackType3) {
    this.rootView = rootView;
    this.leftPanel = leftPanel;
    this.trackList = recyclerDialogTrack;
    this.trackType = trackType;
    this.trackType2 = trackType2;
    this.trackType3 = trackType3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.track_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackSelectionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llLeft;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.recycler_dialog_track;
      // The view under this id is assigned as TrackSelectionView; a view of another class would
      // throw ClassCastException on assignment.
      TrackSelectionView recyclerDialogTrack = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDialogTrack == null) {
        break missingId;
      }

      id = R.id.text_track_type;
      TextView trackType = ViewBindings.findChildViewById(rootView, id);
      if (trackType == null) {
        break missingId;
      }

      id = R.id.text_track_type2;
      TextView trackType2 = ViewBindings.findChildViewById(rootView, id);
      if (trackType2 == null) {
        break missingId;
      }

      id = R.id.text_track_type3;
      TextView trackType3 = ViewBindings.findChildViewById(rootView, id);
      if (trackType3 == null) {
        break missingId;
      }

      return new TrackSelectionDialogBinding((FrameLayout) rootView, leftPanel, recyclerDialogTrack,
          trackType, trackType2, trackType3);
    }
    // Example: if llLeft and recycler_dialog_track resolve but text_track_type does not, id still
    // holds text_track_type, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
