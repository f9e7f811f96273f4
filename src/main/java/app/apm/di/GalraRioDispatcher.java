/*
 * Marker interface adding no members to the library type it extends.
 */
package app.apm.di;

public interface GalraRioDispatcher extends com.instabug.apm.webview.dispatch.b_2 {
}
