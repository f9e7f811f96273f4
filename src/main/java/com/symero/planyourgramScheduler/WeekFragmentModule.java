/*
 * Abstract class with an empty body and no members.
 */
package com.symero.planyourgramScheduler;

public abstract class WeekFragmentModule {
}
