/*
 * Routes each Android injection request to the members injector of one screen. The constructor
 * fixes an id once, and every create call switches on that id, checks the object's type and
 * returns a new injector bound to the shared application component. The id-to-screen pairing lives
 * only in the switch. The constructor's 1..29 clamp and the case labels must cover the same ids,
 * or a new id would collapse to 0.
 */
package com.symero.planyourgramScheduler;

import com.symero.planyourgramScheduler.screens.main.home.grid.StoryGridFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.ReelGridFragment;
import dagger.android.AndroidInjector;
import com.symero.planyourgramScheduler.screens.schedule.reel_audio_name.ReelAudioNameDialog;
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.SelectLinktreeAccountDialog;
import com.symero.planyourgramScheduler.screens.reply.details.ReplyActivity;
import com.symero.planyourgramScheduler.screens.reply.list.ReplyFragment;
import com.symero.planyourgramScheduler.screens.reply.list.ReplyListActivity;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.placeholder.ReelPlaceholderFragment;
import com.symero.planyourgramScheduler.screens.tagging.product.search.SearchProductTagsFragment;
import com.symero.planyourgramScheduler.screens.login.fragments.setNewPass.SetNewPassFragment;
import com.symero.planyourgramScheduler.screens.accountSettings.SettingsActivity;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.dialog.SettingsEditPasswordDialog;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.dialog.SettingsEditPersonalInfoDialog;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.SettingsOverviewFragment;
import com.symero.planyourgramScheduler.screens.shareCatcher.ShareCatcherActivity;
import com.symero.planyourgramScheduler.screens.shareCatcher.gridFragment.ShareGridFragment;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.brands.SettingsBrandsFragment;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details.SettingsTeamDetailsDialogFragment;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.SettingsTeamFragment;
import com.symero.planyourgramScheduler.screens.login.fragments.signIn.SignInFragment;
import com.symero.planyourgramScheduler.screens.login.fragments.signUp.SignUpFragment;
import com.symero.planyourgramScheduler.screens.main.strategies.StrategiesFragment;
import com.symero.planyourgramScheduler.screens.main.results.ResultFragment;
import app.strategies.PostStrategiesGridFragment;
import app.strategies.ReelStrategiesGridFragment;
import app.strategies.StoryStrategiesGridFragment;
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates.StrategyTemplatesDialog;
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategy_placeholder.StrategyPlaceholderDialog;
import com.symero.planyourgramScheduler.screens.main.dialogs.stripe_is_unpaid.StripeIsUnpaidDialog;
import com.symero.planyourgramScheduler.screens.team_collab.EvriNiaActivity;

/**
 * Maps a fixed screen id to the members injector of that screen type, for the thirty screens after
 * ScreenMembersInjectorFactory's (ids 0..29: ReelAudioNameDialog .. EvriNiaActivity); one instance
 * serves exactly one id for its lifetime.
 */
public final class SwitchingFactory implements AndroidInjector.Factory {

    /**
     * Always 0..29 after the constructor's clamp, and final, so every create call on one instance
     * takes the same case.
     */
    public final int switchId;

    /**
     * Passed unchanged to every injector this factory builds, so all the screens it serves draw
     * from one application-wide component.
     */
    public final ApplicationComponent singletonComponent;

    /**
     * Ids outside 1..29 become 0, as in SwitchingProvider; the third argument is never read.
     */
    public SwitchingFactory(final ApplicationComponent singletonComponent, int id, int ignored) {
        // Any out-of-range id maps to the ReelAudioNameDialog case: 29 stays 29, but 30 and -1
        // both become 0, and create then expects a ReelAudioNameDialog.
        this.switchId = id >= 1 && id <= 29 ? id : 0;
        this.singletonComponent = singletonComponent;
    }

    /**
     * Builds a fresh injector on every call; each case rejects an instance of another type.
     */
    @Override
    public final AndroidInjector create(final Object t) {
        // Cases are matched by value, so their order here does not matter; each of the thirty
        // values 0..29 appears exactly once.
        switch (this.switchId) {
            // The cast throws ClassCastException for a wrong type, and getClass() on a null
            // argument throws NullPointerException, so no case returns an injector for null input.
            case 28: {
                ((StripeIsUnpaidDialog) t).getClass();
                // The cast null only picks the constructor overload at compile time; the argument
                // passed at run time is null, and the tag type carries no data.
                return new ScreenMembersInjector(singletonComponent, (StripeIsUnpaidTag) null);
            }
            // Unlike the other cases, this one uses the ScreenMembersInjector constructor that
            // takes only the component.
            case 2: {
                ((ReelGridFragment) t).getClass();
                return new ScreenMembersInjector(singletonComponent);
            }
            // Cases 0 and 1 build a ScreenMembersInjector5 rather than a ScreenMembersInjector;
            // the module type of the null argument selects which of its overloads runs.
            case 0: {
                ((ReelAudioNameDialog) t).getClass();
                return new ScreenMembersInjector5(singletonComponent, (ReelAudioNameDialogModule) null);
            }
            case 8: {
                ((SelectLinktreeAccountDialog) t).getClass();
                return new ScreenMembersInjector(singletonComponent, (SelectLinktreeAccountTag) null);
            }
            // The int argument 0 selects an int-taking overload; here the type of the value
            // matters, not the value itself.
            case 3: {
                ((ReplyActivity) t).getClass();
                return new ScreenMembersInjector(singletonComponent, 0);
            }
            // Casting to Object selects the overload declared with an Object parameter, not any of
            // the tag-typed ones.
            case 4: {
                ((ReplyFragment) t).getClass();
                return new ScreenMembersInjector(singletonComponent, (Object) null);
            }
            case 5: {
                ((ReplyListActivity) t).getClass();
                return new ScreenMembersInjector(singletonComponent, (InjectorTag) null);
            }
            // Id 1 is the other ScreenMembersInjector5 case; it differs from id 0 only in the
            // module type it passes.
            case 1: {
                ((ReelPlaceholderFragment) t).getClass();
                return new ScreenMembersInjector5(singletonComponent, (ReelPlaceholderFragmentModule) null);
            }
            case 7: {
                ((SearchProductTagsFragment) t).getClass();
                return new ScreenMembersInjector(singletonComponent, (SearchProductTagsTag) null);
            }
            case 9: {
                ((SetNewPassFragment) t).getClass();
                return new ScreenMembersInjector(singletonComponent, (SetNewPassTag) null);
            }
            case 10: {
                ((SettingsActivity) t).getClass();
                return new ScreenMembersInjector(singletonComponent, (SettingsActivityTag) null);
            }
            case 12: {
                ((SettingsEditPasswordDialog) t).getClass();
                return new ScreenMembersInjector(singletonComponent, (SettingsEditPasswordTag) null);
            }
            case 13: {
                ((SettingsEditPersonalInfoDialog) t).getClass();
                return new ScreenMembersInjector(singletonComponent, (SettingsEditPersonalInfoTag) null);
            }
            case 14: {
                ((SettingsOverviewFragment) t).getClass();
                return new ScreenMembersInjector(singletonComponent, (SettingsOverviewTag) null);
            }
            case 17: {
                ((ShareCatcherActivity) t).getClass();
                return new ScreenMembersInjector(singletonComponent, (ShareCatcherTag) null);
            }
            case 18: {
                ((ShareGridFragment) t).getClass();
                return new ScreenMembersInjector(singletonComponent, (ShareGridTag) null);
            }
            case 11: {
                ((SettingsBrandsFragment) t).getClass();
                return new ScreenMembersInjector(singletonComponent, (SettingsBrandsTag) null);
            }
            // As in every case, the argument's static type, not a value, decides the overload, so
            // two screens must never share a tag type unless they share an injector.
            case 15: {
                ((SettingsTeamDetailsDialogFragment) t).getClass();
                return new ScreenMembersInjector(singletonComponent, (ProviderTagThree) null);
            }
            case 16: {
                ((SettingsTeamFragment) t).getClass();
                return new ScreenMembersInjector(singletonComponent, (SettingsTeamTag) null);
            }
            case 19: {
                ((SignInFragment) t).getClass();
                return new ScreenMembersInjector(singletonComponent, (SignInTag) null);
            }
            case 20: {
                ((SignUpFragment) t).getClass();
                return new ScreenMembersInjector(singletonComponent, (SignUpTag) null);
            }
            case 21: {
                ((StoryGridFragment) t).getClass();
                return new ScreenMembersInjector(singletonComponent, (ProviderTagSeven) null);
            }
            // Id 6 sits after 21 in the text, but value matching makes its position irrelevant.
            case 6: {
                ((ResultFragment) t).getClass();
                return new ScreenMembersInjector(singletonComponent, (ResultTag) null);
            }
            case 22: {
                ((StrategiesFragment) t).getClass();
                return new ScreenMembersInjector(singletonComponent, (StrategiesTag) null);
            }
            case 23: {
                ((PostStrategiesGridFragment) t).getClass();
                return new ScreenMembersInjector(singletonComponent, (PostStrategiesGridTag) null);
            }
            case 24: {
                ((ReelStrategiesGridFragment) t).getClass();
                return new ScreenMembersInjector(singletonComponent, (ReelStrategiesGridTag) null);
            }
            case 25: {
                ((StoryStrategiesGridFragment) t).getClass();
                return new ScreenMembersInjector(singletonComponent, (StoryStrategiesGridTag) null);
            }
            case 27: {
                ((StrategyTemplatesDialog) t).getClass();
                return new ScreenMembersInjector(singletonComponent, (StrategyTemplatesTag) null);
            }
            case 26: {
                ((StrategyPlaceholderDialog) t).getClass();
                return new ScreenMembersInjector(singletonComponent, (StrategyPlaceholderTag) null);
            }
            // 29 is the highest id the constructor keeps, so this case and the clamp's upper bound
            // must change together.
            case 29: {
                ((EvriNiaActivity) t).getClass();
                return new ScreenMembersInjector(singletonComponent, (EvriNiaTag) null);
            }
            default:
                // Every value the constructor can store has a case, so this branch only acts as a
                // guard on the switch.
                throw new IllegalArgumentException("no injector in the build for switch id " + this.switchId);
        }
    }
}
