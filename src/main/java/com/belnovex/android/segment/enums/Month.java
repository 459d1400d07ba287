package com.belnovex.android.segment.enums;

/**
 * Values are zero-based because Segment passes them straight to Calendar.set.
 */
public enum Month {

    JANUARY(0),

    FEBRUARY(1),

    MARCH(2),

    APRIL(3),

    MAY(4),

    JUNE(5),

    JULY(6),

    AUGUST(7),

    SEPTEMBER(8),

    OCTOBER(9),

    NOVEMBER(10),

    DECEMBER(11);

    public final int value;

    Month(int value) {
        this.value = value;
    }

    public final int getValue(){
        return this.value;
    }
}
