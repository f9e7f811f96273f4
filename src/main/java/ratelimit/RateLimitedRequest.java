package ratelimit;

/** A request the server refused for its rate limit, that DatabaseHelper.onRateLimited is told of. */
public class RateLimitedRequest {
}
