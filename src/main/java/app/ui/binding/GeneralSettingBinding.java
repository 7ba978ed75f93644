/*
 * Gives typed access to the views of the general-setting layout: two checkable preview buttons, a
 * title text and the root ConstraintLayout. inflate builds the view tree and passes it to bind.
 * bind looks up each required child by id and builds the binding only if all are found; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

public final class GeneralSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView btnPreviewAudio;

  @NonNull
  public final CheckedTextView btnPreviewVideo;

  /**
   * Not a child view: bind sets it to the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView txtTitlePreview;

  public GeneralSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView btnPreviewAudio, @NonNull CheckedTextView btnPreviewVideo,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView txtTitlePreview) {
    this.rootView = rootView;
    this.btnPreviewAudio = btnPreviewAudio;
    this.btnPreviewVideo = btnPreviewVideo;
    this.contentLayout = contentLayout;
    this.txtTitlePreview = txtTitlePreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params; attaching happens below,
    // and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_general_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralSettingBinding bind(@NonNull View rootView) {
    // Tracks the id last searched for, so after a break it names the missing view; if
    // btnPreviewVideo is absent, id is R.id.btnPreviewVideo and the message carries its full
    // resource name.
    int id;
    missingId: {
      id = R.id.btnPreviewAudio;
      CheckedTextView btnPreviewAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewAudio == null) {
        break missingId;
      }

      id = R.id.btnPreviewVideo;
      CheckedTextView btnPreviewVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewVideo == null) {
        break missingId;
      }

      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.txtTitlePreview;
      TextView txtTitlePreview = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePreview == null) {
        break missingId;
      }

      return new GeneralSettingBinding((ConstraintLayout) rootView, btnPreviewAudio,
          btnPreviewVideo, contentLayout, txtTitlePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
