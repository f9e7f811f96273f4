/*
 * Provider whose get() builds a new AccountsTagsInjectorFactory on every call from the held
 * ScreenInjector's component and self fields; the stored index only decides that factory's third
 * argument.
 */
package com.symero.planyourgramScheduler;

public final class SwitchProviderFactory implements javax.inject.Provider {
    public final int index;
    public final ScreenInjector self;

    public SwitchProviderFactory(ScreenInjector backendApi, int controller) {
        this.index = controller;
        this.self = backendApi;
    }

    @Override
    public final Object get() {
        // Index 0 passes 1 as the third argument; every other value, negatives included, passes 0.
        switch (this.index) {
            case 0:
                return new AccountsTagsInjectorFactory(this.self.component, this.self.self, 1, 0);
            default:
                return new AccountsTagsInjectorFactory(this.self.component, this.self.self, 0, 0);
        }
    }
}
