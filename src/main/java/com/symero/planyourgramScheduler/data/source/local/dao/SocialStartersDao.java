/*
 * Room DAO contract for social starters: a bulk insert of SocialStarterDTO rows and a Flow of the
 * rows whose platform matches, implemented by SocialStartersDao_Impl.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.lifecycle.LiveData;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;
import com.symero.planyourgramScheduler.data.source.local.model.SocialStarterDTO;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

@androidx.room.Dao
public interface SocialStartersDao {
  void insertAll(List<SocialStarterDTO> list);

  Flow<List<SocialStarterDTO>> subscribeSocialStarters(String platform);
}
