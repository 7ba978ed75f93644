/*
 * Binds the include_home_livetv_description layout, whose ConstraintLayout root holds text views,
 * images, a Group and a nested shimmer block. inflate builds the tree and passes its root to bind,
 * which checks each required id in order and throws on the first one that is missing. The root is
 * stored twice, as rootView and as container, and the shimmer subtree is wrapped in its own
 * ShimmerHomeDescriptionBinding. CatchupFragmentBinding also calls bind directly on a view from
 * its own layout, so the ids required here must be present there as well.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

public final class IncludeHomeLivetvDescriptionBinding implements ViewBinding {
  /**
   * The same object as container; both fields come from the root passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnNow;

  /**
   * Not looked up by id: it is the root itself, so a change made through container is a change to
   * rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView favIcon;

  /**
   * A ConstraintLayout Group refers to other children of the root by id instead of containing
   * them; here it is found like any other child.
   */
  @NonNull
  public final Group groupChannelDesc;

  @NonNull
  public final ImageView imgChannel;

  @NonNull
  public final ImageView ivLiveTag;

  /**
   * Nested binding over the view with id shimmerLayout; its own fields reach the views inside that
   * subtree.
   */
  @NonNull
  public final ShimmerHomeDescriptionBinding shimmerLayout;

  @NonNull
  public final TextView txtChannelName;

  @NonNull
  public final TextView txtChannelNo;

  @NonNull
  public final TextView txtNextDesc;

  @NonNull
  public final TextView txtNextTitle;

  @NonNull
  public final TextView txtNoDataForHomeLiveDesc;

  @NonNull
  public final TextView txtNowDesc;

  @NonNull
  public final TextView txtNowTitle;

  public IncludeHomeLivetvDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNext, @NonNull TextView btnNow, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView favIcon, @NonNull Group groupChannelDesc,
      @NonNull ImageView imgChannel, @NonNull ImageView ivLiveTag,
      @NonNull ShimmerHomeDescriptionBinding shimmerLayout, @NonNull TextView txtChannelName,
      @NonNull TextView txtChannelNo, @NonNull TextView txtNextDesc, @NonNull TextView txtNextTitle,
      @NonNull TextView txtNoDataForHomeLiveDesc, @NonNull TextView txtNowDesc,
      @NonNull TextView txtNowTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnNow = btnNow;
    this.container = container;
    this.favIcon = favIcon;
    this.groupChannelDesc = groupChannelDesc;
    this.imgChannel = imgChannel;
    this.ivLiveTag = ivLiveTag;
    this.shimmerLayout = shimmerLayout;
    this.txtChannelName = txtChannelName;
    this.txtChannelNo = txtChannelNo;
    this.txtNextDesc = txtNextDesc;
    this.txtNextTitle = txtNextTitle;
    this.txtNoDataForHomeLiveDesc = txtNoDataForHomeLiveDesc;
    this.txtNowDesc = txtNowDesc;
    this.txtNowTitle = txtNowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeLivetvDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeLivetvDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater can still create layout params for parent while
    // the next step decides on attaching.
    View root = inflater.inflate(R.layout.include_home_livetv_description, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeLivetvDescriptionBinding bind(@NonNull View rootView) {
    // Keeps the id under test, so the throw after the block names the first view that was not
    // found.
    int id;
    // A null from any lookup breaks out of this block and skips the return. For example, if
    // btnNext and btnNow are found but favIcon is not, the block exits with id equal to
    // R.id.favIcon.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnNow;
      TextView btnNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNow == null) {
        break missingId;
      }

      // The root view itself doubles as the container
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The root has already been cast by this point, so a root of any other type has thrown
      // ClassCastException and none of the remaining ids are checked.
      id = R.id.favIcon;
      AppCompatImageView favIcon = ViewBindings.findChildViewById(rootView, id);
      if (favIcon == null) {
        break missingId;
      }

      id = R.id.groupChannelDesc;
      Group groupChannelDesc = ViewBindings.findChildViewById(rootView, id);
      if (groupChannelDesc == null) {
        break missingId;
      }

      id = R.id.imgChannel;
      ImageView imgChannel = ViewBindings.findChildViewById(rootView, id);
      if (imgChannel == null) {
        break missingId;
      }

      id = R.id.ivLiveTag;
      ImageView ivLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveTag == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // Found as a plain View and then passed to ShimmerHomeDescriptionBinding.bind, which wraps
      // that subtree as the nested binding stored in shimmerLayout.
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      ShimmerHomeDescriptionBinding binding_shimmerLayout = ShimmerHomeDescriptionBinding.bind(shimmerLayout);

      id = R.id.txtChannelName;
      TextView txtChannelName = ViewBindings.findChildViewById(rootView, id);
      if (txtChannelName == null) {
        break missingId;
      }

      id = R.id.txtChannelNo;
      TextView txtChannelNo = ViewBindings.findChildViewById(rootView, id);
      if (txtChannelNo == null) {
        break missingId;
      }

      id = R.id.txtNextDesc;
      TextView txtNextDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtNextDesc == null) {
        break missingId;
      }

      id = R.id.txtNextTitle;
      TextView txtNextTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNextTitle == null) {
        break missingId;
      }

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

      id = R.id.txtNowTitle;
      TextView txtNowTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNowTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen id lookups returned a view; the root is passed both as
      // rootView and as container.
      return new IncludeHomeLivetvDescriptionBinding((ConstraintLayout) rootView, btnNext, btnNow,
          container, favIcon, groupChannelDesc, imgChannel, ivLiveTag, binding_shimmerLayout,
          txtChannelName, txtChannelNo, txtNextDesc, txtNextTitle, txtNoDataForHomeLiveDesc,
          txtNowDesc, txtNowTitle);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
