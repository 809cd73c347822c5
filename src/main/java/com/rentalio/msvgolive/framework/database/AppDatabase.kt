/*
 * Declares the Room database with seven entity tables at schema version 1, no exported schema, and
 * one data access object from getDao, whose implementation Room generates.
 */
package com.rentalio.msvgolive.framework.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.entity.RecentKeywordEntity
import dao.AppDao

@Database(
    entities = [
        UserTable::class,
        RevisionQuestionsTable::class,
        OnGoingReportTable::class,
        ReportedQuestionsTable::class,
        NotificationTable::class,
        LastAttemptedExam::class,
        RecentKeywordEntity::class,
    ], version = 1, exportSchema = false
)
abstract class AppDatabase : RoomDatabase(){
    abstract fun getDao() : AppDao
}
