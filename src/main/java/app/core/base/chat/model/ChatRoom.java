/*
 * Holds one chat room read from JSON through Gson, whose SerializedName keys match the field
 * names: its id, name, cover, question format, length limit, condition list and default
 * question-and-answer list. Value equality and hashing cover all seven fields, so two rooms parsed
 * from identical JSON compare equal. Some accessors return the very same field: getConditions,
 * templates and getInputNames share one list, and getRoomDefaultQa and openingMessages share
 * another. A change made through any one of them shows through all the others.
 */
package app.core.base.chat.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;
import platform.base.app.config.ObfuscatedStrings;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ChatRoom implements Serializable {
    @SerializedName("roomId")
    public int roomId;
    @SerializedName("roomName")
    public String roomName;
    @SerializedName("roomCover")
    public String roomCover;
    @SerializedName("questionFormat")
    public String questionFormat;
    @SerializedName("maxLength")
    public int maxLength;
    @SerializedName("conditions")
    public ArrayList<RoomCondition> conditions;
    @SerializedName("roomDefaultQa")
    public ArrayList<String> roomDefaultQa;

    public final int getRoomId() {
        return this.roomId;
    }

    public final String getRoomName() {
        return this.roomName;
    }

    /**
     * Compares fields in declaration order and stops at the first mismatch; Intrinsics.areEqual
     * treats two nulls as equal and otherwise calls equals, so the lists compare element by
     * element through RoomCondition.equals.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChatRoom) {
                ChatRoom chatRoom = (ChatRoom) obj;
                if (this.roomId != chatRoom.roomId) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.roomName, chatRoom.roomName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.roomCover, chatRoom.roomCover)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.questionFormat, chatRoom.questionFormat)) {
                    return false;
                }
                if (this.maxLength != chatRoom.maxLength) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.conditions, chatRoom.conditions)) {
                    return false;
                }
                return Intrinsics.areEqual(this.roomDefaultQa, chatRoom.roomDefaultQa);
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields with multiplier 31 in the order equals checks them, with Objects.hashCode
     * giving 0 for null; for roomId 2, maxLength 5 and every reference field null, the steps run
     * 2, 62, 1922, 59582, 1847047, 57258457, 1775012167.
     */
    public int hashCode() {
        return (((((((((((this.roomId * 31) + Objects.hashCode(this.roomName)) * 31) + Objects.hashCode(this.roomCover)) * 31) + Objects.hashCode(this.questionFormat)) * 31) + this.maxLength) * 31) + Objects.hashCode(this.conditions)) * 31) + Objects.hashCode(this.roomDefaultQa);
    }

    public final String getQuestionFormat() {
        return this.questionFormat;
    }

    public final int getMaxLength() {
        return this.maxLength;
    }

    public final ArrayList<RoomCondition> getConditions() {
        return this.conditions;
    }

    public final ArrayList<String> getRoomDefaultQa() {
        return this.roomDefaultQa;
    }

    /**
     * Concatenates each field in declaration order between text pieces fetched at runtime, closing
     * with ')'.
     */
    public String toString() {
        return ObfuscatedStrings.get("") + this.roomId + ObfuscatedStrings.get("") + this.roomName + ObfuscatedStrings.get("") + this.roomCover + ObfuscatedStrings.get("") + this.questionFormat + ObfuscatedStrings.get("") + this.maxLength + ObfuscatedStrings.get("") + this.conditions + ObfuscatedStrings.get("") + this.roomDefaultQa + ')';
    }

    /** The room's opening question and answer, shown first in its chat. */
    public final ArrayList<String> openingMessages() {
        return this.roomDefaultQa;
    }

    /**
     * Returns the same live list as getConditions, not a copy.
     */
    public final ArrayList<RoomCondition> templates() {
        return this.conditions;
    }

    /** The template's input fields. */
    public final ArrayList<RoomCondition> getInputNames() {
        return this.conditions;
    }
}
