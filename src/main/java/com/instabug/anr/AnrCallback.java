/*
 * Empty marker type that AnrPluginDelegate implements and hands to each detector thread.
 */
package com.instabug.anr;

public interface AnrCallback {
}
