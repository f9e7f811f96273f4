/*
 * Binds the JSON list converter to AccountTag, supplying AccountTag[] so stored text parses back
 * into account tags.
 */
package com.symero.planyourgramScheduler.data.source.local;

import com.symero.planyourgramScheduler.data.model.media.AccountTag;

public final class AccountsTagsConverter extends AbsListConverter<AccountTag> {
    public static final int $stable = 0;

    @Override // com.symero.planyourgramScheduler.data.source.local.AbsListConverter
    public Class<AccountTag[]> getClazz() {
        return AccountTag[].class;
    }
}
