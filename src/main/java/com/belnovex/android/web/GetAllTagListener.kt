/*
 * Passes a network result to the page's JavaScript function callbackName, sending the response
 * data on success.
 */
package com.belnovex.android.web

import com.belnovex.android.NetworkUtility

import org.json.JSONObject

class GetAllTagListener(val webInterface: BelnoVexWebInterface, val callbackName: String) :
    NetworkUtility.ObjectListener {
    override fun onComplete(code: String?, message: String?, data: JSONObject?) {
        webInterface.webView?.let { webInterface.callJavascript(it, callbackName, data) }
    }

    /**
     * Code and message are dropped; the callback gets null data.
     */
    override fun onError(code: String?, message: String?) {
        webInterface.webView?.let { webInterface.callJavascript(it, callbackName, null) }
    }
}
