/*
 * Reads the fatal-hangs configuration from FatalHangsServiceLocator; FatalHangsManager uses it as
 * a lazy initializer.
 */
package com.instabug.fatalhangs

import com.instabug.fatalhangs.configuration.FatalHangsConfiguration
import com.instabug.fatalhangs.di.FatalHangsServiceLocator

internal object ConfigurationProvider : () -> FatalHangsConfiguration {
    override fun invoke() = FatalHangsServiceLocator.getFatalHangsConfiguration()
}
