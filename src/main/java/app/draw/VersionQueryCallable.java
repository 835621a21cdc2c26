/*
 * Runs a bound single-column query and returns the first row's first column as an Integer, or null
 * when there are no rows or that value is NULL. The cursor is closed and the query released
 * afterwards, so each instance runs once.
 */
package app.draw;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class VersionQueryCallable implements Callable {
    public final RoomSQLiteQuery query;

    public final DrawDaoImpl dao;

    public VersionQueryCallable(DrawDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() {
        RoomDatabase database = this.dao.database;
        Integer result = null;
        Cursor _cursor = DBUtil.query(database, this.query, false, null);

        try {
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    return result;
                }

                result = _cursor.getInt(0);
            }

            return result;
        } finally {
            _cursor.close();
            query.release();
        }
    }
}
