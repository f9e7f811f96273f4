/*
 * Empty interface; AppFlowStateHandler implements it.
 */
package com.instabug.apm.appflow.handler;

public interface AppFlowHandler {
}
