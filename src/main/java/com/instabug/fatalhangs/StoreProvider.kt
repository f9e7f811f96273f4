/*
 * Returns FatalHangsServiceLocator's configurations callback, which FatalHangsManager reads lazily
 * as its store.
 */
package com.instabug.fatalhangs

import com.instabug.fatalhangs.di.FatalHangsServiceLocator
import renlatro.ConfigurationsCallback

internal object StoreProvider : () -> ConfigurationsCallback {
    override fun invoke() = FatalHangsServiceLocator.configurationsCallback
}
