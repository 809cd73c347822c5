/*
 * Room access to recent_keyword rows: fetch one by assetId (null if absent) or insert, replacing a
 * conflicting row.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.RecentKeywordEntity

@Dao
interface AppDao {
    @Query("SELECT * FROM recent_keyword WHERE assetId = :assetId LIMIT 1")
    fun getRecentKeyword(assetId: String): RecentKeywordEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: RecentKeywordEntity)
}
