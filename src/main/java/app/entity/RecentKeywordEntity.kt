package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** An asset whose learning record was already sent, so it is not sent again. */
@Entity(tableName = "recent_keyword")
data class RecentKeywordEntity(@PrimaryKey val assetId: String)
