/*
 * Two attribution outcomes, each with an int code: UNNATURAL is 0 and NATURAL is 1.
 */
package app.init.core;

public enum Naturalness {
    /**
     * 归因结果：非自然或自然
     */
    UNNATURAL(0),
    NATURAL(1);

    /**
     * 枚举对应Int
     */
    public final int value;

    public final int getValue() {
        return this.value;
    }

    Naturalness(int value) {
        this.value = value;
    }
}
