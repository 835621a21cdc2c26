/*
 * Room shared statement that deletes every row of the draw table; Room compiles it once and reuses
 * it across calls.
 */
package app.draw;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllDrawStatement extends SharedSQLiteStatement {
    public DeleteAllDrawStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM draw";
    }
}
