/*
 * Checks the draw table against a real Room database file under Robolectric. Rows written by
 * DrawInsertionAdapter or by raw SQL are read back through the DAO and LocalDrawRepository, an
 * insert with the same key replaces the row, and DeleteAllDrawStatement removes it.
 */
package app.draw

import androidx.room.Room
import app.entity.DrawEntity
import com.ralrovel.eduzoneviewer.local.database.DrawDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The hand-made Room copies: a row written through the insertion adapter reads back through the DAO. */
@RunWith(RobolectricTestRunner::class)
class DrawDatabaseTest {
    private lateinit var db: DrawDatabase

    @Before
    fun open() {
        val context = RuntimeEnvironment.getApplication()
        // The database lives in a file, so any copy left by an earlier test is deleted first and
        // each test starts with an empty draw table.
        context.deleteDatabase("draw.db")
        // Main-thread queries are allowed because the tests call the DAO directly on the test
        // thread inside runBlocking.
        db = Room.databaseBuilder(context, DrawDatabase::class.java, "draw.db").allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    @Test
    fun insertedRowReadsBack() = runBlocking {
        DrawInsertionAdapter(db).insert(DrawEntity(42L, "Q", 3, 7, "[{\"x\":1}]"))
        val dao = db.drawDao()
        val row = dao.queryDraws(42L, "Q", 3)!!
        assertEquals(7, row.version)
        assertEquals("[{\"x\":1}]", row.data)
        assertEquals(7, dao.queryVersion(42L, "Q", 3))
        // Changing only the page (3 to 4), or only the type (Q to P), finds nothing, so every part
        // of the key is matched.
        assertNull(dao.queryDraws(42L, "Q", 4))
        assertNull(dao.queryVersion(42L, "P", 3))
        // The key is (exPaprNo, paprType, page): a second insert replaces the row.
        DrawInsertionAdapter(db).insert(DrawEntity(42L, "Q", 3, 8, null))
        assertEquals(8, LocalDrawRepository(dao).getVersion(42L, "Q", 3))
        // The replacing row's null data reads back as null, not as the earlier JSON, so the whole
        // row was overwritten rather than merged.
        assertNull(LocalDrawRepository(dao).getDrawingInfo(42L, "Q", 3)!!.data)
    }

    @Test
    fun rowWrittenBySqlReadsBack() = runBlocking {
        // Writes through the open helper instead of the adapter, so the DAO is shown to read a row
        // it did not write, using the column names given here.
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO draw (exPaprNo, paprType, page, version, data) VALUES (?, ?, ?, ?, ?)",
            arrayOf<Any?>(5L, "P", 1, 2, "d")
        )
        assertEquals("d", db.drawDao().queryDraws(5L, "P", 1)!!.data)
        // acquire hands out the prepared delete statement and executeUpdateDelete runs it; after
        // that the row written above is gone.
        DeleteAllDrawStatement(db).acquire().executeUpdateDelete()
        assertNull(db.drawDao().queryVersion(5L, "P", 1))
    }
}
