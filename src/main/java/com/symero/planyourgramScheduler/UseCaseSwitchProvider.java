/*
 * Maps an integer id to a newly constructed injection object, choosing among four classes and
 * passing each one component.self, a per-case index and a trailing 0. The id and component are
 * fixed by the constructor. Every get() call builds a new object, so callers that need one shared
 * instance must keep the result.
 */
package com.symero.planyourgramScheduler;

public final class UseCaseSwitchProvider implements javax.inject.Provider {
    /**
     * Ids 0 to 28 each have a case; any other value, including 29 or a negative, takes the
     * default.
     */
    public final int switchId;
    public final ApplicationComponent component;

    public UseCaseSwitchProvider(ApplicationComponent component, int switchId) {
        this.switchId = switchId;
        this.component = component;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Cases appear out of numeric order but are matched by value, so an id's branch is found
        // by its label, not its position; a duplicate label would not compile.
        switch (this.switchId) {
            case 7:
                // The index is independent of the id: id 7 builds a SwitchingFactory with index
                // 10, and id 18 one with index 14.
                return new SwitchingFactory(this.component.self, 10, 0);
            case 18:
                return new SwitchingFactory(this.component.self, 14, 0);
            case 1:
                return new SwitchingFactory(this.component.self, 22, 0);
            case 3:
                return new SwitchingComponentFactory(this.component.self, 19, 0);
            case 4:
                return new SwitchingFactory(this.component.self, 23, 0);
            case 5:
                return new SwitchingFactory(this.component.self, 25, 0);
            case 6:
                return new SwitchingFactory(this.component.self, 24, 0);
            case 17:
                // Ids 11, 14, 15, 17, 22 and 28 are the only ones that build a
                // ScreenMembersInjectorFactory; the rest build one of the other three classes.
                return new ScreenMembersInjectorFactory(this.component.self, 22, 0);
            case 16:
                return new SwitchingFactory(this.component.self, 6, 0);
            case 19:
                return new SwitchingComponentFactory(this.component.self, 2, 0);
            case 2:
                return new SwitchingProvider(this.component.self, 17, 0);
            case 8:
                return new SwitchingFactory(this.component.self, 5, 0);
            case 9:
                return new SwitchingFactory(this.component.self, 4, 0);
            case 10:
                return new SwitchingProvider(this.component.self, 18, 0);
            case 11:
                return new ScreenMembersInjectorFactory(this.component.self, 3, 0);
            case 12:
                return new SwitchingFactory(this.component.self, 3, 0);
            case 0:
                return new SwitchingFactory(this.component.self, 1, 0);
            case 13:
                return new SwitchingComponentFactory(this.component.self, 21, 0);
            case 14:
                return new ScreenMembersInjectorFactory(this.component.self, 6, 0);
            case 15:
                return new ScreenMembersInjectorFactory(this.component.self, 7, 0);
            case 20:
                return new SwitchingFactory(this.component.self, 19, 0);
            case 21:
                return new SwitchingFactory(this.component.self, 20, 0);
            case 22:
                return new ScreenMembersInjectorFactory(this.component.self, 29, 0);
            case 23:
                return new SwitchingFactory(this.component.self, 9, 0);
            case 24:
                return new SwitchingComponentFactory(this.component.self, 23, 0);
            case 25:
                return new SwitchingFactory(this.component.self, 17, 0);
            case 26:
                return new SwitchingFactory(this.component.self, 18, 0);
            case 27:
                return new SwitchingComponentFactory(this.component.self, 8, 0);
            case 28:
                return new ScreenMembersInjectorFactory(this.component.self, 14, 0);
            default:
                // Catch-all for ids outside 0 to 28: for example switchId 40 returns a
                // SwitchingFactory with index 11, the same class id 0 produces with index 1.
                return new SwitchingFactory(this.component.self, 11, 0);
        }
    }
}
