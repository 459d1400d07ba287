/*
 * Injects a bundled asset script into every page the WebView finishes loading, by reading the
 * asset fully and then evaluating it.
 */
package com.belnovex.android.web

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient

import java.io.BufferedReader
import java.io.InputStreamReader

open class FingerWebViewClient(private val mContext: Context) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        val result = StringBuilder()
        try {
            val inputStream = mContext.assets.open("fingeWebInerface.js")
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                // The newline is added back because readLine strips line endings.
                result.append(line).append("\n")
            }
            bufferedReader.close()
            inputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If reading fails, whatever was read before the error is still evaluated.
        val jsCode = result.toString()
        view.evaluateJavascript(jsCode, null)
    }
}
