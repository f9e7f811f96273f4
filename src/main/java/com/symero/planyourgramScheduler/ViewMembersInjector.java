/*
 * Implements dagger.android.AndroidInjector.Factory for fourteen screen and service types, chosen
 * by a case index set at construction. create() casts the given instance to the type its index
 * expects and calls getClass() on it. A wrong type therefore fails with ClassCastException and
 * null fails with NullPointerException, before any injector is built. It then returns a new
 * ScreenMembersInjector or ScreenMembersInjector3 bound to the application component. The
 * constructor overload is picked by the static type of a null argument, or by extra int arguments.
 */
package com.symero.planyourgramScheduler;

import com.symero.planyourgramScheduler.screens.dialogs.limits.linktree.UpgradeLinktreeDialog;
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog;
import com.symero.planyourgramScheduler.screens.schedule.tiktok.whoCanView.WhoCanViewDialog;
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadDialog;
import com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces.TopSheetDialog;
import com.symero.planyourgramScheduler.screens.schedule.youtube.category.YoutubeCategoriesDialog;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.TikTokPreviewFragment;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview.YouTubePreviewFragment;
import com.symero.planyourgramScheduler.screens.calendar.fragments.weeks.week.WeekFragment;
import com.symero.planyourgramScheduler.screens.schedule.youtube.playlists.YoutubePlaylistsDialog;
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.topSheetStrategy.TopSheetStrategyDialog;
import com.symero.planyourgramScheduler.screens.main.tokendebug.TokenDebugActivityHelper;
import com.symero.planyourgramScheduler.screens.schedule.youtube.tags.YoutubeTagsDialog;
import com.symero.planyourgramScheduler.services.upload.UploadService;

public final class ViewMembersInjector implements dagger.android.AndroidInjector.Factory {
  /**
   * Not final and read on every create() call. A value outside 0..13 makes create() throw
   * IllegalArgumentException.
   */
  public int caseIndex;
  public final ApplicationComponent injectorModule;

  public ViewMembersInjector(ApplicationComponent injectorModule, int caseIndex) {
    this.caseIndex = caseIndex;
    this.injectorModule = injectorModule;
  }

  // Indices outside 1..13 fall back to 0; the last argument is ignored.
  public ViewMembersInjector(ApplicationComponent injectorModule, int caseIndex, int unused) {
    // For example, 14 and -1 both become 0, so create() then expects a TikTokPreviewFragment
    // instead of throwing.
    this(injectorModule, caseIndex >= 1 && caseIndex <= 13 ? caseIndex : 0);
  }

  /**
   * The stored index, not the instance's runtime class, picks the branch. Passing an UploadDialog
   * to a factory built with index 7 throws ClassCastException.
   */
  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // Each case casts and null-checks the target before creating its injector.
    switch (caseIndex) {
      case 0:
        ((TikTokPreviewFragment) instance).getClass();
        // The null is typed TikTokPreviewTag only to choose this constructor overload. Case 1
        // builds the same class through the TokenDebugTag overload.
        return new ScreenMembersInjector(injectorModule, (TikTokPreviewTag) null);
      case 3:
        ((TopSheetStrategyDialog) instance).getClass();
        // Here an int argument picks the overload. Case 8 passes two ints to reach yet another
        // constructor.
        return new ScreenMembersInjector3(injectorModule, 0);
      case 1:
        ((TokenDebugActivityHelper) instance).getClass();
        // TokenDebugMarker is TokenDebugTag, the overload the token check's helper is injected by.
        return new ScreenMembersInjector(injectorModule, (TokenDebugTag) null);
      case 4:
        ((UpgradeDialog) instance).getClass();
        // The (Object) null selects its own overload. This case and the UpgradeLinktreeDialog case
        // differ only in the argument's static type.
        return new ScreenMembersInjector3(injectorModule, (Object) null);
      case 2:
        ((TopSheetDialog) instance).getClass();
        return new ScreenMembersInjector3(injectorModule);
      case 5:
        ((UpgradeLinktreeDialog) instance).getClass();
        return new ScreenMembersInjector3(injectorModule, (IterableUtils) null);
      case 9:
        ((WhoCanViewDialog) instance).getClass();
        return new ScreenMembersInjector3(injectorModule, (WhoCanViewMarker) null);
      case 11:
        ((YoutubeCategoriesDialog) instance).getClass();
        return new ScreenMembersInjector3(injectorModule, (ComponentStub4) null);
      case 6:
        ((UploadDialog) instance).getClass();
        return new ScreenMembersInjector3(injectorModule, (UploadDialogModule) null);
      case 7:
        ((UploadService) instance).getClass();
        return new ScreenMembersInjector3(injectorModule, (UploadServiceModule) null);
      // Index 6 is WeekFragment's.
      case 8:
        ((WeekFragment) instance).getClass();
        return new ScreenMembersInjector3(injectorModule, 6, 0);
      case 10:
        ((YouTubePreviewFragment) instance).getClass();
        return new ScreenMembersInjector3(injectorModule, (YouTubePreviewFragmentModule) null);
      case 12:
        ((YoutubePlaylistsDialog) instance).getClass();
        return new ScreenMembersInjector3(injectorModule, (YoutubePlaylistsMarker) null);
      case 13:
        ((YoutubeTagsDialog) instance).getClass();
        return new ScreenMembersInjector3(injectorModule, (YoutubeTagsMarker) null);
      default:
        // Reachable only through the two-argument constructor, since the three-argument one folds
        // out-of-range indices into 0.
        throw new IllegalArgumentException("no injector in the build for case " + caseIndex);
    }
  }
}
