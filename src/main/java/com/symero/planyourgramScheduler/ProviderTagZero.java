/*
 * Empty abstract type; SwitchingProvider casts null to it to pick a ScreenMembersInjector2
 * constructor.
 */
package com.symero.planyourgramScheduler;

public abstract class ProviderTagZero {}
