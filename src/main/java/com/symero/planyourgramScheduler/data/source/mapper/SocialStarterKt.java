/*
 * Converts a remote social-starter response into the local DTO, copying the id plus the free flag,
 * category and caption from its data, and attaching the given platform.
 */
package com.symero.planyourgramScheduler.data.source.mapper;

import com.symero.planyourgramScheduler.data.source.local.model.SocialStarterDTO;
import com.symero.planyourgramScheduler.data.source.remote.model.SocialStarterResponse;

public final class SocialStarterKt {
    public static final SocialStarterDTO toDTO(SocialStarterResponse item, String platform) {
        return new SocialStarterDTO(item.getId(), item.getData().isFree(), item.getData().getCategory(), item.getData().getCaption(), platform);
    }
}
