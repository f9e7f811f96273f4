/*
 * Makes a boolean draw from its own ParkMillerRandom.
 */
package random;

public final class RandomChance implements RandomSource {
    public final int threshold;
    public final int range;
    public final ParkMillerRandom random;

    public RandomChance(int threshold, int range) {
        this.threshold = threshold;
        this.range = range;
        this.random = new ParkMillerRandom();
    }

    @Override
    public void setSeed(long seed) {
        random.setSeed(seed);
    }

    public boolean chance() {
        // With threshold 3 and range 1, draws of 0 to 3 give true only for 3.
        return random.nextInt(range + threshold) >= threshold;
    }
}
