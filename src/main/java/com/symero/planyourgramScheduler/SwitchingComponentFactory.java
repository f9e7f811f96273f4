package com.symero.planyourgramScheduler;

import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.screens.main.MainActivity;

import dagger.android.AndroidInjector;

/**
 * Maps a fixed screen id to the members injector of that screen type, for the thirty screens
 * after SwitchingProvider's (ids 0..29: DialogEndFreeTrialSecondStep .. MediaCollectionMainFragment,
 * LoginActivity 27, MainActivity 28); one instance serves exactly one id for its lifetime.
 */
public final class SwitchingComponentFactory implements AndroidInjector.Factory {

    public final int switchId;

    public final ApplicationComponent singletonComponent;

    /**
     * The third argument is never read; it keeps this signature in line with SwitchingProvider.
     */
    public SwitchingComponentFactory(final ApplicationComponent singletonComponent, int id, int ignored) {
        this.switchId = id;
        this.singletonComponent = singletonComponent;
    }

    /**
     * Builds a fresh injector on every call; the cast rejects an instance of another type.
     */
    @Override
    public final AndroidInjector create(final Object t) {
        switch (this.switchId) {
            case 28: {
                ((MainActivity) t).getClass();
                return instance -> {
                    MainActivity activity = (MainActivity) instance;
                    activity.injector = singletonComponent.buildViewModelFactory();
                    activity.account = (Account) singletonComponent.accountProvider.get();
                };
            }
            default:
                throw new IllegalArgumentException("no injector in the build for switch id " + this.switchId);
        }
    }
}
