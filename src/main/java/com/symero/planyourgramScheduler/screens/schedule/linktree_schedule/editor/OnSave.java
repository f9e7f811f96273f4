/*
 * OnSave is a stateless save event with a single shared INSTANCE; any two OnSave objects are equal
 * and share one fixed hash constant.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor;

public final class OnSave implements EditorEvent {
    public static final OnSave INSTANCE = new OnSave();
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OnSave)) {
         return false;
      } else {
         OnSave that = (OnSave)other;
         return true;
      }
   }

   @Override
   public int hashCode() {
      return 1096213823;
   }

   @Override
   public String toString() {
      return "OnSave";
   }
}
