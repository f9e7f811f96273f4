package timing;

/**
 * The clock the APM session store reads.
 */
public interface TimeProvider {
}
