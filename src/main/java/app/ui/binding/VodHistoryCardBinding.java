/*
 * Binds the vod_history_card layout, a LinearLayout root whose nine required children are a
 * border, a frame, two image views, a lock overlay, a name label, a general overlay, a progress
 * label and a progress bar. bind resolves them one by one and constructs the holder only once
 * every id is found. The inflate overloads produce the root and then call bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

public final class VodHistoryCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView imgPCLock;

  @NonNull
  public final ImageView ivChannel;

  @NonNull
  public final View lockOverlay;

  @NonNull
  public final TextView movieName;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView progressText;

  /**
   * Assigned from the id progressbar, whose spelling differs from this field's name.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Arguments follow the order border, frame, the two images, lockOverlay, movieName, overlay,
   * progressText, progressBar, which matches both the field order and the lookup order in bind.
   */
  public VodHistoryCardBinding(@NonNull LinearLayout rootView, @NonNull View border,
      @NonNull FrameLayout frame, @NonNull ImageView imgPCLock,
      @NonNull ImageView ivChannel, @NonNull View lockOverlay,
      @NonNull TextView movieName, @NonNull View overlay, @NonNull TextView progressText,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.border = border;
    this.frame = frame;
    this.imgPCLock = imgPCLock;
    this.ivChannel = ivChannel;
    this.lockOverlay = lockOverlay;
    this.movieName = movieName;
    this.overlay = overlay;
    this.progressText = progressText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodHistoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodHistoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the separate addView call attaches the card and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vod_history_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodHistoryCardBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in a fixed order, and any null result jumps past the return to the throw,
    // leaving id set to that child's id.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.frmView;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.imgPCLock;
      ImageView imgPCLock = ViewBindings.findChildViewById(rootView, id);
      if (imgPCLock == null) {
        break missingId;
      }

      id = R.id.ivChannel;
      ImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.id.lockOverlay;
      View lockOverlay = ViewBindings.findChildViewById(rootView, id);
      if (lockOverlay == null) {
        break missingId;
      }

      id = R.id.movieName;
      TextView movieName = ViewBindings.findChildViewById(rootView, id);
      if (movieName == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progressbar;
      // findChildViewById is generic, so a view of a class other than ProgressBar under this id
      // would throw ClassCastException on assignment.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; a root of another type fails here even when all
      // nine children were found.
      return new VodHistoryCardBinding((LinearLayout) rootView, border, frame, imgPCLock,
          ivChannel, lockOverlay, movieName, overlay, progressText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
