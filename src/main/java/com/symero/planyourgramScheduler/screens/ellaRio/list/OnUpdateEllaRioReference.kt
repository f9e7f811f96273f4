package com.symero.planyourgramScheduler.screens.ellaRio.list

import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollectionWithMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun EllaRioViewModel.onUpdateEllaRio(ellaRio: List<MediaCollectionWithMedia>) {
	// The collection update runs on the main thread, where the rest of the state is written too
	// (expanding, selecting, the account and plan limits), so no write loses another.
	viewModelScope.launch(Dispatchers.Main) {
		updateEllaRio(ellaRio)
	}
}
