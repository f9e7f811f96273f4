/*
 * Builds a new object for an integer id, feeding its constructor the single value supplied by a
 * wrapped Provider. The constructor fixes switchId and that Provider; each get() call asks the
 * Provider for one value, casts it to the type the chosen constructor takes, and passes it in.
 * Most branches cast to DataSource, but id 0 expects a Map for ViewModelFactory and id 16 expects
 * a SubscriptionFeatureRepository, so the wrapped Provider must supply the type that matches the
 * id it is paired with.
 */
package com.symero.planyourgramScheduler;

import javax.inject.Provider;

import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;
import java.util.Map;
import com.symero.planyourgramScheduler.data.source.DataSource;


public final class ScreenFactorySwitchProvider implements Provider {
    /**
     * Live cases cover 0 to 13 and 16 to 28; ids 14 and 15, 29 and above, and negatives all fall
     * to the default.
     */
    public final int switchId;
    /**
     * Raw Provider: its get() result is unchecked until the cast in each branch, so a mismatched
     * value surfaces only when get() runs, as a ClassCastException.
     */
    public final Provider provider;

    public ScreenFactorySwitchProvider(Provider provider, int switchId) {
        this.switchId = switchId;
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // provider.get() is called once per live branch, before the constructor runs; a cast
        // failure therefore aborts before any object is built, and no value is reused between
        // calls.
        switch (this.switchId) {
            // held back until the view models below are in the build
            case 0:
                // The only branch that casts to Map; a supplied value that is not a Map throws
                // ClassCastException here.
                return new ViewModelFactory((Map) this.provider.get());
            case 21:
                // Each branch casts first and then constructs, so a new instance is returned on
                // every get() call; for example switchId 21 with a Provider of a DataSource yields
                // a fresh StripeIsUnpaidViewModel each time.
                return new com.symero.planyourgramScheduler.screens.main.dialogs.stripe_is_unpaid.StripeIsUnpaidViewModel((DataSource) this.provider.get());
            case 11:
                return new com.symero.planyourgramScheduler.screens.dialogs.limits.linktree.LinktreeLimitsViewModel((DataSource) this.provider.get());
            case 12:
                return new com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialogViewModel((DataSource) this.provider.get());
            case 13:
                return new com.symero.planyourgramScheduler.screens.dialogs.migration.InstaMigrationDialogViewModelImpl((DataSource) this.provider.get());

            case 25:
                return new com.symero.planyourgramScheduler.screens.main.tokendebug.TokenDebugViewModel((DataSource) this.provider.get());
            case 18:
                return new com.symero.planyourgramScheduler.screens.main.MainWorkspaceViewModel((DataSource) this.provider.get());
            case 6:
                return new com.symero.planyourgramScheduler.screens.ai_caption.social_starters.SocialStartersViewModel((DataSource) this.provider.get());
            case 23:
                return new com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.PostPreviewFragmentViewModel((DataSource) this.provider.get());
            case 1:
                return new com.symero.planyourgramScheduler.screens.accountSettings.SettingsViewModelImpl((DataSource) this.provider.get());
            case 5:
                return new com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details.TeamDetailsViewModelImpl((DataSource) this.provider.get());
            case 16:
                // Id 16 needs a SubscriptionFeatureRepository rather than a DataSource, so pairing
                // this id with a Provider of a plain DataSource fails at the cast unless the value
                // is both.
                return new com.symero.planyourgramScheduler.screens.dialogs.upload.UploadLimitationViewModel((SubscriptionFeatureRepository) this.provider.get());
            case 7:
                return new com.symero.planyourgramScheduler.screens.dialogs.createBrand.CreateBrandViewModelImpl((DataSource) this.provider.get());
            case 8:
                return new com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts.ConnectAccountsViewModelImpl((DataSource) this.provider.get());
            case 9:
                return new com.symero.planyourgramScheduler.screens.dialogs.createBrand.industries.BrandIndustriesViewModelImpl((DataSource) this.provider.get());
            case 10:
                return new com.symero.planyourgramScheduler.screens.dialogs.disconnect.DisconnectAccountsViewModelImpl((DataSource) this.provider.get());
            case 17:
                return new com.symero.planyourgramScheduler.screens.imagePicker.ImagePickerController((DataSource) this.provider.get());
            case 3:
                return new com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.AddTeamMemberViewModelImpl((DataSource) this.provider.get());
            case 4:
                return new com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.brand.RensaLixViewModelImpl((DataSource) this.provider.get());
            case 26:
                return new com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia.MoveToMediaCollectionViewModel((DataSource) this.provider.get());
            case 20:
                return new com.symero.planyourgramScheduler.screens.main.dialogs.addpasswordemail.AddEmailAndPasswordViewModel((DataSource) this.provider.get());
            case 2:
                return new com.symero.planyourgramScheduler.screens.accountSettings.pages.brands.SettingsBrandViewModel((DataSource) this.provider.get());
            case 27:
                return new com.symero.planyourgramScheduler.screens.ellaRio.source.MediaSourceViewModel((DataSource) this.provider.get());
            case 19:
                return new com.symero.planyourgramScheduler.screens.main.TokenViewModel((DataSource) this.provider.get());
            // held back: TopSheetWorkspacesViewModel is in no file, and UploadViewModel takes no Account (SwitchingProvider 13 builds it)
            /*
            case 14:
                return new com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces.TopSheetWorkspacesViewModel((DataSource) this.provider.get());
            // This branch needs an Account from the provider, not a DataSource.
            case 15:
                return new com.symero.planyourgramScheduler.screens.dialogs.upload.UploadViewModel((Account) this.provider.get());
            */
            case 22:
                return new com.symero.planyourgramScheduler.screens.main.home.grid.dialog.placeholder.ReelPlaceholderFragmentViewModel((DataSource) this.provider.get());
            case 24:
                return new com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates.StrategyTemplatesViewModelImpl((DataSource) this.provider.get());
            case 28:
                return new com.symero.planyourgramScheduler.screens.onboarding.brand.personal.OnboardingPersonalBrandViewModelImpl((DataSource) this.provider.get());
            default:
                // Catch-all: ids 14, 15, 29 and up, and negatives all build this object from a
                // DataSource, so an unlisted id does not throw at the switch.
                return new com.symero.planyourgramScheduler.screens.onboarding.goal.OnboardingGoalViewModelImpl((DataSource) this.provider.get());
        }
    }
}
