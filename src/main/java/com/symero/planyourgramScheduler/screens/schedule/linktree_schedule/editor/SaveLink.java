/*
 * Editor action holding the title and URL to store, both required to be non-null by the
 * constructor. Two SaveLink values are equal only when both strings match, and the hash title * 31
 * + url keeps equal values hashing alike.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor;

import kotlin.jvm.internal.Intrinsics;

public final class SaveLink implements EditorAction {
   public final String title;
   public final String url;

   public SaveLink(String title, String url) {
      // The checks run before assignment, so a SaveLink never holds a null title or url.
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(url, "url");
      this.title = title;
      this.url = url;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SaveLink)) {
         return false;
      } else {
         SaveLink that = (SaveLink)other;
         if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.url, that.url);
         }
      }
   }

   @Override
   public int hashCode() {
      return this.title.hashCode() * 31 + this.url.hashCode();
   }

   @Override
   public String toString() {
      return "SaveLink(title=" + this.title + ", url=" + this.url + ')';
   }

}
