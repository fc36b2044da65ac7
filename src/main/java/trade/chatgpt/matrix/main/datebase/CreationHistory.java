package trade.chatgpt.matrix.main.datebase;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/** A text the user created from a template, kept for the history screen. */
@Entity(tableName = "creationHistory")
public class CreationHistory implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public Integer id;
    @NonNull
    public String userId;
    @NonNull
    public String title;
    @NonNull
    public String content;
    public long createTime;
    /** Checked in the history list's select mode; not stored. */
    @Ignore
    public boolean isSelect;

    public CreationHistory() {
        userId = title = content = "";
    }

    @Ignore
    public CreationHistory(Integer id, @NonNull String userId, @NonNull String title, @NonNull String content,
                           long createTime, boolean isSelect) {
        this.id = id;
        this.userId = userId;
        this.title = title;
        this.content = content;
        this.createTime = createTime;
        this.isSelect = isSelect;
    }

    public Integer getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
