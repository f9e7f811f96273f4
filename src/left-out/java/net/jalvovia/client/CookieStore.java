package net.jalvovia.client;

import java.util.Date;
import java.util.List;

import net.jalvovia.cookie.Cookie;

/**
 * A store for {@link Cookie} values.
 */
public interface CookieStore {

    /**
     * Adds a cookie.
     *
     * @param cookie
     *         Cookie to be added
     */
    void addCookie(Cookie cookie);

    /**
     * Returns the cookies of this store.
     *
     * @return a list of Cookies.
     */
    List getCookies();

    /**
     * Removes the cookies that have expired by the given {@link java.util.Date}.
     * @param date
     *        The {@link java.util.Date} used to expire cookies.
     * @return true if any cookies were purged.
     */
    boolean clearExpired(Date date);
}
