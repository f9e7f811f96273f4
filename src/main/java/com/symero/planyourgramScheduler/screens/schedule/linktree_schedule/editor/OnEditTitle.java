/*
 * Editor event carrying a new title string. The constructor rejects null, so equals, hashCode and
 * toString use newTitle with no null checks, and two events with the same text are equal.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor;

import kotlin.jvm.internal.Intrinsics;

public final class OnEditTitle implements EditorEvent {
   public final String newTitle;

   public OnEditTitle(String newTitle) {
      Intrinsics.checkNotNullParameter(newTitle, "newTitle");
      this.newTitle = newTitle;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OnEditTitle)) {
         return false;
      } else {
         OnEditTitle that = (OnEditTitle)other;
         return Intrinsics.areEqual(this.newTitle, that.newTitle);
      }
   }

   @Override
   public int hashCode() {
      return this.newTitle.hashCode();
   }

   @Override
   public String toString() {
      return "OnEditTitle(newTitle=" + this.newTitle + ')';
   }

}
