/*
 * Dispatches state-change callbacks to editor models and render operations. The registry classes
 * in this package store d_2 instances in event-name maps and in an init slot; a call to a receives
 * the event source and the target object, and the stored index picks the concrete cast. Each event
 * entry makes one direct call, such as loadSourceInfo or applyTrimRange. Each init index checks
 * the StateEventManager's getInitStates() names and repeats only the calls whose event names
 * appear there. The remaining indices mark GL and Rox operations dirty.
 */
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.model.state.manager.StateEventManager;
import ly.img.android.pesdk.backend.operator.preview.GlFilterOperation;
import ly.img.android.pesdk.backend.operator.operations.RoxAdjustOperation;
import ly.img.android.pesdk.backend.operator.operations.RoxClarityOperation;
import ly.img.android.pesdk.backend.operator.operations.RoxCropMaskOperation;
import ly.img.android.pesdk.utils.ThreadUtils;

// State event callback; the index selects the target model and the handled events.
public final class d_2 implements ly.img.android.pesdk.backend.model.f_2 {
   /**
    * Fixed at construction, and each registry creates its own instances: e_2, for example, uses 0
    * for its LoadSettings.SOURCE entry and 1 for its init call.
    */
   public final int a_3;

    public d_2(int index) {
        this.a_3 = index;
    }

    /**
     * Branches that read initial states or other models cast modelTag to StateEventManager. The
     * object o must have the type the branch casts to, or a ClassCastException ends the call.
     */
    @Override
    public final void a(ly.img.android.pesdk.backend.model.i_2 modelTag, Object o, boolean async) {
        // Exactly one branch runs per call, since every case ends with break.
        switch (a_3){
            case 0:
                ((HistoryState)o).onSourceInfoChanged();
                break;
            case 1:
                final HistoryState historyState = (HistoryState)o;
                // Init counterpart of index 0, which e_2 lists as a main-thread call. Here the
                // history state is not called directly; it is wrapped in a DelayedUpdate with code
                // 4 and posted through runOnMainThread.
                if (((StateEventManager)modelTag).getInitStates().contains("LoadSettings.SOURCE")) {
                    ThreadUtils.runOnMainThread(
                            new com.symero.planyourgramScheduler.screens.dialogs.migration.DelayedUpdate(historyState, 4)
                    );
                }
                break;
            // Entry for EditorShowState.IMAGE_RECT in f_2. The layer list receives the current
            // EditorShowState fetched from the manager on each call, not the event source.
            case 2:
                ((LayerListSettings)o).setImageRect((EditorShowState)((StateEventManager)modelTag).getState(EditorShowState.class));
                break;
            case 3:
                final LayerListSettings layerListSettings = (LayerListSettings)o;
                StateEventManager stateEventManager = (StateEventManager)modelTag;
                // Init counterpart of index 2, posted through runOnMainThread as a g_2 object
                // built with code 6, because f_2 lists this event under main-thread calls.
                if (stateEventManager.getInitStates().contains("EditorShowState.IMAGE_RECT")) {
                    ThreadUtils.runOnMainThread(
                            new ly.img.android.pesdk.backend.layer.g_2(layerListSettings, stateEventManager, 6)
                    );
                }
                break;
            // Indices 4 and 5 are g_2's synchronous entries for EditorShowState.IS_READY and
            // LoadSettings.SOURCE, and both run the same reload.
            case 4:
                ((LoadState)o).loadSourceInfo((EditorShowState)((StateEventManager)modelTag).getState(EditorShowState.class));
                break;
            case 5:
                ((LoadState)o).loadSourceInfo((EditorShowState)((StateEventManager)modelTag).getState(EditorShowState.class));
                break;
            case 6:
                StateEventManager stateEventManager1 = (StateEventManager)modelTag;
                LoadState loadState = (LoadState)o;
                // Either name is enough. When both appear, loadSourceInfo still runs only once,
                // not twice as two separate events would cause.
                if (stateEventManager1.getInitStates().contains("EditorShowState.IS_READY") ||
                        stateEventManager1.getInitStates().contains("LoadSettings.SOURCE")) {
                    loadState.loadSourceInfo((EditorShowState)stateEventManager1.getState(EditorShowState.class));
                }
                break;
            // Entry in h_2 for LoadState.SOURCE_INFO. TransformSettings receives the LoadState
            // model from the manager.
            case 7:
                ((TransformSettings)o).onImageRectChanged((LoadState)((StateEventManager)modelTag).getState(LoadState.class));
                break;
            case 8:
                final TransformSettings transformSettings = (TransformSettings)o;
                StateEventManager stateEventManager2 = (StateEventManager)modelTag;
                // Init counterpart of index 7, posted through a g_2 object built with code 7.
                if (stateEventManager2.getInitStates().contains("LoadState.SOURCE_INFO")) {
                    ThreadUtils.runOnMainThread(
                            new ly.img.android.pesdk.backend.layer.g_2(transformSettings, stateEventManager2, 7)
                    );
                }
                break;
            case 9:
                ((VideoCompositionSettings)o).onSourceChanged();
                break;
            case 10:
                ((VideoCompositionSettings)o).onSourceInfoAvailable();
                break;
            case 11:
                final VideoCompositionSettings videoCompositionSettings = (VideoCompositionSettings)o;
                StateEventManager stateEventManager3 = (StateEventManager)modelTag;
                // i_2 registers LoadSettings.SOURCE as synchronous, so its init replay calls
                // onSourceChanged directly.
                if (stateEventManager3.getInitStates().contains("LoadSettings.SOURCE")) {
                    videoCompositionSettings.onSourceChanged();
                }
                // LoadState.SOURCE_INFO is a main-thread entry in i_2, so its replay is posted
                // with DelayedUpdate code 5. When both names appear, the direct call runs before
                // the post.
                if (stateEventManager3.getInitStates().contains("LoadState.SOURCE_INFO")) {
                    ThreadUtils.runOnMainThread(
                            new com.symero.planyourgramScheduler.screens.dialogs.migration.DelayedUpdate(videoCompositionSettings, 5)
                    );
                }
                break;
            case 12:
                // Entry in j_2 for EditorSaveState.EXPORT_START. It syncs the timeline, turns
                // looping on and moves the presentation time to 0 nanoseconds.
                final VideoState exportVideoState = (VideoState)o;
                VideoState.syncTimeline(exportVideoState);
                exportVideoState.setLooping(true);
                exportVideoState.setPresentationTimeInNano(0L);
                break;
            case 13:
                ((VideoState)o).onSourceChanged();
                break;
            // Indices 14 to 18 are j_2's entries for LoadState.SOURCE_INFO and the four
            // TrimSettings times. Each one reapplies the whole trim range, whichever bound
            // changed.
            case 14:
                ((VideoState)o).applyTrimRange();
                break;
            case 15:
                ((VideoState)o).applyTrimRange();
                break;
            case 16:
                ((VideoState)o).applyTrimRange();
                break;
            case 17:
                ((VideoState)o).applyTrimRange();
                break;
            case 18:
                ((VideoState)o).applyTrimRange();
                break;
            case 19:
                final VideoState videoState = (VideoState)o;
                StateEventManager stateEventManager4 = (StateEventManager)modelTag;
                if (stateEventManager4.getInitStates().contains("LoadSettings.SOURCE")) {
                    videoState.onSourceChanged();
                }
                // Any of these five names triggers a single applyTrimRange. The init path keeps a
                // fixed order: source change, then trim range, then the export timeline reset.
                if (stateEventManager4.getInitStates().contains("TrimSettings.START_TIME") ||
                        stateEventManager4.getInitStates().contains("TrimSettings.END_TIME") ||
                        stateEventManager4.getInitStates().contains("TrimSettings.MIN_TIME")|| stateEventManager4.getInitStates().contains("TrimSettings.MAX_TIME") || stateEventManager4.getInitStates()
                        .contains("LoadState.SOURCE_INFO")) {
                    videoState.applyTrimRange();
                }
                if (stateEventManager4.getInitStates().contains("EditorSaveState.EXPORT_START")) {
                    VideoState.syncTimeline(videoState);
                    videoState.setLooping(true);
                    videoState.setPresentationTimeInNano(0L);
                }
                break;
            // Indices 20 and 21 set the filter operation's dirty flag unconditionally. Index 22
            // sets it only when a FilterSettings filter or intensity name is present.
            case 20:
                ((GlFilterOperation)o).dirty = true;
                break;
            case 21:
                ((GlFilterOperation)o).dirty = true;
                break;
            case 22:
                GlFilterOperation glFilterOperation = (GlFilterOperation)o;
                StateEventManager s = (StateEventManager)modelTag;
                if (s.getInitStates().contains("FilterSettings.FILTER")|| s.getInitStates().contains("FilterSettings.INTENSITY")) {
                    glFilterOperation.dirty = true;
                }
                break;
            // Indices 23 and 24 follow the same pattern for RoxAdjustOperation, 25 and 26 for
            // RoxClarityOperation with the CLARITY name, and 27, 28 and the default branch for
            // RoxCropMaskOperation.
            case 23:
                ((RoxAdjustOperation)o).flagAsDirty();
                break;
            case 24:
                RoxAdjustOperation roxAdjustOperation = (RoxAdjustOperation)o;
                if (((StateEventManager)modelTag).getInitStates().contains("ColorAdjustmentSettings.PREVIEW_DIRTY")) {
                    roxAdjustOperation.flagAsDirty();
                }
                break;
            case 25:
                ((RoxClarityOperation)o).flagAsDirty();
                break;
            case 26:
                RoxClarityOperation roxClarityOperation = (RoxClarityOperation)o;
                if (((StateEventManager)modelTag).getInitStates().contains("ColorAdjustmentSettings.CLARITY")) {
                    roxClarityOperation.flagAsDirty();
                }
                break;
            case 27:
                ((RoxCropMaskOperation)o).flagAsDirty();
                break;
            case 28:
                ((RoxCropMaskOperation)o).flagAsDirty();
                break;
            // Every index not matched above, including negative ones or values above 28, lands
            // here and casts o to RoxCropMaskOperation.
            default:
                RoxCropMaskOperation roxCropMaskOperation = (RoxCropMaskOperation)o;
                StateEventManager stateEventManager5 = (StateEventManager)modelTag;
                if (stateEventManager5.getInitStates().contains("TransformSettings.ASPECT")|| stateEventManager5.getInitStates().contains("ProgressState.EXPORT_START")) {
                    roxCropMaskOperation.flagAsDirty();
                }
                break;
        }
    }
}
