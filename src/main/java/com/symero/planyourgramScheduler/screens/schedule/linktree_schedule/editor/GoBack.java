/*
 * Editor action that leaves the screen and records whether there were changes; unlike the
 * singleton actions it holds state, so both equality and the hash (1 or 0) follow hasChanges.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor;

public final class GoBack implements EditorAction {
   public final boolean hasChanges;

   public GoBack(boolean hasChanges) {
      this.hasChanges = hasChanges;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GoBack)) {
         return false;
      } else {
         GoBack that = (GoBack)other;
         return this.hasChanges == that.hasChanges;
      }
   }

   @Override
   public int hashCode() {
      return this.hasChanges ? 1 : 0;
   }

   @Override
   public String toString() {
      return "GoBack(hasChanges=" + this.hasChanges + ')';
   }
}
