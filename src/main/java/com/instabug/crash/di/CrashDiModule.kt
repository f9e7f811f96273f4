package com.instabug.crash.di

import app.quavilio.QuaviLio
import app.quavilio.QuaviLioSource
import app.repro.ReproStepsConfig
/* held back until the plugins (commons.diagnostics.DiagnosticsPlugin, terminations.TerminationPlugin: in no file;
   CrashPlugin, BackgroundAnrPlugin and FatalHangsManager are no commons.InstabugPlugin)
   and app.quavilio's IxreDexModesHandler (in no file) are in:
import app.quavilio.IxreDexModesHandler
import com.instabug.anr.AnrPluginDelegate
import com.instabug.bganr.BackgroundAnrPlugin
import com.instabug.commons.InstabugPlugin
import com.instabug.commons.diagnostics.DiagnosticsPlugin
import com.instabug.crash.CrashPlugin
import com.instabug.early_crash.EarlyCrashHandler
import com.instabug.fatalhangs.FatalHangsManager
import com.instabug.terminations.TerminationPlugin
*/

/**
 * Holds crash-module singletons. Each one is built on first access and then reused.
 */
internal object CrashDiModule {

    /* held back until the plugins above are in:
    /**
     * Plugin order is fixed by this list, with CrashPlugin first and DiagnosticsPlugin last.
     */
    val pluginsLazy = lazy {
        listOf<InstabugPlugin>(
            CrashPlugin(),
            EarlyCrashHandler(),
            AnrPluginDelegate(),
            FatalHangsManager(),
            TerminationPlugin(),
            BackgroundAnrPlugin(),
            DiagnosticsPlugin()
        )
    }
    */
    val quaviLioLazy = lazy { QuaviLio() }

    // The repro steps settings: app.repro.ReproStepsConfig is the implementation (ReproStepsConfigImpl, in no file).
    val reproStepsConfigLazy = lazy { ReproStepsConfig() }

    /* held back until IxreDexModesHandler (in no file) is in:
    val ixreDexModesHandlerLazy = lazy { IxreDexModesHandler() }
    */

    /**
     * crashService and crashRepository expose the same lazy instances under their interface types,
     * so all callers share one object.
     */
    val crashService: QuaviLioSource
        get() = quaviLioLazy.value

    val crashRepository: ReproStepsConfig
        get() = reproStepsConfigLazy.value
}
