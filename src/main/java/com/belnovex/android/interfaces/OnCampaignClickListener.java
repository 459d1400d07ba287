package com.belnovex.android.interfaces;

import org.json.JSONObject;

/**
 * In-app campaign popup events. The popups pass their argument bundle as JSON; onFailed comes from
 * BelnoVexManager when there is nothing to show or a step fails.
 */
public interface OnCampaignClickListener {
    void onClick(JSONObject data);

    void onClose(JSONObject data);

    void onNotToday(JSONObject data);

    void onFailed(String code, String message);
}
