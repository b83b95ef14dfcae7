/*
 * Declares a Room database whose single table is search_result_table, at schema version 2. Access
 * goes only through searchResultDao.
 */
package com.melmetor.fenbevio.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.melmetor.fenbevio.db.dao.SearchResultDao
import com.melmetor.fenbevio.db.entity.SearchResultEntity

/**
 * The app database; its implementation is FenbevioDb_Impl.
 */
@Database(entities = [SearchResultEntity::class], version = 2)
abstract class FenbevioDb : RoomDatabase() {
    abstract fun searchResultDao(): SearchResultDao
}
