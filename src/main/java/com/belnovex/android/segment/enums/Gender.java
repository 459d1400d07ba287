/*
 * Maps each gender choice to a fixed integer code from -1 to 2; getGender scans all constants and
 * returns null for an unmatched code.
 */
package com.belnovex.android.segment.enums;

public enum Gender {

    NO_SELECT(-1),

    FEMALE(0),

    MALE(1),

    UNKNOWN(2);

    public final int value;

    Gender(int value) {
        this.value = value;
    }

    public final int getValue(){
        return this.value;
    }

    public static final Gender getGender(final int v) {
        for (Gender e : Gender.values()) {
            if (e.getValue() == v) {
                return e;
            }
        }
        return null;
    }
}
