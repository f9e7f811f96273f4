/*
 * Empty interface that types JsBridge's host, which JsBridge casts to SprigSdk.
 */
package sprig.bridge;

public interface SdkListener {
}
