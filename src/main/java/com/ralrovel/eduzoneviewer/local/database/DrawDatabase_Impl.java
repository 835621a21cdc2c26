/*
 * Room database implementation for a single table, `draw`, whose rows are keyed by exPaprNo,
 * paprType and page together. createOpenHelper builds a RoomOpenHelper whose delegate creates,
 * drops, opens and validates that table and forwards lifecycle events to the registered callbacks.
 * The open helper itself comes from the configured factory. The DAO is created lazily, once per
 * database instance, and clearAllTables empties the table inside a transaction.
 */
package com.ralrovel.eduzoneviewer.local.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.draw.DrawDao;
import app.draw.DrawDaoImpl;

public final class DrawDatabase_Impl extends DrawDatabase {
    public static final int version = 0;
    /**
     * Volatile so that the unlocked first read in drawDao() sees an instance fully published by
     * the locked branch.
     */
    public volatile DrawDaoImpl drawDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash equals the identity hash written into room_master_table at creation.
        // RoomOpenHelper compares it with the stored value, so a file created under a different
        // schema is detected when it is opened.
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // The composite primary key allows one row per (exPaprNo, paprType, page) triple;
                // data is the only column that may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `draw` (`exPaprNo` INTEGER NOT NULL, `paprType` TEXT NOT NULL, `page` INTEGER NOT NULL, `version` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`exPaprNo`, `paprType`, `page`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 holds the schema identity hash, and OR REPLACE keeps a single row if
                // creation runs again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '734955199750bd2f2330917892e3738a')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops the table first, then notifies each callback of a destructive migration.
                _db.execSQL("DROP TABLE IF EXISTS `draw`");
                List<? extends RoomDatabase.Callback> _callbacks = DrawDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        DrawDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                List<? extends RoomDatabase.Callback> _callbacks = DrawDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        DrawDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // The opened database is stored and the invalidation tracker initialised before
                // user callbacks run, so those callbacks see a usable instance.
                DrawDatabase_Impl.this.mDatabase = _db;
                DrawDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> _callbacks = DrawDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        DrawDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration step is applied.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {

            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected schema, column by column: the key columns carry primary-key positions 1
                // to 3 in declaration order, other columns carry 0, and the last argument marks
                // each column as coming from the entity.
                HashMap<String, TableInfo.Column> _columnsDraw = new HashMap<>(5);
                _columnsDraw.put("exPaprNo", new TableInfo.Column("exPaprNo", "INTEGER", true, 1, null, 1));
                _columnsDraw.put("paprType", new TableInfo.Column("paprType", "TEXT", true, 2, null, 1));
                _columnsDraw.put("page", new TableInfo.Column("page", "INTEGER", true, 3, null, 1));
                _columnsDraw.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                _columnsDraw.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysDraw = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesDraw = new HashSet<>(0);
                TableInfo _infoDraw = new TableInfo("draw", _columnsDraw, _foreignKeysDraw, _indicesDraw);
                TableInfo _existingDraw = TableInfo.read(_db, "draw");
                // Any difference in columns, types, nullability, key order, foreign keys or
                // indices fails validation, and the message carries both the expected and the
                // found schema.
                if (!_infoDraw.equals(_existingDraw)) {
                    return new RoomOpenHelper.ValidationResult(false, "draw(com.ralrovel.eduzoneviewer.local.entity.DrawEntity).\n Expected:\n" + _infoDraw + "\n Found:\n" + _existingDraw);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "734955199750bd2f2330917892e3738a", "702fbe60bde268c46f7a93c88fb43c5e");
        // The database file name comes from the configuration; in SQLite open helpers a null name
        // means an in-memory database.
        SupportSQLiteOpenHelper.Configuration sqliteConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfiguration);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Only `draw` is observed for changes; there are no shadow tables or views to map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "draw");
    }

    @Override
    public final void clearAllTables() {
        // Rejects calls made on the main thread before any disk work starts.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `draw`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally, so a failed DELETE rolls back. The WAL checkpoint
            // then flushes pending pages. VACUUM cannot run inside a transaction, so it is skipped
            // when an outer transaction is still open.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final DrawDao drawDao() {
        // Double-checked locking: the fast path skips the lock, and the second check under the
        // lock stops two racing threads from each creating a DAO.
        if (this.drawDao != null) {
            return this.drawDao;
        } else {
            synchronized(this) {
                if (this.drawDao == null) {
                    this.drawDao = new DrawDaoImpl(this);
                }

                return this.drawDao;
            }
        }
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are required, so the set is empty.
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // The DAO is registered with an empty list because it needs no type converters.
        _typeConvertersMap.put(DrawDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }
}
