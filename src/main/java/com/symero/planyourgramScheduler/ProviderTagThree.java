/*
 * Empty abstract type; passed as ScreenMembersInjector's second constructor argument, it binds id
 * 13.
 */
package com.symero.planyourgramScheduler;

public abstract class ProviderTagThree {}
