/*
 * Runs a bound draw query and maps at most the first result row into a DrawEntity, returning null
 * when no row matches. The cursor is closed and the query released back to Room's pool in a
 * finally block, so after one call the instance cannot be reused.
 */
package app.draw;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.entity.DrawEntity;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class DrawQueryCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final DrawDaoImpl dao;

    public DrawQueryCallable(DrawDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() {
        RoomDatabase database = this.dao.database;
        DrawEntity result = null;
        Cursor _cursor = DBUtil.query(database, this.query, false, null);

        try {
            // Columns are looked up by name, which throws if any of the five is missing, so the
            // mapping does not depend on the column order in the table.
            int _cursorIndexOfExPaprNo = CursorUtil.getColumnIndexOrThrow(_cursor, "exPaprNo");
            int _cursorIndexOfPaprType = CursorUtil.getColumnIndexOrThrow(_cursor, "paprType");
            int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
            int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            // Only the first row is read; any further matches are ignored.
            if (_cursor.moveToFirst()) {
                long exPaprNo = _cursor.getLong(_cursorIndexOfExPaprNo);
                String paprType;
                // Nullable text columns are tested with isNull so that NULL maps to null.
                if (_cursor.isNull(_cursorIndexOfPaprType)) {
                    paprType = null;
                } else {
                    paprType = _cursor.getString(_cursorIndexOfPaprType);
                }

                int page = _cursor.getInt(_cursorIndexOfPage);
                int version = _cursor.getInt(_cursorIndexOfVersion);
                String _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData);
                }

                result = new DrawEntity(exPaprNo, paprType, page, version, _tmpData);
            }

            return result;
        } finally {
            _cursor.close();
            query.release();
        }
    }
}
