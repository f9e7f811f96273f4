/*
 * Builds one scope String once, when the class loads: ten permission-and-level pairs, in this
 * order, are passed with a "," argument and PinterestScopes$scopes$1.INSTANCE to x_2.M0. ads and
 * user_accounts each appear with read only, while boards and pins each appear with read,
 * read_secret, write and write_secret.
 */
package com.symero.planyourgramScheduler.screens.connectAccount.browser.pinterest;

import kotlin.Pair;
import kotlin.collections.x_2;

import util.CollectionUtils;

public abstract class PinterestScopes {
    public static final String scopes = x_2.M0(CollectionUtils.listOf(new Pair[]{new Pair(PinterestScopes$PinterestPermissions.ads, PinterestScopes$PinterestPermissionLevel.read), new Pair(PinterestScopes$PinterestPermissions.boards, PinterestScopes$PinterestPermissionLevel.read), new Pair(PinterestScopes$PinterestPermissions.boards, PinterestScopes$PinterestPermissionLevel.read_secret), new Pair(PinterestScopes$PinterestPermissions.boards, PinterestScopes$PinterestPermissionLevel.write), new Pair(PinterestScopes$PinterestPermissions.boards, PinterestScopes$PinterestPermissionLevel.write_secret), new Pair(PinterestScopes$PinterestPermissions.pins, PinterestScopes$PinterestPermissionLevel.read), new Pair(PinterestScopes$PinterestPermissions.pins, PinterestScopes$PinterestPermissionLevel.read_secret), new Pair(PinterestScopes$PinterestPermissions.pins, PinterestScopes$PinterestPermissionLevel.write), new Pair(PinterestScopes$PinterestPermissions.pins, PinterestScopes$PinterestPermissionLevel.write_secret), new Pair(PinterestScopes$PinterestPermissions.user_accounts, PinterestScopes$PinterestPermissionLevel.read)}), ",", null, null, PinterestScopes$scopes$1.INSTANCE, 30);
}
