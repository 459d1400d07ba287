/*
 * Keeps the app key and secret in statics and builds every server call the same way. deviceParams
 * supplies the key, the secret and the encrypted device index, and callers add any extra pairs.
 * request then runs the call on a NetworkUtility executor, or reports no network straight away.
 * Relay and its saving variant wrap a listener so that a local preference write or clear happens
 * before the caller sees a success, while errors pass straight through. showCampaign chains a
 * campaign-list request, nextCampaignMessage's pick, an optional image download and a
 * DialogFragment shown on the captured activity.
 */
package com.belnovex.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.belnovex.android.dataset.Campaign;
import com.belnovex.android.dataset.CampaignMessage;
import com.belnovex.android.interfaces.OnCampaignClickListener;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The SDK's facade. Every request names its address and parameters through FPConstants, carries
 * the app key, the secret and the device's encrypted index, and reports to its listener on the
 * main thread; a null listener is allowed everywhere.
 */
public class BelnoVexManager {

    public static BelnoVexManager instance;
    /**
     * Read at each request rather than copied, so a later setAppKey or setAppSecret changes every
     * request made afterwards.
     */
    public static String appKey;
    public static String appSecret;

    /**
     * The latest context passed to getInstance; showInAppPush needs it to be an activity.
     */
    public Context context;

    /**
     * Each call replaces the shared context, so the manager uses whichever caller came last. If a
     * non-activity context calls after an activity, showCampaign then fails with 400.
     */
    public static BelnoVexManager getInstance(Context context) {
        if (instance == null) {
            instance = new BelnoVexManager();
        }
        instance.context = context;
        // FPUtility.getInstance is called for its side effect: it stores the application context
        // in FPUtility's static field, which static helpers such as getTokenIndex read. The
        // returned instance is discarded.
        FPUtility.getInstance(context).getClass();
        return instance;
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setAppSecret(String secret) {
        appSecret = secret;
    }

    public static String getToken(Context context) {
        return FirebaseMessaging.getInstance(context).getToken();
    }

    /**
     * Both readers return null for a null payload and for a missing key.
     */
    public static String getMessageId(Bundle payload) {
        return payload == null ? null : payload.getString("data.msgTag");
    }

    public static String getPushMode(Bundle payload) {
        return payload == null ? null : payload.getString("data.mode");
    }

    /**
     * True when "data.message" carries URL escapes (%XX) that decode as UTF-8.
     */
    public static boolean isMessageEncoded(Bundle payload) {
        String message = payload == null ? null : payload.getString("data.message");
        // The regex needs a percent sign followed by two hex digits somewhere, and (?s) lets the
        // dot cross newlines. For example, "a%20b" goes on to the decode, while "100%" returns
        // false without decoding.
        if (message == null || !message.matches("(?s).*%[0-9A-Fa-f]{2}.*")) return false;
        // A string that passes the regex can still fail. For example, "%20%zz" throws on its
        // second escape, and that gives false.
        try {
            URLDecoder.decode(message, "UTF-8");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Registers this device with the push token, the app key and the secret; FPDeviceRegistration
     * decides between a new registration, a token change and "already registered" (504).
     */
    public void setDevice(NetworkUtility.ObjectListener listener) {
        // A new registration object is made for each call and given the latest context. The token
        // is fetched at the moment of the call.
        FPDeviceRegistration registration = new FPDeviceRegistration();
        registration.context = context;
        registration.registerDevice(appKey, appSecret, getToken(context), listener);
    }

    public void onDeviceRegistered() {
        FPLogger.d("setDevice", "device registered : " + FPUtility.getTokenIndex());
    }

    /**
     * On success the time of the answer is saved under cd, which registerDevice's 180-day check
     * reads back as a Long.
     */
    public void getDeviceInfo(final NetworkUtility.ObjectListener listener) {
        // The anonymous Relay writes the timestamp before the caller's onComplete runs. onError
        // passes through and writes nothing.
        request(FPConstants.getInstance().gdi(), deviceParams(), new Relay(listener) {
            @Override
            public void onComplete(String code, String message, JSONObject data) {
                // The returned instance is discarded; only the call matters, before the static
                // putValue.
                FPPreferences.getInstance(context).getClass();
                // Saved as epoch milliseconds in a long.
                FPPreferences.putValue(System.currentTimeMillis(), FPConstants.getInstance().cd());
                super.onComplete(code, message, data);
            }
        });
    }

    /**
     * The plain reads here send only the three device entries and differ only in the address.
     */
    public void getAppReport(NetworkUtility.ObjectListener listener) {
        request(FPConstants.getInstance().gar(), deviceParams(), listener);
    }

    public void getAllTag(NetworkUtility.ObjectListener listener) {
        request(FPConstants.getInstance().gtl(), deviceParams(), listener);
    }

    public void getDeviceTag(NetworkUtility.ObjectListener listener) {
        request(FPConstants.getInstance().ttd(), deviceParams(), listener);
    }

    public void addTag(String tags, NetworkUtility.ObjectListener listener) {
        // addTag, removeTag and initTag send the tags string exactly as given under the same
        // parameter name. The string is neither split nor checked here.
        request(FPConstants.getInstance().tta(), deviceParams(FPConstants.getInstance().pt(), tags), listener);
    }

    public void removeTag(String tags, NetworkUtility.ObjectListener listener) {
        request(FPConstants.getInstance().rt(), deviceParams(FPConstants.getInstance().pt(), tags), listener);
    }

    public void initTag(String tags, NetworkUtility.ObjectListener listener) {
        request(FPConstants.getInstance().i(), deviceParams(FPConstants.getInstance().pt(), tags), listener);
    }

    public void setIdentity(String identity, NetworkUtility.ObjectListener listener) {
        // On success, saving stores the identity under the same key that removeIdentity later
        // clears through FPUtility.clearIdentity.
        request(FPConstants.getInstance().si(), deviceParams(FPConstants.getInstance().pi(), identity), saving(identity, FPConstants.getInstance().iei(), listener));
    }

    /**
     * Binds the identity to this device alone; other devices holding it lose it and, when
     * isReceiveMessage is set, get message in their push inbox.
     */
    public void setUniqueIdentity(String identity, boolean isReceiveMessage, String message, NetworkUtility.ObjectListener listener) {
        HashMap<String, Object> params = deviceParams(FPConstants.getInstance().pi(), identity);
        // The flag is sent as "Y" or "N", and the message is sent even when the flag is "N".
        params.put(FPConstants.getInstance().pmf(), isReceiveMessage ? "Y" : "N");
        params.put(FPConstants.getInstance().rmsg(), message);
        request(FPConstants.getInstance().sui(), params, saving(identity, FPConstants.getInstance().iei(), listener));
    }

    public void removeIdentity(NetworkUtility.ObjectListener listener) {
        // The local identity is cleared only after the server confirms, so on error the saved
        // identity stays.
        request(FPConstants.getInstance().ri(), deviceParams(), new Relay(listener) {
            @Override
            public void onComplete(String code, String message, JSONObject data) {
                FPUtility.clearIdentity();
                super.onComplete(code, message, data);
            }
        });
    }

    /**
     * On success the state is saved under pr, so FPUtility.isPushEnabled reflects it.
     */
    public void setPushEnable(boolean enable, NetworkUtility.ObjectListener listener) {
        request(FPConstants.getInstance().sbp(), deviceParams(FPConstants.getInstance().st(), enable ? "Y" : "N"), saving(enable, FPConstants.getInstance().pr(), listener));
    }

    public void setAdvertisePushEnable(boolean enable, NetworkUtility.ObjectListener listener) {
        // Works like setPushEnable but saves under its own key, so the two switches are stored
        // separately.
        request(FPConstants.getInstance().sbap(), deviceParams(FPConstants.getInstance().st(), enable ? "Y" : "N"), saving(enable, FPConstants.getInstance().apr(), listener));
    }

    public void setPushAlive(boolean alive, NetworkUtility.ObjectListener listener) {
        // Unlike the two enable calls, nothing is saved locally on success.
        request(FPConstants.getInstance().pum(), deviceParams(FPConstants.getInstance().st(), alive ? "Y" : "N"), listener);
    }

    public void getPushList(NetworkUtility.ObjectListener listener) {
        request(FPConstants.getInstance().pl(), deviceParams(), listener);
    }

    public void getPushListPage(int page, int listcnt, NetworkUtility.ObjectListener listener) {
        // Page and count go in as boxed ints, not as strings.
        HashMap<String, Object> params = deviceParams(FPConstants.getInstance().pp(), page);
        params.put(FPConstants.getInstance().pmlc(), listcnt);
        request(FPConstants.getInstance().plp(), params, listener);
    }

    public void getPushContent(String msgId, String mode, NetworkUtility.ObjectListener listener) {
        HashMap<String, Object> params = deviceParams(FPConstants.getInstance().pmix(), msgId);
        params.put(FPConstants.getInstance().pm(), mode);
        request(FPConstants.getInstance().pc(), params, listener);
    }

    /**
     * Reports that a push was opened, from its payload bundle.
     */
    public void checkPush(Bundle payload, NetworkUtility.ObjectListener listener) {
        // A null payload still sends the request, with null for all three values.
        checkPush(getMessageId(payload), getPushMode(payload), payload == null ? null : payload.getString("data.lcode"), listener);
    }

    public void checkPush(String msgTag, String mode, String lcode, NetworkUtility.ObjectListener listener) {
        HashMap<String, Object> params = deviceParams(FPConstants.getInstance().pmix(), msgTag);
        params.put(FPConstants.getInstance().pm(), mode);
        params.put(FPConstants.getInstance().plc(), lcode);
        request(FPConstants.getInstance().cp(), params, listener);
    }

    /**
     * Marks a message as read when it is shown.
     */
    public void setReadMsg(String cIdx, String mIdx, NetworkUtility.ObjectListener listener) {
        HashMap<String, Object> params = deviceParams(FPConstants.getInstance().pcix(), cIdx);
        params.put(FPConstants.getInstance().pmix(), mIdx);
        // setReadMsg and checkMsg send identical parameters and differ only in the address.
        request(FPConstants.getInstance().srm(), params, listener);
    }

    /**
     * Reports a tap on a message.
     */
    public void checkMsg(String cIdx, String mIdx, NetworkUtility.ObjectListener listener) {
        HashMap<String, Object> params = deviceParams(FPConstants.getInstance().pcix(), cIdx);
        params.put(FPConstants.getInstance().pmix(), mIdx);
        request(FPConstants.getInstance().chkm(), params, listener);
    }

    /**
     * Sends the user-segment object, keyed as in SegmentKey.
     */
    public void requestSendSegment(JSONObject segment, NetworkUtility.ObjectListener listener) {
        // String.valueOf sends the text "null" for a null segment, and otherwise the object's JSON
        // text.
        request(FPConstants.getInstance().rtsegava(), deviceParams(FPConstants.getInstance().segd(), String.valueOf(segment)), listener);
    }

    /**
     * The campaign popup's read mark; one implementation with setReadMsg.
     */
    public void setCampaignReadMsg(String cIdx, String mIdx, NetworkUtility.ObjectListener listener) {
        setReadMsg(cIdx, mIdx, listener);
    }

    /**
     * The campaign popup's tap report; one implementation with checkMsg.
     */
    public void checkCampaignMsg(String cIdx, String mIdx, NetworkUtility.ObjectListener listener) {
        checkMsg(cIdx, mIdx, listener);
    }

    public void getAttachedImageURL(String url, NetworkUtility.NetworkBitmapListener listener) {
        NetworkUtility networkUtility = new NetworkUtility(context);
        // The check reads the new NetworkUtility's context. When the device is offline, the
        // listener is told and no download starts.
        if (NetworkUtility.isNetworkAvailable(networkUtility.context)) {
            // BitmapRequestClass is an inner class, so it is built on this NetworkUtility and run
            // on its executor with the URL as its only argument.
            networkUtility.new BitmapRequestClass(listener).executeOnExecutor(networkUtility.executor, url);
        } else {
            NetworkUtility.notifyNetworkUnavailable(listener);
        }
    }

    /**
     * Shows the first campaign message of any campaign that is not marked "not today".
     */
    public void showInAppPush(OnCampaignClickListener listener) {
        showCampaign("A", listener);
    }

    /**
     * The same for the default campaigns, those with no target.
     */
    public void showInAppPushDeft(OnCampaignClickListener listener) {
        showCampaign("D", listener);
    }

    /**
     * The same for the campaigns targeted at this device.
     */
    public void showInAppPushTarget(OnCampaignClickListener listener) {
        showCampaign("T", listener);
    }

    /**
     * Asks for the campaigns of the given kind and shows the popup that the message's view mode
     * names: center for "cp", modal for "ba"/"bb", banner for "ps". Needs the latest context to be
     * an activity.
     */
    public void showCampaign(String kind, final OnCampaignClickListener listener) {
        // Captured now because a later getInstance may replace context before the reply arrives,
        // so the popup goes to the activity that asked.
        final Context activity = context;
        // The kind letter is the only extra parameter; showInAppPush, showInAppPushDeft and
        // showInAppPushTarget pass "A", "D" and "T".
        request(FPConstants.getInstance().gcml(), deviceParams(FPConstants.getInstance().ptt(), kind), new NetworkUtility.ObjectListener() {
            @Override
            public void onComplete(String code, String message, JSONObject data) {
                final Bundle arguments = nextCampaignMessage(data);
                if (arguments == null) {
                    // Reached when no message is returned or every message was recorded today.
                    failed(listener, "404", "표시할 캠페인이 없습니다.");
                    return;
                }
                final String mode = arguments.getString(Campaign.MESSAGE_VIEW_MODE);
                // This check comes after the 404 check, so a non-activity context with nothing to
                // show gets 404, not 400.
                if (!(activity instanceof FragmentActivity)) {
                    failed(listener, "400", "Activity가 필요합니다.");
                } else if (CampaignMessage.PS_MODE.equals(mode)) {
                    FPPushStylePopup popup = new FPPushStylePopup();
                    popup.setArguments(arguments);
                    popup.setCampaignListener(listener);
                    show((FragmentActivity) activity, popup, listener);
                } else if (CampaignMessage.CP_MODE.equals(mode) || CampaignMessage.BA_MODE.equals(mode) || CampaignMessage.BB_MODE.equals(mode)) {
                    // The popup is built only after the download, so a failed download reports
                    // onFailed and shows no popup.
                    getAttachedImageURL(arguments.getString(CampaignMessage.IMAGE_LINK), new NetworkUtility.NetworkBitmapListener() {
                        @Override
                        public void onComplete(String code, String message, Bitmap image) {
                            // CP_MODE gives the center popup, and BA_MODE and BB_MODE both reach
                            // the modal popup.
                            if (CampaignMessage.CP_MODE.equals(mode)) {
                                FPCenterPopup popup = new FPCenterPopup();
                                popup.setArguments(arguments);
                                popup.setImage(image);
                                popup.setCampaignListener(listener);
                                show((FragmentActivity) activity, popup, listener);
                            } else {
                                FPModalStylePopup popup = new FPModalStylePopup();
                                popup.setArguments(arguments);
                                popup.setImage(image);
                                popup.setCampaignListener(listener);
                                show((FragmentActivity) activity, popup, listener);
                            }
                        }

                        @Override
                        public void onError(String code, String message) {
                            failed(listener, code, message);
                        }
                    });
                } else {
                    // Any other view mode, or a missing one, ends here with 400.
                    failed(listener, "400", "알 수 없는 표시 형식입니다 : " + mode);
                }
            }

            @Override
            public void onError(String code, String message) {
                // Failures of the list request reach the campaign listener's onFailed with the
                // same code and message.
                failed(listener, code, message);
            }
        });
    }

    /**
     * The first message, in the server's order, that was not recorded today; its keys and its
     * campaign's idx become the popup's arguments.
     */
    public Bundle nextCampaignMessage(JSONObject data) {
        // Null data, or data with no campaign array, skips both loops and returns null.
        JSONArray campaigns = data == null ? null : data.optJSONArray(Campaign.CAMPAIGNS);
        for (int i = 0; campaigns != null && i < campaigns.length(); i++) {
            JSONObject campaign = campaigns.optJSONObject(i);
            JSONArray messages = campaign.optJSONArray(Campaign.LIST);
            for (int j = 0; messages != null && j < messages.length(); j++) {
                JSONObject message = messages.optJSONObject(j);
                // A message recorded today is skipped and the search moves on, even into a later
                // campaign. For example, with campaign A holding m1 (recorded today) and m2, and
                // campaign B holding m3, m2 is returned.
                if (FPUtility.getInstance(context).isTimestampedToday(message.optString(CampaignMessage.IDX))) continue;
                Bundle arguments = new Bundle();
                for (Iterator<String> keys = message.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // Every value is stored through optString, so numeric fields reach the popup
                    // as text.
                    arguments.putString(key, message.optString(key));
                }
                // Added after the message keys, so a message key equal to Campaign.IDX is replaced
                // by the campaign's idx.
                arguments.putString(Campaign.IDX, campaign.optString(Campaign.IDX));
                return arguments;
            }
        }
        return null;
    }

    public void show(FragmentActivity activity, DialogFragment popup, OnCampaignClickListener listener) {
        try {
            // The popup's class name is used as the fragment tag.
            popup.show(activity.getSupportFragmentManager(), popup.getClass().getSimpleName());
        } catch (IllegalStateException e) {
            failed(listener, "400", String.valueOf(e.getMessage()));
        }
    }

    public static void failed(OnCampaignClickListener listener, String code, String message) {
        // With a null listener, failures are silent.
        if (listener != null) listener.onFailed(code, message);
    }

    public HashMap<String, Object> deviceParams() {
        HashMap<String, Object> params = new HashMap<>();
        // These three entries go with every request. The two-argument overload adds one pair on
        // top, and a name equal to one of these three would replace it.
        params.put(FPConstants.getInstance().pak(), appKey);
        params.put(FPConstants.getInstance().psk(), appSecret);
        // Encrypted again on each call, from the saved index or, when none is saved, from the XML
        // record for the app key.
        params.put(FPConstants.getInstance().pti(), FPUtility.getInstance(context).makeEncryptedPayload(appKey));
        return params;
    }

    public HashMap<String, Object> deviceParams(String name, Object value) {
        HashMap<String, Object> params = deviceParams();
        params.put(name, value);
        return params;
    }

    public void request(String url, HashMap<String, Object> params, NetworkUtility.ObjectListener listener) {
        // Each request gets its own NetworkUtility, and its params and listener are set before
        // execution starts.
        NetworkUtility networkUtility = new NetworkUtility(context);
        if (NetworkUtility.isNetworkAvailable(networkUtility.context)) {
            networkUtility.params = params;
            networkUtility.setListener(listener);
            networkUtility.new ObjectRequestClass().executeOnExecutor(networkUtility.executor, url);
        } else {
            NetworkUtility.notifyNetworkUnavailable(listener);
        }
    }

    /**
     * Saves the value under the key once the server accepts the request, then hands the result on.
     */
    public Relay saving(final Object value, final String key, NetworkUtility.ObjectListener listener) {
        // The value is saved as passed in, a String for identities and a Boolean for the switches.
        return new Relay(listener) {
            @Override
            public void onComplete(String code, String message, JSONObject data) {
                FPPreferences.getInstance(context).getClass();
                FPPreferences.putValue(value, key);
                super.onComplete(code, message, data);
            }
        };
    }

    /**
     * Hands a result on to a listener that may be null; subclasses add a step on success.
     */
    public static class Relay implements NetworkUtility.ObjectListener {
        /**
         * May be null; both callbacks check it before forwarding.
         */
        public final NetworkUtility.ObjectListener listener;

        public Relay(NetworkUtility.ObjectListener listener) {
            this.listener = listener;
        }

        @Override
        public void onComplete(String code, String message, JSONObject data) {
            if (listener != null) listener.onComplete(code, message, data);
        }

        @Override
        public void onError(String code, String message) {
            if (listener != null) listener.onError(code, message);
        }
    }
}
