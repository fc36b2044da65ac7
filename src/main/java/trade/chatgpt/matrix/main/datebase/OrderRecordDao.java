package trade.chatgpt.matrix.main.datebase;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface OrderRecordDao {
    @Insert
    void insert(OrderRecord record);

    @Query("SELECT * FROM orderRecord WHERE userId = :uid")
    List<OrderRecord> getByUid(String uid);
}
