/*
 * One static ThreadLocal; each thread sees only its own value.
 */
package app.uri;

public abstract class ThreadLocalHolder {
    public static final ThreadLocal<Object> threadLocal = new ThreadLocal<Object>();
}
