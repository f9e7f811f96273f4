/*
 * Builds the application's dependency graph once, on whichever comes first of onCreate or a
 * request for the injector, and injects the application with it. ensureInjector uses
 * double-checked locking on a volatile field, so concurrent first callers build the component once
 * and every later call returns the stored injector without locking.
 */
package app.injection;

import android.app.Application;

import dagger.android.DispatchingAndroidInjector;

import com.symero.planyourgramScheduler.PlannApplication;
import com.symero.planyourgramScheduler.data.account.AccountModule;
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule;
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferencesModule;
import com.symero.planyourgramScheduler.data.source.local.preferences.EncryptedPreferencesModule;
import com.symero.planyourgramScheduler.data.source.local.preferences.PersistentPreferencesModule;
import com.symero.planyourgramScheduler.ApplicationComponent;

public abstract class InjectingApplication extends Application implements HasAndroidInjector {
    /**
     * Must stay volatile so a thread passing the unlocked null check sees a fully injected value.
     */
    public volatile DispatchingAndroidInjector injector;

    @Override
    public final DispatchingAndroidInjector androidInjector() {
        ensureInjector();
        return this.injector;
    }

    public final void ensureInjector() {
        if (this.injector == null) {
            // Locks on the application instance; the second null check stops a waiting thread from
            // building a second component.
            synchronized (this) {
                if (this.injector == null) {
                    // The cast means only a PlannApplication subclass works; any other subclass
                    // fails with ClassCastException here.
                    PlannApplication application = (PlannApplication) this;
                    new ApplicationComponent(new AccountModule(), new RepositoryDataModule(), new PersistentPreferencesModule(), new ClearablePreferencesModule(), new EncryptedPreferencesModule(), application).inject(this);
                    // inject is expected to assign the injector field; if it stays null, startup
                    // fails at once rather than later.
                    if (this.injector == null) {
                        throw new IllegalStateException("The AndroidInjector returned from applicationInjector() did not inject the DaggerApplication");
                    }
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ensureInjector();
    }
}
