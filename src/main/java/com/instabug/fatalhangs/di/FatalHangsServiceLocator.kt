package com.instabug.fatalhangs.di

import com.instabug.fatalhangs.configuration.FatalHangsConfiguration
import com.instabug.fatalhangs.configuration.FatalHangsConfiguration2
import com.instabug.fatalhangs.configuration.FatalHangsConfigurationHandler
import renlatro.ConfigurationsCallback

/**
 * Holds the fatal hangs module's singletons, each built on first access and then reused.
 */
internal object FatalHangsServiceLocator {

    private val fatalHangsConfigurationLazy = lazy { FatalHangsConfiguration2() }

    fun getFatalHangsConfiguration(): FatalHangsConfiguration = fatalHangsConfigurationLazy.value

    val configurationsCallback: ConfigurationsCallback by lazy { FatalHangsConfigurationHandler() }
}
