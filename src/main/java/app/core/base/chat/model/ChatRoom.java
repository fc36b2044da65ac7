package app.core.base.chat.model;

import java.io.Serializable;
import java.util.ArrayList;
import platform.base.app.config.ObfuscatedStrings;
import mmmipzqm.mimdiAzq.mwApAAnn.iqp_2;
import nn.nn.mmdqzwwqm.wmpmmizw.mmdqzwwqm;

public final class ChatRoom implements Serializable {
    @mmdqzwwqm("roomId")
    public int roomId;
    @mmdqzwwqm("roomName")
    public String roomName;
    @mmdqzwwqm("roomCover")
    public String roomCover;
    @mmdqzwwqm("questionFormat")
    public String questionFormat;
    @mmdqzwwqm("maxLength")
    public int maxLength;
    @mmdqzwwqm("conditions")
    public ArrayList<RoomCondition> conditions;
    @mmdqzwwqm("roomDefaultQa")
    public ArrayList<String> roomDefaultQa;

    public final int getRoomId() {
        return this.roomId;
    }

    public final String getRoomName() {
        return this.roomName;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChatRoom) {
                ChatRoom chatRoom = (ChatRoom) obj;
                if (this.roomId != chatRoom.roomId) {
                    return false;
                }
                if (!iqp_2.immmm(this.roomName, chatRoom.roomName)) {
                    return false;
                }
                if (!iqp_2.immmm(this.roomCover, chatRoom.roomCover)) {
                    return false;
                }
                if (!iqp_2.immmm(this.questionFormat, chatRoom.questionFormat)) {
                    return false;
                }
                if (this.maxLength != chatRoom.maxLength) {
                    return false;
                }
                if (!iqp_2.immmm(this.conditions, chatRoom.conditions)) {
                    return false;
                }
                return iqp_2.immmm(this.roomDefaultQa, chatRoom.roomDefaultQa);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return (((((((((((this.roomId * 31) + this.roomName.hashCode()) * 31) + this.roomCover.hashCode()) * 31) + this.questionFormat.hashCode()) * 31) + this.maxLength) * 31) + this.conditions.hashCode()) * 31) + this.roomDefaultQa.hashCode();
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

    public String toString() {
        return ObfuscatedStrings.get("") + this.roomId + ObfuscatedStrings.get("") + this.roomName + ObfuscatedStrings.get("") + this.roomCover + ObfuscatedStrings.get("") + this.questionFormat + ObfuscatedStrings.get("") + this.maxLength + ObfuscatedStrings.get("") + this.conditions + ObfuscatedStrings.get("") + this.roomDefaultQa + ')';
    }
}
