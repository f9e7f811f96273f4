package com.instabug.apm.appflow.handler;

/**
 * Storage contract for app flows; it declares no methods.
 */
public interface AppFlowStorage {
}
