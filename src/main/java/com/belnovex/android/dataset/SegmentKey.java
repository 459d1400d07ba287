/*
 * Names the attribute keys for user segment data, such as identity, contact details, consent
 * flags, dates and numbered extra slots, as compile-time string constants. Callers should use the
 * constant and never the literal, because several values differ from the field names, as
 * AD_AGREE_SMS holds "adagtext". Java inlines static final String constants into the classes that
 * use them, so a changed value reaches those callers only when they are recompiled.
 */
package com.belnovex.android.dataset;

public class SegmentKey {
    public static final String ADID = "adid";
    public static final String NAME = "name";
    public static final String EMAIL = "email";
    public static final String SIGN_UP_DATE = "signup_date";
    public static final String LOGIN_DATE = "login_date";
    public static final String BUY_DATE = "buy_date";
    public static final String AGREE_PUSH = "agappush";
    public static final String AD_AGREE_PUSH = "adagappush";
    public static final String AD_AGREE_EMAIL = "adagemail";
    public static final String AD_AGREE_SMS = "adagtext";
    public static final String HP = "hp";
    public static final String BIRTH_DATE = "birth_date";
    public static final String POINT = "point";
    public static final String GENDER = "gender";
    public static final String JOB = "job";
    public static final String GRADE = "grade";
    public static final String IDENTITY = "identity";
    public static final String MARRIAGE_DATE = "marriage_date";
    public static final String MILEAGE = "mileage";
    public static final String AGE = "age";
    public static final String DEVICE_MODEL = "device_model";
    public static final String URL = "url";
    public static final String AREA = "area";
    public static final String IS_CHILD = "ischild";
    /**
     * Eight extras slots, numbered 0 to 7; the key spells "extras", with a trailing s, before the
     * digit.
     */
    public static final String EXTRA0 = "extras0";
    public static final String EXTRA1 = "extras1";
    public static final String EXTRA2 = "extras2";
    public static final String EXTRA3 = "extras3";
    public static final String EXTRA4 = "extras4";
    public static final String EXTRA5 = "extras5";
    public static final String EXTRA6 = "extras6";
    public static final String EXTRA7 = "extras7";
    /**
     * Five slots, numbered 0 to 4, whose keys use "extrai" before the digit, so they are distinct
     * from the extras keys above.
     */
    public static final String EXTRA_INT0 = "extrai0";
    public static final String EXTRA_INT1 = "extrai1";
    public static final String EXTRA_INT2 = "extrai2";
    public static final String EXTRA_INT3 = "extrai3";
    public static final String EXTRA_INT4 = "extrai4";
}
