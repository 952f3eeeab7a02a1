/*
 * Room database at schema version 1 with one EmUserEntity table, converting Date columns through
 * DateConverter and exposing EmUserDao.
 */
package com.dalveno.nethosp.doctor.hx.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

@Database(entities = {EmUserEntity.class}, version = 1, exportSchema = false)
@TypeConverters({DateConverter.class})
public abstract class AppDatabase extends RoomDatabase {
    public abstract EmUserDao userDao();
}
