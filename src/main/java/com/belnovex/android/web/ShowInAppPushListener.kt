/*
 * Sends in-app campaign events to the JavaScript function callbackName; click, close and not-today
 * share that one function, so the page tells them apart only by the data, and a missing WebView
 * skips the call.
 */
package com.belnovex.android.web

import com.belnovex.android.interfaces.OnCampaignClickListener

import org.json.JSONObject

class ShowInAppPushListener(val webInterface: BelnoVexWebInterface, val callbackName: String) :
    OnCampaignClickListener {
    override fun onClick(data: JSONObject?) {
        webInterface.webView?.let { webInterface.callJavascript(it, callbackName, data) }
    }

    override fun onClose(data: JSONObject?) {
        webInterface.webView?.let { webInterface.callJavascript(it, callbackName, data) }
    }

    override fun onNotToday(data: JSONObject?) {
        webInterface.webView?.let { webInterface.callJavascript(it, callbackName, data) }
    }

    /**
     * A failure reaches the page not at all.
     */
    override fun onFailed(code: String?, message: String?) {

    }
}
