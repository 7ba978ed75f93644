/*
 * Holds typed references to the views of the catch-up detail layout, so callers reach them without
 * repeated id lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each required child by id and wraps the included list through CatchupListBinding.bind
 * before building the immutable holder. A missing child stops construction with a
 * NullPointerException that names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.nio.smart.skyvip.R;

/**
 * ViewBinding for R.layout.activity_catchup_detail
 */
public final class CatchupDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Unlike the other fields, this is not a plain view: it is built by passing the view with id
   * catchupList to CatchupListBinding.bind.
   */
  @NonNull
  public final CatchupListBinding catchupList;

  /**
   * Found by the id guideStart, so the field name and the id differ.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView ivChannel;

  @NonNull
  public final StyledPlayerView playerView;

  /**
   * Found by the id tvChannelName.
   */
  @NonNull
  public final TextView channelNameText;

  public CatchupDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CatchupListBinding catchupList, @NonNull Guideline startGuideline,
      @NonNull ImageView ivChannel, @NonNull StyledPlayerView playerView,
      @NonNull TextView channelNameText) {
    this.rootView = rootView;
    this.catchupList = catchupList;
    this.startGuideline = startGuideline;
    this.ivChannel = ivChannel;
    this.playerView = playerView;
    this.channelNameText = channelNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatchupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatchupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a non-null parent only supplies layout params; attaching is
    // done separately so the returned view stays the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_catchup_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatchupDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the first missing view.
    // For example, if ivChannel is absent, the list and guideline lookups pass first, id is
    // R.id.ivChannel at the break, and that id is reported.
    missingId: {
      id = R.id.catchupList;
      View catchupList = ViewBindings.findChildViewById(rootView, id);
      if (catchupList == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the nested binding is thrown away if a later
      // view is missing.
      CatchupListBinding binding_catchupList = CatchupListBinding.bind(catchupList);

      id = R.id.guideStart;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.ivChannel;
      ImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvChannelName;
      TextView channelNameText = ViewBindings.findChildViewById(rootView, id);
      if (channelNameText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails with
      // ClassCastException, not the missing-view exception.
      return new CatchupDetailBinding((ConstraintLayout) rootView, binding_catchupList,
          startGuideline, ivChannel, playerView, channelNameText);
    }
    // getResourceName gives the package:type/entry form, so the message shows a readable id name
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
