package com.symero.planyourgramScheduler.screens.ellaRio.list

import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollectionWithMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun EllaRioViewModel.onUpdateEllaRio(ellaRio: List<MediaCollectionWithMedia>) {
	// The collection update runs off the main thread on the IO dispatcher.
	viewModelScope.launch(Dispatchers.IO) {
		updateEllaRio(ellaRio)
	}
}
