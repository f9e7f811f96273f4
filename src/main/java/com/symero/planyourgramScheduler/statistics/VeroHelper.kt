/*
 * Acknowledges a received push message to a remote notifications endpoint. handleMessage runs on
 * the IO dispatcher, reads the message_data entry, and POSTs it as JSON alongside an auth_token.
 * Messages without that entry send nothing, and network or JSON failures are caught and printed
 * rather than reaching the caller.
 */
package com.symero.planyourgramScheduler.statistics

import com.google.firebase.messaging.RemoteMessage
import com.symero.planyourgramScheduler.data.source.ServerSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.DataOutputStream
import java.net.HttpURLConnection
import java.net.URL

object VeroHelper {

    fun handleMessage(message: RemoteMessage) {
        // Each call starts its own coroutine in a new scope, so handleMessage returns at once and
        // the request is tied to no lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            val data = message.data
            val messageData = data["message_data"]
            if (messageData != null) {
                try {
                    val url =
                        URL(ServerSetting.url("https://api.getvero.com/api/v2/notifications/acknowledge"))
                    val conn = url.openConnection() as HttpURLConnection
                    conn.requestMethod = "POST"
                    conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8")
                    conn.setRequestProperty("Accept", "application/json")
                    // doOutput must be true before outputStream is requested, or HttpURLConnection
                    // refuses to give a body stream.
                    conn.doOutput = true
                    conn.doInput = true
                    val jsonParam = JSONObject()
                    jsonParam.put(
                        "auth_token",
                        "YOUR_VERO_AUTH_TOKEN"
                    )
                    jsonParam.put("message_data", messageData)
                    try {
                        DataOutputStream(conn.outputStream).use { os ->
                            // The payload is written as UTF-8 bytes, matching the Content-Type header.
                            os.write(jsonParam.toString().toByteArray(Charsets.UTF_8))
                            os.flush()
                        }
                        // Requesting the status code sends the request; the code itself is not checked.
                        conn.responseCode
                    } finally {
                        // disconnect runs even when writing fails, before the outer catch prints
                        // the error.
                        conn.disconnect()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
