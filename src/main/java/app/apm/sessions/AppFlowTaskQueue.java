/*
 * Holds an executor service and an app flow handler for a FlowEventHandler, along with a public,
 * non-final paused flag that starts out false.
 */
package app.apm.sessions;

import app.flowevents.FlowEventHandler;

import java.util.concurrent.ExecutorService;

public final class AppFlowTaskQueue implements FlowEventHandler {
    public boolean paused;
    public final ExecutorService executor;
    public final com.instabug.apm.appflow.handler.AppFlowHandler handler;

    public AppFlowTaskQueue(ExecutorService executor, com.instabug.apm.appflow.handler.AppFlowHandler handler) {
        this.executor = executor;
        this.handler = handler;
    }
}
