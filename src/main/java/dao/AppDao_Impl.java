/*
 * Implements AppDao's recent_keyword contract directly against RoomDatabase: a lookup binds the
 * assetId into a pooled query and maps the first row, and an insert runs through a prepared
 * insertion adapter inside a transaction.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.RecentKeywordEntity;

/** What Room's annotation processor generates for AppDao, written by hand (see AppDatabase_Impl). */
public final class AppDao_Impl implements AppDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<RecentKeywordEntity> insertion;

    public AppDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertion = new EntityInsertionAdapter<RecentKeywordEntity>(db) {
            @Override
            protected String createQuery() {
                // OR REPLACE matches the REPLACE strategy declared on AppDao: a conflicting row is
                // replaced instead of failing the insert.
                return "INSERT OR REPLACE INTO `recent_keyword` (`assetId`) VALUES (?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, RecentKeywordEntity entity) {
                statement.bindString(1, entity.getAssetId());
            }
        };
    }

    @Override
    public RecentKeywordEntity getRecentKeyword(String assetId) {
        // The pooled query has to be released, which the finally block does even when the query
        // throws.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM recent_keyword WHERE assetId = ? LIMIT 1", 1);
        query.bindString(1, assetId);
        db.assertNotSuspendingTransaction();
        try (Cursor cursor = db.query(query, null)) {
            // Null when no row matches; a missing assetId column throws.
            return cursor.moveToFirst() ? new RecentKeywordEntity(cursor.getString(cursor.getColumnIndexOrThrow("assetId"))) : null;
        } finally {
            query.release();
        }
    }

    @Override
    public void insert(RecentKeywordEntity entity) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertion.insert(entity);
            // Without this mark, endTransaction rolls the insert back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
