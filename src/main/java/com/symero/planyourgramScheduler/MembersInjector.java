/*
 * Injects one Android screen or service with what the ApplicationComponent provides, choosing the
 * target class by an int kind fixed at construction. Each constructor other than the
 * three-argument one maps its parameter's static type, or its arity, to one kind and forwards to
 * the three-argument constructor. inject then switches on that kind, casts the given object to the
 * matching class and writes its fields. Most branches store component.buildViewModelFactory() as
 * androidInjector and the object from viewModelFactoryMapProvider as the view-model factory; kind
 * 5 stores a DataSource instead. A kind with no branch makes inject throw
 * IllegalArgumentException, so a bad kind only shows up on the first inject call.
 */
package com.symero.planyourgramScheduler;

import com.symero.planyourgramScheduler.screens.dialogs.migration.InstaMigrationDialog;
import com.symero.planyourgramScheduler.screens.main.home.HomeFragment;
import androidx.lifecycle.ViewModelProvider;
import com.symero.planyourgramScheduler.data.account.Account;
import dagger.android.AndroidInjector;
import com.symero.planyourgramScheduler.screens.login.LoginActivity;
import com.symero.planyourgramScheduler.screens.main.MainActivity;
import com.symero.planyourgramScheduler.screens.main.hashtags.HashtagCreateEditActivity;
import com.symero.planyourgramScheduler.screens.main.hashtags.HashtagsCreateEditFragment;
import com.symero.planyourgramScheduler.screens.main.hashtags.HashtagsFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.FacebookPreviewFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.LinkedinPreviewFragment;
import com.symero.planyourgramScheduler.screens.ellaRio.list.EllaRioActivity;
import com.symero.planyourgramScheduler.screens.ellaRio.list.EllaRioFragment;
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
import com.symero.planyourgramScheduler.screens.freeContent.FreeContentActivity;
import com.symero.planyourgramScheduler.screens.schedule.edit.ImageEditActivity;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.services.fetchUser.FetchUserService;


/**
 * Injects the dependencies of one screen or service, selected by kind.
 */
public final class MembersInjector implements AndroidInjector {


    /**
     * Supplies the injector and the providers that every case copies into the target object.
     */
    public final ApplicationComponent component;
    /**
     * Branch selector for injectMembers. It is set only through the three-argument constructor,
     * which every other constructor calls with a fixed number.
     */
    public int kind;

    /**
     * Kind is stored without a range check; anything other than 0 to 28 goes to the default
     * branch. The third argument is ignored.
     */
    public MembersInjector(ApplicationComponent component, int kind, int unused) {
        this.kind = kind;
        // The component is not checked here; every branch except the default reads it, so a null
        // component fails inside inject rather than at construction.
        this.component = component;
    }

    /**
     * The object must be the type its case casts to; otherwise a ClassCastException is thrown.
     * Most cases set both an injector and a viewModelFactory field on the target.
     */
    @Override
    public void inject(Object object) {
        // Each case returns, so exactly one branch runs per call; the injector keeps no per-call
        // state, so one instance can inject many objects of its kind in turn.
        switch (kind) {
            case 21: {
                InstaMigrationDialog dialog = (InstaMigrationDialog) object;
                // The component is asked anew on every call, once for the injector and once for
                // the factory; whether two targets share an instance depends on the component's
                // providers, not on this class.
                dialog.androidInjector = component.buildViewModelFactory();
                dialog.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                return;
            }
            // This activity receives only the injector, and the view-model factory provider is not
            // called.
            case 8:
                ((HashtagCreateEditActivity) object).androidInjector = component.buildViewModelFactory();
                // Kind 8 is fixed by the PlaceholderBase4 overload.
                return;
            case 14: {
                // Kinds 14, 15 and 27 write a field named factory rather than viewModelFactory; a
                // change to that field's name on those screens has to be mirrored in these
                // branches.
                HashtagsCreateEditFragment fragment = (HashtagsCreateEditFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.factory = (ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                return;
            }
            case 15: {
                // Kind 15 is fixed by the HashtagsDependency overload.
                HashtagsFragment fragment = (HashtagsFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.factory = (ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                return;
            }
            case 18: {
                // Worked path: new MembersInjector(c, homeDependency) runs this(c, 18, 0), so kind
                // is 18 and inject casts the object to HomeFragment; passing a MainActivity here
                // instead throws ClassCastException before any field is written.
                HomeFragment fragment = (HomeFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                return;
            }
            case 4: {
                // Kind 4 is fixed by the PlaceholderBase1 overload and kind 22, below, by the
                // PlaceholderBase16 overload.
                FacebookPreviewFragment fragment = (FacebookPreviewFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                return;
            }
            case 22: {
                LinkedinPreviewFragment fragment = (LinkedinPreviewFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                return;
            }
            case 9: {
                // Kinds 9 to 13 come from the PlaceholderBase24, SavedHashtagDependency,
                // AbstractBindingsB, PlaceholderBase8 and AbstractComponentOne overloads, in that
                // order.
                HashtagListDashboardSuggestedFragment fragment = (HashtagListDashboardSuggestedFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                return;
            }
            case 10: {
                HashtagListSavedFragment fragment = (HashtagListSavedFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                return;
            }
            case 11: {
                HashtagListSavedNonPostFragment fragment = (HashtagListSavedNonPostFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                return;
            }
            case 12: {
                HashtagListSuggestedFragment fragment = (HashtagListSuggestedFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                return;
            }
            case 13: {
                HashtagListSuggestedNonPostsFragment fragment = (HashtagListSuggestedNonPostsFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                return;
            }
            case 16: {
                // Kind 16 is fixed by the ComponentStub1 overload.
                HashtagsSavedDashboardFragment fragment = (HashtagsSavedDashboardFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                return;
            }
            // The provider's get is still called here, so any work it does still happens even
            // though the result is dropped.
            case 17: {
                ((HashtagsTabsFragment) object).androidInjector = component.buildViewModelFactory();
                // The factory is fetched but not stored on this fragment.
                ViewModelProvider.Factory viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                // Kind 17 is fixed by the AbstractInjectionKeyOne overload.
                return;
            }
            case 1: {
                // Kind 1 comes from the overload that takes an int, whatever its value.
                DropboxFilesActivity activity = (DropboxFilesActivity) object;
                activity.androidInjector = component.buildViewModelFactory();
                activity.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                return;
            }
            case 2: {
                // Kind 2 comes from the overload that takes an Object, which Java picks for any
                // argument no more specific overload accepts.
                EditLinkDialog dialog = (EditLinkDialog) object;
                dialog.androidInjector = component.buildViewModelFactory();
                dialog.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                return;
            }
            case 23: {
                // Kind 23 is fixed by the LinktreeDependency overload, kind 7 below by
                // GoogleDriveDependency, and kind 20 by ImpulseOfferDependency.
                LinktreeScheduleLinksDialog dialog = (LinktreeScheduleLinksDialog) object;
                dialog.androidInjector = component.buildViewModelFactory();
                dialog.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                return;
            }
            case 7: {
                GoogleDriveFilesActivity activity = (GoogleDriveFilesActivity) object;
                activity.androidInjector = component.buildViewModelFactory();
                activity.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                return;
            }
            case 20: {
                ImpulseOfferDialog dialog = (ImpulseOfferDialog) object;
                dialog.androidInjector = component.buildViewModelFactory();
                dialog.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                return;
            }
            case 0: {
                // Kind 0 comes from the constructor that takes only the component.
                DisconnectDialog dialog = (DisconnectDialog) object;
                dialog.androidInjector = component.buildViewModelFactory();
                // The provider result is cast to the field's type, so a provider of another type
                // fails here at runtime.
                dialog.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                return;
            }
            case 3: {
                // Kind 3 can only be set by calling the three-argument constructor with 3
                // directly, since no other constructor forwards that number.
                FacebookAccountsDialog dialog = (FacebookAccountsDialog) object;
                dialog.androidInjector = component.buildViewModelFactory();
                dialog.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                return;
            }
            case 6: {
                // Kind 6 is fixed by the FreeContentDependency overload, and kind 19 below by
                // ImageEditDependency.
                FreeContentActivity activity = (FreeContentActivity) object;
                activity.androidInjector = component.buildViewModelFactory();
                activity.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                return;
            }
            case 19: {
                ImageEditActivity activity = (ImageEditActivity) object;
                activity.androidInjector = component.buildViewModelFactory();
                activity.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                return;
            }
            case 24: {
                // Kind 24 is fixed by the UnusedBaseAlpha overload.
                LocationsFragment fragment = (LocationsFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                return;
            }
            // The service receives only a DataSource, with no injector and no view-model factory.
            case 5:
                ((FetchUserService) object).repository = (DataSource) component.dataSourceProvider.get();
                return;
            case 25: {
                // Kinds 25 and 26 are fixed by the UnusedBaseTheta and UnusedBaseEpsilon
                // overloads.
                LoginActivity activity = (LoginActivity) object;
                activity.androidInjector = component.buildViewModelFactory();
                activity.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                return;
            }
            case 26: {
                MainActivity activity = (MainActivity) object;
                activity.androidInjector = component.buildViewModelFactory();
                activity.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                return;
            }
            // Same as case 17: only the injector is stored, though the factory is still fetched.
            case 28: {
                ((EllaRioActivity) object).androidInjector = component.buildViewModelFactory();
                // The factory is fetched but not stored on this activity.
                ViewModelProvider.Factory viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                // Kind 28 is fixed by the EllaRioActivityModule overload.
                return;
            }
            // Kind 29: the EllaRioFragment.
            case 29: {
                // The switch handles kind 29 as well, so the kinds it knows run from 0 to 29; kind
                // 29 is fixed by the PlaceholderBase12 overload.
                EllaRioFragment fragment = (EllaRioFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                return;
            }
            case 27: {
                // Kind 27 is fixed by the MediaCollectionMainDependency overload.
                MediaCollectionMainFragment fragment = (MediaCollectionMainFragment) object;
                fragment.androidInjector = component.buildViewModelFactory();
                fragment.factory = (ViewModelProvider.Factory) component.viewModelFactoryMapProvider.get();
                return;
            }
            default:
                // Reached by any kind without a case, for example new MembersInjector(c, 30, 0) or
                // a negative kind; the message carries the kind, and the object is neither cast
                // nor touched before the throw.
                throw new IllegalArgumentException("no injector in the build for kind " + kind);
        }
    }

    /**
     * Each of these overloads ignores its dependency argument and only fixes kind. The parameter
     * type alone decides which screen is injected, so two overloads must never share a parameter
     * type.
     */
    public MembersInjector(ApplicationComponent component, UnusedBaseTheta dependency) {
        // Only the static type of the second argument counts: a null cast to UnusedBaseTheta still
        // yields kind 25, the LoginActivity branch.
        this(component, 25, 0);
    }

    /**
     * The order of these overloads in the file has no effect on which one a call picks.
     */
    public MembersInjector(ApplicationComponent component, UnusedBaseEpsilon dependency) {
        this(component, 26, 0);
    }

    /**
     * An argument whose class extends HomeDependency also lands here, since this is the most
     * specific overload that accepts it.
     */
    public MembersInjector(ApplicationComponent component, HomeDependency dependency) {
        this(component, 18, 0);
    }

    public MembersInjector(ApplicationComponent component, MediaCollectionMainDependency dependency) {
        this(component, 27, 0);
    }

    public MembersInjector(ApplicationComponent component, PlaceholderBase16 dependency) {
        this(component, 22, 0);
    }

    public MembersInjector(ApplicationComponent component, PlaceholderBase1 dependency) {
        this(component, 4, 0);
    }

    public MembersInjector(ApplicationComponent component, HashtagsDependency dependency) {
        this(component, 15, 0);
    }

    public MembersInjector(ApplicationComponent component, UnusedBaseAlpha dependency) {
        this(component, 24, 0);
    }

    public MembersInjector(ApplicationComponent component, AbstractInjectionKeyOne dependency) {
        this(component, 17, 0);
    }

    public MembersInjector(ApplicationComponent component, ImageEditDependency dependency) {
        this(component, 19, 0);
    }

    /**
     * Kind 0 is the disconnect dialog.
     */
    public MembersInjector(ApplicationComponent component) {
        this(component, 0, 0);
    }

    public MembersInjector(ApplicationComponent component, InstaMigrationDependency dependency) {
        this(component, 21, 0);
    }

    public MembersInjector(ApplicationComponent component, FreeContentDependency dependency) {
        this(component, 6, 0);
    }

    public MembersInjector(ApplicationComponent component, ProviderTagOne dependency) {
        this(component, 5, 0);
    }

    public MembersInjector(ApplicationComponent component, PlaceholderBase8 dependency) {
        this(component, 12, 0);
    }

    public MembersInjector(ApplicationComponent component, SavedHashtagDependency dependency) {
        this(component, 10, 0);
    }

    public MembersInjector(ApplicationComponent component, ComponentStub1 dependency) {
        this(component, 16, 0);
    }

    public MembersInjector(ApplicationComponent component, AbstractBaseOne dependency) {
        this(component, 14, 0);
    }

    public MembersInjector(ApplicationComponent component, PlaceholderBase4 dependency) {
        this(component, 8, 0);
    }

    public MembersInjector(ApplicationComponent component, PlaceholderBase24 dependency) {
        this(component, 9, 0);
    }

    public MembersInjector(ApplicationComponent component, AbstractComponentOne dependency) {
        this(component, 13, 0);
    }

    public MembersInjector(ApplicationComponent component, AbstractBindingsB dependency) {
        this(component, 11, 0);
    }

    /**
     * Kinds 28 and 29 are reached only through these two overloads; the factory's create never
     * builds them.
     */
    public MembersInjector(ApplicationComponent component, EllaRioActivityModule dependency) {
        // This overload yields the EllaRioActivity branch, which stores only the injector.
        this(component, 28, 0);
    }

    public MembersInjector(ApplicationComponent component, PlaceholderBase12 dependency) {
        this(component, 29, 0);
    }

    /**
     * The int value is ignored; any int gives kind 1, the Dropbox activity.
     */
    public MembersInjector(ApplicationComponent component, int unused) {
        // Only a primitive int argument lands here: an Integer variable matches the Object
        // overload first, because Java tries overloads without unboxing before those that need it,
        // so it gives kind 2, not 1.
        this(component, 1, 0);
    }

    public MembersInjector(ApplicationComponent component, GoogleDriveDependency dependency) {
        this(component, 7, 0);
    }

    // held back until the screen of this tag is in the build
    /*
    public MembersInjector(ApplicationComponent component, FacebookAccountsDependency dependency) {
        this(component, 3, 0);
    }
    */

    public MembersInjector(ApplicationComponent component, ImpulseOfferDependency dependency) {
        this(component, 20, 0);
    }

    /**
     * Any argument typed as Object, including an untyped cast of null, resolves here and gives
     * kind 2.
     */
    public MembersInjector(ApplicationComponent component, Object dependency) {
        // With this overload present, an argument whose type matches no tag overload still
        // compiles and silently yields the EditLinkDialog branch, so a mismatch only shows up as a
        // ClassCastException in inject.
        this(component, 2, 0);
    }

    public MembersInjector(ApplicationComponent component, LinktreeDependency dependency) {
        // Kind 23, the Linktree schedule links dialog.
        this(component, 23, 0);
    }
}
