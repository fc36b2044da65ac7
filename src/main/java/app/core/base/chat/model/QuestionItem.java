package app.core.base.chat.model;

import java.io.Serializable;
import platform.base.app.config.ObfuscatedStrings;
import mmmipzqm.mimdiAzq.mwApAAnn.iqp_2;
import nn.nn.mmdqzwwqm.wmpmmizw.mmdqzwwqm;

public final class QuestionItem implements Serializable {
    @mmdqzwwqm("chatRoomId")
    public String chatRoomId;
    @mmdqzwwqm("hint")
    public String hint;
    @mmdqzwwqm("defaultQuestion")
    public String defaultQuestion;
    @mmdqzwwqm("defaultAnswer")
    public String defaultAnswer;
    @mmdqzwwqm("title")
    public String title;
    @mmdqzwwqm("isCollect")
    public boolean collect;
    @mmdqzwwqm("parentId")
    public String parentId;

    public final String getChatRoomId() {
        return this.chatRoomId;
    }

    public final String getDefaultQuestion() {
        return this.defaultQuestion;
    }

    public final String getHint() {
        return this.hint;
    }

    public final boolean isCollect() {
        return this.collect;
    }

    public final void setCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof QuestionItem) {
                QuestionItem questionItem = (QuestionItem) obj;
                if (!iqp_2.immmm(this.chatRoomId, questionItem.chatRoomId)) {
                    return false;
                }
                if (!iqp_2.immmm(this.hint, questionItem.hint)) {
                    return false;
                }
                if (!iqp_2.immmm(this.defaultQuestion, questionItem.defaultQuestion)) {
                    return false;
                }
                if (!iqp_2.immmm(this.defaultAnswer, questionItem.defaultAnswer)) {
                    return false;
                }
                if (!iqp_2.immmm(this.title, questionItem.title)) {
                    return false;
                }
                if (this.collect != questionItem.collect) {
                    return false;
                }
                return iqp_2.immmm(this.parentId, questionItem.parentId);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return (((((((((((this.chatRoomId.hashCode() * 31) + this.hint.hashCode()) * 31) + this.defaultQuestion.hashCode()) * 31) + this.defaultAnswer.hashCode()) * 31) + this.title.hashCode()) * 31) + (this.collect ? 1 : 0)) * 31) + this.parentId.hashCode();
    }

    public final String getDefaultAnswer() {
        return this.defaultAnswer;
    }

    public final String getTitle() {
        return this.title;
    }

    public String toString() {
        return ObfuscatedStrings.get("") + this.chatRoomId + ObfuscatedStrings.get("") + this.hint + ObfuscatedStrings.get("") + this.defaultQuestion + ObfuscatedStrings.get("") + this.defaultAnswer + ObfuscatedStrings.get("") + this.title + ObfuscatedStrings.get("") + this.collect + ObfuscatedStrings.get("") + this.parentId + ')';
    }
}
