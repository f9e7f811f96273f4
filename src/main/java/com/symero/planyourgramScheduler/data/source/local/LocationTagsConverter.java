package com.symero.planyourgramScheduler.data.source.local;

import com.symero.planyourgramScheduler.data.model.media.LocationTag;

/**
 * Binds the JSON list converter to LocationTag, supplying LocationTag[] so stored text parses back
 * into location tags.
 */
public final class LocationTagsConverter extends AbsListConverter<LocationTag> {
    public static final int $stable = 0;

    @Override // com.symero.planyourgramScheduler.data.source.local.AbsListConverter
    public Class<LocationTag[]> getClazz() {
        return LocationTag[].class;
    }
}
