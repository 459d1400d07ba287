/*
 * Bridges a Flutter method channel named belnovex_plugin to the BelnoVexManager SDK. Dart calls
 * arrive in onMethodCall, which picks a branch by method name and forwards the arguments to the
 * SDK, usually with a listener that answers the pending Result once the SDK calls back. The
 * channel and application context come from onAttachedToEngine, or from registerWith in the older
 * embedding, so one of these must run before any call is handled. The activity comes from the
 * activity-attach hooks, and only showInAppPush uses it; that branch reports events by invoking
 * methods on the channel rather than through its Result.
 */
package com.belnovex.belnovex_plugin

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.belnovex.android.BelnoVexManager
import com.belnovex.android.NetworkUtility.ObjectListener
import com.belnovex.android.interfaces.OnCampaignClickListener
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import io.flutter.plugin.common.PluginRegistry.Registrar
import org.json.JSONObject

/**
 * Works as engine plugin, method handler and activity listener at once, so a single instance holds
 * the channel, context and activity that every branch of onMethodCall reads.
 */
class BelnovexPlugin: FlutterPlugin, MethodCallHandler, ActivityAware {
  private lateinit var channel : MethodChannel
  private lateinit var context  : Context
  private lateinit var activity:Activity
  /**
   * Entry point for the older registrar-based embedding, where the plugin builds its own instance
   * instead of receiving engine callbacks.
   */
  companion object {
    @JvmStatic
    fun registerWith(registrar: Registrar) {
      // The channel made here is local and is never stored in the channel field, so only
      // onAttachedToEngine assigns that field.
      val channel = MethodChannel(registrar.messenger(), "belnovex_plugin")
      val plugin = BelnovexPlugin()
      plugin.context = registrar.context()
      // The registrar may have no activity, and in that case the activity field stays unset.
      registrar.activity()?.let { plugin.activity = it }
      channel.setMethodCallHandler(plugin)
    }
  }

  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    // The activity is kept after onDetachedFromActivity, because the detach hooks do nothing. A
    // later showInAppPush may therefore use a destroyed activity; a configuration change hands over
    // the new one through onReattachedToActivityForConfigChanges.
    activity = binding.activity
  }

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    // The channel name has to match the one the Dart side opens, and registerWith uses the same
    // string.
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "belnovex_plugin")
    channel.setMethodCallHandler(this)
    // The application context, not an activity, serves every SDK call except showInAppPush.
    context = flutterPluginBinding.applicationContext
  }

  override fun onDetachedFromActivity() {

  }

  override fun onDetachedFromActivityForConfigChanges() {

  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    // Only the handler is removed; the channel, context and activity fields keep their values.
    channel.setMethodCallHandler(null)
  }

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    // After a configuration change the recreated activity replaces the old one, so showInAppPush
    // gets the current instance.
    activity = binding.activity
  }


  override fun onMethodCall(call: MethodCall, result: Result) {
    // setAppKey and setAppSecret answer null. Both calls pass a null value straight through when
    // the argument is missing.
    if (call.method == "setAppKey") {
      BelnoVexManager.setAppKey(call.argument<String>("appKey"))
      result.success(null)
    } else if (call.method == "setAppSecret") {
      BelnoVexManager.setAppSecret(call.argument<String>("appSecret"))
      result.success(null)
    } else if (call.method == "setDevice") {
        // The reply is a JSON string built by hand. With code "200" and message "ok" Dart receives
        // {"code":"200", "message":"ok"}, and a null code or message is written as the text null
        // inside the quotes.
        BelnoVexManager.getInstance(context).setDevice(object :ObjectListener {
          override fun onComplete(code: String?, message: String?, data: JSONObject?) {
            result.success("{\"code\":\""+code+"\", \"message\":\""+message+"\"}")
          }

          override fun onError(code: String?, message: String?) {
            // The force-unwrap makes a non-null error code a precondition, and it becomes the code
            // of the error Dart receives. The same pattern appears in every listener below.
            result.error(code!!, message, null)
          }
        })
    } else if (call.method == "checkPush") {
      // Unlike the other branches, this one takes the whole argument map rather than a named
      // argument, and it is cast to a map of strings. Each entry is copied into a Bundle as a
      // string extra, the form the SDK expects for a push payload.
      val arguments = call.arguments as HashMap<String, String>
      var payloadBundle = Bundle()
      for (key in arguments.keys) {
        payloadBundle.putString(key, arguments[key])
      }
      BelnoVexManager.getInstance(context).checkPush(payloadBundle, object :ObjectListener {
        override fun onComplete(code: String?, message: String?, data: JSONObject?) {
          result.success("{\"code\":\"$code\", \"message\":\"$message\"}")
        }

        override fun onError(code: String?, message: String?) {
          result.error(code!!, message, null)
        }
      })
    } else if (call.method == "getAllTag") {
      BelnoVexManager.getInstance(context).getAllTag(object :ObjectListener {
        override fun onComplete(code: String?, message: String?, data: JSONObject?) {
          // The SDK's data object is enriched with code and message before it is serialised. When
          // data is null, the safe toString below yields the text null, so Dart then gets neither
          // code nor message. The same shape is used by getAppReport, getDeviceInfo, getDeviceTag,
          // getPushContent, getPushList and getPushListPage.
          if (data != null) {
            data.put("code", code)
            data.put("message", message)
          }
          result.success(data.toString())
        }

        override fun onError(code: String?, message: String?) {
          result.error(code!!, message, null)
        }
      })
    } else if (call.method == "getAppReport") {
      BelnoVexManager.getInstance(context).getAppReport(object :ObjectListener {
        override fun onComplete(code: String?, message: String?, data: JSONObject?) {
          if (data != null) {
            data.put("code", code)
            data.put("message", message)
          }
          result.success(data.toString())
        }

        override fun onError(code: String?, message: String?) {
          result.error(code!!, message, null)
        }
      })
    } else if (call.method == "getDeviceInfo") {
      BelnoVexManager.getInstance(context).getDeviceInfo(object :ObjectListener {
        override fun onComplete(code: String?, message: String?, data: JSONObject?) {
          if (data != null) {
            data.put("code", code)
            data.put("message", message)
          }
          result.success(data.toString())
        }

        override fun onError(code: String?, message: String?) {
          result.error(code!!, message, null)
        }
      })
    } else if (call.method == "getDeviceTag") {
      BelnoVexManager.getInstance(context).getDeviceTag(object :ObjectListener {
        override fun onComplete(code: String?, message: String?, data: JSONObject?) {
          if (data != null) {
            data.put("code", code)
            data.put("message", message)
          }
          result.success(data.toString())
        }

        override fun onError(code: String?, message: String?) {
          result.error(code!!, message, null)
        }
      })
    } else if (call.method == "getPushContent") {
      // The payload is read from the payload argument, not from the top-level arguments as
      // checkPush does, and this branch runs only when that argument is present.
      val payload = call.argument<Map<String, String>>("payload")

      payload?.let {
        var payloadBundle = Bundle()
        for (entry in payload.entries) {
          payloadBundle.putString(entry.key, entry.value)
        }
        // The message id and push mode are both derived from the rebuilt Bundle, and
        // getPushContent then looks up the content with that pair.
        var id = BelnoVexManager.getMessageId(payloadBundle)
        var type = BelnoVexManager.getPushMode(payloadBundle)
        BelnoVexManager.getInstance(context).getPushContent(id, type, object :ObjectListener {
          override fun onComplete(code: String?, message: String?, data: JSONObject?) {
            if (data != null) {
              data.put("code", code)
              data.put("message", message)
            }
            result.success(data.toString())
          }

          override fun onError(code: String?, message: String?) {
            result.error(code!!, message, null)
          }
        })
      }
    } else if (call.method == "getPushList") {
      BelnoVexManager.getInstance(context).getPushList(object :ObjectListener {
        override fun onComplete(code: String?, message: String?, data: JSONObject?) {
          if (data != null) {
            data.put("code", code)
            data.put("message", message)
          }
          result.success(data.toString())
        }

        override fun onError(code: String?, message: String?) {
          result.error(code!!, message, null)
        }
      })
    } else if (call.method == "getPushListPage") {
      // Both page and listcnt are required, and a missing one throws here before the SDK is
      // called. Paging is delegated to the SDK.
      BelnoVexManager.getInstance(context).getPushListPage(call.argument<Int>("page")!!, call.argument<Int>("listcnt")!!,object :ObjectListener {
        override fun onComplete(code: String?, message: String?, data: JSONObject?) {
          if (data != null) {
            data.put("code", code)
            data.put("message", message)
          }
          result.success(data.toString())
        }

        override fun onError(code: String?, message: String?) {
          result.error(code!!, message, null)
        }
      })
    } else if (call.method == "removeIdentity") {
      // Takes no arguments and answers with the same hand-built code/message JSON string as
      // setDevice.
      BelnoVexManager.getInstance(context).removeIdentity(object :ObjectListener {
        override fun onComplete(code: String?, message: String?, data: JSONObject?) {
          result.success("{\"code\":\"$code\", \"message\":\"$message\"}")
        }

        override fun onError(code: String?, message: String?) {
          result.error(code!!, message, null)
        }
      })
    } else if (call.method == "removeTag") {
      // The tag argument is required by the force-unwrap, and addTag and initTag below read the
      // same key under the same rule.
      BelnoVexManager.getInstance(context).removeTag(call.argument<String>("tag")!!, object :ObjectListener {
        override fun onComplete(code: String?, message: String?, data: JSONObject?) {
          result.success("{\"code\":\"$code\", \"message\":\"$message\"}")
        }

        override fun onError(code: String?, message: String?) {
          result.error(code!!, message, null)
        }
      })
    } else if (call.method == "setIdentity") {
      // The identity is passed through even when null, unlike the tag branches, which require
      // their argument.
      BelnoVexManager.getInstance(context).setIdentity(call.argument<String>("identity"), object :ObjectListener {
        override fun onComplete(code: String?, message: String?, data: JSONObject?) {
          result.success("{\"code\":\"$code\", \"message\":\"$message\"}")
        }

        override fun onError(code: String?, message: String?) {
          result.error(code!!, message, null)
        }
      })
    } else if (call.method == "setUniqueIdentity") {
      // Only isReceiveMessage is required, while identity and message may be null and are handed
      // to the SDK unchanged.
      BelnoVexManager.getInstance(context).setUniqueIdentity(call.argument<String>("identity"), call.argument<Boolean>("isReceiveMessage")!!, call.argument<String>("message"), object :ObjectListener {
        override fun onComplete(code: String?, message: String?, data: JSONObject?) {
          result.success("{\"code\":\"$code\", \"message\":\"$message\"}")
        }

        override fun onError(code: String?, message: String?) {
          result.error(code!!, message, null)
        }
      })
    } else if (call.method == "setPushAlive") {
      // Reads its flag from the isAlive argument; setPushEnable and setAdvertisePushEnable below
      // read the same key.
      BelnoVexManager.getInstance(context).setPushAlive(call.argument<Boolean>("isAlive")!!, object :ObjectListener {
        override fun onComplete(code: String?, message: String?, data: JSONObject?) {
          result.success("{\"code\":\"$code\", \"message\":\"$message\"}")
        }

        override fun onError(code: String?, message: String?) {
          result.error(code!!, message, null)
        }
      })
    } else if (call.method == "setPushEnable") {
      BelnoVexManager.getInstance(context).setPushEnable(call.argument<Boolean>("isAlive")!!, object :ObjectListener {
        override fun onComplete(code: String?, message: String?, data: JSONObject?) {
          result.success("{\"code\":\"$code\", \"message\":\"$message\"}")
        }

        override fun onError(code: String?, message: String?) {
          result.error(code!!, message, null)
        }
      })
    } else if (call.method == "setAdvertisePushEnable") {
      BelnoVexManager.getInstance(context).setAdvertisePushEnable(call.argument<Boolean>("isAlive")!!, object :ObjectListener {
        override fun onComplete(code: String?, message: String?, data: JSONObject?) {
          result.success("{\"code\":\"$code\", \"message\":\"$message\"}")
        }

        override fun onError(code: String?, message: String?) {
          result.error(code!!, message, null)
        }
      })
    } else if (call.method == "addTag") {
      BelnoVexManager.getInstance(context).addTag(call.argument<String>("tag")!!, object :ObjectListener {
        override fun onComplete(code: String?, message: String?, data: JSONObject?) {
          result.success("{\"code\":\"$code\", \"message\":\"$message\"}")
        }

        override fun onError(code: String?, message: String?) {
          result.error(code!!, message, null)
        }
      })
    } else if (call.method == "initTag") {
      BelnoVexManager.getInstance(context).initTag(call.argument<String>("tag")!!, object :ObjectListener {
        override fun onComplete(code: String?, message: String?, data: JSONObject?) {
          result.success("{\"code\":\"$code\", \"message\":\"$message\"}")
        }

        override fun onError(code: String?, message: String?) {
          result.error(code!!, message, null)
        }
      })
    } else if (call.method == "showInAppPush") {
      // Uses the activity rather than the application context, and never answers result. Each
      // callback sends one JSON string back through the showInAppPush channel method instead,
      // shaped as event plus data, for example {"event":"Click","data":{...}}. With org.json,
      // putting a null data value removes the key, so a null data gives just {"event":"Click"}.
      BelnoVexManager.getInstance(activity).showInAppPush(object :OnCampaignClickListener {
        override fun onClick(data: JSONObject?) {
          val payload = JSONObject()
          payload.put("event", "Click")
          payload.put("data", data)

         // invokeMethod is fire-and-forget here, since no callback is passed to receive Dart's
         // answer.
         channel.invokeMethod("showInAppPush", payload.toString())
        }

        override fun onClose(data: JSONObject?) {
          val payload = JSONObject()
          payload.put("event", "Close")
          payload.put("data", data)

          channel.invokeMethod("showInAppPush", payload.toString())
        }

        override fun onFailed(code: String?, message: String?) {
          // Failures carry no SDK data object, so code and message are wrapped into one to keep
          // the same event plus data shape as the other callbacks.
          val error = JSONObject()
          error.put("code", code)
          error.put("message", message)

          val payload = JSONObject()
          payload.put("event", "Failed")
          payload.put("data", error)

          channel.invokeMethod("showInAppPush", payload.toString())
        }

        override fun onNotToday(data: JSONObject?) {
          val payload = JSONObject()
          payload.put("event", "NotToday")
          payload.put("data", data)

          channel.invokeMethod("showInAppPush", payload.toString())
        }
      })
    } else if (call.method == "sendSegmentData") {
      // userInfo arrives as a JSON string, and the branch proceeds only when it is present.
      val userInfoString = call.argument<String>("userInfo")
      if (userInfoString != null) {
        // The org.json constructor throws JSONException on text that is not a JSON object, so a
        // malformed userInfo fails here before any SDK call.
        val userInfo = JSONObject(userInfoString)
        BelnoVexManager.getInstance(context).requestSendSegment(userInfo, object : ObjectListener {
          override fun onComplete(code: String?, message: String?, data: JSONObject?) {
            result.success("{\"code\":\"$code\", \"message\":\"$message\"}")
          }
          override fun onError(code: String?, message: String?) {
            result.error(code!!, message, null)
          }
        })
      }
    } else if (call.method == "getToken") {
      // The token is read synchronously and returned as is, without the code/message wrapping or a
      // listener.
      val token = BelnoVexManager.getToken(context)
      result.success(token)
    }
    else {
      // Any name not matched above is reported to Dart as not implemented.
      result.notImplemented()
    }
  }
}
