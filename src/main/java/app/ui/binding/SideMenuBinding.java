/*
 * Holds typed references to the side menu's eleven entries: catch-up, favourites, home, live TV,
 * logout, movies, notifications, search, series, settings and sports. Each entry is an icon
 * ImageView, a LinearLayout container and a TextView label. Unlike the other bindings, inflate
 * puts the layout's views straight into a caller-supplied parent and binds against that parent, so
 * the parent becomes the root. bind resolves all thirty-three children by id, with icons first,
 * then containers, then labels, and stops at the first missing one with a NullPointerException
 * naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nio.smart.skyvip.R;

/**
 * ViewBinding for R.layout.menu_layout
 */
public final class SideMenuBinding implements ViewBinding {
  /**
   * Typed as a plain View because, after inflate, it is the caller's parent container; bind stores
   * it without any cast.
   */
  @NonNull
  public final View rootView;

  /**
   * Icon fields come from ids with the civ prefix, for example civCatchUp, not ids matching the
   * field names.
   */
  @NonNull
  public final ImageView catchUpIcon;

  @NonNull
  public final ImageView favouriteIcon;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final ImageView liveTvIcon;

  @NonNull
  public final ImageView logoutIcon;

  @NonNull
  public final ImageView moviesIcon;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView seriesIcon;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final ImageView sportsIcon;

  /**
   * Container fields come from ids with the cll prefix; home and live TV use cllHome and
   * cllLiveTV, without the View suffix the others carry.
   */
  @NonNull
  public final LinearLayout catchUpItem;

  @NonNull
  public final LinearLayout favouriteItem;

  @NonNull
  public final LinearLayout homeItem;

  @NonNull
  public final LinearLayout liveTvItem;

  @NonNull
  public final LinearLayout logoutItem;

  @NonNull
  public final LinearLayout moviesItem;

  @NonNull
  public final LinearLayout notificationItem;

  @NonNull
  public final LinearLayout searchItem;

  @NonNull
  public final LinearLayout seriesItem;

  @NonNull
  public final LinearLayout settingsItem;

  @NonNull
  public final LinearLayout sportsItem;

  /**
   * Label fields come from ids with the txt prefix; the logout label uses txtLogout, while the
   * rest end in MenuLabel.
   */
  @NonNull
  public final TextView catchUpLabel;

  @NonNull
  public final TextView favouriteLabel;

  @NonNull
  public final TextView homeLabel;

  @NonNull
  public final TextView liveTvLabel;

  @NonNull
  public final TextView logoutLabel;

  @NonNull
  public final TextView moviesLabel;

  @NonNull
  public final TextView notificationLabel;

  @NonNull
  public final TextView searchLabel;

  @NonNull
  public final TextView seriesLabel;

  @NonNull
  public final TextView settingsLabel;

  @NonNull
  public final TextView sportsLabel;

  /**
   * Takes the root and then three groups of eleven in the same entry order: icons, containers,
   * labels. Many parameters share a type, so a swapped argument in bind still compiles but binds
   * the wrong view, and the order here must match the call in bind exactly.
   */
  public SideMenuBinding(@NonNull View rootView, @NonNull ImageView catchUpIcon,
      @NonNull ImageView favouriteIcon, @NonNull ImageView homeIcon,
      @NonNull ImageView liveTvIcon, @NonNull ImageView logoutIcon,
      @NonNull ImageView moviesIcon, @NonNull ImageView notificationIcon,
      @NonNull ImageView searchIcon, @NonNull ImageView seriesIcon,
      @NonNull ImageView settingsIcon, @NonNull ImageView sportsIcon,
      @NonNull LinearLayout catchUpItem, @NonNull LinearLayout favouriteItem,
      @NonNull LinearLayout homeItem, @NonNull LinearLayout liveTvItem,
      @NonNull LinearLayout logoutItem, @NonNull LinearLayout moviesItem,
      @NonNull LinearLayout notificationItem, @NonNull LinearLayout searchItem,
      @NonNull LinearLayout seriesItem, @NonNull LinearLayout settingsItem,
      @NonNull LinearLayout sportsItem, @NonNull TextView catchUpLabel,
      @NonNull TextView favouriteLabel, @NonNull TextView homeLabel, @NonNull TextView liveTvLabel,
      @NonNull TextView logoutLabel, @NonNull TextView moviesLabel,
      @NonNull TextView notificationLabel, @NonNull TextView searchLabel,
      @NonNull TextView seriesLabel, @NonNull TextView settingsLabel,
      @NonNull TextView sportsLabel) {
    this.rootView = rootView;
    this.catchUpIcon = catchUpIcon;
    this.favouriteIcon = favouriteIcon;
    this.homeIcon = homeIcon;
    this.liveTvIcon = liveTvIcon;
    this.logoutIcon = logoutIcon;
    this.moviesIcon = moviesIcon;
    this.notificationIcon = notificationIcon;
    this.searchIcon = searchIcon;
    this.seriesIcon = seriesIcon;
    this.settingsIcon = settingsIcon;
    this.sportsIcon = sportsIcon;
    this.catchUpItem = catchUpItem;
    this.favouriteItem = favouriteItem;
    this.homeItem = homeItem;
    this.liveTvItem = liveTvItem;
    this.logoutItem = logoutItem;
    this.moviesItem = moviesItem;
    this.notificationItem = notificationItem;
    this.searchItem = searchItem;
    this.seriesItem = seriesItem;
    this.settingsItem = settingsItem;
    this.sportsItem = sportsItem;
    this.catchUpLabel = catchUpLabel;
    this.favouriteLabel = favouriteLabel;
    this.homeLabel = homeLabel;
    this.liveTvLabel = liveTvLabel;
    this.logoutLabel = logoutLabel;
    this.moviesLabel = moviesLabel;
    this.notificationLabel = notificationLabel;
    this.searchLabel = searchLabel;
    this.seriesLabel = seriesLabel;
    this.settingsLabel = settingsLabel;
    this.sportsLabel = sportsLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view given to bind, which after inflate is the parent the caller passed in, not
    // a view created from the menu layout.
    return rootView;
  }

  /**
   * This class offers only this inflate form, with no attach flag and no parentless variant,
   * because the layout's views are always added to parent.
   */
  @NonNull
  public static SideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this explicit check turns a null parent into a
    // NullPointerException with the message parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the inflated views to parent; its
    // return value is ignored because binding searches parent itself.
    inflater.inflate(R.layout.menu_layout, parent);
    // Lookups search everything under parent, including views it already held. Ids from the menu
    // layout therefore should not already appear under parent, or a lookup may find the earlier
    // view.
    return SideMenuBinding.bind(parent);
  }

  @NonNull
  public static SideMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the first missing view. For
    // example, if only txtSettingsMenuLabel is missing, the eleven icons, the eleven containers
    // and the first nine labels are found, id is R.id.txtSettingsMenuLabel at the break, and that
    // is the name reported.
    missingId: {
      // Lookups follow the alphabetical order of the id names, so civ icons come before cll
      // containers, which come before txt labels.
      id = R.id.civCatchUp;
      ImageView catchUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (catchUpIcon == null) {
        break missingId;
      }

      id = R.id.civFavourite;
      ImageView favouriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favouriteIcon == null) {
        break missingId;
      }

      id = R.id.civHome;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.civLiveTV;
      ImageView liveTvIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveTvIcon == null) {
        break missingId;
      }

      id = R.id.civLogout;
      ImageView logoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoutIcon == null) {
        break missingId;
      }

      id = R.id.civMovies;
      ImageView moviesIcon = ViewBindings.findChildViewById(rootView, id);
      if (moviesIcon == null) {
        break missingId;
      }

      id = R.id.civNotification;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.civSearch;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.civSeries;
      ImageView seriesIcon = ViewBindings.findChildViewById(rootView, id);
      if (seriesIcon == null) {
        break missingId;
      }

      id = R.id.civSettings;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.civSports;
      ImageView sportsIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportsIcon == null) {
        break missingId;
      }

      // Containers are resolved only after all icons, so when an icon and a container are both
      // missing, the icon is the one reported.
      id = R.id.cllCatchUpView;
      LinearLayout catchUpItem = ViewBindings.findChildViewById(rootView, id);
      if (catchUpItem == null) {
        break missingId;
      }

      id = R.id.cllFavouriteView;
      LinearLayout favouriteItem = ViewBindings.findChildViewById(rootView, id);
      if (favouriteItem == null) {
        break missingId;
      }

      id = R.id.cllHome;
      LinearLayout homeItem = ViewBindings.findChildViewById(rootView, id);
      if (homeItem == null) {
        break missingId;
      }

      id = R.id.cllLiveTV;
      LinearLayout liveTvItem = ViewBindings.findChildViewById(rootView, id);
      if (liveTvItem == null) {
        break missingId;
      }

      id = R.id.cllLogoutView;
      LinearLayout logoutItem = ViewBindings.findChildViewById(rootView, id);
      if (logoutItem == null) {
        break missingId;
      }

      id = R.id.cllMoviesView;
      LinearLayout moviesItem = ViewBindings.findChildViewById(rootView, id);
      if (moviesItem == null) {
        break missingId;
      }

      id = R.id.cllNotificationView;
      LinearLayout notificationItem = ViewBindings.findChildViewById(rootView, id);
      if (notificationItem == null) {
        break missingId;
      }

      id = R.id.cllSearchView;
      LinearLayout searchItem = ViewBindings.findChildViewById(rootView, id);
      if (searchItem == null) {
        break missingId;
      }

      id = R.id.cllSeriesView;
      LinearLayout seriesItem = ViewBindings.findChildViewById(rootView, id);
      if (seriesItem == null) {
        break missingId;
      }

      id = R.id.cllSettingsView;
      LinearLayout settingsItem = ViewBindings.findChildViewById(rootView, id);
      if (settingsItem == null) {
        break missingId;
      }

      id = R.id.cllSportsView;
      LinearLayout sportsItem = ViewBindings.findChildViewById(rootView, id);
      if (sportsItem == null) {
        break missingId;
      }

      // Labels come last; a missing label is reported only once all twenty-two icons and
      // containers have been found.
      id = R.id.txtCatchUpMenuLabel;
      TextView catchUpLabel = ViewBindings.findChildViewById(rootView, id);
      if (catchUpLabel == null) {
        break missingId;
      }

      id = R.id.txtFavouriteMenuLabel;
      TextView favouriteLabel = ViewBindings.findChildViewById(rootView, id);
      if (favouriteLabel == null) {
        break missingId;
      }

      id = R.id.txtHomeMenuLabel;
      TextView homeLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeLabel == null) {
        break missingId;
      }

      id = R.id.txtLiveTvMenuLabel;
      TextView liveTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveTvLabel == null) {
        break missingId;
      }

      // This entry's label uses txtLogout rather than a MenuLabel-style id.
      id = R.id.txtLogout;
      TextView logoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (logoutLabel == null) {
        break missingId;
      }

      id = R.id.txtMoviesMenuLabel;
      TextView moviesLabel = ViewBindings.findChildViewById(rootView, id);
      if (moviesLabel == null) {
        break missingId;
      }

      id = R.id.txtNotificationMenuLabel;
      TextView notificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (notificationLabel == null) {
        break missingId;
      }

      id = R.id.txtSearchMenuLabel;
      TextView searchLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchLabel == null) {
        break missingId;
      }

      id = R.id.txtSeriesMenuLabel;
      TextView seriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (seriesLabel == null) {
        break missingId;
      }

      id = R.id.txtSettingsMenuLabel;
      TextView settingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsLabel == null) {
        break missingId;
      }

      id = R.id.txtSportsMenuLabel;
      TextView sportsLabel = ViewBindings.findChildViewById(rootView, id);
      if (sportsLabel == null) {
        break missingId;
      }

      // rootView is passed through uncast, so any View type is accepted as the root here, unlike
      // the layout-class roots of the other bindings.
      return new SideMenuBinding(rootView, catchUpIcon, favouriteIcon, homeIcon, liveTvIcon,
          logoutIcon, moviesIcon, notificationIcon, searchIcon, seriesIcon, settingsIcon, sportsIcon,
          catchUpItem, favouriteItem, homeItem, liveTvItem, logoutItem, moviesItem,
          notificationItem, searchItem, seriesItem, settingsItem, sportsItem, catchUpLabel,
          favouriteLabel, homeLabel, liveTvLabel, logoutLabel, moviesLabel, notificationLabel,
          searchLabel, seriesLabel, settingsLabel, sportsLabel);
    }
    // Only the first missing id reaches the message; any other missing view is reported only after
    // that one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
