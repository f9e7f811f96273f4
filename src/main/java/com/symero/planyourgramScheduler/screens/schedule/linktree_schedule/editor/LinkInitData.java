/*
 * Immutable starting values for the link editor: an initial title and URL, both required to be
 * non-null, plus the includeTitleValidation flag. Equality and hashing use all three fields, so
 * two instances with the same strings but different flags are not equal.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor;

import kotlin.jvm.internal.Intrinsics;

public final class LinkInitData {
   public final String initTitle;
   public final String initUrl;
   public final boolean includeTitleValidation;

   public LinkInitData(String initTitle, String initUrl, boolean includeTitleValidation) {
      Intrinsics.checkNotNullParameter(initTitle, "initTitle");
      Intrinsics.checkNotNullParameter(initUrl, "initUrl");
      this.initTitle = initTitle;
      this.initUrl = initUrl;
      this.includeTitleValidation = includeTitleValidation;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LinkInitData)) {
         return false;
      } else {
         LinkInitData that = (LinkInitData)other;
         if (!Intrinsics.areEqual(this.initTitle, that.initTitle)) {
            return false;
         } else if (!Intrinsics.areEqual(this.initUrl, that.initUrl)) {
            return false;
         } else {
            return this.includeTitleValidation == that.includeTitleValidation;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the fields with multiplier 31 and counts the flag as 1 or 0; for example, a true
      // flag adds 1 to (titleHash * 31 + urlHash) * 31.
      return (this.initTitle.hashCode() * 31 + this.initUrl.hashCode()) * 31 + (this.includeTitleValidation ? 1 : 0);
   }

   @Override
   public String toString() {
      return "Data(initTitle=" + this.initTitle + ", initUrl=" + this.initUrl + ", includeTitleValidation=" + this.includeTitleValidation + ')';
   }
}
