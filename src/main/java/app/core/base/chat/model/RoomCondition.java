/*
 * Holds one condition and its hint read from JSON through Gson, with value equality and hashing
 * over both fields; getLabel returns the same field as getCondition.
 */
package app.core.base.chat.model;

import java.io.Serializable;
import java.util.Objects;
import platform.base.app.config.ObfuscatedStrings;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class RoomCondition implements Serializable {
    @SerializedName("condition")
    public String condition;
    @SerializedName("hint")
    public String hint;

    public final String getCondition() {
        return this.condition;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RoomCondition) {
                RoomCondition roomCondition = (RoomCondition) obj;
                if (!Intrinsics.areEqual(this.condition, roomCondition.condition)) {
                    return false;
                }
                return Intrinsics.areEqual(this.hint, roomCondition.hint);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Null fields count as 0, so a condition with both fields null hashes to 0 * 31 + 0 = 0.
        return (Objects.hashCode(this.condition) * 31) + Objects.hashCode(this.hint);
    }

    public String toString() {
        // Concatenates condition and hint between text pieces fetched at runtime and closes with
        // ')'.
        return ObfuscatedStrings.get("") + this.condition + ObfuscatedStrings.get("") + this.hint + ')';
    }

    public final String getHint() {
        return this.hint;
    }

    /** The field's label in the template form. */
    public final String getLabel() {
        return this.condition;
    }
}
