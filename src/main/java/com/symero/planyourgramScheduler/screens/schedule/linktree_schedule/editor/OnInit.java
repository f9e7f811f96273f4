/*
 * Editor event that wraps an EditLinkParams value; equality uses Intrinsics.areEqual on params and
 * the hash is the hash of params, so two OnInit events match when their params are equal.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor;

import kotlin.jvm.internal.Intrinsics;

public final class OnInit implements EditorEvent {
   public final EditLinkParams params;

   public OnInit(EditLinkParams params) {
      this.params = params;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OnInit)) {
         return false;
      } else {
         OnInit that = (OnInit)other;
         return Intrinsics.areEqual(this.params, that.params);
      }
   }

   @Override
   public int hashCode() {
      return this.params.hashCode();
   }

   @Override
   public String toString() {
      return "OnInit(params=" + this.params + ")";
   }

}
