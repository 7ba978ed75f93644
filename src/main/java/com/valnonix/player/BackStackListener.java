package com.valnonix.player;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.g0_2;

/**
 * Forwards fragment back stack changes to the live player activity.
 */
public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {

    public final LivePlayerActivity activity;

    public BackStackListener(LivePlayerActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(Fragment fragment, boolean z) {
        // Both fragment callbacks delegate to g0_2 with this listener as the first argument.
        g0_2.a(this, fragment, z);
    }

    @Override
    public void b(Fragment fragment, boolean z) {
        g0_2.b(this, fragment, z);
    }

    @Override
    public final void onBackStackChanged() {
        // Passes the stored activity, so changes reach only the activity given at construction.
        LivePlayerActivity.handleBackStackChanged(activity);
    }
}
