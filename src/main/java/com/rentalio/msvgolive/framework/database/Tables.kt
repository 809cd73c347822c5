package com.rentalio.msvgolive.framework.database

import androidx.room.Entity
import androidx.room.PrimaryKey

// The database's other tables: nothing in the app reads or writes them yet, so each holds only its key.
@Entity data class UserTable(@PrimaryKey val id: Int)
@Entity data class RevisionQuestionsTable(@PrimaryKey val id: Int)
@Entity data class OnGoingReportTable(@PrimaryKey val id: Int)
@Entity data class ReportedQuestionsTable(@PrimaryKey val id: Int)
@Entity data class NotificationTable(@PrimaryKey val id: Int)
@Entity data class LastAttemptedExam(@PrimaryKey val id: Int)
