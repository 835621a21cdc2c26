/*
 * Binds a DrawEntity into Room's INSERT OR REPLACE statement for the draw table, so inserting a
 * row that clashes on a unique key overwrites the stored one.
 */
package app.draw;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.DrawEntity;

public final class DrawInsertionAdapter extends EntityInsertionAdapter {
    public DrawInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // The cast accepts only DrawEntity values, and bind positions 1 to 5 must match the column
        // order in createQuery.
        DrawEntity entity = (DrawEntity)value;
        statement.bindLong(1, entity.exPaprNo);
        if (entity.paprType == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.paprType);
        }

        statement.bindLong(3, entity.page);
        statement.bindLong(4, entity.version);
        if (entity.data == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.data);
        }

    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `draw` (`exPaprNo`,`paprType`,`page`,`version`,`data`) VALUES (?,?,?,?,?)";
    }
}
