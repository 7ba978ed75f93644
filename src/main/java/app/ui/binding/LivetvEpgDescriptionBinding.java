/*
 * Gives typed access to the live-TV EPG description panel: now and next title, time and
 * description texts, a stream-type icon, a seek bar, a no-data text, layout helpers and a nested
 * shimmer binding. inflate builds the tree from the layout resource. bind resolves each required
 * id in the listed order and builds the binding only when all are present. A failed lookup throws
 * a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

public final class LivetvEpgDescriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that places itself against the outer edge of the views it
   * references.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group groupChannelDesc;

  @NonNull
  public final ImageView ivStreamType;

  /**
   * Filled from the view with id seeker_exo, not an id matching this field's name; renaming either
   * side means updating the lookup in bind too.
   */
  @NonNull
  public final AppCompatSeekBar progressBarEpg;

  @NonNull
  public final ShimmerHomeDescriptionBinding shimmerLayout;

  @NonNull
  public final TextView txtNextDesc;

  @NonNull
  public final TextView txtNextTime;

  @NonNull
  public final TextView txtNextTitle;

  @NonNull
  public final TextView txtNoDataForHomeLiveDesc;

  @NonNull
  public final TextView txtNowDesc;

  @NonNull
  public final TextView txtNowTime;

  @NonNull
  public final TextView txtNowTitle;

  public LivetvEpgDescriptionBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout contentLayout, @NonNull Group groupChannelDesc,
      @NonNull ImageView ivStreamType, @NonNull AppCompatSeekBar progressBarEpg,
      @NonNull ShimmerHomeDescriptionBinding shimmerLayout, @NonNull TextView txtNextDesc,
      @NonNull TextView txtNextTime, @NonNull TextView txtNextTitle,
      @NonNull TextView txtNoDataForHomeLiveDesc, @NonNull TextView txtNowDesc,
      @NonNull TextView txtNowTime, @NonNull TextView txtNowTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.groupChannelDesc = groupChannelDesc;
    this.ivStreamType = ivStreamType;
    this.progressBarEpg = progressBarEpg;
    this.shimmerLayout = shimmerLayout;
    this.txtNextDesc = txtNextDesc;
    this.txtNextTime = txtNextTime;
    this.txtNextTitle = txtNextTitle;
    this.txtNoDataForHomeLiveDesc = txtNoDataForHomeLiveDesc;
    this.txtNowDesc = txtNowDesc;
    this.txtNowTime = txtNowTime;
    this.txtNowTitle = txtNowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivetvEpgDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation; it receives the view only when
   * attachToParent is true, and must then be non-null.
   */
  @NonNull
  public static LivetvEpgDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.livetv_epg_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivetvEpgDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Taken from the root itself with no lookup, so it never takes the missing-id path; a root
      // of another type fails here with ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.groupChannelDesc;
      Group groupChannelDesc = ViewBindings.findChildViewById(rootView, id);
      if (groupChannelDesc == null) {
        break missingId;
      }

      id = R.id.ivStreamType;
      ImageView ivStreamType = ViewBindings.findChildViewById(rootView, id);
      if (ivStreamType == null) {
        break missingId;
      }

      // If this view is absent, the error message names seeker_exo, not progressBarEpg, so that is
      // the name to search for in the layout.
      id = R.id.seeker_exo;
      AppCompatSeekBar progressBarEpg = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEpg == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // The shimmerLayout include is located as a plain View and then wrapped by
      // ShimmerHomeDescriptionBinding.bind, which resolves its own children.
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      ShimmerHomeDescriptionBinding binding_shimmerLayout = ShimmerHomeDescriptionBinding.bind(shimmerLayout);

      id = R.id.txtNextDesc;
      TextView txtNextDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtNextDesc == null) {
        break missingId;
      }

      id = R.id.txtNextTime;
      TextView txtNextTime = ViewBindings.findChildViewById(rootView, id);
      if (txtNextTime == null) {
        break missingId;
      }

      id = R.id.txtNextTitle;
      TextView txtNextTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNextTitle == null) {
        break missingId;
      }

      // Required like every other child here; none of the lookups in bind is optional.
      id = R.id.txtNoDataForHomeLiveDesc;
      TextView txtNoDataForHomeLiveDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataForHomeLiveDesc == null) {
        break missingId;
      }

      id = R.id.txtNowDesc;
      TextView txtNowDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtNowDesc == null) {
        break missingId;
      }

      id = R.id.txtNowTime;
      TextView txtNowTime = ViewBindings.findChildViewById(rootView, id);
      if (txtNowTime == null) {
        break missingId;
      }

      id = R.id.txtNowTitle;
      TextView txtNowTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNowTitle == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups succeeded; the binding holds the shimmer's
      // nested binding, not its raw View.
      return new LivetvEpgDescriptionBinding((ConstraintLayout) rootView, barrier, contentLayout,
          groupChannelDesc, ivStreamType, progressBarEpg, binding_shimmerLayout, txtNextDesc,
          txtNextTime, txtNextTitle, txtNoDataForHomeLiveDesc, txtNowDesc, txtNowTime,
          txtNowTitle);
    }
    // id keeps the value set just before the failed check; e.g. with txtNowTime missing, the
    // message ends in id/txtNowTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
