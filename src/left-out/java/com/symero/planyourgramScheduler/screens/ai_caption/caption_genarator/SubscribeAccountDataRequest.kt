package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator

import androidx.compose.ui.platform.k3_2
import androidx.lifecycle.asFlow
import com.symero.planyourgramScheduler.utils.FlowUtils
import kotlinx.coroutines.l0

/**
 * Collects for as long as the calling coroutine lives; it does not return on its own.
 */
suspend fun CaptionGeneratorViewModel.subscribeAccountDataRequest() {
    FlowUtils.withDispatcher(dataRepository
        .getUserWithAccountWithBusinessWithBrandLiveData()
        .asFlow(), l0.c).collect(k3_2(this, 11))
}
