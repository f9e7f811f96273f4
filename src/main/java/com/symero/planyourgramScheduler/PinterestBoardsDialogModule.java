/*
 * Declares an empty abstract class holding no fields and defining no methods.
 */
package com.symero.planyourgramScheduler;

public abstract class PinterestBoardsDialogModule {
}
