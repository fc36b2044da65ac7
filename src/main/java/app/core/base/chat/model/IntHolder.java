/*
 * Wraps one mutable int; getValue and code both return it.
 */
package app.core.base.chat.model;

public class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public int code() {
        return this.value;
    }
}
