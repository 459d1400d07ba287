package com.belnovex.android.dataset;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable campaign holding its messages. The MESSAGE_* keys have the same values as
 * CampaignMessage's keys (MESSAGE_IDX and CampaignMessage.IDX are both "m_idx"), so both name the
 * same fields.
 */
public class Campaign implements Serializable {
    public final static String CAMPAIGNS = "campaigns";
    public final static String LIST = "msglist";

    public final static String IDX = "c_idx";
    public final static String TITLE = "c_title";

    public final static String START_DATE = "c_start_date";
    public final static String END_DATE = "c_end_date";

    public final static String MESSAGE_IDX = "m_idx";
    /**
     * "m_mode" differs from MESSAGE_VIEW_MODE "vmode". Only "vmode" matches CampaignMessage.MODE.
     */
    public final static String MESSAGE_MODE = "m_mode";
    public final static String MESSAGE_SOUND = "m_android_sound";
    public final static String MESSAGE_VIEW_MODE = "vmode";
    public final static String MESSAGE_LINK = "m_link_url";
    public final static String MESSAGE_TAG = "m_tag";
    public final static String MESSAGE_TAG_STATE = "m_tag_state";
    public final static String MESSAGE_IMAGE_URL = "m_img_link";
    public final static String MESSAGE_FONT_COLOR = "m_fontcolor";
    public final static String MESSAGE_BG_COLOR = "m_bgcolor";
    public final static String MESSAGE_TITLE = "m_title";
    public final static String MESSAGE_CONTENT = "m_msg";

    /**
     * These mode values equal CampaignMessage's CP_MODE, PS_MODE, BA_MODE and BB_MODE.
     */
    public final static String CP_MODE = "cp";
    public final static String PS_MODE = "ps";
    public final static String BA_MODE = "ba";
    public final static String BB_MODE = "bb";

    /**
     * Dates stay strings exactly as set. Nothing here parses or checks them.
     */
    public String idx, title, startDate, endDate;
    /**
     * Null until setCampMessage is called. The getter returns this same list, so changes made by
     * callers show up here.
     */
    public ArrayList<CampaignMessage> campMessages;

    /**
     * 캠페인 메시지 리스트 획득
     *
     * @return 현재 캠페인 객체가 포함하고 있는 메시지들 배열
     */
    public ArrayList<CampaignMessage> getCampMessage() {
        return campMessages;
    }

    /**
     * 발송 종료일
     *
     * @return 캠페인 종료 일시
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * 캠페인 고유번호
     *
     * @return 캠페인 고유번호
     */
    public String getIdx() {
        return idx;
    }

    /**
     * 발송 시작일
     *
     * @return 캠페인 시작 일시
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * 캠페인 제목
     *
     * @return 캠페인 제목
     */
    public String getTitle() {
        return title;
    }

    /**
     * 캠페인 메시지 리스트 설정
     *
     * @param campMessage 현재 캠페인 객체가 포함하고 있는 메시지들 배열
     */
    public void setCampMessage(ArrayList<CampaignMessage> campMessage) {
        this.campMessages = campMessage;
    }

    /**
     * 발송 종료일
     *
     * @param endDate 캠페인 종료 일시
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * 캠페인 고유번호
     *
     * @param idx 캠페인 고유번호
     */
    public void setIdx(String idx) {
        this.idx = idx;
    }

    /**
     * 발송 시작일
     *
     * @param startDate 캠페인 시작 일시
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * 캠페인 제목
     *
     * @param title 캠페인 제목
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
