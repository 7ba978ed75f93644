/*
 * Binds the item_seasons layout: a ConstraintLayout root with a bottom line, a title and two side
 * views. bind looks these up in order and returns the holder only if all four exist. The inflate
 * overloads just produce the root first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

public final class ItemSeasonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  /**
   * Not a separate child: bind assigns the root itself here, so container and rootView are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View seasonLeft;

  @NonNull
  public final View viewSeasonRight;

  public ItemSeasonsBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull ConstraintLayout container, @NonNull TextView titleText,
      @NonNull View seasonLeft, @NonNull View viewSeasonRight) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.container = container;
    this.titleText = titleText;
    this.seasonLeft = seasonLeft;
    this.viewSeasonRight = viewSeasonRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent serves only for layout params; addView below attaches
    // the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_seasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // This cast sits between lookups, so a missing bottomLine is reported before a root of the
      // wrong type could throw ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.txtSeasonTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewSeasonLeft;
      View seasonLeft = ViewBindings.findChildViewById(rootView, id);
      if (seasonLeft == null) {
        break missingId;
      }

      id = R.id.viewSeasonRight;
      View viewSeasonRight = ViewBindings.findChildViewById(rootView, id);
      if (viewSeasonRight == null) {
        break missingId;
      }

      return new ItemSeasonsBinding((ConstraintLayout) rootView, bottomLine, container, titleText,
          seasonLeft, viewSeasonRight);
    }
    // id holds whichever of the four ids failed first; for example, if the bottom line was found
    // but the title was not, it holds the title's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
