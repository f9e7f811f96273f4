/*
 * Empty abstract type; a null of this type makes ScreenMembersInjector5 use index 4, the
 * NewsActivity branch.
 */
package com.symero.planyourgramScheduler;

public abstract class NewsActivityModule {}
