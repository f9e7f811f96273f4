/*
 * Builds a fresh W3CTraceFeatures on every call, wrapping a FatalHangsConfigHolder created with a
 * fixed argument.
 */
package com.instabug.library.networkinterception

import com.instabug.fatalhangs.configuration.FatalHangsConfigHolder
import app.fendavan.W3CTraceFeatures

internal object W3CTraceFeaturesProvider : () -> W3CTraceFeatures {
    override fun invoke(): W3CTraceFeatures {
        return W3CTraceFeatures(FatalHangsConfigHolder(7))
    }
}
