package com.belnovex.android.segment;

import androidx.annotation.Keep;

import com.belnovex.android.segment.enums.Gender;
import com.belnovex.android.segment.enums.Month;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

@Keep
public final class Segment {

    /* Description : fp사용자의 성별
       Required    : N */
    public void setGender(Gender gender){
        // A null gender leaves any earlier value in place. Otherwise the enum's numeric code is
        // stored, e.g. FEMALE gives "0" and NO_SELECT gives "-1".
        if(gender != null)  this.gender = String.valueOf(gender.getValue());
    }

    /* Description : fp사용자의 나이
    Type        : Integer
     Required    : N */
    public void setAge(int age) {    this.age = String.valueOf(age);    }

    /**
     * Description : 생년월일
     * Required : N
     * @param year  (xxxx)
     * @param month
     * @param day
     */
    public void setDateOfBirth(int year, Month month, int day){
        // Calendar.set takes a zero-based month, so the stored month is right only if Month values
        // follow that numbering. A new GregorianCalendar is lenient, so an out-of-range day rolls
        // over: 2023, value 1, day 30 gives "2023-03-02". A null month throws inside the try and
        // only prints the stack trace, leaving the earlier value unchanged.
        try {
            Calendar c = new GregorianCalendar();
            c.set(year, month.getValue(), day);
            // The calendar and the formatter both use the default time zone, so the day that was
            // set is the day written. The time of day left over from "now" is not part of the
            // pattern.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            birth_date = sdf.format(c.getTime());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /* Description : fp사용자의 마일리지.
       Required : N
       Type        : Integer */

    public void setMileage(int mileage) {    this.mileage = String.valueOf(mileage);    }

    /* Description : fp사용자의 포인트.
       Required : N
       Type        : Integer */

    public void setPoint(int point) {    this.point = String.valueOf(point);    }

    /* Description : fp사용자의 직업정보
    Required : N */

    public void setJob(int job) {    this.job = String.valueOf(job);    }

    /* Description : fp사용자의 Extra 변수
       Required : N
       Type : String */
    public void setExtra0(String extras0) {
        // The String and int overloads of setExtra0 to setExtra4 write separate fields (extrasN
        // and extraiN), so calling both keeps both values.
        this.extras0 = extras0;
    }
    public void setExtra1(String extras1) {
        this.extras1 = extras1;
    }

    public void setExtra2(String extras2) {
        this.extras2 = extras2;
    }

    public void setExtra3(String extras3) {
        this.extras3 = extras3;
    }

    public void setExtra4(String extras4) {
        this.extras4 = extras4;
    }

    /* Description : fp사용자의 Extra 변수
    Type : Integer
       Required : N */
    public void setExtra0(int extras0) {
        // Stored as decimal text, e.g. -7 gives "-7".
        this.extrai0 = String.valueOf(extras0);
    }

    public void setExtra1(int extras1) {
        this.extrai1 = String.valueOf(extras1);
    }

    public void setExtra2(int extras2) {
        this.extrai2 = String.valueOf(extras2);
    }

    public void setExtra3(int extras3) {
        this.extrai3 = String.valueOf(extras3);
    }

    public void setExtra4(int extras4) {
        this.extrai4 = String.valueOf(extras4);
    }

    /* Description: fp사용자의 Extra 변수
    Required : N */
    public void setExtra5(String extras5) {
        // extras5 to extras7 have only String setters.
        this.extras5 = extras5;
    }

    /* Description: fp사용자의 Extra 변수
       Required : N */
    public void setExtra6(String extras6) {
        this.extras6 = extras6;
    }

    /* Description: fp사용자의 Extra 변수
       Required : N */
    public void setExtra7(String extras7) {
        this.extras7 = extras7;
    }

    /* Description: fp사용자의 고유번호
       Required : N */
    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /* Description: fp사용자의 이름.
       Required : N */
    public void setName(String name) {
        this.name = name;
    }

    /* Description: fp사용자의 이메일.
       Required : N */
    public void setEmail(String email) {
        this.email = email;
    }

    /* Description: fp사용자의 이메일 수신동의 여부.
       Required : N
       Type        : Integer */
    public void setAdAgreeEmail(int ad_agree_email) { this.adagemail = String.valueOf(ad_agree_email);    }


    /* Description: fp사용자의 SMS 수신동의 여부.
       Required : N
       Type        : Integer */
    public void setAdAgreeSms(int ad_agree_sms) {    this.adagtext = String.valueOf(ad_agree_sms);    }


    /* Description: 광고 푸시 수신동의 여부.
       Required : N
       Type        : Integer */
    public void setAdAgreePush(int ad_agree_push) {    this.adagappush = String.valueOf(ad_agree_push);    }

    /* Description: 앱 Push 수신동의 여부.
       Required : N
       Type        : Integer */
    public void setAgreePush(int push){ this.agappush = String.valueOf(push); }

    /* Description: fp사용자의 구매날짜.
       Required : N
       Example      : yyyy-MM-dd
    */
    public void setPurchasesDate(int year, Month month, int day){
        // Same conversion as setDateOfBirth, with the same zero-based month and lenient rollover.
        try {
            Calendar c = new GregorianCalendar();
            c.set(year, month.getValue(), day);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            buy_date = sdf.format(c.getTime());
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /* Description: fp사용자의 가입일.
       Required : N
       Example      : yyyy-MM-dd
     */
    public void setSignUpDate(int year, Month month, int day){
        // Same conversion as setDateOfBirth, with the same zero-based month and lenient rollover.
        try {
            Calendar c = new GregorianCalendar();
            c.set(year, month.getValue(), day);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            signup_date = sdf.format(c.getTime());
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /* Description: fp사용자의 마지막 로그인일.
       Required : N
       Example      : yyyy-MM-dd HH:mm:ss   */
    public void setLoginDate(int year, Month month, int day, int hour, int minute, int second){
        try {
            Calendar c = new GregorianCalendar();
            // The six-argument set treats hour as hour of day, 0 to 23, matching the HH pattern.
            // For example, 14, 5, 9 gives "14:05:09". Milliseconds from "now" stay in the calendar
            // but are not formatted.
            c.set(year, month.getValue(), day, hour, minute, second);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            login_date = sdf.format(c.getTime());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /* Description: fp사용자의 지역 정보
       Required : N */
    public void setArea(int area) {    this.area = String.valueOf(area);    }

    /* Description : 회원 등급정보
       Required : N
       Type        : Integer */
    public void setGrade(int grade) {    this.grade = String.valueOf(grade);    }

    /* Description : URL 정보
       Required : N */
    public void setUrl(String url) {     this.url = url;  }

    /* Description : adid 값
    Required : N */
    public void setAdid(String adid) {    this.adid = adid;  }

    /* Description : 기기 모델정보
    Required : N */
    public void setDeviceModel(String deviceName) {
        this.device_model = deviceName;
    }

    /* Description : 휴대폰번호 정보
    Required : N */
    public void setPhoneNumber(String phone) {
        this.hp = phone;
    }

    /**
     * Description: 혼인일자
     * @param year
     * @param month
     * @param day
     */
    public void setMarriageDate(int year, Month month, int day){
        // Same conversion as setDateOfBirth, with the same zero-based month and lenient rollover.
        try {
            Calendar c = new GregorianCalendar();
            c.set(year, month.getValue(), day);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            marriage_date = sdf.format(c.getTime());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Description: 아동여부
     * @param child
     */
    public void setChild(int child){
        this.ischild = String.valueOf(child);
    }

    /**
     * Every attribute is kept as a String, whatever the type of its setter. Null means not set.
     */
    private String gender;
    private String age;
    private String birth_date;
    private String mileage;
    private String point;
    private String job;
    private String extras0;
    private String extras1;
    private String extras2;
    private String extras3;
    private String extras4;
    private String extras5;
    private String extras6;
    private String extras7;
    private String identity;
    private String name;
    private String email;
    private String adagemail;
    private String adagtext;
    private String adagappush;
    private String agappush;
    private String login_date;
    private String buy_date;
    private String signup_date;
    private String area;
    private String grade;
    private String url;
    private String adid;
    private String device_model;
    private String hp;

    private String marriage_date;
    private String ischild;

    private String extrai0;
    private String extrai1;
    private String extrai2;
    private String extrai3;
    private String extrai4;


}
