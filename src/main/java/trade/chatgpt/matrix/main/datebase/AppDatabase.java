package trade.chatgpt.matrix.main.datebase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import mdpq.immmm.immmm.wwwpppq.chat.ChatRecord;
import mdpq.immmm.immmm.wwwpppq.chat.ChatRecordDao;

/** The app's database: chat records, created texts and paid purchases. Room generates AppDatabase_Impl from it. */
@Database(entities = {ChatRecord.class, CreationHistory.class, OrderRecord.class}, version = 2, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    static volatile AppDatabase instance;

    public abstract CreationHistoryDao creationHistoryDao();

    public abstract ChatRecordDao getChatRecordDao();

    public abstract OrderRecordDao orderDao();

    public ChatRecordDao chatRecordDao() {
        return getChatRecordDao();
    }

    public ChatRecordDao chatDao() {
        return getChatRecordDao();
    }

    public void clearAll() {
        clearAllTables();
    }

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app.db").build();
                }
            }
        }
        return instance;
    }

    public static AppDatabase getDatabase(Context context) {
        return getInstance(context);
    }

    public static AppDatabase get(Context context) {
        return getInstance(context);
    }
}
