/*
 * Turns Places autocomplete predictions into SearchResultEntity rows for display and keeps a short
 * search history in the database through SearchResultDao. Autocomplete results are posted to
 * mldSearchResultsList, and ldSearchHistory is taken from the DAO's getAllSearchResults.
 * mldSearchTarget is exposed for callers and is not written here.
 */
package com.melmetor.fenbevio.repositories

import android.graphics.Typeface
import android.text.style.StyleSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.melmetor.fenbevio.db.dao.SearchResultDao
import com.melmetor.fenbevio.db.entity.SearchResultEntity
import java.util.Calendar

class SearchRepository(private val searchResultDao: SearchResultDao) {

    val mldSearchResultsList = MutableLiveData<ArrayList<SearchResultEntity>>()
    val mldSearchTarget = MutableLiveData<LatLng>()
    /**
     * This is obtained once at construction, and the repository never assigns it again.
     */
    val ldSearchHistory: LiveData<List<SearchResultEntity>> =
        searchResultDao.getAllSearchResults()

    suspend fun storeSelectedSearchResult(selectedSearchResult: SearchResultEntity) {
        // The entry is changed in place, so the caller's object also becomes a history entry
        // stamped with the current time.
        selectedSearchResult.apply {
            isFromHistory = true
            timeStamp = System.currentTimeMillis()
        }
        // Keep the last four stored results plus the new one
        val latestFourResults = searchResultDao.getLastFourResults()
        latestFourResults.add(selectedSearchResult)
        // The four rows must be read before deleteAll runs, or they would be lost; after the
        // insert, the table holds at most five rows, with the new one inserted last.
        deleteSearchHistory()
        searchResultDao.insertAll(latestFourResults)
    }

    suspend fun deleteSearchHistory() {
        searchResultDao.deleteAll()
    }

    fun updateSearchResultsList(searchResults: List<AutocompletePrediction>?) {
        val resultsList: ArrayList<SearchResultEntity> = arrayListOf()
        searchResults?.let {
            for (searchResult in searchResults) {
                resultsList.add(createSearchResultEntity(searchResult))
            }
        }
        // Posted once when filled; a null or empty input posts an empty list, clearing the
        // previous query's results.
        mldSearchResultsList.postValue(resultsList)
    }

    private fun createSearchResultEntity(prediction: AutocompletePrediction): SearchResultEntity {
        // The spans only style the matched text; toString drops them, so only plain strings are
        // stored.
        val styleSpanBold = StyleSpan(Typeface.BOLD)
        val styleSpanNormal = StyleSpan(Typeface.NORMAL)
        val calendar = Calendar.getInstance()
        return SearchResultEntity(
            placeId = prediction.placeId,
            primaryText = prediction.getPrimaryText(styleSpanBold).toString(),
            secondaryText = prediction.getSecondaryText(styleSpanNormal).toString(),
            fullText = prediction.getFullText(styleSpanNormal).toString(),
            isFromHistory = false,
            timeStamp = calendar.timeInMillis
        )
    }
}
