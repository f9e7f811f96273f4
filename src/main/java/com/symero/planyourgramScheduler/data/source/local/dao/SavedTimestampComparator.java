/*
 * Sorts by casting each element to LocalAccountTagItem, so despite the type parameter it can only
 * compare such items.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import app.compat2.ComparisonUtils;

import com.symero.planyourgramScheduler.data.model.tag.LocalAccountTagItem;

import java.util.Comparator;

// Orders saved account tags by savedTimestamp, newest first.
public final class SavedTimestampComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T first, T second) {
      // Passing second's timestamp before first's reverses ascending order: items saved at 100 and
      // 200 come out as 200, then 100.
      return ComparisonUtils.compareValues(((LocalAccountTagItem)second).getSavedTimestamp(), ((LocalAccountTagItem)first).getSavedTimestamp());
   }
}
