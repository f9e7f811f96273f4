/*
 * Pairs the tag list a screen started with and the current one, and compares and hashes both by
 * value, so two instances with equal lists are equal.
 */
package com.symero.planyourgramScheduler.screens.schedule.youtube.tags;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TagsViewData {
   public final List<String> initTags;
   public final List<String> tags;

   public TagsViewData(List<String> initTags, List<String> tags) {
      super();
      this.initTags = initTags;
      this.tags = tags;
   }

   @Override
   public final String toString() {
      // Prints for example ViewData(initTags=[a], tags=[a, b]).
      StringBuilder builder = new StringBuilder("ViewData(initTags=");
      builder.append(this.initTags);
      builder.append(", tags=");
      return builder.append(this.tags).append(')').toString();
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof TagsViewData)) {
         return false;
      }
      TagsViewData other = (TagsViewData) o;
      if (!Intrinsics.areEqual(this.initTags, other.initTags)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.tags, other.tags)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Calls hashCode on both lists, so neither may be null here; with list hashes 2 and 5 the
      // result is 2*31+5 = 67.
      int result = this.initTags.hashCode() * 31;
      return this.tags.hashCode() + result;
   }
}
