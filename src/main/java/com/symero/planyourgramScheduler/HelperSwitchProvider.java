/*
 * Maps a fixed integer id to a newly built injection object: get() switches on switchId and
 * constructs one of five classes, passing component.self, a per-case index and a trailing 0.
 * Nothing is cached, so each get() call yields a new instance.
 */
package com.symero.planyourgramScheduler;

public final class HelperSwitchProvider implements javax.inject.Provider {
    /**
     * Chosen once at construction; ids 0 through 12 each have their own case.
     */
    public final int switchId;
    public final ApplicationComponent component;

    public HelperSwitchProvider(ApplicationComponent component, int switchId) {
        this.switchId = switchId;
        this.component = component;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Cases are matched by value, so their listed order has no effect; any id outside 0 to 12,
        // such as 13 or -1, falls to the default.
        switch (this.switchId) {
            case 0:
                return new SwitchingProvider(this.component.self, 27, 0);
            case 4:
                return new SwitchingFactory(this.component.self, 0, 0);
            case 1:
                return new ViewMembersInjector(this.component.self, 9, 0);
            case 8:
                return new ViewMembersInjector(this.component.self, 11, 0);
            case 5:
                return new ScreenMembersInjectorFactory(this.component.self, 16, 0);
            case 6:
                return new ScreenMembersInjectorFactory(this.component.self, 17, 0);
            case 9:
                return new ViewMembersInjector(this.component.self, 13, 0);
            case 7:
                return new ViewMembersInjector(this.component.self, 12, 0);
            case 11:
                return new SwitchingComponentFactory(this.component.self, 3, 0);
            case 12:
                return new SwitchingComponentFactory(this.component.self, 9, 0);
            case 2:
                return new SwitchingProvider(this.component.self, 9, 0);
            case 10:
                return new SwitchingProvider(this.component.self, 28, 0);
            case 3:
                return new SwitchingComponentFactory(this.component.self, 1, 0);
            default:
                return new SwitchingProvider(this.component.self, 13, 0);
        }
    }
}
