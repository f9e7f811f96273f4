package com.instabug.apm.di

import android.content.Context
import com.instabug.apm.lifecycle.AppLaunchDataRepository
import com.instabug.library.InstabugContext
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.media.MediaContainerKt
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.CardSelectorType

/** The card badge of a media library container: a container with a date is scheduled, any other is shown as all. */
object CardSelectorMapper {
    @JvmStatic
    fun toCardSelectorType(container: MediaContainer): CardSelectorType =
        if (MediaContainerKt.isScheduledFor(container)) CardSelectorType.Scheduled else CardSelectorType.All

    /** The APM's context: the SDK's application context, none before the SDK is built. */
    @JvmStatic
    fun getContext(): Context? = InstabugContext.getApplicationContext()

    /** The app launch's data, one for every launch monitor, made by the first. */
    @JvmField
    var appLaunchDataRepository: AppLaunchDataRepository? = null
}
