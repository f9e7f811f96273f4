package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.lifecycle.LiveData;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.themes.Prompt;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

@androidx.room.Dao
public interface PromptDao {
  List<Prompt> getPrompts();

  void insert(List<Prompt> list);

  void update(List<Prompt> list);

  void deleteAll();

  void deleteWholeIndustry(String industry);

  /** The insert replaces rows with the same key, so it also updates the prompts already stored. */
  default void upsert(List<Prompt> list) {
    insert(list);
  }
}
