/*
 * Holds one keyed entry with a fixed type, index and name plus a value that setValue can replace.
 * Equality and hashing cover all four fields, including the mutable value.
 */
package app.core.base.chat.model;

import platform.base.app.config.ObfuscatedStrings;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionKey {
    public final int type;
    public final int index;
    public final String name;
    public String value;

    public QuestionKey(int type, int index, String name, String value) {
        this.type = type;
        this.index = index;
        this.name = name;
        this.value = value;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof QuestionKey) {
                QuestionKey questionKey = (QuestionKey) obj;
                if (this.type != questionKey.type) {
                    return false;
                }
                if (this.index != questionKey.index) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.name, questionKey.name)) {
                    return false;
                }
                return Intrinsics.areEqual(this.value, questionKey.value);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Calls hashCode on name and value directly, so both must be non-null; for type 1 and
        // index 2 the running sum is (1 * 31 + 2) * 31 = 1023 before the name's hash is added.
        // setValue changes the hash, so a key held in a hash-based collection must not be updated
        // in place.
        return (((((this.type * 31) + this.index) * 31) + this.name.hashCode()) * 31) + this.value.hashCode();
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final int getType() {
        return this.type;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getName() {
        return this.name;
    }

    public String toString() {
        return ObfuscatedStrings.get("") + this.type + ObfuscatedStrings.get("") + this.index + ObfuscatedStrings.get("") + this.name + ObfuscatedStrings.get("") + this.value + ')';
    }
}
