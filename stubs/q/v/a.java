// Stands for R8's merged Room holder (CursorUtil, Room), minified q.v.a.
package q.v;

import android.content.Context;
import android.database.Cursor;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

public final class a {
    private a() {
    }

    public static int D(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> y(Context context, Class<T> klass, String name) {
        return Room.databaseBuilder(context, klass, name);
    }
}
