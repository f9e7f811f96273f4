/*
 * Keeps two string values in one private SharedPreferences file, each property read and written
 * through a StringPreference delegate on its own key.
 */
package com.symero.planyourgramScheduler.data.source.local.preferences

import android.content.Context
import androidx.core.content.edit
import com.symero.planyourgramScheduler.PlannApplication
import com.symero.planyourgramScheduler.data.source.local.preferences.delegate.StringPreference

/**
 * The store for the GraphQL token and its expiry (file ENCRYPTED_PLANN_PREF); logOut empties it.
 */
class EncryptedPreferences(app: PlannApplication) {

    private val preferences = app.getSharedPreferences("ENCRYPTED_PLANN_PREF", Context.MODE_PRIVATE)

    var graphQlToken by StringPreference(preferences, "GRAPH_QL_TOKEN")

    var graphQlTokenExpireDate by StringPreference(preferences, "GRAPH_QL_TOKEN_EXPIRE_DATE")

    fun logOut() {
        // commit = true writes synchronously, so the emptied file is saved before logOut returns.
        preferences.edit(commit = true) { clear() }
    }
}
