/*
 * Empty abstract class that declares nothing.
 */
package com.symero.planyourgramScheduler;

public abstract class InstagramAuthActivityModule {
}
