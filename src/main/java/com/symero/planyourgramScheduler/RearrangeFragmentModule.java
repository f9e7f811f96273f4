/*
 * Empty abstract type; a null of this type makes ScreenMembersInjector5 use index 26, the
 * RearrangeFragment branch.
 */
package com.symero.planyourgramScheduler;

public abstract class RearrangeFragmentModule {}
