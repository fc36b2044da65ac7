/*
 * Describes one question entry read from JSON through Gson: its chat room, a hint, a default
 * question and answer, a title, a collected flag and a parent id. The JSON key isCollect maps to
 * the collect field, the only field with a setter. Value equality and hashing cover all seven
 * fields. prompt, reply and title return the same fields as getDefaultQuestion, getDefaultAnswer
 * and getTitle.
 */
package app.core.base.chat.model;

import java.io.Serializable;
import java.util.Objects;
import platform.base.app.config.ObfuscatedStrings;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class QuestionItem implements Serializable {
    @SerializedName("chatRoomId")
    public String chatRoomId;
    @SerializedName("hint")
    public String hint;
    @SerializedName("defaultQuestion")
    public String defaultQuestion;
    @SerializedName("defaultAnswer")
    public String defaultAnswer;
    @SerializedName("title")
    public String title;
    @SerializedName("isCollect")
    public boolean collect;
    @SerializedName("parentId")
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

    /**
     * Checks each field in declaration order with null-tolerant Intrinsics.areEqual, so two items
     * that differ only in collect are unequal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof QuestionItem) {
                QuestionItem questionItem = (QuestionItem) obj;
                if (!Intrinsics.areEqual(this.chatRoomId, questionItem.chatRoomId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.hint, questionItem.hint)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.defaultQuestion, questionItem.defaultQuestion)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.defaultAnswer, questionItem.defaultAnswer)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.title, questionItem.title)) {
                    return false;
                }
                if (this.collect != questionItem.collect) {
                    return false;
                }
                return Intrinsics.areEqual(this.parentId, questionItem.parentId);
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields with multiplier 31, counting collect as 1 or 0 and null strings as 0; with
     * only collect true and every string null, the sum stays 0 until collect makes it 1, and the
     * final step gives 1 * 31 = 31. Because collect is hashed, calling setCollect on an item
     * already held in a HashSet, or used as a HashMap key, leaves it filed under its old hash.
     */
    public int hashCode() {
        return (((((((((((Objects.hashCode(this.chatRoomId) * 31) + Objects.hashCode(this.hint)) * 31) + Objects.hashCode(this.defaultQuestion)) * 31) + Objects.hashCode(this.defaultAnswer)) * 31) + Objects.hashCode(this.title)) * 31) + (this.collect ? 1 : 0)) * 31) + Objects.hashCode(this.parentId);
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

    /** The text put before the user's first message in this question's chat. */
    public final String prompt() {
        return this.defaultQuestion;
    }

    public final String reply() {
        return this.defaultAnswer;
    }

    public final String title() {
        return this.title;
    }
}
