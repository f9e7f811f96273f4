/*
 * OnCancel is a stateless cancel event shared through INSTANCE; equals accepts any OnCancel and
 * hashCode returns a fixed constant, so every instance compares and hashes the same.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor;

public final class OnCancel implements EditorEvent {
    public static final OnCancel INSTANCE = new OnCancel();
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OnCancel)) {
         return false;
      } else {
         OnCancel that = (OnCancel)other;
         return true;
      }
   }

   @Override
   public int hashCode() {
      return 736192956;
   }

   @Override
   public String toString() {
      return "OnCancel";
   }
}
