/*
 * Serves as one animator listener for several targets, chosen by mode: 0 is the
 * ShareCatcherActivity, 1 a LegacyTextDesignToolPanel, 2 a StickerOptionToolPanel, 3 a
 * TextDesignToolPanel and any other value a TextToolPanel. onAnimationEnd casts target to the
 * class for its mode, so the mode passed with an AbstractToolPanel must match that panel's real
 * class or a ClassCastException follows. For every mode but 0, enabled starts false and only a
 * cancel sets it true, so the end callback can tell a finished animation from a cancelled one.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher;

import android.animation.Animator;
import android.view.View;

import ly.img.android.pesdk.ui.panels.AbstractToolPanel;
import ly.img.android.pesdk.ui.panels.LegacyTextDesignToolPanel;
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextDesignToolPanel;
import ly.img.android.pesdk.ui.panels.TextToolPanel;
import kotlin.jvm.internal.Intrinsics;

public final class ToolPanelAnimatorListener implements Animator.AnimatorListener {
   public final int mode;
   public final Object target;
   public boolean enabled;

   /**
    * Here enabled is the sheet visibility applied when the animation ends, and a cancel leaves it
    * unchanged.
    */
   public ToolPanelAnimatorListener(ShareCatcherActivity activity, boolean enabled) {
      this.mode = 0;
      this.target = activity;
      this.enabled = enabled;
   }

   public ToolPanelAnimatorListener(AbstractToolPanel panel, int mode) {
      this.mode = mode;
      this.target = panel;
      this.enabled = false;
   }

   /**
    * enabled keeps its default of false.
    */
   public ToolPanelAnimatorListener(StickerOptionToolPanel panel) {
      this.mode = 2;
      this.target = panel;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      // Android calls onAnimationEnd after onAnimationCancel, so this flag reaches the end
      // callback.
      switch (this.mode) {
         case 0:
            break;
         default:
            this.enabled = true;
            break;
      }
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      int mode = this.mode;
      Object target = this.target;
      switch (mode) {
         case 0:
            ((ShareCatcherActivity) target).setSheetVisible(this.enabled);
            return;
         case 1:
            ((LegacyTextDesignToolPanel) target).toggleKeyboard(!this.enabled);
            return;
         // Skipped when cancelled; otherwise an alpha of 0.0 gives INVISIBLE and an alpha of 0.5
         // gives VISIBLE.
         case 2:
            if (!this.enabled) {
               View seekBar = ((StickerOptionToolPanel) target).seekBar;
               if (seekBar == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("seekBar");
                  throw null;
               }
               // hide the seek bar once it has faded out completely
               seekBar.setVisibility(seekBar.getAlpha() == 0.0F ? View.INVISIBLE : View.VISIBLE);
            }
            return;
         case 3:
            ((TextDesignToolPanel) target).setKeyboardVisible(!this.enabled);
            return;
         default:
            ((TextToolPanel) target).toggleKeyboard(!this.enabled);
            return;
      }
   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      // Makes the seek bar visible before the animation runs, whatever its alpha.
      if (this.mode == 2) {
         View seekBar = ((StickerOptionToolPanel) this.target).seekBar;
         if (seekBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("seekBar");
            throw null;
         }
         seekBar.setVisibility(View.VISIBLE);
      }
   }
}
