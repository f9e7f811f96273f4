package session.data;

import java.util.List;
import java.util.Map;

/**
 * Checks data readiness.
 */
public interface DataReadinessChecker {
    /**
     * Checks that all data with passed keys are ready.
     */
    Map isDataReady(List dataKeys);
}
