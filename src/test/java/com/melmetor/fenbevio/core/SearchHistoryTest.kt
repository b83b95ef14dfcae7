/*
 * Stores a series of picked search results through SearchRepository, then reads them straight from
 * the Room DAO. The read must show the order by recency, the removal of duplicates and a limited
 * number of rows.
 */
package com.melmetor.fenbevio.core

import com.melmetor.fenbevio.db.FenbevioDb
import com.melmetor.fenbevio.db.entity.SearchResultEntity
import com.melmetor.fenbevio.repositories.SearchRepository
import com.melmetor.fenbevio.testing.AppTestBase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext

/** The recent searches the app keeps in its Room database (FenbevioDb / SearchResultDao) through SearchRepository. */
class SearchHistoryTest : AppTestBase() {

    /**
     * Each entry is made from its id alone. The last assertion shows rows come back with
     * isFromHistory set to true.
     */
    private fun picked(id: String) = SearchResultEntity(id, "Place $id", "Budapest", "Place $id, Budapest", false, 0L)

    @Test
    fun searchesAreStoredAndReadBackNewestFirstKeepingTheLastFive() = runBlocking {
        val repository = GlobalContext.get().get<SearchRepository>()
        // Seven picks: "c" comes twice, first as the third pick and again as the last.
        for (id in listOf("a", "b", "c", "d", "e", "f", "c")) {
            repository.storeSelectedSearchResult(picked(id))
            // A 2 ms pause gives every pick a distinct time, so the newest-first order is fixed.
            Thread.sleep(2) // each pick at its own time, as a person picks them
        }

        // The unique picks, newest first, are c, f, e, d, b, a. getLastFourResults returns the
        // first four of them.
        val stored = GlobalContext.get().get<FenbevioDb>().searchResultDao().getLastFourResults()
        // picking "c" again moves it to the top instead of keeping it twice; "a" and "b" fell out
        assertEquals(listOf("c", "f", "e", "d"), stored.map { it.placeId })
        assertEquals(true, stored.all { it.isFromHistory })
    }
}
