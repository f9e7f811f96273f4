/*
 * Holds halfSize, computed once at class load as the result of c_2.k(48) halved with integer
 * division, which drops any remainder.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;

public abstract class LinktreeListDimens {

    public static final int halfSize = com.bumptech.glide.c_2.k(48) / 2;
}
