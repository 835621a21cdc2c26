/*
 * Room database with DrawEntity as its one table at schema version 1 and drawDao() as its only
 * DAO; changing DrawEntity's columns needs a version bump and a migration.
 */
package com.ralrovel.eduzoneviewer.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.draw.DrawDao
import app.entity.DrawEntity

/**
 * The app's Room database `draw.db` holding the handwriting per page. Room.databaseBuilder finds
 * the hand-made [DrawDatabase_Impl] by name beside this class.
 */
@Database(entities = [DrawEntity::class], version = 1, exportSchema = false)
abstract class DrawDatabase : RoomDatabase() {
    abstract fun drawDao(): DrawDao
}
