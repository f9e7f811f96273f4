/*
 * Assigns dependencies to one of twelve dialog, fragment or service types, picked by an integer
 * mode fixed at construction. Each two-argument overload forwards to the three-argument
 * constructor with a set mode, so the static type of its second argument decides the target.
 * inject casts its argument to that target and fills fields from the shared ApplicationComponent:
 * ten targets get androidInjector and viewModelFactory, the upload service gets two repositories,
 * and WhoCanViewDialog gets androidInjector alone.
 */
package com.symero.planyourgramScheduler;

import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadDialog;
import com.symero.planyourgramScheduler.screens.schedule.tiktok.whoCanView.WhoCanViewDialog;
import com.symero.planyourgramScheduler.screens.schedule.youtube.category.YoutubeCategoriesDialog;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.remote.repositories.UploadMediaRepository;
import com.symero.planyourgramScheduler.screens.dialogs.limits.linktree.UpgradeLinktreeDialog;
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog;
import com.symero.planyourgramScheduler.services.upload.UploadService;
import com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces.TopSheetDialog;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.YouTubePreviewFragment;
import com.symero.planyourgramScheduler.screens.calendar.fragments.weeks.week.WeekFragment;
import com.symero.planyourgramScheduler.screens.schedule.youtube.playlists.YoutubePlaylistsDialog;
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.topSheetStrategy.TopSheetStrategyDialog;
import com.symero.planyourgramScheduler.screens.schedule.youtube.tags.YoutubeTagsDialog;

public final class ScreenMembersInjector3 implements dagger.android.AndroidInjector {
    /**
     * Source of every value inject assigns: buildViewModelFactory(), viewModelFactoryMapProvider
     * and, for the upload service, the two repository providers.
     */
    public final ApplicationComponent component;
    /**
     * Valid range is 0–11; any other value makes inject throw IllegalArgumentException naming the
     * mode.
     */
    public int switchingField;

    /**
     * Every other constructor funnels here; the mode is stored without a range check, so a bad
     * value surfaces only when inject runs.
     */
    public ScreenMembersInjector3(final ApplicationComponent component, final int switchingField, final int unused) {
        this.switchingField = switchingField;
        this.component = component;
    }

    /**
     * Mode 7, WhoCanViewDialog; the marker argument picks the overload and is not kept.
     */
    public ScreenMembersInjector3(final ApplicationComponent component, final WhoCanViewMarker whoCanViewDialogModule) {
        this(component, 7, 0);
    }

    /**
     * Mode 11, YoutubeTagsDialog.
     */
    public ScreenMembersInjector3(final ApplicationComponent component, final YoutubeTagsMarker youtubeTagsDialogModule) {
        this(component, 11, 0);
    }

    // The extra parameter of the constructors below only selects the injection target.
    public ScreenMembersInjector3(final ApplicationComponent component, final UploadServiceModule uploadServiceModule) {
        this(component, 5, 0);
    }

    /**
     * Mode 9, YoutubeCategoriesDialog.
     */
    public ScreenMembersInjector3(final ApplicationComponent component, final ComponentStub4 youtubeCategoriesDialogModule) {
        this(component, 9, 0);
    }

    /**
     * Mode 8, YouTubePreviewFragment.
     */
    public ScreenMembersInjector3(final ApplicationComponent component, final YouTubePreviewFragmentModule youTubePreviewFragmentModule) {
        this(component, 8, 0);
    }


    // public ScreenMembersInjector3(final ApplicationComponent component, final WeekFragmentModule weekFragmentModule) {
    //     this(component, 6, 0);
    // }

    public ScreenMembersInjector3(final ApplicationComponent component, final int switchingField) {
        this(component, 1, 0);
    }

    /**
     * Mode 10, YoutubePlaylistsDialog.
     */
    public ScreenMembersInjector3(final ApplicationComponent component, final YoutubePlaylistsMarker youtubePlaylistsDialogModule) {
        this(component, 10, 0);
    }



    /**
     * Chosen only when the argument's static type matches no narrower overload, e.g. a String, and
     * yields mode 2, UpgradeDialog.
     */
    public ScreenMembersInjector3(final ApplicationComponent component, final Object o) {
        this(component, 2, 0);
    }

    /**
     * Mode 4, UploadDialog.
     */
    public ScreenMembersInjector3(final ApplicationComponent component, final UploadDialogModule uploadDialogModule) {
        this(component, 4, 0);
    }

    /**
     * Mode 0, TopSheetDialog.
     */
    public ScreenMembersInjector3(final ApplicationComponent component) {
        this(component, 0, 0);
    }

    /**
     * An IterableUtils argument gives mode 3, UpgradeLinktreeDialog.
     */
    public ScreenMembersInjector3(final ApplicationComponent component, final IterableUtils iterableUtils) {
        this(component, 3, 0);
    }

    /**
     * Casts o to the mode's target, then assigns fields in order. A wrong type throws
     * ClassCastException; a null o throws NullPointerException at the first field write, after
     * that field's right-hand value has been computed. A provider that throws midway leaves the
     * earlier fields already set.
     */
    @Override
    public final void inject(final Object o) {
        switch (this.switchingField) {
            // Reads both repository providers; no androidInjector or viewModelFactory is set on
            // the service.
            case 5: {
                final UploadService uploadService = (UploadService) o;
                uploadService.repository = (DataSource) this.component.dataSourceProvider.get();
                uploadService.uploadMediaRepository = (UploadMediaRepository) this.component.uploadMediaRepositoryProvider.get();
                return;
            }
            // Shape shared by the screen cases: androidInjector comes from buildViewModelFactory()
            // and viewModelFactory from the map provider, whose result must be a
            // ViewModelProvider.Factory or the cast throws.
            case 0: {
                final TopSheetDialog topSheetDialog = (TopSheetDialog) o;
                topSheetDialog.androidInjector = this.component.buildViewModelFactory();
                topSheetDialog.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            }
            case 1: {
                final TopSheetStrategyDialog topSheetStrategyDialog = (TopSheetStrategyDialog) o;
                topSheetStrategyDialog.androidInjector = this.component.buildViewModelFactory();
                topSheetStrategyDialog.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            }
            case 2: {
                final UpgradeDialog upgradeDialog = (UpgradeDialog) o;
                upgradeDialog.androidInjector = this.component.buildViewModelFactory();
                upgradeDialog.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            }
            case 3: {
                final UpgradeLinktreeDialog upgradeLinktreeDialog = (UpgradeLinktreeDialog) o;
                upgradeLinktreeDialog.androidInjector = this.component.buildViewModelFactory();
                upgradeLinktreeDialog.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            }
            // WhoCanViewDialog receives androidInjector only; this case does not assign
            // viewModelFactory.
            case 7:
                ((WhoCanViewDialog) o).androidInjector = this.component.buildViewModelFactory();
                return;
            case 9: {
                final YoutubeCategoriesDialog youtubeCategoriesDialog = (YoutubeCategoriesDialog) o;
                youtubeCategoriesDialog.androidInjector = this.component.buildViewModelFactory();
                youtubeCategoriesDialog.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            }
            // Mode 6 is stored only through the three-argument constructor; no named overload
            // selects it.
            case 6: {
                final WeekFragment weekFragment = (WeekFragment) o;
                weekFragment.androidInjector = this.component.buildViewModelFactory();
                weekFragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            }
            case 4: {
                final UploadDialog uploadDialog = (UploadDialog) o;
                uploadDialog.androidInjector = this.component.buildViewModelFactory();
                uploadDialog.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            }
            case 8: {
                final YouTubePreviewFragment youTubePreviewFragment = (YouTubePreviewFragment) o;
                youTubePreviewFragment.androidInjector = this.component.buildViewModelFactory();
                youTubePreviewFragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            }
            case 10: {
                final YoutubePlaylistsDialog youtubePlaylistsDialog = (YoutubePlaylistsDialog) o;
                youtubePlaylistsDialog.androidInjector = this.component.buildViewModelFactory();
                youtubePlaylistsDialog.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            }
            case 11: {
                final YoutubeTagsDialog youtubeTagsDialog = (YoutubeTagsDialog) o;
                youtubeTagsDialog.androidInjector = this.component.buildViewModelFactory();
                youtubeTagsDialog.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.viewModelFactoryMapProvider.get();
                return;
            }
            // Any mode outside 0–11, e.g. 12 or -1, ends here; only the three-argument constructor
            // can store such a value.
            default:
                throw new IllegalArgumentException("no injector in the build for mode " + this.switchingField);
        }
    }
}
