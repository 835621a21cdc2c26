/*
 * Implements two draw lookups keyed by exPaprNo, paprType and page. Each binds the three keys into
 * a pooled RoomSQLiteQuery and hands it, with a fresh cancellation signal, to
 * CoroutinesRoom.execute outside a transaction. There a callable runs the query and releases the
 * statement. The Object return and trailing Continuation are the compiled form of a Kotlin suspend
 * function, giving either the result or the suspension marker.
 */
package app.draw;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.entity.DrawEntity;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class DrawDaoImpl implements DrawDao {
    public final RoomDatabase database;

    public DrawDaoImpl(RoomDatabase __db) {
        this.database = __db;

        new DrawInsertionAdapter(__db);
        new DeleteAllDrawStatement(__db);
    }

    @Override
    public Object queryVersion(long exPaprNo, String paprType, int page, Continuation<? super Integer> cont) {
        // Bind indexes are 1-based and follow the placeholder order; the pool entry is sized for
        // the three arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT version FROM draw WHERE exPaprNo = ? AND paprType = ? AND page = ?", 3);
        _statement.bindLong(1, exPaprNo);
        // A null paprType is bound as SQL NULL rather than as a string.
        if (paprType == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, paprType);
        }
        _statement.bindLong(3, page);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new VersionQueryCallable(this, _statement), cont);
    }

    @Override
    public Object queryDraws(long exPaprNo, String paprType, int page, Continuation<? super DrawEntity> cont) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM draw WHERE exPaprNo = ? AND paprType = ? AND page = ?", 3);
        _statement.bindLong(1, exPaprNo);
        if (paprType == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, paprType);
        }
        _statement.bindLong(3, page);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new DrawQueryCallable(this, _statement), cont);
    }
}
