/*
 * Returns a callback that adds a Type property to the given JSON: first-launch when the account's
 * isFirstRun is set, existing-app otherwise.
 */
package com.symero.planyourgramScheduler.screens.main

import org.json.JSONObject

typealias CheckRedirectDataLambda = (JSONObject) -> Unit

fun checkRedirectData(activity: MainActivity): CheckRedirectDataLambda =
    { props ->
        val type = if (activity.mainViewModel.account.isFirstRun) "first-launch" else "existing-app"
        props.put("Type", type)
    }
