/*
 * Maps an integer kind to one of many screen and service classes and returns a new members
 * injector built on the shared ApplicationComponent. A caller builds the factory with the
 * component and a kind, then calls create with the instance. create checks that the instance is
 * non-null and of the class the kind names, then discards it. Each branch builds a
 * ScreenMembersInjector2 or a MembersInjector and picks the constructor overload through a typed
 * null or fixed int arguments. Every injector the factory creates shares the same component, while
 * kind stays mutable and is read on each call.
 */
package com.symero.planyourgramScheduler;

import com.symero.planyourgramScheduler.screens.dialogs.migration.InstaMigrationDialog;
import com.symero.planyourgramScheduler.screens.main.home.HomeFragment;
import com.symero.planyourgramScheduler.screens.login.LoginActivity;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import dagger.android.AndroidInjector;
import java.util.Objects;
import com.symero.planyourgramScheduler.screens.main.hashtags.HashtagCreateEditActivity;
import com.symero.planyourgramScheduler.screens.main.hashtags.HashtagsCreateEditFragment;
import com.symero.planyourgramScheduler.screens.main.hashtags.HashtagsFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.FacebookPreviewFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.LinkedinPreviewFragment;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagListDashboardSuggestedFragment;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagListSavedFragment;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagListSavedNonPostFragment;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagListSuggestedFragment;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagListSuggestedNonPostsFragment;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagsSavedDashboardFragment;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagsTabsFragment;

import com.symero.planyourgramScheduler.screens.main.media_collection.MediaCollectionMainFragment;
import com.symero.planyourgramScheduler.screens.dropbox.DropboxFilesActivity;
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.DisconnectDialog;
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.EditLinkDialog;
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeScheduleLinksDialog;
import com.symero.planyourgramScheduler.screens.googleDrive.GoogleDriveFilesActivity;
import com.symero.planyourgramScheduler.screens.tagging.location.LocationsFragment;
import com.symero.planyourgramScheduler.screens.special_offers.impulse_offer.ImpulseOfferDialog;
import com.symero.planyourgramScheduler.screens.dialogs.connectFacebookPage.FacebookAccountsDialog;
import com.symero.planyourgramScheduler.screens.dialogs.endfreetrial.DialogEndFreeTrialSecondStep;
import com.symero.planyourgramScheduler.screens.freeContent.FreeContentActivity;
import com.symero.planyourgramScheduler.screens.schedule.tiktok.discloseVideoContent.DiscloseVideoContentDialog;
import com.symero.planyourgramScheduler.screens.schedule.edit.ImageEditActivity;
import com.symero.planyourgramScheduler.services.fetchUser.FetchUserService;

/**
 * Creates the injector for one screen or service, selected by kind.
 */
public final class SwitchingComponentFactory implements AndroidInjector.Factory {


    /**
     * Passed unchanged into every injector that create builds, so all of them draw on this one
     * component.
     */
    public final ApplicationComponent component;
    /**
     * Public and not final: create reads it on every call, so reassigning it after construction
     * changes which class create expects and which injector it returns.
     */
    public int kind;

    /**
     * Stores kind as given, with no range check; any value missing from the switch in create, such
     * as 29, 30 or -1, falls to the default branch.
     */
    public SwitchingComponentFactory(ApplicationComponent component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    /**
     * Clamps kind to 1..29 and drops the third argument: kind 12 stays 12, while 30 or -1 becomes
     * 0, so an out-of-range kind selects the case 0 dialog rather than the default branch that the
     * two-argument constructor would reach.
     */
    public SwitchingComponentFactory(ApplicationComponent component, int kind, int unused) {
        this(component,
                ((kind >= 1) && (kind <= 29)) ? kind : 0);
    }

    /**
     * Chooses a branch by kind alone; the object is only checked and is never passed to the
     * injector, and each call builds a new injector.
     */
    @Override
    public AndroidInjector create(Object object) {
        // Cases are listed out of numeric order, which is harmless since every case returns and
        // none falls through to the next.
        switch (kind) {
            case 0:
                // The cast throws ClassCastException when the object is some other class, and
                // requireNonNull throws NullPointerException for null, since a null passes any
                // cast; either way no injector is created.
                Objects.requireNonNull((DialogEndFreeTrialSecondStep) object);
                // The dialog's members, as ScreenMembersInjector2 sets them (its DialogInjector is in no file).
                return new ScreenMembersInjector2(component, 28, 0);
            case 23:
                Objects.requireNonNull((InstaMigrationDialog) object);
                // The null carries no value; its static type InstaMigrationDependency is what
                // selects the MembersInjector constructor, and each following typed-null case does
                // the same with its own type.
                return new MembersInjector(component, (InstaMigrationDependency) null);
            case 10:
                Objects.requireNonNull((HashtagCreateEditActivity) object);
                return new MembersInjector(component, (PlaceholderBase4) null);
            case 16:
                Objects.requireNonNull((HashtagsCreateEditFragment) object);
                return new MembersInjector(component, (AbstractBaseOne) null);
            case 17:
                Objects.requireNonNull((HashtagsFragment) object);
                return new MembersInjector(component, (HashtagsDependency) null);
            case 20:
                Objects.requireNonNull((HomeFragment) object);
                return new MembersInjector(component, (HomeDependency) null);
            case 6:
                Objects.requireNonNull((FacebookPreviewFragment) object);
                return new MembersInjector(component, (PlaceholderBase1) null);
            case 24:
                Objects.requireNonNull((LinkedinPreviewFragment) object);
                return new MembersInjector(component, (PlaceholderBase16) null);
            case 11:
                Objects.requireNonNull((HashtagListDashboardSuggestedFragment) object);
                return new MembersInjector(component, (PlaceholderBase24) null);
            case 12:
                Objects.requireNonNull((HashtagListSavedFragment) object);
                return new MembersInjector(component, (SavedHashtagDependency) null);
            case 13:
                Objects.requireNonNull((HashtagListSavedNonPostFragment) object);
                return new MembersInjector(component, (AbstractBindingsB) null);
            case 14:
                Objects.requireNonNull((HashtagListSuggestedFragment) object);
                return new MembersInjector(component, (PlaceholderBase8) null);
            case 15:
                Objects.requireNonNull((HashtagListSuggestedNonPostsFragment) object);
                return new MembersInjector(component, (AbstractComponentOne) null);
            case 18:
                Objects.requireNonNull((HashtagsSavedDashboardFragment) object);
                return new MembersInjector(component, (ComponentStub1) null);
            case 19:
                Objects.requireNonNull((HashtagsTabsFragment) object);
                return new MembersInjector(component, (AbstractInjectionKeyOne) null);
            case 3:
                Objects.requireNonNull((DropboxFilesActivity) object);
                // Unlike the typed-null cases, this one selects a constructor by its int argument.
                return new MembersInjector(component, 0);
            case 2:
                Objects.requireNonNull((DisconnectDialog) object);
                // The one-argument constructor, taking just the component.
                return new MembersInjector(component);
            case 4:
                Objects.requireNonNull((EditLinkDialog) object);
                // Casting null to Object means only a constructor whose second parameter accepts
                // Object can match.
                return new MembersInjector(component, (Object) null);
            case 25:
                Objects.requireNonNull((LinktreeScheduleLinksDialog) object);
                return new MembersInjector(component, (LinktreeDependency) null);
            case 9:
                Objects.requireNonNull((GoogleDriveFilesActivity) object);
                return new MembersInjector(component, (GoogleDriveDependency) null);
            case 22:
                Objects.requireNonNull((ImpulseOfferDialog) object);
                return new MembersInjector(component, (ImpulseOfferDependency) null);
            case 5:
                Objects.requireNonNull((FacebookAccountsDialog) object);
                // Uses the three-argument int overload with 3 and 0.
                return new MembersInjector(component, 3, 0);
            case 8:
                Objects.requireNonNull((FreeContentActivity) object);
                return new MembersInjector(component, (FreeContentDependency) null);
            case 1:
                Objects.requireNonNull((DiscloseVideoContentDialog) object);
                // The dialog's members, as ScreenMembersInjector2 sets them (index 29; its DialogInjector is in no file).
                return new ScreenMembersInjector2(component, 29, 0);
            case 21:
                Objects.requireNonNull((ImageEditActivity) object);
                return new MembersInjector(component, (ImageEditDependency) null);
            case 26:
                Objects.requireNonNull((LocationsFragment) object);
                return new MembersInjector(component, (UnusedBaseAlpha) null);
            case 7:
                Objects.requireNonNull((FetchUserService) object);
                return new MembersInjector(component, (ProviderTagOne) null);
            case 27:
                Objects.requireNonNull((LoginActivity) object);
                return new MembersInjector(component, (UnusedBaseTheta) null);
            case 28:
                Objects.requireNonNull((MainActivity) object);
                return new MembersInjector(component, (UnusedBaseEpsilon) null);
            default:
                // Reached for 29 and for any kind without a case, including values outside 0..28
                // that the two-argument constructor lets through; an object of another class then
                // fails the MediaCollectionMainFragment cast.
                Objects.requireNonNull((MediaCollectionMainFragment) object);
                return new MembersInjector(component, (MediaCollectionMainDependency) null);
        }
    }
}
