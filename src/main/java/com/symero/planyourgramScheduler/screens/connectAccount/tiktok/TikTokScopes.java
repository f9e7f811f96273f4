/*
 * Defines the TikTok scope lists; allScopes puts the extended scopes first and then the basic
 * ones, joined by commas with no prefix or suffix.
 */
package com.symero.planyourgramScheduler.screens.connectAccount.tiktok;

import java.util.List;

import kotlin.collections.CollectionsKt;

import collections.CollectionUtils;

public abstract class TikTokScopes {
    public static final List<String> basicScopes = CollectionUtils.listOf(new String[]{"user.info.basic", "video.list"});
    public static final List<String> extendedScopes = CollectionUtils.listOf(new String[]{"user.info.stats", "video.publish", "user.info.profile", "video.upload"});
    /**
     * A limit of -1 joins every scope, so all six appear in the result.
     */
    public static final String allScopes = CollectionsKt.joinToString(CollectionsKt.plus(extendedScopes, basicScopes), ",", "", "", -1, "...", null);
}
