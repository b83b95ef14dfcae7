/*
 * Room access to search_result_table: reads are always newest timeStamp first, either observed as
 * LiveData or fetched once and capped at four rows. There is also a bulk insert and a full clear.
 */
package com.melmetor.fenbevio.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melmetor.fenbevio.db.entity.SearchResultEntity

@Dao
interface SearchResultDao {

    @Query("SELECT * FROM search_result_table ORDER BY timeStamp DESC")
    fun getAllSearchResults(): LiveData<List<SearchResultEntity>>

    @Query("SELECT * FROM search_result_table ORDER BY timeStamp DESC LIMIT 4")
    suspend fun getLastFourResults(): MutableList<SearchResultEntity>

    /**
     * REPLACE overwrites a row whose placeId already exists. Re-inserting a known place with a new
     * timeStamp therefore moves it to the top of both reads.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(searchResults: List<SearchResultEntity>)

    @Query("DELETE FROM search_result_table")
    suspend fun deleteAll()
}
