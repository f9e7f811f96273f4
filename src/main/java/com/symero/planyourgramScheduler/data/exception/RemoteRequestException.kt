package com.symero.planyourgramScheduler.data.exception

/** Thrown when a request to a web service fails. */
class RemoteRequestException(
  message: String? = null,
  cause: Throwable? = null
) : RuntimeException(message, cause) {
  /**
   * Explicit overloads keep single-argument construction unambiguous from Java callers.
   */
  constructor(message: String) : this(message, null)

  constructor(cause: Throwable) : this(null, cause)
}
