package net.jalvovia.context;

import org.apache.http.m_2;
import org.apache.http.p_2;

/**
 * Composite interface combining both {@code m_2} and {@code p_2} interfaces.
 */
public interface HttpInterceptor extends m_2, p_2 {
}
