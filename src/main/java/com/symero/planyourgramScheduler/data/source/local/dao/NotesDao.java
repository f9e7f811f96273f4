/*
 * Declares the Room data-access calls for Notes: observe every note as LiveData, store one note,
 * and remove the notes tied to an account id.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.lifecycle.LiveData;
import com.symero.planyourgramScheduler.data.model.strategies.Notes;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

@androidx.room.Dao
public interface NotesDao {
  LiveData<List<Notes>> getNotesLive();

  void insertNote(Notes note);

  /**
   * The account is given as a plain int, unlike the nullable account id that Notes rows carry.
   */
  void deleteForAccount(int accountId);
}
