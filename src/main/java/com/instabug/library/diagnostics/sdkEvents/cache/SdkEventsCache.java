package com.instabug.library.diagnostics.sdkEvents.cache;

/**
 * Marker type for the SDK events cache; it declares no methods.
 */
public interface SdkEventsCache {

}
