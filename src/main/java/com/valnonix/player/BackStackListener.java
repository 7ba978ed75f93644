package com.valnonix.player;

import androidx.fragment.app.FragmentManager;

/**
 * Forwards fragment back stack changes to the live player activity.
 */
public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {

    public final LivePlayerActivity activity;

    public BackStackListener(LivePlayerActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        // Passes the stored activity, so changes reach only the activity given at construction.
        LivePlayerActivity.handleBackStackChanged(activity);
    }
}
