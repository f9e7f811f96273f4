/*
 * Shared seeding contract that lets callers reseed any generator or picker here.
 */
package random;

public interface RandomSource {
    void setSeed(long seed);
}
