/*
 * Maps an integer id to a newly built injection object made from component.self, a per-case index
 * and a trailing 0. Id 14 is the exception: it returns a lambda-based AndroidInjector.Factory
 * instead. Both fields are fixed at construction and read on each get() call, and nothing is
 * cached between calls.
 */
package com.symero.planyourgramScheduler;

import javax.inject.Provider;

public final class ServiceSwitchProvider implements Provider {
    /**
     * Live cases cover 0 to 8 and 10 to 28; 9 and any other value fall to the default.
     */
    public final int switchId;
    public final ApplicationComponent component;

    public ServiceSwitchProvider(ApplicationComponent component, int switchId) {
        this.switchId = switchId;
        this.component = component;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.switchId) {
            case 20:
                // Index and class vary freely with the id: id 20 builds a SwitchingFactory with
                // index 28, and id 6 a SwitchingProvider with index 0.
                return new SwitchingFactory(this.component.self, 28, 0);
            case 6:
                return new SwitchingProvider(this.component.self, 0, 0);
            case 7:
                return new SwitchingProvider(this.component.self, 1, 0);
            case 14:
                // ViewMembersInjector's case 1 (that factory waits in src/left-out with the other screens it serves).
                return (dagger.android.AndroidInjector.Factory) instance -> new ScreenMembersInjector(this.component.self, (TokenDebugTag) null);
            case 15:
                return new SwitchingProvider(this.component.self, 23, 0);
            case 10:
                return new SwitchingFactory(this.component.self, 13, 0);
            case 21:
                return new SwitchingFactory(this.component.self, 12, 0);
            case 17:
                return new SwitchingComponentFactory(this.component.self, 22, 0);
            case 18:
                return new SwitchingProvider(this.component.self, 11, 0);
            case 16:
                return new SwitchingComponentFactory(this.component.self, 5, 0);
            case 0:
                return new SwitchingFactory(this.component.self, 7, 0);
            case 1:
                return new ScreenMembersInjectorFactory(this.component.self, 27, 0);
            case 2:
                return new ScreenMembersInjectorFactory(this.component.self, 26, 0);
            case 8:
                return new SwitchingFactory(this.component.self, 26, 0);
            // held back until StrategyPlaceholderDialog2 is in the build
            /*
            case 9:
                return new ScreenMembersInjectorFactory(this.component.self, 21, 0);
            */
            case 11:
                return new SwitchingProvider(this.component.self, 19, 0);
            case 19:
                return new SwitchingFactory(this.component.self, 29, 0);
            case 5:
                return new ViewMembersInjector(this.component.self, 6, 0);
            case 12:
                return new ViewMembersInjector(this.component.self, 4, 0);
            case 13:
                return new SwitchingProvider(this.component.self, 2, 0);
            case 22:
                return new ScreenMembersInjectorFactory(this.component.self, 8, 0);
            case 23:
                return new ScreenMembersInjectorFactory(this.component.self, 13, 0);
            case 24:
                return new ScreenMembersInjectorFactory(this.component.self, 10, 0);
            case 25:
                return new ScreenMembersInjectorFactory(this.component.self, 9, 0);
            case 26:
                return new ScreenMembersInjectorFactory(this.component.self, 12, 0);
            case 27:
                return new ScreenMembersInjectorFactory(this.component.self, 11, 0);
            case 28:
                return new SwitchingProvider(this.component.self, 21, 0);
            case 3:
                return new SwitchingProvider(this.component.self, 29, 0);
            case 4:
                return new SwitchingComponentFactory(this.component.self, 0, 0);
            default:
                // Returns a SwitchingProvider with index 4 for id 9 and for any id outside 0 to
                // 28, for example 29 or -1, so an unknown id still gets an object from this
                // branch.
                return new SwitchingProvider(this.component.self, 4, 0);
        }
    }
}
