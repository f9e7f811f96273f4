package ui.results;

import android.app.Activity;
import android.view.View;

import com.symero.planyourgramScheduler.screens.calendar.CalendarActivity;
import com.symero.planyourgramScheduler.screens.calendar.CalendarPhotoAdapter;
import com.symero.planyourgramScheduler.screens.googleDrive.GoogleDriveFilesActivity;
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyHelp.StrategyHelpDialog;
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates.StrategyTemplatesDialog;
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.MoveToGridDialog;
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.RecreateOnGridDialog;
import com.instabug.bug.view.InstabugThanksActivity;

import kotlin.jvm.functions.Function0;

import com.symero.planyourgramScheduler.screens.main.home.HomeFragment;
import app.databinding.BaseSetItemBinding;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashTagSetListItemView;

import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadDialog;
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadPermissions;
import com.symero.planyourgramScheduler.screens.dialogs.upload.preview.adapter.MediaPreviewCallback;

import android.content.Context;
import app.dialog.block.BlockDialog;
import com.symero.planyourgramScheduler.utils.AppUtils;
import com.instabug.survey.ui.SurveyActivity;
import survey.SurveyHost;
import survey.thankyou.ThankYouFragment;
import android.media.AudioManager;
import app.capture.ScreenRecordingFabController;
import com.instabug.bug.view.floatingactionbutton.MuteFloatingActionButton;
/* held back with the cases that use them
import android.widget.CheckBox;

import androidx.media3.common.s0_2;

import app.compat2.EventLogger;
import com.facebook.login.DeviceAuthDialog;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity;
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagSetListItemView;

import crashshield.SafeRunner;

import createcollection.CreateCollectionViewHolder;

import app.createpage.adapter.TitleViewHolder;

import app.databinding.ActivityEllaRioSourceBinding;
import app.databinding.BaseSetItemBinding;
import app.databinding.CollectionItemBinding;

import navigation.BackNavigationFragment;

import questions.QuestionFragment;

import sheet.ActionSheet;

import social.SdkSettings;
import social.SocialButton;

import trackselection.TrackParameters;
import trackselection.TrackParametersBuilder;

import webdialog.BrowserDialog;

*/

/**
 * One click listener for many targets, chosen by type. The target's class must match its type or
 * the cast throws ClassCastException on click. Every type from 29 up falls to the default branch.
 */
public final class DialogClickDispatcher implements View.OnClickListener {

    public final int type;

    public final Object target;

    public DialogClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        boolean muted = false;
        switch (type) {
            /* held back until these screens, dialogs and SDK pieces (other parts) are in the build
            case 0: {
                CreatePageViewModel createPageViewModel = ((TrackOptionsAdapter) target).viewModel;
                s0_2 player = createPageViewModel.player;
                // Acts only when a player exists and e(29) holds; otherwise the click does nothing
                // and the settings window stays open.
                if (player != null && ((androidx.media3.common.i_2) player).e(29)) {
                    TrackParameters parameters = ((androidx.media3.exoplayer.g0_2) createPageViewModel.player).D();
                    s0_2 player2 = createPageViewModel.player;
                    parameters.getClass();
                    TrackParametersBuilder builder = new TrackParametersBuilder(parameters);
                    builder.clearOverridesOfType(1);
                    builder.enableTrackType(1);
                    TrackParameters updatedParameters = new TrackParameters(builder);
                    ((androidx.media3.exoplayer.g0_2) player2).O(updatedParameters);
                    // Row 1 of the settings list then shows the auto label for this reset.
                    String string = createPageViewModel.getResources().getString(R.string.exo_track_selection_auto);
                    createPageViewModel.settingsAdapter.setSubTextAtPosition(1, string);
                    createPageViewModel.settingsWindow.dismiss();
                }
                return;
            }
            case 1: {
                MainViewModel mainViewModel = (MainViewModel) target;
                int bindingAdapterPosition = mainViewModel.getBindingAdapterPosition();
                CreatePageViewModel createPageViewModel = mainViewModel.viewModel;
                View settingsButton = createPageViewModel.settingsButton;
                // Row 0 opens playback speed and row 1 the audio tracks. Any other position,
                // including RecyclerView.NO_POSITION (-1), only dismisses the window.
                if (bindingAdapterPosition == 0) {
                    // Throws NullPointerException here if settingsButton is null, rather than
                    // passing null on.
                    settingsButton.getClass();
                    createPageViewModel.showSettingsWindow(createPageViewModel.playbackSpeedAdapter, settingsButton);
                } else if (bindingAdapterPosition == 1) {
                    settingsButton.getClass();
                    createPageViewModel.showSettingsWindow(createPageViewModel.audioTrackAdapter, settingsButton);
                } else {
                    createPageViewModel.settingsWindow.dismiss();
                }
                return;
            }
            case 2: {
                TrackOptionsAdapter trackOptionsAdapter = (TrackOptionsAdapter) target;
                CreatePageViewModel createPageViewModel = trackOptionsAdapter.viewModel;
                s0_2 player = createPageViewModel.player;
                // Same guard as case 0, but it leaves the settings sub text alone and only
                // dismisses.
                if (player != null && ((androidx.media3.common.i_2) player).e(29)) {
                    TrackParameters parameters = ((androidx.media3.exoplayer.g0_2) createPageViewModel.player).D();
                    s0_2 player2 = createPageViewModel.player;
                    parameters.getClass();
                    TrackParametersBuilder builder = new TrackParametersBuilder(parameters);
                    builder.clearOverridesOfType(3);
                    builder.ignoredTextSelectionFlags = -3;
                    TrackParameters updatedParameters = new TrackParameters(builder);
                    ((androidx.media3.exoplayer.g0_2) player2).O(updatedParameters);
                    createPageViewModel.settingsWindow.dismiss();
                }
                return;
            }
            case 3: {
                SocialButton socialButton = (SocialButton) target;
                // The class-level guard skips the whole click once the class is flagged. The inner
                // guard covers only logging, so a logging failure still lets the listeners run.
                if (!SafeRunner.isCrashing(SocialButton.class)) {
                    try {
                        Context context = socialButton.getContext();
                        if (!SafeRunner.isCrashing(socialButton)) {
                            try {
                                EventLogger eventLogger = new EventLogger(context, null);
                                String eventName = socialButton.tappedEventName;
                                if (SdkSettings.isAutoLogEnabled()) {
                                    eventLogger.logger.logImplicitly(eventName, null);
                                }
                            } catch (Throwable th) {
                                SafeRunner.handleThrowable(socialButton, th);
                            }
                        }
                        View.OnClickListener internalListener = socialButton.internalListener;
                        // The internal listener wins. The external one runs only when no internal
                        // listener is set.
                        if (internalListener != null) {
                            internalListener.onClick(view);
                        } else {
                            View.OnClickListener externalListener = socialButton.externalListener;
                            if (externalListener != null) {
                                externalListener.onClick(view);
                            }
                        }
                    } catch (Throwable th) {
                        SafeRunner.handleThrowable(SocialButton.class, th);
                    }
                }
                return;
            }
            case 4:
                ((BrowserDialog) target).cancel();
                return;
            case 5:
                ((DeviceAuthDialog) target).a();
                return;
            case 6:
                com.facebook.login.widget.i_2 loginWidget = (com.facebook.login.widget.i_2) target;
                // Returns on every path. A throw from a() goes to the handler instead of
                // propagating.
                if (!SafeRunner.isCrashing(com.facebook.login.widget.i_2.class)) {
                    try {
                        loginWidget.a();
                        return;
                    } catch (Throwable th2) {
                        SafeRunner.handleThrowable(com.facebook.login.widget.i_2.class, th2);
                        return;
                    }
                }
                return;
            case 7: {
                androidx.fragment.app.z_2 fragment = (BackNavigationFragment) target;
                // getActivity() is null once the fragment is detached, so a late click is ignored.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().onBackPressed();
                }
                return;
            }
            */
            case 8: {
                ScreenRecordingFabController screenRecordingFabController = (ScreenRecordingFabController) target;
                Context context = com.instabug.library.f_2.b();
                // With no context, nothing changes, including atDefaultPosition.
                if (context != null) {
                    MuteFloatingActionButton muteFloatingActionButton = screenRecordingFabController.muteButton;
                    if (muteFloatingActionButton != null) {
                        if (muteFloatingActionButton.r) {
                            muteFloatingActionButton.g();
                        } else {
                            muteFloatingActionButton.h();
                        }
                    }
                    // Reads r after the toggle above. A null button always takes the else branch.
                    if (muteFloatingActionButton != null && muteFloatingActionButton.r) {
                        com.instabug.library.util.h_2.n0(context);
                    } else {
                        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
                        audioManager.setMode(0);
                        // Mutes only when not already muted. atDefaultPosition ends true only on
                        // this path.
                        if (!audioManager.isMicrophoneMute()) {
                            audioManager.setMicrophoneMute(true);
                        }
                        muted = true;
                    }
                    screenRecordingFabController.atDefaultPosition = muted;
                    return;
                }
                screenRecordingFabController.getClass();
                return;
            }
            case 9:
                InstabugThanksActivity instabugThanksActivity = (InstabugThanksActivity) target;
                // Reports RESULT_OK before finishing. The fade is set after finish() so it applies
                // to the closing transition.
                instabugThanksActivity.setResult(Activity.RESULT_OK);
                instabugThanksActivity.finish();
                instabugThanksActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            /* held back until these screens, dialogs and SDK pieces (other parts) are in the build
            case 10:
                com.instabug.bug.view.reporting.x_2 reportingView = (com.instabug.bug.view.reporting.x_2) target;
                CheckBox checkBox = (CheckBox) reportingView.c.getValue();
                checkBox.setChecked(!checkBox.isChecked());
                return;
            case 11: {
                androidx.fragment.app.z_2 fragment = (QuestionFragment) target;
                // Both survey cases cast the host to SurveyActivity. This one dismisses with true;
                // case 12 finishes with false.
                SurveyHost surveyHost = (SurveyActivity) fragment.getActivity();
                if (surveyHost != null) {
                    surveyHost.dismissSurvey(true);
                }
                return;
            }
            */
            case 12: {
                androidx.fragment.app.Fragment fragment = (ThankYouFragment) target;
                SurveyHost surveyHost = (SurveyActivity) fragment.getActivity();
                if (surveyHost != null) {
                    surveyHost.finishSurvey(false);
                }
                return;
            }
            /* held back until these screens, dialogs and SDK pieces (other parts) are in the build
            case 13:
                ((ActionSheet) target).presenter.onActionClick();
                return;
            */
            case 14:
                androidx.activity.ComponentActivity calendarActivity = (CalendarActivity) target;
                calendarActivity.onBackPressed();
                return;
            case 15:
                Function0 onAddClick = ((CalendarPhotoAdapter) target).getOnAddClick();
                // The add callback is optional; when it is null the click does nothing.
                if (onAddClick != null) {
                    onAddClick.invoke();
                }
                return;
            // The upload sheet's row of media it may not read asks for access to them.
            case 16:
                MediaPreviewCallback mediaPreviewCallback = (MediaPreviewCallback) target;
                // The callback must be an UploadDialog here, or the cast fails.
                UploadDialog uploadDialog = (UploadDialog) mediaPreviewCallback;
                String[] permissions = UploadPermissions.INSTANCE.getPermissions();
                uploadDialog.activityLauncher.launch(permissions);
                return;
            case 17:
                ((GoogleDriveFilesActivity) target).finish();
                return;
            case 18:
                BlockDialog blockDialog = (BlockDialog) target;
                String link = blockDialog.blockBody.getLink();
                // requireContext() throws IllegalStateException if the dialog is no longer
                // attached.
                Context requireContext = blockDialog.requireContext();
                AppUtils.INSTANCE.openUrl(requireContext, link);
                return;
            case 19:
                // The home page's logo asks for the upgrade, as the other pages' logos do (buttonClicked is subscriptionPlanState).
                HomeFragment homeFragment = (HomeFragment) target;
                homeFragment.getMainViewModel().getSubscriptionPlanState().postValue(Boolean.TRUE);
                return;
            case 20:
                ((Function0) target).invoke();
                return;
            case 21:
                StrategyHelpDialog strategyHelpDialog = (StrategyHelpDialog) target;
                strategyHelpDialog.dismiss();
                return;
            case 22:
                // The templates dialog, which the injector map names StrategyTemplatesViewModel.
                StrategyTemplatesDialog strategyTemplatesViewModel = (StrategyTemplatesDialog) target;
                strategyTemplatesViewModel.dismiss();
                return;
            case 23:
                MoveToGridDialog moveToGridDialog = (MoveToGridDialog) target;
                // dismissAllowingStateLoss does not throw after the host has saved its state, so
                // late clicks still close the dialog.
                moveToGridDialog.dismissAllowingStateLoss();
                return;
            case 24:
                RecreateOnGridDialog recreateOnGridDialog = (RecreateOnGridDialog) target;
                recreateOnGridDialog.dismissAllowingStateLoss();
                return;
            /* held back until these screens, dialogs and SDK pieces (other parts) are in the build
            case 25:
                CollectionItemBinding collectionItemBinding = (CollectionItemBinding) target;
                collectionItemBinding.textInput.setText("");
                return;
            case 26:
                ActivityEllaRioSourceBinding activityEllaRioSourceBinding = (ActivityEllaRioSourceBinding) target;
                activityEllaRioSourceBinding.searchInput.setText("");
                return;
            case 27:
                ((CreateCollectionViewHolder) target).callback.onCreateCollection();
                return;
            case 28:
                ((CreatePageActivity) ((TitleViewHolder) target).callback).onTitleClicked();
                return;
            */
            default:
                HashTagSetListItemView hashtagSetListItemView = (HashTagSetListItemView) target;
                boolean wasExpanded = hashtagSetListItemView.expanded;
                BaseSetItemBinding baseSetItemBinding = hashtagSetListItemView.binding;
                // Toggles the section. GONE hides it without keeping its space, VISIBLE shows it,
                // and the icon and flag follow.
                if (wasExpanded) {
                    baseSetItemBinding.collapsingContainer.setVisibility(View.GONE);
                    baseSetItemBinding.dropdownIcon.setImageResource(R.drawable.ic_arrow_collapse);
                    hashtagSetListItemView.expanded = false;
                    return;
                } else {
                    baseSetItemBinding.collapsingContainer.setVisibility(View.VISIBLE);
                    baseSetItemBinding.dropdownIcon.setImageResource(R.drawable.ic_arrow_expand);
                    hashtagSetListItemView.expanded = true;
                    return;
                }
        }
    }
}
