/*
 * Declares a Room DAO for Industry rows. Its default upsert inserts the list first, then passes to
 * update only the rows whose returned id is -1, keeping their order.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.themes.Industry;
import com.symero.planyourgramScheduler.data.model.themes.IndustryWithPrompts;
import com.symero.planyourgramScheduler.data.model.themes.Prompt;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;

@androidx.room.Dao
public interface IndustryDao {
  List<Long> insert(List<Industry> industries);

  void deleteList(List<Industry> industries);

  void update(List<Industry> industries);

  default void upsert(List<Industry> industries) {
    // Rows the IGNORE insert skipped (id -1) already exist and are updated instead.
    List<Long> ids = insert(industries);
    List<Industry> existing = new ArrayList<>();
    // ids is read index by index against industries. For example, ids [5, -1, 7] sends only the
    // second industry to update.
    for (int i = 0; i < ids.size(); i++) {
      if (ids.get(i) == -1L) existing.add(industries.get(i));
    }
    // A list with no existing rows never calls update.
    if (!existing.isEmpty()) update(existing);
  }

  void deleteAll();

  List<Industry> getIndustries();

  LiveData<List<IndustryWithPrompts>> getIndustriesLive();

  Industry getIndustryByName(String name);
}
