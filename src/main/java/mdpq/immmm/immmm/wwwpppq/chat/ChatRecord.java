package mdpq.immmm.immmm.wwwpppq.chat;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "chatRecord")
public class ChatRecord implements MultiItemEntity, Serializable {
    @SerializedName("answer")
    @Ignore
    public String answerText;
    @SerializedName("classImg")
    @Ignore
    public String classImage;
    @SerializedName("question")
    public String question;
    @SerializedName("questionClass")
    @Ignore
    public String questionClass;
    @SerializedName("content")
    public String content;
    @SerializedName("isDefault")
    public boolean defaultRecord;
    @SerializedName("isSend")
    public int isSend;
    @SerializedName("isCollect")
    public boolean isCollect = false;
    @Ignore
    public boolean selected = false;

    public int position = -1;
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int index;
    public String chatId;
    public String nickName;
    public String userId;
    public int messageType;
    public long createTime;
    public int sendState;

    public ChatRecord() {
    }

    @Ignore
    public ChatRecord(String chatId, String userId, int index, long createTime, String content, int result) {
        this.chatId = chatId;
        this.userId = userId;
        this.index = index;
        this.createTime = createTime;
        this.content = content;
        this.isSend = result;
    }

    @Override
    public int getItemType() {
        if (failed) {
            return -1;
        }
        return isSend;
    }

    public String getClassImage() {
        return classImage;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public String getAnswer() {
        return answerText;
    }

    @Ignore
    public boolean expanded = false;
    @Ignore
    public boolean loading;
    @Ignore
    public boolean failed;


    public void setRecordId(int next) {
        this.id = next;
    }

    // the names the chat fragment uses for these fields
    @Ignore
    public boolean isSuggestion;

    public boolean isComplete() {
        return selected;
    }

    public void setComplete(boolean complete) {
        this.selected = complete;
    }

    public boolean isPreset() {
        return defaultRecord;
    }

    public void setPreset(boolean preset) {
        this.defaultRecord = preset;
    }

    public int getRole() {
        return isSend;
    }

    public void setRole(int role) {
        this.isSend = role;
    }

    public String getSessionId() {
        return chatId;
    }

    public void setSessionId(String sessionId) {
        this.chatId = sessionId;
    }

    public boolean isCollected() {
        return isCollect;
    }

    public void setCollected(boolean collected) {
        this.isCollect = collected;
    }

    public int getIconRes() {
        return position;
    }

    public void setIconRes(int iconRes) {
        this.position = iconRes;
    }

    public String getCategory() {
        return questionClass;
    }

    /** A sent question waits for its answer: the list shows it loading until then. */
    public void setSent(boolean sent) {
        this.loading = sent;
    }

    public boolean isFailed() {
        return failed;
    }

    public String answer() {
        return answerText;
    }
}
