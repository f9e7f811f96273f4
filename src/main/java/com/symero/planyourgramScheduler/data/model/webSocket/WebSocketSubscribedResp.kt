package com.symero.planyourgramScheduler.data.model.webSocket

/** Answer of subscribe_websocket; callers read only the envelope's success flag. */
class WebSocketSubscribedResp
