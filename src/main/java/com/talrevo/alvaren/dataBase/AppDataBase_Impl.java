/*
 * Room database implementation with two tables: DbEntry, one TEXT row per entryType, and
 * RoomGoalDetails, one row per personGameId. createOpenHelper wires a RoomOpenHelper delegate at
 * schema version 1 that creates, drops, validates and opens the tables, passing each event on to
 * registered callbacks. The invalidation tracker watches both tables and clearAllTables empties
 * them. The two DAO accessors build their implementations on first use and then reuse them.
 */
package com.talrevo.alvaren.dataBase;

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

import com.talrevo.alvaren.dataBase.daos.DbEntryDao;
import com.talrevo.alvaren.dataBase.daos.DbEntryDaoImpl;
import com.talrevo.alvaren.dataBase.daos.GoalDao;
import com.talrevo.alvaren.dataBase.daos.RoomGoalDetailsDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDataBase_Impl extends AppDataBase {
  /**
   * Volatile so that the unlocked null check in dbEntryDao sees a DAO that another thread has
   * fully built.
   */
  private volatile DbEntryDao _dbEntryDao;

  /**
   * Uses the same lazy, double-checked pattern and is served by goalDao.
   */
  private volatile GoalDao _roomGoalDetailsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 passed to Delegate is the schema version stored in the database file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `DbEntry` (`entryType` TEXT NOT NULL, `data` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`entryType`))");
        // `index` is back-quoted because INDEX is an SQL keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RoomGoalDetails` (`personGameId` TEXT NOT NULL, `gameDetails` TEXT, `cardDetails` TEXT, `isFavouriteExist` INTEGER, `updatedAt` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`personGameId`))");
        // Room's own bookkeeping table. Row id 42 holds the identity string, which matches the
        // first identity string passed to RoomOpenHelper below and is checked against it when the
        // file is opened.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'faf89d006db3cb74fa9b40c6228ebf31')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Both app tables are dropped before callbacks hear of the destructive migration, so the
        // callbacks see an empty schema.
        db.execSQL("DROP TABLE IF EXISTS `DbEntry`");
        db.execSQL("DROP TABLE IF EXISTS `RoomGoalDetails`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database is stored, and the invalidation tracker set up, before any user
        // callback runs, so a callback can already query and observe.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers after a migration; neither table here is FTS.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsDbEntry = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, SQL type, not-null, primary-key position (1 for the key, 0
        // otherwise) and default value, which is null here.
        _columnsDbEntry.put("entryType", new TableInfo.Column("entryType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbEntry.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbEntry.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbEntry = new TableInfo("DbEntry", _columnsDbEntry, _foreignKeysDbEntry, _indicesDbEntry);
        final TableInfo _existingDbEntry = TableInfo.read(db, "DbEntry");
        // TableInfo.read gives the table as it exists in the file. Any difference, for example
        // data allowing NULL, fails validation, and the message shows both the expected and the
        // found shape.
        if (!_infoDbEntry.equals(_existingDbEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "DbEntry(com.talrevo.alvaren.models.db.DbEntry).\n"
                  + " Expected:\n" + _infoDbEntry + "\n"
                  + " Found:\n" + _existingDbEntry);
        }
        final HashMap<String, TableInfo.Column> _columnsRoomGoalDetails = new HashMap<String, TableInfo.Column>(6);
        _columnsRoomGoalDetails.put("personGameId", new TableInfo.Column("personGameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // gameDetails, cardDetails and isFavouriteExist are the only nullable columns;
        // personGameId, updatedAt and index must always be set.
        _columnsRoomGoalDetails.put("gameDetails", new TableInfo.Column("gameDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomGoalDetails.put("cardDetails", new TableInfo.Column("cardDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomGoalDetails.put("isFavouriteExist", new TableInfo.Column("isFavouriteExist", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomGoalDetails.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomGoalDetails.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomGoalDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomGoalDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomGoalDetails = new TableInfo("RoomGoalDetails", _columnsRoomGoalDetails, _foreignKeysRoomGoalDetails, _indicesRoomGoalDetails);
        final TableInfo _existingRoomGoalDetails = TableInfo.read(db, "RoomGoalDetails");
        if (!_infoRoomGoalDetails.equals(_existingRoomGoalDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomGoalDetails(com.talrevo.alvaren.dataBase.model.RoomGoalDetails).\n"
                  + " Expected:\n" + _infoRoomGoalDetails + "\n"
                  + " Found:\n" + _existingRoomGoalDetails);
        }
        // Reached only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "faf89d006db3cb74fa9b40c6228ebf31", "00fb63b36be45a7bde938d40a6693240");
    // The helper takes the configuration's database name and uses the delegate above as its
    // callback; the factory from the configuration decides the SQLite implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow or view tables, so observers are told only about changes to these two
    // tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DbEntry","RoomGoalDetails");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes and the vacuum block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DbEntry`");
      _db.execSQL("DELETE FROM `RoomGoalDetails`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full checkpoint writes the write-ahead log back into the main file before any vacuum.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO interface to the converter classes that its implementation declares.
    _typeConvertersMap.put(DbEntryDao.class, DbEntryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GoalDao.class, RoomGoalDetailsDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Returns an empty set: there are no auto-migration specs, and getAutoMigrations below returns
    // no migrations.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  @Override
  public DbEntryDao dbEntryDao() {
    if (_dbEntryDao != null) {
      return _dbEntryDao;
    } else {
      // The second check under the lock stops two threads that both saw null from each creating a
      // DAO.
      synchronized(this) {
        if(_dbEntryDao == null) {
          _dbEntryDao = new DbEntryDaoImpl(this);
        }
        return _dbEntryDao;
      }
    }
  }

  @Override
  public GoalDao goalDao() {
    if (_roomGoalDetailsDao != null) {
      return _roomGoalDetailsDao;
    } else {
      synchronized(this) {
        if(_roomGoalDetailsDao == null) {
          _roomGoalDetailsDao = new RoomGoalDetailsDaoImpl(this);
        }
        return _roomGoalDetailsDao;
      }
    }
  }
}
