package com.symero.planyourgramScheduler.data.source.local;

import com.symero.planyourgramScheduler.data.model.media.LinktreeTag;

/**
 * Binds the JSON list converter to LinktreeTag, supplying LinktreeTag[] so stored text parses back
 * into Linktree tags.
 */
public final class LinktreeTagsConverter extends AbsListConverter<LinktreeTag> {
    public static final int $stable = 0;

    @Override // com.symero.planyourgramScheduler.data.source.local.AbsListConverter
    public Class<LinktreeTag[]> getClazz() {
        return LinktreeTag[].class;
    }
}
