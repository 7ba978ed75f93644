/*
 * Holds typed references to the notification screen's two tab labels, its no-data message and the
 * Leanback VerticalGridView used for entries. Callers either inflate the layout or pass an
 * existing root to bind. bind resolves the four children by id in order and builds the holder only
 * when all of them are present. Otherwise it throws a NullPointerException naming the first absent
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

/**
 * ViewBinding for R.layout.fragment_notification
 */
public final class NotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tabAnnouncement;

  @NonNull
  public final TextView tabNotification;

  /**
   * Found by the id txtNoDataMsg.
   */
  @NonNull
  public final TextView noDataMessage;

  /**
   * Found by the id vgvNotification.
   */
  @NonNull
  public final VerticalGridView notificationGrid;

  public NotificationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tabAnnouncement,
      @NonNull TextView tabNotification, @NonNull TextView noDataMessage,
      @NonNull VerticalGridView notificationGrid) {
    this.rootView = rootView;
    this.tabAnnouncement = tabAnnouncement;
    this.tabNotification = tabNotification;
    this.noDataMessage = noDataMessage;
    this.notificationGrid = notificationGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the fragment layout's own root is returned; attaching happens
    // next if requested.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the break report exactly the first missing view. For
    // example, if txtNoDataMsg is the only missing view, both tab lookups pass first, and the
    // message names txtNoDataMsg.
    missingId: {
      id = R.id.tabAnnouncement;
      TextView tabAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tabAnnouncement == null) {
        break missingId;
      }

      id = R.id.tabNotification;
      TextView tabNotification = ViewBindings.findChildViewById(rootView, id);
      if (tabNotification == null) {
        break missingId;
      }

      id = R.id.txtNoDataMsg;
      TextView noDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (noDataMessage == null) {
        break missingId;
      }

      id = R.id.vgvNotification;
      VerticalGridView notificationGrid = ViewBindings.findChildViewById(rootView, id);
      if (notificationGrid == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new NotificationBinding((ConstraintLayout) rootView, tabAnnouncement, tabNotification,
          noDataMessage, notificationGrid);
    }
    // getResourceName maps the integer id back to its readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
