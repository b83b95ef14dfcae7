/*
 * Implements the Room database whose only table is search_result_table, used by SearchResultDao.
 * createOpenHelper builds a RoomOpenHelper delegate that creates, drops, opens and checks that
 * table and passes the callback to the configured SQLite helper factory. onOpen stores the open
 * database in mDatabase and starts invalidation tracking before user callbacks run, and the
 * tracker watches the same table for changes. clearAllTables deletes every row in a transaction
 * and then compacts the file, and searchResultDao builds one shared DAO on its first call.
 */
package com.melmetor.fenbevio.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.melmetor.fenbevio.db.dao.SearchResultDao;
import com.melmetor.fenbevio.db.dao.SearchResultDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FenbevioDb_Impl extends FenbevioDb {
  // The field is volatile so that a DAO stored inside the synchronized block is fully visible to
  // threads that read it on the lock-free path in searchResultDao.
  private volatile SearchResultDao _searchResultDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The 2 passed to Delegate is the schema version; when the file on disk has another version,
    // Room looks for migrations, and dropAllTables handles a destructive fallback.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // placeId is the primary key, so a second row with the same placeId conflicts instead of
        // adding a duplicate; every column is NOT NULL, and the boolean isFromHistory is stored as
        // an INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_result_table` (`placeId` TEXT NOT NULL, `primaryText` TEXT NOT NULL, `secondaryText` TEXT NOT NULL, `fullText` TEXT NOT NULL, `isFromHistory` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`placeId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here is the same string passed as the expected hash to
        // RoomOpenHelper below, so a newly created file passes the identity check on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '700d7b4a9028664a5beb0f42749b3b92')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `search_result_table`");
        // mCallbacks is null when no callbacks were registered; otherwise each callback learns
        // that the data was wiped after the table is dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(@NonNull SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // The database is stored before the tracker is set up and before user onOpen callbacks, so
        // these callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        // Removes any Room FTS sync triggers before a migration changes the schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase _db) {
        // Builds the expected shape column by column: the 1 on placeId is its position in the
        // primary key, and 0 on the other five columns means they are not part of it.
        final HashMap<String, TableInfo.Column> _columnsSearchResultTable = new HashMap<String, TableInfo.Column>(6);
        _columnsSearchResultTable.put("placeId", new TableInfo.Column("placeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchResultTable.put("primaryText", new TableInfo.Column("primaryText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchResultTable.put("secondaryText", new TableInfo.Column("secondaryText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchResultTable.put("fullText", new TableInfo.Column("fullText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchResultTable.put("isFromHistory", new TableInfo.Column("isFromHistory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchResultTable.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchResultTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchResultTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchResultTable = new TableInfo("search_result_table", _columnsSearchResultTable, _foreignKeysSearchResultTable, _indicesSearchResultTable);
        // TableInfo.read reads the actual schema from the file, and equals compares the columns,
        // foreign keys and indices; if, for example, timeStamp were missing, the result is invalid
        // and the message shows the expected and found shapes.
        final TableInfo _existingSearchResultTable = TableInfo.read(_db, "search_result_table");
        if (!_infoSearchResultTable.equals(_existingSearchResultTable)) {
          return new RoomOpenHelper.ValidationResult(false, "search_result_table(com.melmetor.fenbevio.db.entity.SearchResultEntity).\n"
                  + " Expected:\n" + _infoSearchResultTable + "\n"
                  + " Found:\n" + _existingSearchResultTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "700d7b4a9028664a5beb0f42749b3b92", "189d6647d5ecad03db677a8ed2459f7a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration creates the real helper, and the RoomOpenHelper callback
    // is what makes it create, migrate and validate the schema.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The shadow table map and view map are empty because the schema has no FTS tables or views,
    // so observers are told about changes to search_result_table only.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_result_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `search_result_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint runs after the transaction ends so that the deletions reach the main
      // file; VACUUM cannot run inside a transaction, so if a caller still holds an outer
      // transaction, the compaction is skipped.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO to the type converters it needs, so Room can check that they were provided
    // when the database was built.
    _typeConvertersMap.put(SearchResultDao.class, SearchResultDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Empty because no auto-migration specs are declared, and the list below is empty for the same
    // reason.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public SearchResultDao searchResultDao() {
    // Double-checked locking: the fast path reads without the lock, and the check repeated inside
    // the lock makes sure that two threads that both saw null still create only one DAO.
    if (_searchResultDao != null) {
      return _searchResultDao;
    } else {
      synchronized(this) {
        if(_searchResultDao == null) {
          _searchResultDao = new SearchResultDao_Impl(this);
        }
        return _searchResultDao;
      }
    }
  }
}
