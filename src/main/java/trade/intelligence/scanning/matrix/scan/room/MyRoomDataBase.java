/*
 * Process-wide Room database for scan results, built lazily on the first getInstance call.
 */
package trade.intelligence.scanning.matrix.scan.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.scan.core.main.common.db.ScanResultDao;
import app.mobile.core.main.util.ByteStrings;

public abstract class MyRoomDataBase extends RoomDatabase {
    public static MyRoomDataBase instance;

    public abstract ScanResultDao scanResultDao();
    public static String databaseName = ByteStrings.decode(new byte[] {},
        new byte[] {});

    public static MyRoomDataBase getInstance(Context context) {
        // Double-checked locking: the unsynchronized test skips the lock once built, and the
        // second test stops two racing threads from each building a database.
        if (instance == null) {
            synchronized (MyRoomDataBase.class) {
                if (instance == null) {
                    // Only the first caller's context is used; later contexts are ignored.
                    RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(context, MyRoomDataBase.class, databaseName);
                    // Lets DAO calls run on the main thread without Room rejecting them.
                    databaseBuilder.allowMainThreadQueries();
                    instance = (MyRoomDataBase) databaseBuilder.build();
                }
            }
        }
        return instance;
    }
}
