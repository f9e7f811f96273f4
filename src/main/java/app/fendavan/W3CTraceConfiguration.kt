package app.fendavan

/**
 * The W3C trace header settings a network interception provider hands out.
 */
interface W3CTraceConfiguration
