/*
 * Base for editor tool panels, which attach and detach in stages on the main thread. attach adds
 * the panel view to a parent as INVISIBLE. callAttached posts finishAttach (hide, onAttached, save
 * initial history, refresh), which then posts showPanel to make the view visible, start the show
 * animation and register for settings events. detach unregisters, then onBeforeDetach saves or
 * reverts, clears the history level and starts the exit animation; a delayed task removes the view
 * after that animation. History work uses a HistoryState level resolved from the UiStateMenu tool
 * stack, normally one above the panel below.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Iterator;

import editor.img.android.Feature;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.activity.ImgLyActivity;
import ly.img.android.pesdk.ui.model.state.ToolPanelEntry;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.widgets.SeekSlider;
import com.symero.planyourgramScheduler.utils.FlowUtils;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractToolPanel {
   protected static final int ANIMATION_DURATION = 300;
   /**
    * Level marker that resolveHistoryLevel turns into the parent's level plus one; getHistoryLevel
    * returns it by default.
    */
   protected static final int HIGHER_THEN_CHILD_HISTORY = -2;
   /**
    * Level marker for sharing the parent panel's level; the reset, revert, save-end and
    * save-initial helpers do nothing when toolHistoryLevel equals it.
    */
   protected static final int USE_PARENT_HISTORY = -1;
   private Animator currentAnimator;
   /**
    * Settings classes recorded in history for this panel; the constructor swaps a null from
    * getHistorySettings for an empty array.
    */
   protected final Class<? extends Settings>[] historySettings;
   private boolean isActivated = false;
   private boolean isInitiated = false;
   protected ViewGroup parentView;
   private final StateHandler stateHandler;
   private EditorShowState showState;
   protected z_2 toolView;
   /**
    * Filled from the overridable getHistoryLevel during field initialisation, before any subclass
    * constructor body runs.
    */
   protected int toolHistoryLevel = this.getHistoryLevel();
   protected float uiDensity;
   /**
    * Cache for resolveHistoryLevel; any negative value means not resolved yet.
    */
   private int calculatedHistoryLevel = -999;

   @Keep
   public AbstractToolPanel(StateHandler stateHandler) {
      this.stateHandler = stateHandler;
      this.showState = stateHandler.getStateModel(EditorShowState.class);
      Class[] historySettings = this.getHistorySettings();
      if(historySettings != null) {
         this.historySettings = historySettings;
      } else {
         this.historySettings = new Class[0];
      }
   }

   /**
    * Second attach stage, posted by callAttached. isInitiated is set after saveInitialState and
    * before refresh, and showPanel is posted so the panel appears only after all of these steps.
    */
   public static void finishAttach(AbstractToolPanel panel, View panelView, Context context) {
      panelView.setVisibility(View.GONE);
      panel.onAttached(context, panelView);
      panel.saveInitialState();
      panel.isInitiated = true;
      panel.refresh();
      // the merged runnable TopSheetTask (kind 29, in no file), written in place
      panelView.post(() -> showPanel(panel, panelView));
   }

   /**
    * Posted by detach to run after the exit animation; isActivated is checked again because attach
    * may have run during the delay, and then the view must stay.
    */
   public static void detachView(AbstractToolPanel panel) {
      ViewGroup parentView = panel.parentView;
      // A panel that is still activated keeps its view in the parent and its references.
      if(panel.isActivated) {
         return;
      }
      if(parentView != null) {
         parentView.removeView(panel.toolView);
      }

      panel.parentView = null;
      panel.toolView = null;
   }

   /**
    * Cancels the stored animator first so an earlier show or exit animation does not keep running
    * on the same view; the listener registered here is removed in detach.
    */
   public static void showPanel(AbstractToolPanel panel, View panelView) {
      Animator animator = panel.currentAnimator;
      if(animator != null) {
         animator.cancel();
      }

      panelView.setVisibility(View.VISIBLE);
      animator = panel.createShowAnimator(panelView);
      animator.start();
      panel.currentAnimator = animator;
      StateHandler stateHandler = panel.stateHandler;
      if(stateHandler != null) {
         stateHandler.registerSettingsEventListener(panel);
      }

   }

   /**
    * A panel whose feature is null is always allowed; otherwise the state handler decides.
    */
   public final boolean allowedByLicense() {
      if(this.feature() == null) {
         return true;
      }
      return this.stateHandler.hasFeature(this.feature());
   }

   /**
    * First attach stage: marks the panel active, creates its view only when none is kept from
    * before, and returns it added to parentView but INVISIBLE until showPanel runs.
    */
   public final View attach(ViewGroup parentView) {
      if(!this.allowedByLicense()) {
         FlowUtils.throwNotLicensed(this.feature());
         throw null;
      }
      this.uiDensity = parentView.getResources().getDisplayMetrics().density;
      this.isActivated = true;
      this.parentView = parentView;
      View panelView = this.toolView;
      if(panelView == null) {
         Context context = parentView.getContext();
         z_2 asyncView = new z_2(this, context, this.getLayoutResource());
         this.toolView = asyncView;
         RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         params.addRule(12);
         asyncView.setLayoutParams(params);
         panelView = asyncView;
      }

      // A view may have only one parent, so a view kept from an earlier attach is taken out of its
      // old parent; otherwise addView would throw.
      if(panelView.getParent() instanceof ViewGroup) {
         ((ViewGroup)panelView.getParent()).removeView(panelView);
      }

      parentView.addView(panelView);
      panelView.setVisibility(View.INVISIBLE);
      return panelView;
   }

   public boolean canDetach() {
      return true;
   }

   /**
    * Posting defers finishAttach until the main-thread work now running, including the addView in
    * attach, has finished.
    */
   public final void callAttached(Context context, View panelView) {
      // the merged runnable app/ixdador/MilaTiaTaskRunnable (kind 16, in no file), written in place
      Runnable task = () -> finishAttach(this, panelView, context);
      panelView.post(task);
   }

   public abstract Animator createExitAnimator(View panelView);

   public abstract Animator createShowAnimator(View panelView);

   public Feature feature() {
      return null;
   }

   public int getHistoryLevel() {
      return HIGHER_THEN_CHILD_HISTORY;
   }

   public Class[] getHistorySettings() {
      return new Class[0];
   }

   public abstract int getLayoutResource();

   // Resolves the history level of this panel once, relative to the parent panel when requested.
   public final int resolveHistoryLevel() {
      // Example: with a tool stack of A then B, both at the default -2, A has no panel below it
      // and gets 0 + 1 = 1, and B gets 1 + 1 = 2; both results are cached. A level of 0 or more
      // from getHistoryLevel is returned without caching, so it is asked for again on each call.
      if(this.calculatedHistoryLevel < 0) {
         int historyLevel = this.getHistoryLevel();
         if(historyLevel == HIGHER_THEN_CHILD_HISTORY) {
            this.calculatedHistoryLevel = this.getParentHistoryLevel() + 1;
            return this.calculatedHistoryLevel;
         }
         if(historyLevel != USE_PARENT_HISTORY) {
            return historyLevel;
         }
         this.calculatedHistoryLevel = this.getParentHistoryLevel();
      }

      return this.calculatedHistoryLevel;
   }

   /**
    * Does nothing unless attached. isActivated is cleared before detachView is posted, so that
    * task removes the view unless attach runs again first; onDetach runs at once, before the exit
    * animation ends.
    */
   public final void detach(boolean revert) {
      if(this.isAttached()) {
         StateHandler stateHandler = this.stateHandler;
         if(stateHandler != null) {
            stateHandler.unregisterSettingsEventListener(this);
         }

         this.isActivated = false;
         if(this.parentView != null) {
            View panelView = this.toolView;
            // The delay is the exit animation duration from onBeforeDetach, so the posted task
            // runs after the animation ends.
            // the merged runnable LocationsTask (kind 17, on the camera module), written in place
            panelView.postDelayed(() -> detachView(this), this.onBeforeDetach(panelView, revert));
         }

         this.onDetach();
      }

   }

   public void onAttached(Context context, View panelView) {
   }

   public void onDetach() {
   }

   public void onDetachPrevented(Boolean prevented) {
   }

   // Saves or reverts the state, starts the exit animation and returns its duration in milliseconds.
   public int onBeforeDetach(
           View panelView,
           boolean revert
   ) {
      if (!revert) {
         this.saveEndState();
      } else {
         this.revertChanges();
      }
      // The level is cleared only after the save or revert above has used it.
      this.resetLevelHistory();
      this.updateStageOverlapping(-1);
      Animator animator = this.currentAnimator;
      if (animator != null) {
         animator.cancel();
      }
      // Only an initiated panel gets an exit animation. Otherwise, or when createExitAnimator
      // throws, the earlier animator cancelled above stays in animator and its duration is still
      // returned.
      if (this.isInitiated) {
         try {
            animator = this.createExitAnimator(panelView);
            animator.start();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
      this.currentAnimator = animator;
      this.isInitiated = false;
      // Example: a 300 ms exit animator makes detach post detachView 300 ms later; with no
      // animator the task is posted with a delay of 0.
      return animator != null ? (int) animator.getDuration() : 0;
   }

   public abstract void onDetached();

   @Override
   public boolean equals
           (
                  Object other
           )
   {
      // Equality is by runtime class only, so any two panels of the same class are equal;
      // getParentHistoryLevel therefore matches the first stack entry whose panel has the same
      // class.
      return other != null && getClass() == other.getClass();
   }

   @Override
   public int hashCode()
   {
      // Hashes by class to stay consistent with equals.
      return getClass().hashCode();
   }

   public void onSeekSliderChanged
           (
                  SeekSlider seekSlider
           )
   {
      // Each slider change records the history settings at this panel's own resolved level.
      saveLocalState();
   }

   @Override
   public String toString()
   {
      return getClass().getName();
   }

   public boolean isAcceptable() {
      return true;
   }

   public boolean isAttached() {
      // Turns false as soon as detach starts, while toolView stays set until detachView runs.
      return this.toolView != null && this.isActivated;
   }

   @Deprecated
   public boolean isInited() {
      return this.isInitiated();
   }

   public boolean isInitiated() {
      // True from the end of finishAttach until onBeforeDetach clears the flag.
      return this.toolView != null && this.isInitiated;
   }

   public boolean isCancelable
           (
           ) {
      return true;
   }

   public boolean isReady() {
      return this.isAttached() && this.isInitiated();
   }

   public void preAttach(Context context, View panelView) {
   }

   public void redoLocalState() {
      this.getHistoryState().redo(this.resolveHistoryLevel());
   }

   public void redo2() {
      this.redoLocalState();
   }

   public void refresh() {
   }

   public final void resetLevelHistory() {
      // Skipped for a shared level: the resolved level would then be the parent's, and removeAll
      // would clear the parent's history.
      if(this.toolHistoryLevel != USE_PARENT_HISTORY) {
         int historyLevel = this.resolveHistoryLevel();
         HistoryState historyState = this.getHistoryState();
         historyState.removeAll(historyLevel);
         historyState.unregisterHistoryClasses(historyLevel);
      }
   }

   public void revertChanges() {
      this.revertToInitialState();
   }

   public void revertToInitialState() {
      if(this.historySettings != null) {
         if(this.toolHistoryLevel != USE_PARENT_HISTORY) {
            int historyLevel = this.resolveHistoryLevel();
            this.getHistoryState().revertToInitial(historyLevel);
         }
      }
   }

   /**
    * Commits the settings to the level below (level - 1), which resetLevelHistory does not clear;
    * a level below 1 has no level beneath it and is skipped.
    */
   public void saveEndState() {
      if(this.historySettings != null) {
         if(this.toolHistoryLevel != USE_PARENT_HISTORY) {
            int historyLevel = this.resolveHistoryLevel();
            if(historyLevel >= 1) {
               this.getHistoryState().save(historyLevel - 1, this.historySettings);
            }
         }
      }
   }

   /**
    * Fills in missing states at the level below and registers the history classes at this panel's
    * level; resetLevelHistory unregisters them again.
    */
   public void saveInitialState() {
      if(this.toolHistoryLevel != USE_PARENT_HISTORY) {
         int historyLevel = this.resolveHistoryLevel();
         if(historyLevel >= 1) {
            HistoryState historyState = this.getHistoryState();
            historyState.updateMissingStates(historyLevel - 1, this.historySettings);
            historyState.registerHistoryClasses(historyLevel, this.historySettings);
         }
      }
   }

   public void saveLocalState() {
      this.getHistoryState().save(this.resolveHistoryLevel(), this.historySettings);
   }

   public void undo() {
      this.undoLocalState();
   }

   public void undoLocalState() {
      // HistoryState.update runs with the history settings on the same level right before undo.
      int historyLevel = this.resolveHistoryLevel();
      HistoryState historyState = this.getHistoryState();
      historyState.update(historyLevel, this.historySettings);
      historyState.undo(historyLevel);
   }

   public void updateStageOverlapping(int stageOverlap) {
      // Uses the EditorShowState looked up once in the constructor; the value is set before the
      // change event is dispatched.
      EditorShowState showState = this.showState;
      if(showState != null) {
         showState.setMaxBottom(stageOverlap);
         showState.dispatchEvent("EditorShowState.STAGE_OVERLAP", false);
      }

   }

   public ImgLyActivity getActivity() {
      // Dereferences toolView, so after detachView sets it to null this throws
      // NullPointerException.
      return (ImgLyActivity)this.toolView.getContext();
   }

   // Looks up this panel in the tool stack and returns the history level of the panel below it.
   public final int getParentHistoryLevel() {
      UiStateMenu stateModel = this.stateHandler.getStateModel(UiStateMenu.class);
      UiStateMenu.ToolStack toolStack = stateModel.getToolStack();
      Iterator<ToolPanelEntry> iterator = stateModel.getToolStack().iterator();
      int index = 0;

      while(true) {
         if(!iterator.hasNext()) {
            index = -1;
            break;
         }
         if(Intrinsics.areEqual(iterator.next().panel, this)) {
            break;
         }
         index++;
      }

      // A panel missing from the stack gives index -1 and getOrNull(-2); the bottom entry gives
      // getOrNull(-1). Both yield null, so both cases return level 0.
      ToolPanelEntry parentEntry = kotlin.collections.CollectionsKt.getOrNull(toolStack, index - 1);
      if(parentEntry != null) {
         return parentEntry.panel.resolveHistoryLevel();
      }
      return 0;
   }

   public AssetConfig getConfig() {
      return this.stateHandler.getStateModel(AssetConfig.class);
   }

   public HistoryState getHistoryState() {
      return this.stateHandler.getStateModel(HistoryState.class);
   }

   public View getPanelView() {
      return this.toolView;
   }

   public StateHandler getStateHandler() {
      return this.stateHandler;
   }

   public FragmentManager getSupportFragmentManager() {
      // Returns null when getActivity yields null, and getActivity itself needs toolView to be
      // set.
      FragmentActivity activity = this.getActivity();
      if(activity == null) {
         return null;
      }
      return activity.getSupportFragmentManager();
   }
}
