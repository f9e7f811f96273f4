/*
 * Empty abstract type; a null of this type makes ScreenMembersInjector5 use index 17, the
 * PixabayPhotosFragment branch.
 */
package com.symero.planyourgramScheduler;

public abstract class UnusedBaseBeta {}
