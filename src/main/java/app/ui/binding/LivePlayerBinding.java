/*
 * Binds the views of the activity_live_player layout to typed final fields. These cover the player
 * views, the control and menu buttons, the category and channel grids, progress bars, text views,
 * and a nested binding for an included description layout. Both inflate overloads inflate the
 * layout and pass its root to bind, which can also be called on an already inflated root. bind
 * looks up every child by id in a fixed order, binds the include through its own binding class,
 * and then calls the constructor. The first missing id stops binding with a NullPointerException
 * that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.views.ImageTextButton;
import com.valnonix.views.VerticalTextView;
import com.google.android.exoplayer2.ui.BluePlayerView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.nio.smart.skyvip.R;

public final class LivePlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Holds a ConstraintLayout Barrier, which bind finds by id like any other child view.
   */
  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final BluePlayerView bluePlayerView;

  @NonNull
  public final ImageTextButton btnAudioSubtitle;

  @NonNull
  public final ImageTextButton btnChannel;

  /**
   * Bound from R.id.btnEPG. The field name differs from the id in case, so search the layout for
   * btnEPG, not btnEpg.
   */
  @NonNull
  public final ImageTextButton btnEpg;

  /**
   * Bound from R.id.btn_fastForward_exo. The same underscore ids back btnPlayPauseExo,
   * btnRewindExo and txtAspectRatioExo.
   */
  @NonNull
  public final ImageView btnFastForwardExo;

  @NonNull
  public final ImageTextButton btnFavorite;

  @NonNull
  public final ImageTextButton btnParentalLock;

  @NonNull
  public final ImageView btnPlayPauseExo;

  @NonNull
  public final ImageTextButton btnRatio;

  @NonNull
  public final ImageView btnRewindExo;

  @NonNull
  public final ImageTextButton btnVolume;

  @NonNull
  public final ConstraintLayout channelDescriptionLayout;

  @NonNull
  public final ConstraintLayout channelPlayerControllerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View dummyPlayerView;

  @NonNull
  public final StyledPlayerView exoPlayer;

  @NonNull
  public final View exoplayerBg;

  /**
   * Holds a ConstraintLayout Group, looked up by id like the other children.
   */
  @NonNull
  public final Group grpLeftArrow;

  @NonNull
  public final ImageView imgChannelEpgLogo;

  /**
   * Holds a nested binding, not a view. bind finds the included root by R.id.includeLiveTvDesc and
   * wraps it with LivetvEpgDescriptionBinding.bind, so the included layout's children are reached
   * through this object.
   */
  @NonNull
  public final LivetvEpgDescriptionBinding layoutEpg;

  @NonNull
  public final ConstraintLayout layoutCategoryList;

  @NonNull
  public final ConstraintLayout layoutChannelList;

  @NonNull
  public final ConstraintLayout layoutEpgChannelList;

  /**
   * Holds the same ConstraintLayout instance as rootView, because bind casts the root view for
   * both.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final VerticalTextView leftMenuName;

  @NonNull
  public final ProgressBar progressBarPlayer;

  @NonNull
  public final ProgressBar progressLoadLiveTv;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView txtAspectRatioExo;

  @NonNull
  public final TextView txtChannelEpgNo;

  @NonNull
  public final TextView txtCurrentPlayer;

  @NonNull
  public final TextView txtNoDataforCategoryVgv;

  @NonNull
  public final TextView txtNoDataforChannelVgv;

  @NonNull
  public final TextView txtTitleEpg;

  @NonNull
  public final VerticalGridView vgvCategory;

  @NonNull
  public final VerticalGridView vgvChannel;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewBottom2;

  /**
   * All parameters are positional and many share a type, such as ImageTextButton,
   * ConstraintLayout, TextView and View. Swapping two of the same type still compiles but stores
   * the wrong views, so the order must match the call in bind.
   */
  public LivePlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull Barrier barrierEnd, @NonNull BluePlayerView bluePlayerView,
      @NonNull ImageTextButton btnAudioSubtitle, @NonNull ImageTextButton btnChannel,
      @NonNull ImageTextButton btnEpg, @NonNull ImageView btnFastForwardExo,
      @NonNull ImageTextButton btnFavorite, @NonNull ImageTextButton btnParentalLock,
      @NonNull ImageView btnPlayPauseExo, @NonNull ImageTextButton btnRatio,
      @NonNull ImageView btnRewindExo, @NonNull ImageTextButton btnVolume,
      @NonNull ConstraintLayout channelDescriptionLayout,
      @NonNull ConstraintLayout channelPlayerControllerLayout, @NonNull View divider,
      @NonNull View dummyPlayerView, @NonNull StyledPlayerView exoPlayer,
      @NonNull View exoplayerBg, @NonNull Group grpLeftArrow, @NonNull ImageView imgChannelEpgLogo,
      @NonNull LivetvEpgDescriptionBinding layoutEpg,
      @NonNull ConstraintLayout layoutCategoryList, @NonNull ConstraintLayout layoutChannelList,
      @NonNull ConstraintLayout layoutEpgChannelList, @NonNull ConstraintLayout rootLayout,
      @NonNull VerticalTextView leftMenuName, @NonNull ProgressBar progressBarPlayer,
      @NonNull ProgressBar progressLoadLiveTv, @NonNull TextView textError,
      @NonNull TextView txtAspectRatioExo, @NonNull TextView txtChannelEpgNo,
      @NonNull TextView txtCurrentPlayer, @NonNull TextView txtNoDataforCategoryVgv,
      @NonNull TextView txtNoDataforChannelVgv, @NonNull TextView txtTitleEpg,
      @NonNull VerticalGridView vgvCategory, @NonNull VerticalGridView vgvChannel,
      @NonNull View viewBottom, @NonNull View viewBottom2) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.barrierEnd = barrierEnd;
    this.bluePlayerView = bluePlayerView;
    this.btnAudioSubtitle = btnAudioSubtitle;
    this.btnChannel = btnChannel;
    this.btnEpg = btnEpg;
    this.btnFastForwardExo = btnFastForwardExo;
    this.btnFavorite = btnFavorite;
    this.btnParentalLock = btnParentalLock;
    this.btnPlayPauseExo = btnPlayPauseExo;
    this.btnRatio = btnRatio;
    this.btnRewindExo = btnRewindExo;
    this.btnVolume = btnVolume;
    this.channelDescriptionLayout = channelDescriptionLayout;
    this.channelPlayerControllerLayout = channelPlayerControllerLayout;
    this.divider = divider;
    this.dummyPlayerView = dummyPlayerView;
    this.exoPlayer = exoPlayer;
    this.exoplayerBg = exoplayerBg;
    this.grpLeftArrow = grpLeftArrow;
    this.imgChannelEpgLogo = imgChannelEpgLogo;
    this.layoutEpg = layoutEpg;
    this.layoutCategoryList = layoutCategoryList;
    this.layoutChannelList = layoutChannelList;
    this.layoutEpgChannelList = layoutEpgChannelList;
    this.rootLayout = rootLayout;
    this.leftMenuName = leftMenuName;
    this.progressBarPlayer = progressBarPlayer;
    this.progressLoadLiveTv = progressLoadLiveTv;
    this.textError = textError;
    this.txtAspectRatioExo = txtAspectRatioExo;
    this.txtChannelEpgNo = txtChannelEpgNo;
    this.txtCurrentPlayer = txtCurrentPlayer;
    this.txtNoDataforCategoryVgv = txtNoDataforCategoryVgv;
    this.txtNoDataforChannelVgv = txtNoDataforChannelVgv;
    this.txtTitleEpg = txtTitleEpg;
    this.vgvCategory = vgvCategory;
    this.vgvChannel = vgvChannel;
    this.viewBottom = viewBottom;
    this.viewBottom2 = viewBottom2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns this layout's root. A non-null parent only supplies its layout
    // params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_live_player, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a lookup fails the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static LivePlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id set to the id that failed.
    // Success returns inside the block, so the code after it runs only on failure.
    missingId: {
      // Lookups stop at the first missing view in this order, so only that id is reported. For
      // example, if both arrow and textError are absent, the message names arrow.
      id = R.id.arrow;
      // findChildViewById searches the root's descendants, not the root itself. The result is cast
      // to the assigned variable's type, so a view of the wrong class throws ClassCastException,
      // not the missing-view error.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.barrierEnd;
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.bluePlayerView;
      BluePlayerView bluePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (bluePlayerView == null) {
        break missingId;
      }

      id = R.id.btnAudioSubtitle;
      ImageTextButton btnAudioSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioSubtitle == null) {
        break missingId;
      }

      id = R.id.btnChannel;
      ImageTextButton btnChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnChannel == null) {
        break missingId;
      }

      // The id is btnEPG while the field and local are btnEpg.
      id = R.id.btnEPG;
      ImageTextButton btnEpg = ViewBindings.findChildViewById(rootView, id);
      if (btnEpg == null) {
        break missingId;
      }

      // The id uses underscores. The camel-case name exists only on the Java side.
      id = R.id.btn_fastForward_exo;
      ImageView btnFastForwardExo = ViewBindings.findChildViewById(rootView, id);
      if (btnFastForwardExo == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      ImageTextButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnParentalLock;
      ImageTextButton btnParentalLock = ViewBindings.findChildViewById(rootView, id);
      if (btnParentalLock == null) {
        break missingId;
      }

      id = R.id.btn_playPause_exo;
      ImageView btnPlayPauseExo = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPauseExo == null) {
        break missingId;
      }

      id = R.id.btnRatio;
      ImageTextButton btnRatio = ViewBindings.findChildViewById(rootView, id);
      if (btnRatio == null) {
        break missingId;
      }

      id = R.id.btn_rewind_exo;
      ImageView btnRewindExo = ViewBindings.findChildViewById(rootView, id);
      if (btnRewindExo == null) {
        break missingId;
      }

      id = R.id.btnVolume;
      ImageTextButton btnVolume = ViewBindings.findChildViewById(rootView, id);
      if (btnVolume == null) {
        break missingId;
      }

      id = R.id.channelDescriptionLayout;
      ConstraintLayout channelDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.channelPlayerControllerLayout;
      ConstraintLayout channelPlayerControllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelPlayerControllerLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dummyPlayerView;
      View dummyPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (dummyPlayerView == null) {
        break missingId;
      }

      id = R.id.exoPlayer;
      StyledPlayerView exoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayer == null) {
        break missingId;
      }

      id = R.id.exoplayerBg;
      View exoplayerBg = ViewBindings.findChildViewById(rootView, id);
      if (exoplayerBg == null) {
        break missingId;
      }

      id = R.id.grpLeftArrow;
      Group grpLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (grpLeftArrow == null) {
        break missingId;
      }

      id = R.id.imgChannelEpgLogo;
      ImageView imgChannelEpgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgChannelEpgLogo == null) {
        break missingId;
      }

      // The include is first found as a plain View under its include id, so a missing include is
      // reported through the normal path with that id.
      id = R.id.includeLiveTvDesc;
      View layoutEpg = ViewBindings.findChildViewById(rootView, id);
      if (layoutEpg == null) {
        break missingId;
      }
      // The nested bind runs before the lookups below it. Any exception it throws leaves this
      // method at once, even if later views here are also missing.
      LivetvEpgDescriptionBinding binding_includeLiveTvDesc = LivetvEpgDescriptionBinding.bind(layoutEpg);

      id = R.id.layoutCategoryList;
      ConstraintLayout layoutCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategoryList == null) {
        break missingId;
      }

      id = R.id.layoutChannelList;
      ConstraintLayout layoutChannelList = ViewBindings.findChildViewById(rootView, id);
      if (layoutChannelList == null) {
        break missingId;
      }

      id = R.id.layoutEpgChannelList;
      ConstraintLayout layoutEpgChannelList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEpgChannelList == null) {
        break missingId;
      }

      // The root cast comes after the earlier lookups. A root that is not a ConstraintLayout fails
      // with ClassCastException only once those lookups have all succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.leftMenuName;
      VerticalTextView leftMenuName = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuName == null) {
        break missingId;
      }

      id = R.id.progressBarPlayer;
      ProgressBar progressBarPlayer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPlayer == null) {
        break missingId;
      }

      id = R.id.progressLoadLiveTv;
      ProgressBar progressLoadLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadLiveTv == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      // Another underscore id, stored in the camel-case txtAspectRatioExo.
      id = R.id.txt_aspect_ratio_exo;
      TextView txtAspectRatioExo = ViewBindings.findChildViewById(rootView, id);
      if (txtAspectRatioExo == null) {
        break missingId;
      }

      id = R.id.txtChannelEpgNo;
      TextView txtChannelEpgNo = ViewBindings.findChildViewById(rootView, id);
      if (txtChannelEpgNo == null) {
        break missingId;
      }

      id = R.id.txtCurrentPlayer;
      TextView txtCurrentPlayer = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentPlayer == null) {
        break missingId;
      }

      id = R.id.txtNoDataforCategoryVgv;
      TextView txtNoDataforCategoryVgv = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataforCategoryVgv == null) {
        break missingId;
      }

      id = R.id.txtNoDataforChannelVgv;
      TextView txtNoDataforChannelVgv = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataforChannelVgv == null) {
        break missingId;
      }

      id = R.id.txtTitleEpg;
      TextView txtTitleEpg = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleEpg == null) {
        break missingId;
      }

      id = R.id.vgvCategory;
      VerticalGridView vgvCategory = ViewBindings.findChildViewById(rootView, id);
      if (vgvCategory == null) {
        break missingId;
      }

      id = R.id.vgvChannel;
      VerticalGridView vgvChannel = ViewBindings.findChildViewById(rootView, id);
      if (vgvChannel == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewBottom2;
      View viewBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom2 == null) {
        break missingId;
      }

      // The root is passed as rootView and again as rootLayout. The nested binding, not the
      // included view, goes into layoutEpg.
      return new LivePlayerBinding((ConstraintLayout) rootView, arrow, barrierEnd, bluePlayerView,
          btnAudioSubtitle, btnChannel, btnEpg, btnFastForwardExo, btnFavorite, btnParentalLock,
          btnPlayPauseExo, btnRatio, btnRewindExo, btnVolume, channelDescriptionLayout,
          channelPlayerControllerLayout, divider, dummyPlayerView, exoPlayer, exoplayerBg,
          grpLeftArrow, imgChannelEpgLogo, binding_includeLiveTvDesc, layoutCategoryList,
          layoutChannelList, layoutEpgChannelList, rootLayout, leftMenuName, progressBarPlayer,
          progressLoadLiveTv, textError, txtAspectRatioExo, txtChannelEpgNo, txtCurrentPlayer,
          txtNoDataforCategoryVgv, txtNoDataforChannelVgv, txtTitleEpg, vgvCategory, vgvChannel,
          viewBottom, viewBottom2);
    }
    // Every break comes after an assignment to id, so id names the failed lookup. getResourceName
    // gives the full package:id/entry form, e.g. one ending in id/vgvChannel.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and both inflate overloads, so a partly built binding is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
