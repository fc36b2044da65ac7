package app.core.base.chat.model;

import java.io.Serializable;
import platform.base.app.config.ObfuscatedStrings;
import mmmipzqm.mimdiAzq.mwApAAnn.iqp_2;
import nn.nn.mmdqzwwqm.wmpmmizw.mmdqzwwqm;

public final class RoomCondition implements Serializable {
    @mmdqzwwqm("condition")
    public String condition;
    @mmdqzwwqm("hint")
    public String hint;

    public final String getCondition() {
        return this.condition;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RoomCondition) {
                RoomCondition roomCondition = (RoomCondition) obj;
                if (!iqp_2.immmm(this.condition, roomCondition.condition)) {
                    return false;
                }
                return iqp_2.immmm(this.hint, roomCondition.hint);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return (this.condition.hashCode() * 31) + this.hint.hashCode();
    }

    public String toString() {
        return ObfuscatedStrings.get("") + this.condition + ObfuscatedStrings.get("") + this.hint + ')';
    }

    public final String getHint() {
        return this.hint;
    }
}
