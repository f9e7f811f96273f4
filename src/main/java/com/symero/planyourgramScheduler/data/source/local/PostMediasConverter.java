/*
 * Ties AbsListConverter to Media by returning Media[].class from getClazz, the array type the base
 * class asks for.
 */
package com.symero.planyourgramScheduler.data.source.local;

import com.symero.planyourgramScheduler.data.model.media.Media;

public final class PostMediasConverter extends AbsListConverter<Media> {
    public static final int $stable = 0;

    @Override
    public Class<Media[]> getClazz() {
        return Media[].class;
    }
}
