/*
 * Empty TypeToken subclass whose generic superclass records the Object type argument.
 */
package com.symero.planyourgramScheduler.services.webSocket;

import com.google.common.reflect.TypeToken;

public final class PlannWebSocketListenerKt$fromJson$1 extends TypeToken<Object> {
}
