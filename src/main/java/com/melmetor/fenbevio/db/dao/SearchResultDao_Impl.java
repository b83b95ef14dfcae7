/*
 * Implements SearchResultDao over a RoomDatabase. Writes go through a reusable insertion adapter
 * or a shared DELETE statement inside a transaction. Reads run a fixed SELECT whose cursor
 * __readSearchResults turns into entities. The suspend methods pass a Callable to
 * CoroutinesRoom.execute, which runs it and resumes the continuation with its result.
 * getAllSearchResults instead returns LiveData that the invalidation tracker re-queries whenever
 * search_result_table changes, so insertAll and deleteAll refresh its observers.
 */
package com.melmetor.fenbevio.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmetor.fenbevio.db.entity.SearchResultEntity;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implementation of SearchResultDao in the style Room's processor generates (no processor runs in
 * this build). Values are always bound as statement parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchResultDao_Impl implements SearchResultDao {
  private final RoomDatabase __db;

  // Compiled once per DAO and reused. insert binds and executes each list element in turn.
  private final EntityInsertionAdapter<SearchResultEntity> __insertionAdapterOfSearchResultEntity;

  // acquire reuses one compiled statement and builds a new one only while it is in use, so every
  // acquire must be paired with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchResultEntity = new EntityInsertionAdapter<SearchResultEntity>(__db) {
      @Override
      public String createQuery() {
        // There are six placeholders in column order. OR REPLACE removes any row with the same
        // placeId before inserting.
        return "INSERT OR REPLACE INTO `search_result_table` (`placeId`,`primaryText`,`secondaryText`,`fullText`,`isFromHistory`,`timeStamp`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchResultEntity value) {
        // Each string is bound as SQL NULL when absent and as text otherwise. Indexes 1 to 6
        // follow the column list in createQuery.
        if (value.getPlaceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlaceId());
        }
        if (value.getPrimaryText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrimaryText());
        }
        if (value.getSecondaryText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSecondaryText());
        }
        if (value.getFullText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFullText());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp = value.isFromHistory() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getTimeStamp());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_result_table";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<SearchResultEntity> searchResults,
      final Continuation<? super Unit> continuation) {
    // true asks CoroutinesRoom to run the block in a transaction context.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list shares one transaction. If any row throws, endTransaction runs without
        // setTransactionSuccessful, and every row of the batch is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSearchResultEntity.insert(searchResults);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally, so it is
        // returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<SearchResultEntity>> getAllSearchResults() {
    final String _sql = "SELECT * FROM search_result_table ORDER BY timeStamp DESC";
    // This statement lives as long as the LiveData because every table change re-runs call with
    // it. That is why it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs without a transaction. The array names the tables whose changes
    // trigger a re-query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"search_result_table"}, false, new Callable<List<SearchResultEntity>>() {
      @Override
      public List<SearchResultEntity> call() throws Exception {
        // Each run opens and closes its own cursor. An empty table gives an empty list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readSearchResults(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getLastFourResults(
      final Continuation<? super List<SearchResultEntity>> continuation) {
    final String _sql = "SELECT * FROM search_result_table ORDER BY timeStamp DESC LIMIT 4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SearchResultEntity>>() {
      @Override
      public List<SearchResultEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readSearchResults(_cursor);
        } finally {
          _cursor.close();
          // Unlike the LiveData query, this statement serves a single call, so it is released as
          // soon as the cursor closes.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Column indexes are looked up by name once per cursor, so the column order of SELECT * does not
  // matter. A missing column throws before any row is read.
  private static List<SearchResultEntity> __readSearchResults(final Cursor _cursor) {
    final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
    final int _cursorIndexOfPrimaryText = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryText");
    final int _cursorIndexOfSecondaryText = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryText");
    final int _cursorIndexOfFullText = CursorUtil.getColumnIndexOrThrow(_cursor, "fullText");
    final int _cursorIndexOfIsFromHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromHistory");
    final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
    // getCount only sizes the list. Rows are appended in cursor order, which is newest first.
    final List<SearchResultEntity> _result = new ArrayList<SearchResultEntity>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final SearchResultEntity _item;
      final String _tmpPlaceId;
      if (_cursor.isNull(_cursorIndexOfPlaceId)) {
        _tmpPlaceId = null;
      } else {
        _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
      }
      final String _tmpPrimaryText;
      if (_cursor.isNull(_cursorIndexOfPrimaryText)) {
        _tmpPrimaryText = null;
      } else {
        _tmpPrimaryText = _cursor.getString(_cursorIndexOfPrimaryText);
      }
      final String _tmpSecondaryText;
      if (_cursor.isNull(_cursorIndexOfSecondaryText)) {
        _tmpSecondaryText = null;
      } else {
        _tmpSecondaryText = _cursor.getString(_cursorIndexOfSecondaryText);
      }
      final String _tmpFullText;
      if (_cursor.isNull(_cursorIndexOfFullText)) {
        _tmpFullText = null;
      } else {
        _tmpFullText = _cursor.getString(_cursorIndexOfFullText);
      }
      final boolean _tmpIsFromHistory;
      final int _tmp;
      _tmp = _cursor.getInt(_cursorIndexOfIsFromHistory);
      // Any non-zero stored value reads back as true, e.g. 1 gives true and 0 gives false.
      _tmpIsFromHistory = _tmp != 0;
      final long _tmpTimeStamp;
      _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
      // Arguments must follow the constructor order: placeId, primaryText, secondaryText,
      // fullText, isFromHistory, timeStamp.
      _item = new SearchResultEntity(_tmpPlaceId,_tmpPrimaryText,_tmpSecondaryText,_tmpFullText,_tmpIsFromHistory,_tmpTimeStamp);
      _result.add(_item);
    }
    return _result;
  }

  // No type converters are needed because every column is read as a String, int or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
