/*
 * Cancel is a stateless editor action shared through one INSTANCE; every Cancel compares equal,
 * and hashCode returns one fixed constant, so equal objects always hash alike.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor;

public final class Cancel implements EditorAction {
    public static final Cancel INSTANCE = new Cancel();
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Cancel)) {
         return false;
      } else {
         Cancel that = (Cancel)other;
         return true;
      }
   }

   @Override
   public int hashCode() {
      return 1552597181;
   }

   @Override
   public String toString() {
      return "Cancel";
   }
}
