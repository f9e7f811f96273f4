/*
 * Assigns dependencies to one of eleven caption and account-tagging screens, picked by an integer
 * mode fixed at construction. Every constructor overload forwards to the base one with a set mode,
 * so the static types of the arguments choose both the overload and the target. inject casts its
 * argument to the mode's target, then sets androidInjector from the delegate and viewModelFactory
 * from the shared component's provider. The delegate's type has to fit the mode: modes 0 and 1
 * treat it as a ScreenInjector and call createViewModelMap, and all others treat it as an
 * AppComponentImpl and call buildViewModelMap.
 */
package com.symero.planyourgramScheduler;

import androidx.lifecycle.ViewModelProvider;
import dagger.android.AndroidInjector;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.CaptionGeneratorFragment;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.CaptionGeneratePageFragment;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.result_page.GeneratedResultPageFragment;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.result_page.dialog.AdjustDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.social_starters.SocialStartersFragment;
import com.symero.planyourgramScheduler.screens.ai_caption.social_starters.categories.CategoriesDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.settings.IndustriesDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.settings.TonesDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.CaptionHistoryFragment;
import com.symero.planyourgramScheduler.screens.tagging.accounts.search.AccountsTagsSearchFragment;
import com.symero.planyourgramScheduler.screens.tagging.accounts.preview.AccountsTagsPreviewFragment;

public final class SocialFragmentMembersInjector implements AndroidInjector {
    /**
     * Supplies viewModelFactoryMapProvider to every branch of inject.
     */
    public final ApplicationComponent component;
    /**
     * Stored as AndroidInjector but downcast in inject, to ScreenInjector for modes 0 and 1 and to
     * AppComponentImpl otherwise, so a mismatched delegate and mode throw ClassCastException on
     * the first inject.
     */
    public final AndroidInjector delegate;
    /**
     * There is no error branch: values 0–9 each have a case, and 10 or any other value, e.g. 42,
     * falls to the TonesDialog branch.
     */
    public int switchingField;

    /**
     * Base constructor that every overload reaches; it stores the mode and delegate unchecked.
     */
    public SocialFragmentMembersInjector(final ApplicationComponent component, final AndroidInjector delegate, final int switchingField) {
        this.switchingField = switchingField;
        this.component = component;
        this.delegate = delegate;
    }

    // The extra parameter of the constructors below only selects the injection target.
    public SocialFragmentMembersInjector(final ApplicationComponent component, final ScreenInjector injector, final int switchingField) {
        // The cast to AndroidInjector makes this call resolve to the base constructor; without it
        // the call would match this same overload and fail to compile as a recursive constructor
        // invocation.
        this(component, (AndroidInjector) injector, 1);
    }

    /**
     * Mode 0, AccountsTagsPreviewFragment; AccountsTagsInjectorFactory calls it for its preview
     * case.
     */
    public SocialFragmentMembersInjector(final ApplicationComponent component, final ScreenInjector injector) {
        this(component, (AndroidInjector) injector, 0);
    }

    /**
     * Mode 9, SocialStartersFragment.
     */
    public SocialFragmentMembersInjector(final ApplicationComponent component, final AppComponentImpl appComponent, final SocialStartersFragmentModule socialStartersFragmentModule) {
        this(component, (AndroidInjector) appComponent, 9);
    }

    /**
     * Mode 6, CategoriesDialog.
     */
    public SocialFragmentMembersInjector(final ApplicationComponent component, final AppComponentImpl appComponent, final CategoriesDialogModule categoriesDialogModule) {
        this(component, (AndroidInjector) appComponent, 6);
    }

    /**
     * Takes Object, so it is chosen only when the third argument's static type matches no narrower
     * overload, e.g. a String, giving mode 4, CaptionGeneratorFragment; an int goes to the int
     * overload instead.
     */
    public SocialFragmentMembersInjector(final ApplicationComponent component, final AppComponentImpl appComponent, final Object o) {
        this(component, (AndroidInjector) appComponent, 4);
    }

    /**
     * An IterableUtils argument gives mode 5, CaptionHistoryFragment.
     */
    public SocialFragmentMembersInjector(final ApplicationComponent component, final AppComponentImpl appComponent, final IterableUtils iterableUtils) {
        this(component, (AndroidInjector) appComponent, 5);
    }

    /**
     * Any int third argument lands here and stores 3, CaptionGeneratePageFragment, whatever its
     * value.
     */
    public SocialFragmentMembersInjector(final ApplicationComponent component, final AppComponentImpl appComponent, final int switchingField) {
        this(component, (AndroidInjector) appComponent, 3);
    }

    /**
     * Mode 8, IndustriesDialog.
     */
    public SocialFragmentMembersInjector(final ApplicationComponent component, final AppComponentImpl appComponent, final IndustriesDialogModule industriesDialogModule) {
        this(component, (AndroidInjector) appComponent, 8);
    }

    /**
     * Mode 10, TonesDialog, which inject handles in its default branch.
     */
    public SocialFragmentMembersInjector(final ApplicationComponent component, final AppComponentImpl appComponent, final TonesDialogModule tonesDialogModule) {
        this(component, (AndroidInjector) appComponent, 10);
    }

    /**
     * Mode 7, GeneratedResultPageFragment.
     */
    public SocialFragmentMembersInjector(final ApplicationComponent component, final AppComponentImpl appComponent, final GeneratedResultPageFragmentModule generatedResultPageFragmentModule) {
        this(component, (AndroidInjector) appComponent, 7);
    }

    /**
     * Mode 2, AdjustDialog.
     */
    public SocialFragmentMembersInjector(final ApplicationComponent component, final AppComponentImpl appComponent) {
        this(component, (AndroidInjector) appComponent, 2);
    }

    /**
     * Each branch casts o, then the delegate, then writes androidInjector before viewModelFactory.
     * A failed cast sets nothing. A null o throws NullPointerException at the first field write,
     * after buildViewModelMap or createViewModelMap has run. A failing map provider leaves
     * androidInjector already set.
     */
    @Override
    public final void inject(final Object o) {
        switch (this.switchingField) {
            // Pattern for every AppComponentImpl branch: androidInjector comes from
            // buildViewModelMap() and viewModelFactory from the component's map provider, cast to
            // ViewModelProvider.Factory.
            case 2: {
                final AdjustDialog adjustDialog = (AdjustDialog) o;
                final AppComponentImpl appComponent = (AppComponentImpl) this.delegate;
                adjustDialog.androidInjector = appComponent.buildViewModelMap();
                adjustDialog.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            }
            case 3: {
                final CaptionGeneratePageFragment captionGeneratePageFragment = (CaptionGeneratePageFragment) o;
                final AppComponentImpl appComponent = (AppComponentImpl) this.delegate;
                captionGeneratePageFragment.androidInjector = appComponent.buildViewModelMap();
                captionGeneratePageFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            }
            case 4: {
                final CaptionGeneratorFragment captionGeneratorFragment = (CaptionGeneratorFragment) o;
                final AppComponentImpl appComponent = (AppComponentImpl) this.delegate;
                captionGeneratorFragment.androidInjector = appComponent.buildViewModelMap();
                captionGeneratorFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            }
            case 7: {
                final GeneratedResultPageFragment generatedResultPageFragment = (GeneratedResultPageFragment) o;
                final AppComponentImpl appComponent = (AppComponentImpl) this.delegate;
                generatedResultPageFragment.androidInjector = appComponent.buildViewModelMap();
                generatedResultPageFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            }
            case 6: {
                final CategoriesDialog categoriesDialog = (CategoriesDialog) o;
                final AppComponentImpl appComponent = (AppComponentImpl) this.delegate;
                categoriesDialog.androidInjector = appComponent.buildViewModelMap();
                categoriesDialog.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            }
            case 9: {
                final SocialStartersFragment socialStartersFragment = (SocialStartersFragment) o;
                final AppComponentImpl appComponent = (AppComponentImpl) this.delegate;
                socialStartersFragment.androidInjector = appComponent.buildViewModelMap();
                socialStartersFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            }
            case 5: {
                final CaptionHistoryFragment captionHistoryFragment = (CaptionHistoryFragment) o;
                final AppComponentImpl appComponent = (AppComponentImpl) this.delegate;
                captionHistoryFragment.androidInjector = appComponent.buildViewModelMap();
                captionHistoryFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            }
            // The two ScreenInjector branches use createViewModelMap() in place of
            // buildViewModelMap(), matching injectors built through AccountsTagsInjectorFactory.
            case 0: {
                final AccountsTagsPreviewFragment accountsTagsPreviewFragment = (AccountsTagsPreviewFragment) o;
                final ScreenInjector screenInjector = (ScreenInjector) this.delegate;
                accountsTagsPreviewFragment.androidInjector = screenInjector.createViewModelMap();
                accountsTagsPreviewFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            }
            // Mode 1 is what the ScreenInjector-and-int overload stores, whatever int it receives.
            case 1: {
                final AccountsTagsSearchFragment accountsTagsSearchFragment = (AccountsTagsSearchFragment) o;
                final ScreenInjector screenInjector = (ScreenInjector) this.delegate;
                accountsTagsSearchFragment.androidInjector = screenInjector.createViewModelMap();
                accountsTagsSearchFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            }
            case 8: {
                final IndustriesDialog industriesDialog = (IndustriesDialog) o;
                final AppComponentImpl appComponent = (AppComponentImpl) this.delegate;
                industriesDialog.androidInjector = appComponent.buildViewModelMap();
                industriesDialog.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            }
            // Catches mode 10 and every unlisted value, so an unlisted mode shows up as a
            // ClassCastException when o is not a TonesDialog.
            default: {
                final TonesDialog tonesDialog = (TonesDialog) o;
                final AppComponentImpl appComponent = (AppComponentImpl) this.delegate;
                tonesDialog.androidInjector = appComponent.buildViewModelMap();
                tonesDialog.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            }
        }
    }
}
