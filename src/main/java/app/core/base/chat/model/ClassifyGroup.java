/*
 * Groups question items under a titled, identified category read from JSON through Gson, with
 * final fields set once by the constructor. Equality and hashing cover the title, id and item
 * list, so two groups holding equal items in the same order compare equal.
 */
package app.core.base.chat.model;

import java.io.Serializable;
import java.util.ArrayList;
import platform.base.app.config.ObfuscatedStrings;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ClassifyGroup implements Serializable {
    @SerializedName("classifyTitle")
    public final String classifyTitle;
    @SerializedName("classifyId")
    public final String classifyId;
    @SerializedName("list")
    public final ArrayList<QuestionItem> list;

    public ClassifyGroup(String classifyTitle, String classifyId, ArrayList<QuestionItem> list) {
        this.classifyTitle = classifyTitle;
        this.classifyId = classifyId;
        this.list = list;
    }

    public final String getClassifyTitle() {
        return this.classifyTitle;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ClassifyGroup) {
                ClassifyGroup classifyGroup = (ClassifyGroup) obj;
                if (!Intrinsics.areEqual(this.classifyTitle, classifyGroup.classifyTitle)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.classifyId, classifyGroup.classifyId)) {
                    return false;
                }
                return Intrinsics.areEqual(this.list, classifyGroup.list);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Calls hashCode on each field directly, so all three must be non-null; the list's hash
        // depends on each QuestionItem.hashCode and on item order.
        return (((this.classifyTitle.hashCode() * 31) + this.classifyId.hashCode()) * 31) + this.list.hashCode();
    }

    /**
     * Returns the live list: the field is final, but its contents can still change.
     */
    public final ArrayList<QuestionItem> getItems() {
        return this.list;
    }

    public String toString() {
        return ObfuscatedStrings.get("") + this.classifyTitle + ObfuscatedStrings.get("") + this.classifyId + ObfuscatedStrings.get("") + this.list + ')';
    }
}
