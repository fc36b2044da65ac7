/*
 * Holds two int arrays and indexes into them: singleAttrIndex and firstAttrIndex are both 0, and
 * secondAttrIndex through sixthAttrIndex run from 1 to 5, covering the six entries of attrsMulti.
 */
package app.res;

public final class EventLogger {

    public static final int singleAttrIndex = 0;

    public static final int thirdAttrIndex = 2;

    public static final int fourthAttrIndex = 3;

    public static final int fifthAttrIndex = 4;

    public static final int sixthAttrIndex = 5;

    public static final int firstAttrIndex = 0;

    public static final int secondAttrIndex = 1;

    public static final int[] attrsSingle = new int[]{
            2130969786,
    };

    public static final int[] attrsMulti = new int[]{
            2130969775,
            2130969776,
            2130969777,
            2130969778,
            2130969779,
            2130969780,
    };
}
