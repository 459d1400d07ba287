/*
 * Serializable holder for one campaign message: display text, link, sound, image URL, colors, view
 * mode and its own and its campaign's index, all stored as plain strings. The static constants are
 * key names; FPPushStylePopup reads its argument Bundle with IDX, TITLE, MESSAGE, IMAGE_LINK,
 * FONT_COLOR and BG_COLOR. Most key values match the MESSAGE_ constants in Campaign, so the same
 * message data can be read with either class's keys.
 */
package com.belnovex.android.dataset;

import java.io.Serializable;

public class CampaignMessage implements Serializable {
    public static final String CAMPAIGN_MESSAGE = "CampaignMessage";
    public static final String MESSAGES = "msgs";
    public static final String IDX = "m_idx";
    public static final String MODE = "vmode";
    public static final String SOUND = "m_android_sound";
    public static final String IMAGE = "image";
    public static final String TITLE = "m_title";
    public static final String MESSAGE = "m_msg";
    public static final String LINK = "m_link_url";
    public static final String IMAGE_LINK = "m_img_link";
    public static final String FONT_COLOR = "m_fontcolor";
    public static final String BG_COLOR = "m_bgcolor";
    /**
     * The same four mode values that Campaign declares.
     */
    public static final String CP_MODE = "cp";
    public static final String PS_MODE = "ps";
    public static final String BA_MODE = "ba";
    public static final String BB_MODE = "bb";

    /**
     * The fields are public and start as null, and no setter checks its input, so the getters
     * return whatever was last assigned. No serialVersionUID is declared, so adding, removing or
     * renaming a field changes the default serialized form, and stored instances will fail to
     * deserialize.
     */
    public String campaignMessageIdx, title, message, mode, sound, link, imageUrl, fontColor, bgColor, campaignIdx;

    public String getBgColor() {
        return bgColor;
    }

    public String getCampaignIdx() {
        return campaignIdx;
    }

    public String getCampaignMessageIdx() {
        return campaignMessageIdx;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }

    public String getMessage() {
        return message;
    }

    public String getMode() {
        return mode;
    }

    public String getSound() {
        return sound;
    }

    public String getTitle() {
        return title;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setCampaignIdx(String campaignIdx) {
        this.campaignIdx = campaignIdx;
    }

    public void setCampaignMessageIdx(String campaignMessageIdx) {
        this.campaignMessageIdx = campaignMessageIdx;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
