package mdpq.immmm.immmm.wwwpppq.chat;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import nn.nn.mmdqzwwqm.wmpmmizw.mmdqzwwqm;
import nn.zzqw.immmm.mmdqzwwqm.immmm.zzqw.immmm;

@Entity(tableName = "chatRecord")
public class ChatMessage implements immmm, Serializable {
    @mmdqzwwqm("answer")
    @Ignore
    public String answerText;
    @mmdqzwwqm("classImg")
    @Ignore
    public String classImage;
    @mmdqzwwqm("question")
    public String question;
    @mmdqzwwqm("questionClass")
    @Ignore
    public String questionClass;
    @mmdqzwwqm("content")
    public String content;
    @mmdqzwwqm("isDefault")
    public boolean defaultRecord;
    @mmdqzwwqm("isSend")
    public int isSend;
    @mmdqzwwqm("isCollect")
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

    public ChatMessage() {
    }

    @Ignore
    public ChatMessage(String chatId, String userId, int index, long createTime, String content, int result) {
        this.chatId = chatId;
        this.userId = userId;
        this.index = index;
        this.createTime = createTime;
        this.content = content;
        this.isSend = result;
    }

    @Override
    public int immmm() {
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
}
