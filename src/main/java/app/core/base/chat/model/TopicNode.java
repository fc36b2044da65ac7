/*
 * Holds one topic read from JSON through Gson, with its id, name and child chat rooms, and gives
 * value equality and hashing over all three fields.
 */
package app.core.base.chat.model;

import java.util.ArrayList;
import platform.base.app.config.ObfuscatedStrings;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class TopicNode {
    @SerializedName("topicId")
    public int topicId;
    @SerializedName("topicName")
    public String topicName;
    @SerializedName("children")
    public ArrayList<ChatRoom> children;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TopicNode) {
                TopicNode topicNode = (TopicNode) obj;
                if (this.topicId != topicNode.topicId) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.topicName, topicNode.topicName)) {
                    return false;
                }
                // Child lists compare element by element through ChatRoom.equals, so both order
                // and every room field matter.
                return Intrinsics.areEqual(this.children, topicNode.children);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Calls hashCode on topicName and children directly, so both must be non-null; for topicId
        // 3 the fold starts at 3 * 31 = 93.
        return (((this.topicId * 31) + this.topicName.hashCode()) * 31) + this.children.hashCode();
    }

    public final ArrayList<ChatRoom> getChildren() {
        return this.children;
    }

    public final String getTopicName() {
        return this.topicName;
    }

    public String toString() {
        return ObfuscatedStrings.get("") + this.topicId + ObfuscatedStrings.get("") + this.topicName + ObfuscatedStrings.get("") + this.children + ')';
    }
}
