/*
 * Builds Room's open helper for AppDatabase at schema version 1 and exposes a lazily created
 * AppDao. TABLES drives creation, dropping, clearing and invalidation tracking, so its order
 * matters. Every entry except the last gets an integer id key, and the last entry must be
 * recent_keyword, which is created separately with a text assetId key. Schema validation is
 * accepted unconditionally.
 */
package com.rentalio.msvgolive.framework.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import dao.AppDao;
import dao.AppDao_Impl;

/**
 * What Room's annotation processor generates for AppDatabase, written by hand because no Room
 * processor runs in this Maven build: the schema of the listed entities and the DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private static final String[] TABLES = {"UserTable", "RevisionQuestionsTable", "OnGoingReportTable",
            "ReportedQuestionsTable", "NotificationTable", "LastAttemptedExam", "recent_keyword"};
    private volatile AppDao dao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // The loop stops one short of the end so that recent_keyword does not get the id
                // schema; with seven names, indices 0 to 5 are created here.
                for (int i = 0; i < TABLES.length - 1; i++) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `" + TABLES[i] + "` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                }
                db.execSQL("CREATE TABLE IF NOT EXISTS `recent_keyword` (`assetId` TEXT NOT NULL, PRIMARY KEY(`assetId`))");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                for (String table : TABLES) db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // The open database is stored and invalidation tracking is set up on it before any
                // tracked query runs.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // The identity hash and the legacy hash are both "msvgo-1"; Room compares them with the
        // hash recorded in the database file when it opens.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, delegate, "msvgo-1", "msvgo-1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The view and shadow-table maps are empty, so only the names in TABLES are tracked.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), TABLES);
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        for (String table : TABLES) db.execSQL("DELETE FROM `" + table + "`");
    }

    @Override
    public AppDao getDao() {
        // Double-checked locking: the volatile field lets callers skip the lock once dao is set,
        // and the second check keeps two threads from building two AppDao_Impl instances.
        if (dao == null) {
            synchronized (this) {
                if (dao == null) dao = new AppDao_Impl(this);
            }
        }
        return dao;
    }
}
