package trade.chatgpt.matrix.main.datebase;

import androidx.room.Dao;
import androidx.room.Insert;

@Dao
public interface OrderRecordDao {
    @Insert
    void insert(OrderRecord record);
}
