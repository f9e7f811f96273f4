/*
 * Narrows the Dagger injector holder so androidInjector returns the dispatching injector.
 */
package app.injection;

import dagger.android.DispatchingAndroidInjector;

public interface HasAndroidInjector extends dagger.android.HasAndroidInjector {
    DispatchingAndroidInjector androidInjector();
}
