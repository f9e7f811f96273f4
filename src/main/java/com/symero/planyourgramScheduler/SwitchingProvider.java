/*
 * Builds the per-screen injector for the instance passed to create(Object), with the screen chosen
 * by an integer id fixed at construction rather than by the instance's class. create first checks
 * that the instance is the class its id expects. It then returns a new injector bound to
 * singletonComponent: an AppComponentImpl for id 0, a ScreenInjector for id 6, and a
 * ScreenMembersInjector2 for every other id. Each ScreenMembersInjector2 is picked either by an
 * explicit index or by the type of a null tag argument. The two-argument constructor takes the id
 * as given, while the three-argument one clamps it first.
 */
package com.symero.planyourgramScheduler;

import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity;
import com.symero.planyourgramScheduler.services.container.ContainerService;
import dagger.android.AndroidInjector;
import com.symero.planyourgramScheduler.screens.ai_caption.AICaptionActivity;
import com.symero.planyourgramScheduler.screens.ai_caption.assistant.AICaptionAssistantDialog;
import com.symero.planyourgramScheduler.screens.connectAccount.browser.ConnectAccountWithBrowserActivity;
import com.symero.planyourgramScheduler.screens.connectAccount.tiktok.ConnectTikTokAccountActivity;
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.AICreditsOfferDialog;
import com.symero.planyourgramScheduler.screens.calendar.CalendarActivity;
import com.symero.planyourgramScheduler.screens.calendar.fragments.bottomDialog.BottomPickerDialogFragment;
import com.symero.planyourgramScheduler.screens.calendar.fragments.weeks.ContainerWeeksCalendarFragment;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.BaseHashtagListFragment;
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.CreateBrandDialog;
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.industries.BrandIndustriesDialog;
import com.symero.planyourgramScheduler.screens.schedule.alttext.AddAltTextDialog;
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts.ConnectSocialAccountsDialog;
import com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin.ConnectLinkedinAccountDialog;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.BusinessAccountsDialog;
import com.symero.planyourgramScheduler.screens.dialogs.endfreetrial.DialogEndFreeTrialFirstStep;
import com.symero.planyourgramScheduler.screens.special_offers.black_friday.BlackFridayOfferDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.caption.AIPostIdeasCaptionGeneratorDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.generated.AIPostIdeasImageGeneratedDialog;
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.info.AIPostIdeasDialog;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.AddTeamMemberDialog;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.brand.RensaLixDialog;
import com.symero.planyourgramScheduler.screens.main.dialogs.addpasswordemail.AddEmailAndPasswordDialog;
import com.symero.planyourgramScheduler.screens.schedule.calendarFragment.CalendarCreatePageFragment;
import com.symero.planyourgramScheduler.screens.imagePicker.CustomUIActivity;
import com.symero.planyourgramScheduler.screens.tagging.accounts.AccountsTagsActivity;

/**
 * Implements the raw AndroidInjector.Factory, so create receives and returns untyped values, and a
 * wrong instance is caught by the cast in each case, not by the compiler.
 */
public final class SwitchingProvider implements AndroidInjector.Factory {

    /**
     * Selects the switch branch in create(); any value outside 0..28 lands in the default branch for
     * DialogEndFreeTrialFirstStep.
     */
    public int switchId;

    /**
     * Takes the id unchecked, unlike the three-argument constructor, so this is the only path by
     * which a negative id, or one of 30 or above, reaches create.
     */
    public SwitchingProvider(final ApplicationComponent singletonComponent, int id) {
        this.switchId = id;
        this.singletonComponent = singletonComponent;
    }

    /**
     * Handed unchanged to every injector that create returns, so all of them share this one
     * component; this field is final, but switchId beside it is not.
     */
    public final ApplicationComponent singletonComponent;

    @Override
    public final AndroidInjector create(final Object t) {
        // Each case rejects a null or mistyped instance before building its injector.
        switch (this.switchId) {
            case 0:{
                ((AICaptionActivity) t).getClass();
                // Id 0, which is also the fallback of the three-argument constructor, is the only
                // branch that returns an AppComponentImpl.
                return new AppComponentImpl(singletonComponent);
            }
            case 20:{
                ((ConnectAccountWithBrowserActivity) t).getClass();
                // Case ids and ScreenMembersInjector2 indices are separate numberings: id 20
                // passes index 18. Each id from 7 upward that passes an explicit index passes its
                // id minus 2, while ids 3, 4 and 5 pass their id minus 1.
                return new ScreenMembersInjector2(singletonComponent, 18, 0);
            }
            case 23:{
                ((ConnectTikTokAccountActivity) t).getClass();
                return new ScreenMembersInjector2(singletonComponent, 21, 0);
            }
            case 1:{
                ((AICaptionAssistantDialog) t).getClass();
                // Uses the one-argument ScreenMembersInjector2 constructor, so the index it binds
                // is decided inside that class.
                return new ScreenMembersInjector2(singletonComponent);
            }
            case 12:{
                ((BottomPickerDialogFragment) t).getClass();
                return new ScreenMembersInjector2(singletonComponent, 10, 0);
            }
            case 16:{
                ((CalendarActivity) t).getClass();
                return new ScreenMembersInjector2(singletonComponent, 14, 0);
            }
            case 25:{
                ((ContainerWeeksCalendarFragment) t).getClass();
                return new ScreenMembersInjector2(singletonComponent, 23, 0);
            }
            case 2:{
                ((AICreditsOfferDialog) t).getClass();
                // Passes a bare int 0 to the two-argument constructor, which is a different
                // overload from the three-argument (index, 0) form used by the other cases.
                return new ScreenMembersInjector2(singletonComponent, 0);
            }
            case 10:{
                ((BaseHashtagListFragment) t).getClass();
                // The null is only a typed argument. Its cast type fixes which
                // ScreenMembersInjector2 constructor overload the compiler picks, and removing or
                // changing the cast would select a different constructor or fail to compile.
                return new ScreenMembersInjector2(singletonComponent, (ProviderTagZero)null);
            }
            case 26:{
                ((CreateBrandDialog) t).getClass();
                return new ScreenMembersInjector2(singletonComponent, 24, 0);
            }
            case 22:{
                ((ConnectSocialAccountsDialog) t).getClass();
                return new ScreenMembersInjector2(singletonComponent, 20, 0);
            }
            case 15:{
                ((BusinessAccountsDialog) t).getClass();
                return new ScreenMembersInjector2(singletonComponent, 13, 0);
            }
            case 21:{
                ((ConnectLinkedinAccountDialog) t).getClass();
                return new ScreenMembersInjector2(singletonComponent, 19, 0);
            }
            case 14:{
                ((BrandIndustriesDialog) t).getClass();
                return new ScreenMembersInjector2(singletonComponent, 12, 0);
            }
            case 7:{
                ((AddAltTextDialog) t).getClass();
                return new ScreenMembersInjector2(singletonComponent, 5, 0);
            }
            case 17:{
                ((CalendarCreatePageFragment) t).getClass();
                return new ScreenMembersInjector2(singletonComponent, 15, 0);
            }
            case 9:{
                ((AddTeamMemberDialog) t).getClass();
                return new ScreenMembersInjector2(singletonComponent, 7, 0);
            }
            case 13:{
                ((RensaLixDialog) t).getClass();
                return new ScreenMembersInjector2(singletonComponent, 11, 0);
            }
            case 11:{
                ((BlackFridayOfferDialog) t).getClass();
                return new ScreenMembersInjector2(singletonComponent, 9, 0);
            }
            // Each reaches its dialog's case of ScreenMembersInjector2 by index.
            case 3:{
                ((AIPostIdeasCaptionGeneratorDialog) t).getClass();
                return new ScreenMembersInjector2(singletonComponent, 2, 0);
            }
            case 4:{
                ((AIPostIdeasDialog) t).getClass();
                return new ScreenMembersInjector2(singletonComponent, 3, 0);
            }
            case 5:{
                ((AIPostIdeasImageGeneratedDialog) t).getClass();
                return new ScreenMembersInjector2(singletonComponent, 4, 0);
            }
            case 8:{
                ((AddEmailAndPasswordDialog) t).getClass();
                return new ScreenMembersInjector2(singletonComponent, 6, 0);
            }
            case 18:{
                ((com.symero.planyourgramScheduler.screens.reply.list.grid.comments.CommentsFragment) t).getClass();
                return new ScreenMembersInjector2(singletonComponent, (CommentsTag)null);
            }
            case 6:{
                ((AccountsTagsActivity) t).getClass();
                // Id 6 is the only branch that returns a ScreenInjector rather than a
                // ScreenMembersInjector2.
                return new ScreenInjector(singletonComponent);
            }
            case 19:{
                ((com.symero.planyourgramScheduler.screens.main.strategies.dialogs.create_strategy.CreateStrategyCelebrationDialog) t).getClass();
                return new ScreenMembersInjector2(singletonComponent, 17, 0);
            }
            case 24:{
                ((ContainerService) t).getClass();
                // Same typed-null overload selection as id 10, here through AbstractBaseZero.
                return new ScreenMembersInjector2(singletonComponent, (AbstractBaseZero)null);
            }
            case 27:{
                ((CreatePageActivity) t).getClass();
                return new ScreenMembersInjector2(singletonComponent, (PlaceholderBase19)null);
            }
            case 28:{
                ((CustomUIActivity) t).getClass();
                // Id 28 is the highest case, so id 29, which the three-argument constructor lets
                // through, has no case and falls to the default.
                return new ScreenMembersInjector2(singletonComponent, 26, 0);
            }
            default:{
                ((DialogEndFreeTrialFirstStep) t).getClass();
                // its tag (EndFreeTrialFirstStepTag, in no file) is PlaceholderBase23, the one that picks index 27
                return new ScreenMembersInjector2(singletonComponent, (PlaceholderBase23)null);
            }
        }
    }

    /**
     * Worked values: id 5 stays 5, and id 29 stays 29 and so reaches create's default branch. Id
     * 30 or -1 becomes 0 and reaches the AICaptionActivity case. The third parameter is never
     * read.
     */
    public SwitchingProvider(final ApplicationComponent singletonComponent, int id, int ignored) {
        // ids outside 1..29 fall back to 0
        this(singletonComponent, id >= 1 && id <= 29 ? id : 0);
    }
}
