/*
 * Supplies ScreenMembersInjector4 instances through the javax.inject.Provider interface, choosing
 * the injector's kind from a case index fixed at construction. Each get() call builds a new
 * injector and does not cache it. The injector takes the component's singletonComponent and
 * selfRef fields, which are read at call time, so both must be set before the first get().
 */
package com.symero.planyourgramScheduler;

public final class ModuleProvider implements javax.inject.Provider {
  /**
   * Indices 0 to 7 map to the eight explicit kinds. Any other value takes the default branch.
   */
  public final int caseIndex;

  public final AppComponentImpl component;

  public ModuleProvider(AppComponentImpl component, int caseIndex) {
    this.caseIndex = caseIndex;
    this.component = component;
  }

  @Override
  public final Object get() {
    // Maps the provider index to the binding kind passed to ScreenMembersInjector4.
    switch (caseIndex) {
      case 0:
        return new ScreenMembersInjector4(component.singletonComponent, component.selfRef, 7, 0);
      case 1:
        return new ScreenMembersInjector4(component.singletonComponent, component.selfRef, 4, 0);
      case 2:
        return new ScreenMembersInjector4(component.singletonComponent, component.selfRef, 2, 0);
      case 3:
        return new ScreenMembersInjector4(component.singletonComponent, component.selfRef, 3, 0);
      case 4:
        return new ScreenMembersInjector4(component.singletonComponent, component.selfRef, 1, 0);
      case 5:
        return new ScreenMembersInjector4(component.singletonComponent, component.selfRef, 6, 0);
      case 6:
        return new ScreenMembersInjector4(component.singletonComponent, component.selfRef, 8, 0);
      case 7:
        return new ScreenMembersInjector4(component.singletonComponent, component.selfRef, 5, 0);
      // Any index outside 0..7, negatives included, ends here with kind 0. Index 0 itself maps to
      // kind 7, not 0.
      default:
        return new ScreenMembersInjector4(component.singletonComponent, component.selfRef, 0, 0);
    }
  }
}
