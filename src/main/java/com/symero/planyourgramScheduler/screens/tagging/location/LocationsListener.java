package com.symero.planyourgramScheduler.screens.tagging.location;

import com.symero.planyourgramScheduler.data.model.media.LocationTag;

/**
 * The host of the locations picker: it receives the location the user picked.
 */
public interface LocationsListener {
    void onLocationTagSelected(LocationTag locationTag);
}
