/*
 * Gives a container's five tag lists a concrete type by passing them unchanged, in order, to
 * MediaTagsHolder. Group and accounts are AccountTag lists, followed by products, locations and
 * userTags.
 */
package com.symero.planyourgramScheduler.data.model.media;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ContainerTagsHolder extends MediaTagsHolder {
    public static final int $stable = 0;

    public ContainerTagsHolder(@Nullable List<AccountTag> group, @Nullable List<AccountTag> accounts, @Nullable List<ProductTag> products, @Nullable List<LocationTag> locations, @Nullable List<LinktreeTag> userTags) {
        super(group, accounts, products, locations, userTags);
    }
}
