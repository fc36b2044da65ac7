package mdpq.immmm.immmm.wwwpppq.chat;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import trade.chatgpt.matrix.main.datebase.CreationHistory;

/**
 * 聊天记录 DAO
 * <p>
 * 提供聊天消息的增删改查操作，支持按会话分页查询、
 * 按内容+时间精确删除、清空全部等能力。
 */
@Dao
public interface ChatRecordDao {

    /**
     * 插入或更新聊天消息
     *
     * @param message 消息实体
     * @return 插入的行 ID，冲突时替换
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(ChatRecord message);

    /**
     * 更新聊天消息
     *
     * @param message 消息实体
     */
    @Update
    void update(ChatRecord message);

    /**
     * 批量删除聊天消息
     *
     * @param message 消息实体数组
     * @return 删除操作
     */
    @Delete
    Completable delete(ChatRecord... message);

    /**
     * 按用户 ID 删除所有聊天记录
     *
     * @param userId 用户 ID
     */
    @Query("DELETE FROM chatRecord WHERE userId = :userId")
    void deleteByUserId(String userId);

    /**
     * 按会话 ID 查询聊天记录
     *
     * @param chatId 会话 ID
     * @param limit  返回记录数上限
     * @return 聊天消息列表
     */
    @Query("SELECT * FROM chatRecord WHERE chatId = :chatId LIMIT :limit")
    List<ChatRecord> query(String chatId, int limit);

    /**
     * 按会话 ID 查询最新聊天记录（用于加载最近消息）
     *
     * @param chatId 会话 ID
     * @param limit  返回记录数上限
     * @return 最新的聊天消息列表
     */
    @Query("SELECT * FROM chatRecord WHERE chatId = :chatId ORDER BY id DESC LIMIT :limit")
    Flowable<List<ChatRecord>> queryLatestByChatId(String chatId, int limit);

    /**
     * 分页查询指定 ID 之前的聊天记录（用于加载更多历史消息）
     *
     * @param chatId 会话 ID
     * @param id     以此 ID 为基准，查询更早的记录
     * @param limit  分页大小
     * @return 历史聊天消息列表（按 ID 降序）
     */
    @Query("SELECT * FROM chatRecord WHERE chatId = :chatId  AND id < :id ORDER BY id DESC LIMIT :limit")
    Flowable<List<ChatRecord>> queryPageBefore(String chatId, int id, int limit);

    /**
     * 删除全部聊天记录
     *
     * @return 删除操作
     */
    @Query("DELETE FROM chatRecord")
    Completable deleteAll();

    /**
     * 按内容和创建时间精确删除聊天记录
     *
     * @param chatId     会话 ID
     * @param content    消息内容
     * @param createTime 创建时间
     * @return 删除操作
     */
    @Query("DELETE FROM chatRecord WHERE chatId = :chatId AND content = :content AND createTime = :createTime")
    Completable deleteByContentAndTime(String chatId, String content, long createTime);

    /**
     * 查询所有收藏消息
     *
     * @return 已收藏的聊天消息列表
     */
    @Query("SELECT * FROM chatRecord WHERE isCollect")
    List<ChatRecord> queryCollected();

    /** Saves a creation (CreationEditActivity inserts through this DAO). */
    @Insert
    long insert(CreationHistory history);
}
