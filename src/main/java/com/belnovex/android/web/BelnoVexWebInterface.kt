/*
 * Bridges page JavaScript and native code: page messages go to TaskDispatcher on the WebView's UI
 * thread, and results come back through callJavascript.
 */
package com.belnovex.android.web

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView

import app.tasks.TaskDispatcher

import org.json.JSONException
import org.json.JSONObject

class BelnoVexWebInterface(val context: Context, val webView: WebView?) {

    fun callJavascript(webView: WebView, script: String, data: JSONObject?) {
        // the data goes to the script as a quoted JavaScript string
        val params: String = JSONObject.quote(data.toString())
        // With null data, script receives the string "null", not a JavaScript null.
        val call = "$script($params)"
        webView.evaluateJavascript(call, null)
    }

    @JavascriptInterface
    fun postMessage(json: String) {
        try {
            // Bridge calls arrive off the UI thread; post moves the work there.
            webView?.post(TaskDispatcher(json, 6, this))
        } catch (e : JSONException) {
            e.printStackTrace()
        }
    }

    companion object {
        const val NAME = "FingerHandler"
    }
}
