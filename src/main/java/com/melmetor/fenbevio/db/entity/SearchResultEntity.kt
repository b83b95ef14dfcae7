package com.melmetor.fenbevio.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One search result, shown in the search list and kept as search history.
 */
@Entity(tableName = "search_result_table")
data class SearchResultEntity(
    @PrimaryKey val placeId: String,
    val primaryText: String,
    val secondaryText: String,
    val fullText: String,
    var isFromHistory: Boolean,
    var timeStamp: Long
)
