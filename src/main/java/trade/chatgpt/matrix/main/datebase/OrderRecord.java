package trade.chatgpt.matrix.main.datebase;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A row saved after a paid purchase on the member page: who paid, and when. */
@Entity(tableName = "orderRecord")
public class OrderRecord {
    @PrimaryKey(autoGenerate = true)
    public Integer id;
    public String userId;
    public String name;
    public long time;
}
