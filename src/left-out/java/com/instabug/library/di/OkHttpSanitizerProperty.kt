/*
 * Reflective reference to the `okHttpSanitizer` property of NetworkDependencies. Each get() call
 * builds a DatabaseHelper from CardSelectorMapper's shared pieces and registers that helper's data
 * store with DataStores. It then returns a FlowTransformer.
 */
package com.instabug.library.di

import appstate.AppStateHolder
import com.instabug.apm.di.CardSelectorMapper
import com.instabug.apm.di.NetworkDependencies
import datastore.LocalDataStore
import app.handler.DatabaseHelper
import kotlin.jvm.internal.PropertyReference0Impl
import app.webview.mappers.ContentValuesMapper
import app.flow3.FlowTransformer
import settings.DomainConfig
import unnamed.DataStores

@Suppress("MISSING_DEPENDENCY_SUPERCLASS")
internal class OkHttpSanitizerProperty(receiver: Any?) : PropertyReference0Impl(
    receiver,
    NetworkDependencies::class.java,
    "okHttpSanitizer",
    "getOkHttpSanitizer()Lcom/instabug/apm/sanitization/Sanitizer;",
    0
) {
    /**
     * Resolves the value of `okHttpSanitizer`: registers the store of the shared
     * [LocalDataStore] used by the [DatabaseHelper] and returns a new [FlowTransformer].
     */
    override fun get(): Any {
        val sanitizersDelegate = CardSelectorMapper.sanitizersDelegate()
        val domainConfig = DomainConfig.instance

        val appStateHolder = AppStateHolder(sanitizersDelegate)

        val themeUtils = ContentValuesMapper(5)

        val cachedNetworkSettings = CardSelectorMapper.cachedNetworkSettings()

        // Creates the one LocalDataStore kept in CardSelectorMapper.holder the first time it is
        // needed. Locking on the CardSelectorMapper class stops two concurrent get() calls from
        // each installing their own instance.
        val holder = synchronized(CardSelectorMapper::class.java) {
            if (CardSelectorMapper.holder == null) {
                CardSelectorMapper.holder = LocalDataStore()
            }
            CardSelectorMapper.holder
        }

        val databaseHelper = DatabaseHelper(
            themeUtils,
            cachedNetworkSettings,
            holder,
            CardSelectorMapper.apmLogger()
        )

        val transformer = FlowTransformer()
        // The cast expects the helper to expose a LocalDataStore, which holds if it hands back the
        // holder passed in. Registration finishes before the return, so DataStores already knows
        // the store when the caller gets the transformer.
        DataStores.register((databaseHelper.localDataStore as LocalDataStore).store)
        return transformer
    }
}
