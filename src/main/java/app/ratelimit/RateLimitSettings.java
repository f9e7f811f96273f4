package app.ratelimit;

/**
 * The crash requests' rate limit as it is kept: when the last request started, the limit the server
 * answered with, and whether requests are limited now.
 */
public interface RateLimitSettings {
    /**
     * Records when a request started.
     */
    void c(long startedAt);

    /**
     * Whether the current time lies within the limit.
     */
    boolean f();

    /**
     * The limit, in seconds from the last request's start.
     */
    void k(int seconds);
}
