/*
 * Creates the AndroidInjector for one of two tagging fragments, chosen by the switchingField mode:
 * 0 gives a SocialFragmentMembersInjector for AccountsTagsPreviewFragment, and any other value
 * gives one for AccountsTagsSearchFragment. Both injectors share the component and ScreenInjector
 * passed in at construction.
 */
package com.symero.planyourgramScheduler;

import dagger.android.AndroidInjector;
import com.symero.planyourgramScheduler.screens.tagging.accounts.preview.AccountsTagsPreviewFragment;
import com.symero.planyourgramScheduler.screens.tagging.accounts.search.AccountsTagsSearchFragment;

public final class AccountsTagsInjectorFactory implements AndroidInjector.Factory {
    public final ApplicationComponent component;
    public final ScreenInjector module;
    /**
     * Read on every create call, so the mode in effect is the one held at call time.
     */
    public int switchingField;

    public AccountsTagsInjectorFactory(final ApplicationComponent component, final ScreenInjector module, final int switchingField) {
        this.switchingField = switchingField;
        this.component = component;
        this.module = module;
    }

    // Any value other than 1 selects the preview injector.
    public AccountsTagsInjectorFactory(final ApplicationComponent component, final ScreenInjector module, final int switchingField, final int unused) {
        this(component, module, switchingField != 1 ? 0 : 1);
    }

    @Override
    public final AndroidInjector create(final Object o) {
        final int switchingField = this.switchingField;
        final ScreenInjector module = this.module;
        final ApplicationComponent component = this.component;
        switch (switchingField) {
            // The cast and getClass() reject a wrong fragment type with ClassCastException and
            // null with NullPointerException, before an injector is built.
            case 0: {
                ((AccountsTagsPreviewFragment) o).getClass();
                return new SocialFragmentMembersInjector(component, module);
            }
            default: {
                ((AccountsTagsSearchFragment) o).getClass();
                // The trailing 0 only selects the ScreenInjector overload, which stores mode 1,
                // the AccountsTagsSearchFragment case.
                return new SocialFragmentMembersInjector(component, module, 0);
            }
        }
    }
}
