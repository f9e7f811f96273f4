package com.symero.planyourgramScheduler;

/**
 * Used only to select the InstaMigrationDialog overload of MembersInjector (kind 21).
 */
public abstract class InstaMigrationDependency {
}
