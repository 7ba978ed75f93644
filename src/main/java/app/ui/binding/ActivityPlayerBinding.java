/*
 * Gives typed access to every view of the player screen layout, R.layout.activity_player, as final
 * fields, so callers never search by id themselves. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each child by id in a fixed order, wraps the next-episode
 * row in its own RowEpisodesBinding, and hands everything to the constructor in a single call. If
 * the layout lacks any expected id, bind throws instead of returning a partly filled object, so a
 * returned binding always has every field set for the one tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.views.ImageTextButton;
import com.google.android.exoplayer2.ui.BluePlayerView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.nio.smart.skyvip.R;

/**
 * Implementing ViewBinding lets code that accepts any binding reach the root through getRoot;
 * every other view is reached through the public final fields, which are fixed once the
 * constructor returns.
 */
public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StyledPlayerView adsPlayerView;

  @NonNull
  public final BluePlayerView bluePlayerView;

  @NonNull
  public final ImageTextButton btnAudioSubtitle;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageTextButton btnEpisodes;

  @NonNull
  public final ImageView btnFastForwardExo;

  @NonNull
  public final ImageTextButton btnFavorite;

  @NonNull
  public final ImageTextButton btnNextEpisode;

  @NonNull
  public final ImageView btnNextExo;

  @NonNull
  public final ImageTextButton btnParentalLock;

  @NonNull
  public final ImageView btnPlayPauseExo;

  @NonNull
  public final ImageView btnPreviousExo;

  @NonNull
  public final ImageTextButton btnRatio;

  @NonNull
  public final ImageView btnRewindExo;

  @NonNull
  public final ImageTextButton btnVolume;

  @NonNull
  public final TextView btnWatchNowHomeMovie;

  @NonNull
  public final ConstraintLayout clNavigationControlExo;

  @NonNull
  public final View dummyPlayerView;

  /**
   * A second StyledPlayerView, separate from adsPlayerView; the two are found under different ids
   * and are never the same object.
   */
  @NonNull
  public final StyledPlayerView exoPlayer;

  @NonNull
  public final View exoplayerBg;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility and elevation to the
   * views it references, so hiding it hides all of them together.
   */
  @NonNull
  public final Group grpNextEpisode;

  /**
   * A Guideline draws nothing and only anchors constraints; holding it here lets its position be
   * changed at run time through its setGuideline methods.
   */
  @NonNull
  public final Guideline horiGuideline;

  @NonNull
  public final LinearLayout layoutMediaInfoExo;

  /**
   * Same object as rootView, because bind takes both from one cast of its argument; changing
   * either changes the same layout.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * Not a View but a nested binding, built by RowEpisodesBinding.bind on the child found under
   * R.id.nextEpisodeLayout; that row's own views are reached through this object.
   */
  @NonNull
  public final RowEpisodesBinding nextEpisodeLayout;

  @NonNull
  public final View overlayNextEpisode;

  @NonNull
  public final ProgressBar progressBarPlayer;

  @NonNull
  public final TextView seekDurationExo;

  @NonNull
  public final TextView seekPositionExo;

  @NonNull
  public final AppCompatSeekBar seekerExo;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textMediaInfoExo;

  @NonNull
  public final TextView textMediaNameExo;

  @NonNull
  public final TextView textMediaTypeExo;

  @NonNull
  public final TextView tvNextEpisodePlayIn;

  @NonNull
  public final TextView txtAspectRatioExo;

  @NonNull
  public final TextView txtCurrentPlayer;

  @NonNull
  public final TextView txtDivider;

  /**
   * Stores each argument as given, with no null checks. The parameter order must match the call at
   * the end of bind exactly: many neighbours share a type, such as the TextView and
   * ImageTextButton runs, so a swap would still compile but would wire the wrong view to a field.
   */
  public ActivityPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull StyledPlayerView adsPlayerView, @NonNull BluePlayerView bluePlayerView,
      @NonNull ImageTextButton btnAudioSubtitle, @NonNull TextView btnCancel,
      @NonNull ImageTextButton btnEpisodes, @NonNull ImageView btnFastForwardExo,
      @NonNull ImageTextButton btnFavorite, @NonNull ImageTextButton btnNextEpisode,
      @NonNull ImageView btnNextExo, @NonNull ImageTextButton btnParentalLock,
      @NonNull ImageView btnPlayPauseExo, @NonNull ImageView btnPreviousExo,
      @NonNull ImageTextButton btnRatio, @NonNull ImageView btnRewindExo,
      @NonNull ImageTextButton btnVolume, @NonNull TextView btnWatchNowHomeMovie,
      @NonNull ConstraintLayout clNavigationControlExo, @NonNull View dummyPlayerView,
      @NonNull StyledPlayerView exoPlayer, @NonNull View exoplayerBg,
      @NonNull Group grpNextEpisode, @NonNull Guideline horiGuideline,
      @NonNull LinearLayout layoutMediaInfoExo, @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull RowEpisodesBinding nextEpisodeLayout, @NonNull View overlayNextEpisode,
      @NonNull ProgressBar progressBarPlayer, @NonNull TextView seekDurationExo,
      @NonNull TextView seekPositionExo, @NonNull AppCompatSeekBar seekerExo,
      @NonNull TextView textError, @NonNull TextView textMediaInfoExo,
      @NonNull TextView textMediaNameExo, @NonNull TextView textMediaTypeExo,
      @NonNull TextView tvNextEpisodePlayIn, @NonNull TextView txtAspectRatioExo,
      @NonNull TextView txtCurrentPlayer, @NonNull TextView txtDivider) {
    this.rootView = rootView;
    this.adsPlayerView = adsPlayerView;
    this.bluePlayerView = bluePlayerView;
    this.btnAudioSubtitle = btnAudioSubtitle;
    this.btnCancel = btnCancel;
    this.btnEpisodes = btnEpisodes;
    this.btnFastForwardExo = btnFastForwardExo;
    this.btnFavorite = btnFavorite;
    this.btnNextEpisode = btnNextEpisode;
    this.btnNextExo = btnNextExo;
    this.btnParentalLock = btnParentalLock;
    this.btnPlayPauseExo = btnPlayPauseExo;
    this.btnPreviousExo = btnPreviousExo;
    this.btnRatio = btnRatio;
    this.btnRewindExo = btnRewindExo;
    this.btnVolume = btnVolume;
    this.btnWatchNowHomeMovie = btnWatchNowHomeMovie;
    this.clNavigationControlExo = clNavigationControlExo;
    this.dummyPlayerView = dummyPlayerView;
    this.exoPlayer = exoPlayer;
    this.exoplayerBg = exoplayerBg;
    this.grpNextEpisode = grpNextEpisode;
    this.horiGuideline = horiGuideline;
    this.layoutMediaInfoExo = layoutMediaInfoExo;
    this.rootConstraintLayout = rootConstraintLayout;
    this.nextEpisodeLayout = nextEpisodeLayout;
    this.overlayNextEpisode = overlayNextEpisode;
    this.progressBarPlayer = progressBarPlayer;
    this.seekDurationExo = seekDurationExo;
    this.seekPositionExo = seekPositionExo;
    this.seekerExo = seekerExo;
    this.textError = textError;
    this.textMediaInfoExo = textMediaInfoExo;
    this.textMediaNameExo = textMediaNameExo;
    this.textMediaTypeExo = textMediaTypeExo;
    this.tvNextEpisodePlayIn = tvNextEpisodePlayIn;
    this.txtAspectRatioExo = txtAspectRatioExo;
    this.txtCurrentPlayer = txtCurrentPlayer;
    this.txtDivider = txtDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same rootView on every call; this is the view a host displays or attaches.
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params derived from a
    // parent; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent while
    // keeping the root detached; attaching is done below only when asked. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the binding comes from the same root through bind, so both overloads check
    // the views in exactly the same way.
    return bind(root);
  }

  /**
   * Accepts any already inflated view whose subtree holds these ids, not only a view from inflate;
   * the argument must be a ConstraintLayout.
   */
  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the block with its id.
    int id;
    // The labelled block acts as a forward jump: a failed check breaks past the return and lands
    // on the throw. Because id is assigned before each lookup, it still holds the failing id at
    // that point, so reordering or merging steps must keep each assignment ahead of its lookup.
    missingId: {
      // Example: if adsPlayerView is found but bluePlayerView is absent, id becomes
      // R.id.bluePlayerView, the lookup returns null, the break skips every later lookup, and the
      // error names that id.
      id = R.id.adsPlayerView;
      // findChildViewById searches the descendants of rootView rather than rootView itself, so
      // nested views are found. Its result is cast to the declared local type, so a view under
      // this id with an unrelated type throws ClassCastException here.
      StyledPlayerView adsPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (adsPlayerView == null) {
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

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnEpisodes;
      ImageTextButton btnEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (btnEpisodes == null) {
        break missingId;
      }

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

      id = R.id.btnNextEpisode;
      ImageTextButton btnNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (btnNextEpisode == null) {
        break missingId;
      }

      id = R.id.btn_next_exo;
      ImageView btnNextExo = ViewBindings.findChildViewById(rootView, id);
      if (btnNextExo == null) {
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

      id = R.id.btn_previous_exo;
      ImageView btnPreviousExo = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousExo == null) {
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

      id = R.id.btnWatchNowHomeMovie;
      TextView btnWatchNowHomeMovie = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchNowHomeMovie == null) {
        break missingId;
      }

      id = R.id.clNavigationControlExo;
      ConstraintLayout clNavigationControlExo = ViewBindings.findChildViewById(rootView, id);
      if (clNavigationControlExo == null) {
        break missingId;
      }

      id = R.id.dummyPlayerView;
      // Typed as plain View, so any view class under this id is accepted.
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

      id = R.id.grpNextEpisode;
      Group grpNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (grpNextEpisode == null) {
        break missingId;
      }

      id = R.id.horiGuideline;
      Guideline horiGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horiGuideline == null) {
        break missingId;
      }

      id = R.id.layoutMediaInfoExo;
      LinearLayout layoutMediaInfoExo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMediaInfoExo == null) {
        break missingId;
      }

      // No lookup happens here: the root itself fills this field, so nothing can be absent, and id
      // keeps its previous value.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.nextEpisodeLayout;
      View nextEpisodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextEpisodeLayout == null) {
        break missingId;
      }
      // The row is first checked as a plain View, then its inner views are resolved by
      // RowEpisodesBinding.bind before any of the remaining lookups in this method run.
      RowEpisodesBinding nextEpisodeBinding = RowEpisodesBinding.bind(nextEpisodeLayout);

      id = R.id.overlayNextEpisode;
      View overlayNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (overlayNextEpisode == null) {
        break missingId;
      }

      id = R.id.progressBarPlayer;
      ProgressBar progressBarPlayer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPlayer == null) {
        break missingId;
      }

      id = R.id.seek_duration_exo;
      TextView seekDurationExo = ViewBindings.findChildViewById(rootView, id);
      if (seekDurationExo == null) {
        break missingId;
      }

      id = R.id.seek_position_exo;
      TextView seekPositionExo = ViewBindings.findChildViewById(rootView, id);
      if (seekPositionExo == null) {
        break missingId;
      }

      id = R.id.seeker_exo;
      AppCompatSeekBar seekerExo = ViewBindings.findChildViewById(rootView, id);
      if (seekerExo == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.text_media_info_exo;
      TextView textMediaInfoExo = ViewBindings.findChildViewById(rootView, id);
      if (textMediaInfoExo == null) {
        break missingId;
      }

      id = R.id.text_media_name_exo;
      TextView textMediaNameExo = ViewBindings.findChildViewById(rootView, id);
      if (textMediaNameExo == null) {
        break missingId;
      }

      id = R.id.text_media_type_exo;
      TextView textMediaTypeExo = ViewBindings.findChildViewById(rootView, id);
      if (textMediaTypeExo == null) {
        break missingId;
      }

      id = R.id.tvNextEpisodePlayIn;
      TextView tvNextEpisodePlayIn = ViewBindings.findChildViewById(rootView, id);
      if (tvNextEpisodePlayIn == null) {
        break missingId;
      }

      id = R.id.txt_aspect_ratio_exo;
      TextView txtAspectRatioExo = ViewBindings.findChildViewById(rootView, id);
      if (txtAspectRatioExo == null) {
        break missingId;
      }

      id = R.id.txtCurrentPlayer;
      TextView txtCurrentPlayer = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentPlayer == null) {
        break missingId;
      }

      id = R.id.txtDivider;
      TextView txtDivider = ViewBindings.findChildViewById(rootView, id);
      if (txtDivider == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; rootView is cast again for the rootView
      // field, so rootView and rootConstraintLayout end up as the same object.
      return new ActivityPlayerBinding((ConstraintLayout) rootView, adsPlayerView, bluePlayerView,
          btnAudioSubtitle, btnCancel, btnEpisodes, btnFastForwardExo, btnFavorite, btnNextEpisode,
          btnNextExo, btnParentalLock, btnPlayPauseExo, btnPreviousExo, btnRatio, btnRewindExo,
          btnVolume, btnWatchNowHomeMovie, clNavigationControlExo, dummyPlayerView, exoPlayer,
          exoplayerBg, grpNextEpisode, horiGuideline, layoutMediaInfoExo, rootConstraintLayout,
          nextEpisodeBinding, overlayNextEpisode, progressBarPlayer, seekDurationExo,
          seekPositionExo, seekerExo, textError, textMediaInfoExo, textMediaNameExo,
          textMediaTypeExo, tvNextEpisodePlayIn, txtAspectRatioExo, txtCurrentPlayer, txtDivider);
    }
    // Turns the numeric id into its resource name, of the form package:type/entry, so the message
    // reads, for example, id/btnCancel instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces as NullPointerException even though its cause is the layout's content, so
    // callers that want to handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
