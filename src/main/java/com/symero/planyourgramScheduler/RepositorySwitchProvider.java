/*
 * Resolves an integer id to a newly constructed injection object, or fails for an id it does not
 * know. The constructor fixes switchId and the ApplicationComponent; each get() call switches on
 * switchId and builds one of five classes from component.self, a per-case index and a trailing 0.
 * Its default branch throws rather than returning a fallback object, and nothing is cached between
 * calls.
 */
package com.symero.planyourgramScheduler;

import javax.inject.Provider;

public final class RepositorySwitchProvider implements Provider {
    /**
     * Valid range is 0 to 29: every value in it has its own case below, and anything else makes
     * get() throw.
     */
    public final int switchId;
    public final ApplicationComponent component;

    public RepositorySwitchProvider(ApplicationComponent component, int switchId) {
        this.switchId = switchId;
        this.component = component;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // The cases are written out of numeric order; Java matches them by value, so reordering
        // them changes nothing, while a repeated label would not compile.
        switch (this.switchId) {
            case 10:
                // Indexes passed on do not follow switchId: id 10 builds a
                // SwitchingComponentFactory with index 20, and id 3 a SwitchingProvider with index
                // 7.
                return new SwitchingComponentFactory(this.component.self, 20, 0);
            case 3:
                return new SwitchingProvider(this.component.self, 7, 0);
            case 4:
                return new SwitchingComponentFactory(this.component.self, 4, 0);
            case 5:
                return new SwitchingComponentFactory(this.component.self, 25, 0);
            case 0:
                return new SwitchingProvider(this.component.self, 5, 0);
            case 1:
                return new SwitchingProvider(this.component.self, 3, 0);
            case 11:
                return new SwitchingProvider(this.component.self, 8, 0);
            case 6:
                return new SwitchingFactory(this.component.self, 8, 0);
            case 8:
                return new ScreenMembersInjectorFactory(this.component.self, 25, 0);
            case 12:
                return new SwitchingComponentFactory(this.component.self, 29, 0);
            case 13:
                return new ViewMembersInjector(this.component.self, 10, 0);
            case 14:
                return new ScreenMembersInjectorFactory(this.component.self, 18, 0);
            case 15:
                return new SwitchingComponentFactory(this.component.self, 27, 0);
            case 20:
                return new ScreenMembersInjectorFactory(this.component.self, 24, 0);
            case 21:
                return new SwitchingFactory(this.component.self, 21, 0);
            case 22:
                return new SwitchingFactory(this.component.self, 2, 0);
            case 24:
                return new SwitchingProvider(this.component.self, 20, 0);
            case 16:
                return new ViewMembersInjector(this.component.self, 0, 0);
            case 17:
                return new ScreenMembersInjectorFactory(this.component.self, 23, 0);
            case 18:
                return new SwitchingComponentFactory(this.component.self, 24, 0);
            case 19:
                return new SwitchingComponentFactory(this.component.self, 6, 0);
            case 23:
                return new SwitchingProvider(this.component.self, 15, 0);
            case 27:
                return new SwitchingComponentFactory(this.component.self, 17, 0);
            case 25:
                return new ViewMembersInjector(this.component.self, 2, 0);
            case 26:
                return new SwitchingComponentFactory(this.component.self, 28, 0);
            case 28:
                return new SwitchingComponentFactory(this.component.self, 26, 0);
            // Covers 29 (every other unmatched id waits below with its screen).
            case 29:
                return new SwitchingProvider(this.component.self, 6, 0);
            case 7:
                return new ViewMembersInjector(this.component.self, 5, 0);
            case 2:
                return new ViewMembersInjector(this.component.self, 7, 0);
            case 9:
                return new SwitchingProvider(this.component.self, 24, 0);
            default:
                // Because every id from 0 to 29 is matched above, only an out-of-range id gets
                // here; for example switchId 30 throws with the id appended to the message, and
                // nothing is built.
                throw new IllegalArgumentException("no injector factory in the build for switch id " + this.switchId);
        }
    }
}
