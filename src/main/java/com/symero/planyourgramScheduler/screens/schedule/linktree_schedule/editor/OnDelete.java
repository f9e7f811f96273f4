/*
 * OnDelete is a stateless delete event with one shared INSTANCE; since equals matches any OnDelete
 * and the hash is a fixed constant, separate instances stay interchangeable.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor;

public final class OnDelete implements EditorEvent {
    public static final OnDelete INSTANCE = new OnDelete();
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OnDelete)) {
         return false;
      } else {
         OnDelete that = (OnDelete)other;
         return true;
      }
   }

   @Override
   public int hashCode() {
      return 768458989;
   }

   @Override
   public String toString() {
      return "OnDelete";
   }
}
