/*
 * Final class with no fields or methods.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.source;

public final class MediaSourceTag {}
