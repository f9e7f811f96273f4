/*
 * Turns an integer id into a freshly constructed injection object. The constructor fixes switchId
 * and the ApplicationComponent, and get() switches on switchId to build one of five classes from
 * component.self, a case-specific index and a trailing 0. Cases 0 through 28 are written in
 * numeric order, and nothing is cached between calls, so each get() returns a new object.
 */
package com.symero.planyourgramScheduler;

public final class ManagerSwitchProvider implements javax.inject.Provider {
    /**
     * Any int is accepted; 0 to 28 select their own case, and every other value, including 29 and
     * negatives, selects the default branch.
     */
    public final int switchId;
    /**
     * Only its self field is used, and it is read again on each get() call rather than captured at
     * construction.
     */
    public final ApplicationComponent component;

    public ManagerSwitchProvider(ApplicationComponent component, int switchId) {
        this.switchId = switchId;
        this.component = component;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // The index passed on is unrelated to switchId: for example id 3 builds a
        // SwitchingComponentFactory with index 7, while id 9 builds a ViewMembersInjector with
        // index 3.
        switch (this.switchId) {
            case 0:
                return new ScreenMembersInjectorFactory(this.component.self, 15, 0);
            case 1:
                return new ScreenMembersInjectorFactory(this.component.self, 19, 0);
            case 2:
                return new ScreenMembersInjectorFactory(this.component.self, 20, 0);
            case 3:
                return new SwitchingComponentFactory(this.component.self, 7, 0);
            case 4:
                return new SwitchingFactory(this.component.self, 27, 0);
            case 5:
                return new SwitchingProvider(this.component.self, 16, 0);
            case 6:
                return new ScreenMembersInjectorFactory(this.component.self, 4, 0);
            case 7:
                return new ViewMembersInjector(this.component.self, 8, 0);
            case 8:
                return new SwitchingProvider(this.component.self, 25, 0);
            case 9:
                return new ViewMembersInjector(this.component.self, 3, 0);
            case 10:
                return new SwitchingFactory(this.component.self, 16, 0);
            case 11:
                return new ScreenMembersInjectorFactory(this.component.self, 28, 0);
            case 12:
                return new SwitchingProvider(this.component.self, 26, 0);
            case 13:
                return new SwitchingProvider(this.component.self, 22, 0);
            case 14:
                return new SwitchingProvider(this.component.self, 14, 0);
            case 15:
                return new SwitchingProvider(this.component.self, 10, 0);
            case 16:
                return new SwitchingComponentFactory(this.component.self, 14, 0);
            case 17:
                return new SwitchingComponentFactory(this.component.self, 12, 0);
            case 18:
                return new SwitchingComponentFactory(this.component.self, 18, 0);
            case 19:
                return new SwitchingComponentFactory(this.component.self, 16, 0);
            case 20:
                return new SwitchingComponentFactory(this.component.self, 10, 0);
            case 21:
                return new SwitchingFactory(this.component.self, 15, 0);
            case 22:
                return new SwitchingComponentFactory(this.component.self, 11, 0);
            case 23:
                return new SwitchingComponentFactory(this.component.self, 15, 0);
            case 24:
                return new SwitchingComponentFactory(this.component.self, 13, 0);
            case 25:
                return new SwitchingProvider(this.component.self, 12, 0);
            case 26:
                return new ScreenMembersInjectorFactory(this.component.self, 0, 0);
            case 27:
                return new ScreenMembersInjectorFactory(this.component.self, 1, 0);
            case 28:
                return new ScreenMembersInjectorFactory(this.component.self, 2, 0);
            // Reached for ids 29 and up and for negatives; it builds a
            // ScreenMembersInjectorFactory with index 5, so an unlisted id still returns an object
            // instead of reaching an exception.
            default:
                return new ScreenMembersInjectorFactory(this.component.self, 5, 0);
        }
    }
}
