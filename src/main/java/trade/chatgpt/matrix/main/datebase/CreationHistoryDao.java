package trade.chatgpt.matrix.main.datebase;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CreationHistoryDao {

    @Query("SELECT * FROM creationHistory WHERE userId = :uid ORDER BY createTime DESC")
    List<CreationHistory> getHistoryByUid(String uid);

    @Delete
    void delete(CreationHistory history);
}
