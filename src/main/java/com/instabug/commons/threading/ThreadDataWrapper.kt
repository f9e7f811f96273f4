/*
 * Wraps a thread's JSON in a new object under the single key "thread".
 */
package com.instabug.commons.threading

import org.json.JSONObject

private object ThreadDataWrapper : (JSONObject) -> JSONObject {
    override fun invoke(threadData: JSONObject) = JSONObject().put("thread", threadData)
}
