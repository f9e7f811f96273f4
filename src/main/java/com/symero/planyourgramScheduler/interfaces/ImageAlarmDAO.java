/*
 * Room DAO with no queries declared, so it exposes no database operations.
 */
package com.symero.planyourgramScheduler.interfaces;

import android.arch.persistence.room.Dao;

@Dao
public interface ImageAlarmDAO {
}
