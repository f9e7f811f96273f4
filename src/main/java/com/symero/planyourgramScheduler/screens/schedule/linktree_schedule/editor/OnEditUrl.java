/*
 * Editor event carrying a new URL string. The constructor rejects null, so equality and the hash
 * depend on newUrl alone, and two events with identical text are equal.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor;

import kotlin.jvm.internal.Intrinsics;

public final class OnEditUrl implements EditorEvent {
   public final String newUrl;

   public OnEditUrl(String newUrl) {
      Intrinsics.checkNotNullParameter(newUrl, "newUrl");
      this.newUrl = newUrl;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OnEditUrl)) {
         return false;
      } else {
         OnEditUrl that = (OnEditUrl)other;
         return Intrinsics.areEqual(this.newUrl, that.newUrl);
      }
   }

   @Override
   public int hashCode() {
      return this.newUrl.hashCode();
   }

   @Override
   public String toString() {
      return "OnEditUrl(newUrl=" + this.newUrl + ')';
   }

}
