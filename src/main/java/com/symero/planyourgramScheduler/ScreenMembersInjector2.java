/*
 * Fills dependency fields on screen, dialog, fragment and service objects for one target class
 * chosen by an integer index. A constructor fixes the index and keeps the ApplicationComponent;
 * inject(Object) later switches on that index, casts the instance to the matching class and writes
 * values taken from the component into it, with no other shared state. Most branches set both
 * androidInjector, from component.buildViewModelFactory(), and viewModelFactory, from
 * component.viewModelFactoryMapProvider; a few set only one of them, and the ContainerService
 * branch sets repository from dataSourceProvider instead. The instance passed to inject must be of
 * the class the index names, or the cast fails.
 */
package com.symero.planyourgramScheduler;

import androidx.lifecycle.ViewModelProvider;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.services.container.ContainerService;
import com.symero.planyourgramScheduler.screens.calendar.CalendarActivity;
import com.symero.planyourgramScheduler.screens.calendar.fragments.bottomDialog.BottomPickerDialogFragment;
import com.symero.planyourgramScheduler.screens.calendar.fragments.weeks.ContainerWeeksCalendarFragment;
import dagger.android.AndroidInjector;
import com.symero.planyourgramScheduler.screens.ai_caption.assistant.AICaptionAssistantDialog;
import com.symero.planyourgramScheduler.screens.connectAccount.browser.ConnectAccountWithBrowserActivity;
import com.symero.planyourgramScheduler.screens.connectAccount.tiktok.ConnectTikTokAccountActivity;
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.AICreditsOfferDialog;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.BaseHashtagListFragment;
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.CreateBrandDialog;
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.industries.BrandIndustriesDialog;
import com.symero.planyourgramScheduler.screens.schedule.alttext.AddAltTextDialog;
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts.ConnectSocialAccountsDialog;
import com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin.ConnectLinkedinAccountDialog;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.BusinessAccountsDialog;
import com.symero.planyourgramScheduler.screens.dialogs.endfreetrial.DialogEndFreeTrialFirstStep;
import com.symero.planyourgramScheduler.screens.dialogs.endfreetrial.DialogEndFreeTrialSecondStep;
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.caption.AIPostIdeasCaptionGeneratorDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.generated.AIPostIdeasImageGeneratedDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.info.AIPostIdeasDialog;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.AddTeamMemberDialog;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.brand.RensaLixDialog;
import com.symero.planyourgramScheduler.screens.special_offers.black_friday.BlackFridayOfferDialog;
import com.symero.planyourgramScheduler.screens.main.dialogs.addpasswordemail.AddEmailAndPasswordDialog;
import com.symero.planyourgramScheduler.screens.schedule.calendarFragment.CalendarCreatePageFragment;
import com.symero.planyourgramScheduler.screens.reply.list.grid.comments.CommentsFragment;
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.create_strategy.CreateStrategyCelebrationDialog;
import com.symero.planyourgramScheduler.screens.imagePicker.CustomUIActivity;
import com.symero.planyourgramScheduler.screens.schedule.tiktok.discloseVideoContent.DiscloseVideoContentDialog;

public final class ScreenMembersInjector2 implements AndroidInjector {
    /**
     * Source of every injected value: each branch of inject calls buildViewModelFactory() or a
     * provider's get() on it at injection time, so a null component makes inject throw
     * NullPointerException at the first such call.
     */
    public final ApplicationComponent component;
    /**
     * Selects the branch of inject; valid values are 0 through 29, each mapped to one target
     * class. It is public and not final, and inject reads it on every call, so writing a new value
     * after construction retargets the same object; values outside 0–29 are not rejected here and
     * only fail when inject reaches its default branch.
     */
    public int index;

    // The third argument is not used.
    public ScreenMembersInjector2(ApplicationComponent repository, int index, int ignored) {
        // Every other constructor delegates here; the index is stored unchecked, so new
        // ScreenMembersInjector2(c, 40, 0) constructs without error and throws
        // IllegalArgumentException only when inject is called.
        this.index = index;
        this.component = repository;
    }

    // held back until these screens are in the build
    /*
    public ScreenMembersInjector2(ApplicationComponent repository, AudioBuffer vm) {
        this(repository, 15, 0);
    }

    */
    public ScreenMembersInjector2(ApplicationComponent repository, int vm) {
        // The int parameter only selects this overload and is never read: new
        // ScreenMembersInjector2(c, 7) still gets index 1, the AICreditsOfferDialog branch. To
        // choose an index directly, the three-argument constructor is the one that stores it.
        this(repository, 1, 0);
    }

    /*
    public ScreenMembersInjector2(ApplicationComponent repository, IterableUtils screen) {
        this(repository, 3, 0);
    }

    */
    /*
    public ScreenMembersInjector2(ApplicationComponent repository, Object screen) {
        this(repository, 2, 0);
    }

    public ScreenMembersInjector2(ApplicationComponent repository, PlaceholderF activity) {
        this(repository, 4, 0);
    }

    public ScreenMembersInjector2(ApplicationComponent repository, UnusedBaseDelta screen) {
        this(repository, 5, 0);
    }

    */
    public ScreenMembersInjector2(ApplicationComponent repository) {
        // Index 0 targets AICaptionAssistantDialog, which receives both androidInjector and
        // viewModelFactory.
        this(repository, 0, 0);
    }

    public ScreenMembersInjector2(ApplicationComponent repository, ProviderTagZero vm) {
        // Only the static type ProviderTagZero matters here, since it picks the overload and the
        // value is not stored; index 8 leads inject to the BaseHashtagListFragment branch.
        this(repository, 8, 0);
    }

    /*
    public ScreenMembersInjector2(ApplicationComponent repository, LinktreeScheduleLinksEffect activity) {
        this(repository, 16, 0);
    }

    public ScreenMembersInjector2(ApplicationComponent repository, UnusedBaseEta vm) {
        this(repository, 14, 0);
    }

    public ScreenMembersInjector2(ApplicationComponent repository, ChatNotificationController screen) {
        this(repository, 23, 0);
    }

    public ScreenMembersInjector2(ApplicationComponent repository, PlaceholderBase7 screen) {
        this(repository, 24, 0);
    }

    public ScreenMembersInjector2(ApplicationComponent repository, ComponentStub0 fragment) {
        this(repository, 20, 0);
    }

    public ScreenMembersInjector2(ApplicationComponent repository, EqualityState screen) {
        this(repository, 12, 0);
    }

    public ScreenMembersInjector2(ApplicationComponent repository, CreatePageState vm) {
        this(repository, 10, 0);
    }

    public ScreenMembersInjector2(ApplicationComponent repository, TokenViewModel vm) {
        this(repository, 17, 0);
    }

    */
    public ScreenMembersInjector2(ApplicationComponent repository, CommentsTag tag) {
        // Index 16 leads to the CommentsFragment branch; the CommentsTag value itself is never
        // stored.
        this(repository, 16, 0);
    }

    public ScreenMembersInjector2(ApplicationComponent repository, PlaceholderBase19 activity) {
        // Index 25 leads to the CreatePageActivity branch, which sets both the injector and the
        // view-model factory; the argument serves only to pick this overload.
        this(repository, 25, 0);
    }

    public ScreenMembersInjector2(ApplicationComponent repository, PlaceholderBase23 vm) {
        // Index 27 leads to the DialogEndFreeTrialFirstStep branch; as with the other typed
        // overloads, only the parameter type matters.
        this(repository, 27, 0);
    }

    // held back until these screens are in the build
    /*
    public ScreenMembersInjector2(ApplicationComponent repository, PlaceholderLevel vm) {
        this(repository, 29, 0);
    }

    public ScreenMembersInjector2(ApplicationComponent repository, PlaceholderNote vm) {
        this(repository, 26, 0);
    }

    public ScreenMembersInjector2(ApplicationComponent repository, ProviderTagFour vm) {
        this(repository, 28, 0);
    }

    public ScreenMembersInjector2(ApplicationComponent repository, PlaceholderKey fragment) {
        this(repository, 7, 0);
    }

    public ScreenMembersInjector2(ApplicationComponent repository, PlaceholderMember vm) {
        this(repository, 11, 0);
    }

    public ScreenMembersInjector2(ApplicationComponent repository, CollectionViewHolder screen) {
        this(repository, 19, 0);
    }

    public ScreenMembersInjector2(ApplicationComponent repository, BrandFormState vm) {
        this(repository, 13, 0);
    }

    public ScreenMembersInjector2(ApplicationComponent repository, PlaceholderJ vm) {
        this(repository, 21, 0);
    }

    public ScreenMembersInjector2(ApplicationComponent repository, BlackFridayOfferDialogKey screen) {
        this(repository, 9, 0);
    }

    public ScreenMembersInjector2(ApplicationComponent repository, CollectionClickListener screen) {
        this(repository, 18, 0);
    }

    public ScreenMembersInjector2(ApplicationComponent repository, AbstractComponentZero vm) {
        this(repository, 6, 0);
    }

    */
    public ScreenMembersInjector2(ApplicationComponent repository, AbstractBaseZero activity) {
        // Index 22 is the one branch that fills a ContainerService's repository from the
        // component's dataSourceProvider rather than setting androidInjector or viewModelFactory.
        this(repository, 22, 0);
    }

    /**
     * Runs exactly one branch chosen by the current index and returns; every case ends in return,
     * so branches never fall through. Each branch casts instance before writing anything, so an
     * object of another class fails with ClassCastException and keeps its fields as they were,
     * while a null instance passes the cast and then throws NullPointerException at the first
     * field write. Injecting the same object twice overwrites its fields with whatever the
     * component calls return on the second call.
     */
    @Override
    public final void inject(Object instance) {
        // Cases are matched by value, so their out-of-order listing has no effect; together they
        // cover every index from 0 to 29. The fixed-index constructors produce only 0, 1, 8, 16,
        // 22, 25 and 27, so the remaining branches are reached through the three-argument
        // constructor or by assigning index directly.
        switch (this.index) {
            // Index 18: ConnectAccountWithBrowserActivity gets only androidInjector, and its
            // viewModelFactory is left as it was.
            case 18:
                ((ConnectAccountWithBrowserActivity) instance).androidInjector = this.component.buildViewModelFactory();
                return;
            // Index 21 likewise writes androidInjector alone into a ConnectTikTokAccountActivity.
            case 21:
                ((ConnectTikTokAccountActivity) instance).androidInjector = this.component.buildViewModelFactory();
                return;
            case 1:
                // Index 1, reached through the (component, int) constructor, shows the two-field
                // pattern most branches repeat: androidInjector from buildViewModelFactory(), then
                // viewModelFactory from viewModelFactoryMapProvider.get(). The provider result is
                // cast, so if it yields something that is not a ViewModelProvider.Factory the
                // second write throws ClassCastException after androidInjector has already been
                // set.
                AICreditsOfferDialog aICreditsOfferDialog = (AICreditsOfferDialog) instance;
                aICreditsOfferDialog.androidInjector = this.component.buildViewModelFactory();
                aICreditsOfferDialog.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            // Only the injector is set here; this fragment gets no viewModelFactory.
            case 8:
                ((BaseHashtagListFragment) instance).androidInjector = this.component.buildViewModelFactory();
                return;
            case 24:
                // Index 24 applies the same two writes to CreateBrandDialog, in the same order, so
                // a failure in the provider call leaves androidInjector already assigned.
                CreateBrandDialog createBrandDialog = (CreateBrandDialog) instance;
                createBrandDialog.androidInjector = this.component.buildViewModelFactory();
                createBrandDialog.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            case 20:
                ConnectSocialAccountsDialog connectSocialAccountsDialog = (ConnectSocialAccountsDialog) instance;
                connectSocialAccountsDialog.androidInjector = this.component.buildViewModelFactory();
                connectSocialAccountsDialog.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            case 13:
                BusinessAccountsDialog businessAccountsDialog = (BusinessAccountsDialog) instance;
                businessAccountsDialog.androidInjector = this.component.buildViewModelFactory();
                businessAccountsDialog.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            case 19:
                ConnectLinkedinAccountDialog connectLinkedinAccountDialog = (ConnectLinkedinAccountDialog) instance;
                connectLinkedinAccountDialog.androidInjector = this.component.buildViewModelFactory();
                connectLinkedinAccountDialog.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            case 28:
                DialogEndFreeTrialSecondStep dialogEndFreeTrialSecondStep = (DialogEndFreeTrialSecondStep) instance;
                dialogEndFreeTrialSecondStep.androidInjector = this.component.buildViewModelFactory();
                dialogEndFreeTrialSecondStep.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            case 27:
                // Index 27, produced by the PlaceholderBase23 constructor, injects
                // DialogEndFreeTrialFirstStep; index 28 just above handles the second step with
                // the same two fields.
                DialogEndFreeTrialFirstStep dialogEndFreeTrialFirstStep = (DialogEndFreeTrialFirstStep) instance;
                dialogEndFreeTrialFirstStep.androidInjector = this.component.buildViewModelFactory();
                dialogEndFreeTrialFirstStep.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            case 12:
                BrandIndustriesDialog brandIndustriesDialog = (BrandIndustriesDialog) instance;
                brandIndustriesDialog.androidInjector = this.component.buildViewModelFactory();
                brandIndustriesDialog.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            case 5:
                AddAltTextDialog addAltTextDialog = (AddAltTextDialog) instance;
                addAltTextDialog.androidInjector = this.component.buildViewModelFactory();
                addAltTextDialog.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            case 15:
                // Index 15 targets CalendarCreatePageFragment, a fragment that, unlike
                // BaseHashtagListFragment at index 8, receives a viewModelFactory as well.
                CalendarCreatePageFragment calendarCreatePageFragment = (CalendarCreatePageFragment) instance;
                calendarCreatePageFragment.androidInjector = this.component.buildViewModelFactory();
                calendarCreatePageFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            case 7:
                AddTeamMemberDialog addTeamMemberDialog = (AddTeamMemberDialog) instance;
                addTeamMemberDialog.androidInjector = this.component.buildViewModelFactory();
                addTeamMemberDialog.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            case 11:
                RensaLixDialog rensaLixDialog = (RensaLixDialog) instance;
                rensaLixDialog.androidInjector = this.component.buildViewModelFactory();
                rensaLixDialog.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            case 9:
                BlackFridayOfferDialog blackFridayOfferDialog = (BlackFridayOfferDialog) instance;
                blackFridayOfferDialog.androidInjector = this.component.buildViewModelFactory();
                blackFridayOfferDialog.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            case 2:
                AIPostIdeasCaptionGeneratorDialog aIPostIdeasCaptionGeneratorDialog = (AIPostIdeasCaptionGeneratorDialog) instance;
                aIPostIdeasCaptionGeneratorDialog.androidInjector = this.component.buildViewModelFactory();
                aIPostIdeasCaptionGeneratorDialog.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            case 3:
                AIPostIdeasDialog aIPostIdeasDialog = (AIPostIdeasDialog) instance;
                aIPostIdeasDialog.androidInjector = this.component.buildViewModelFactory();
                aIPostIdeasDialog.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            case 4:
                AIPostIdeasImageGeneratedDialog aIPostIdeasImageGeneratedDialog = (AIPostIdeasImageGeneratedDialog) instance;
                aIPostIdeasImageGeneratedDialog.androidInjector = this.component.buildViewModelFactory();
                aIPostIdeasImageGeneratedDialog.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            case 6:
                AddEmailAndPasswordDialog addEmailAndPasswordDialog = (AddEmailAndPasswordDialog) instance;
                addEmailAndPasswordDialog.androidInjector = this.component.buildViewModelFactory();
                addEmailAndPasswordDialog.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            case 16:
                // Index 16, produced by the CommentsTag constructor, fills both fields of
                // CommentsFragment.
                CommentsFragment commentsFragment = (CommentsFragment) instance;
                commentsFragment.androidInjector = this.component.buildViewModelFactory();
                commentsFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            case 17:
                CreateStrategyCelebrationDialog createStrategyCelebrationDialog = (CreateStrategyCelebrationDialog) instance;
                createStrategyCelebrationDialog.androidInjector = this.component.buildViewModelFactory();
                createStrategyCelebrationDialog.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            case 0:
                // Index 0, produced by the single-argument constructor, fills both fields of
                // AICaptionAssistantDialog.
                AICaptionAssistantDialog aICaptionAssistantDialog = (AICaptionAssistantDialog) instance;
                aICaptionAssistantDialog.androidInjector = this.component.buildViewModelFactory();
                aICaptionAssistantDialog.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            case 22:
                ((ContainerService) instance).repository = (DataSource) this.component.dataSourceProvider.get();
                return;
            case 10:
                BottomPickerDialogFragment bottomPickerDialogFragment = (BottomPickerDialogFragment) instance;
                // Index 10 is the reverse of index 8: BottomPickerDialogFragment receives
                // viewModelFactory but no androidInjector.
                bottomPickerDialogFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            case 14:
                CalendarActivity calendarActivity = (CalendarActivity) instance;
                calendarActivity.androidInjector = this.component.buildViewModelFactory();
                calendarActivity.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            case 23:
                ContainerWeeksCalendarFragment containerWeeksCalendarFragment = (ContainerWeeksCalendarFragment) instance;
                containerWeeksCalendarFragment.androidInjector = this.component.buildViewModelFactory();
                containerWeeksCalendarFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            case 25:
                // Index 25, produced by the PlaceholderBase19 constructor, injects
                // CreatePageActivity.
                CreatePageActivity createPageActivity = (CreatePageActivity) instance;
                createPageActivity.androidInjector = this.component.buildViewModelFactory();
                createPageActivity.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            case 26:
                CustomUIActivity customUIActivity = (CustomUIActivity) instance;
                customUIActivity.androidInjector = this.component.buildViewModelFactory();
                customUIActivity.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            case 29:
                ((DiscloseVideoContentDialog) instance).androidInjector = this.component.buildViewModelFactory();
                return;
            default:
                // Reached for any index outside 0–29, negatives included; the message carries the
                // index, so new ScreenMembersInjector2(c, 30, 0).inject(x) reports 30 and never
                // casts or writes to x.
                throw new IllegalArgumentException("no injector in the build for index " + this.index);
        }
    }
}
