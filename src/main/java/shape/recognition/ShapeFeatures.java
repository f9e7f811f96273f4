package shape.recognition;

/**
 * One comparison of a drawn stroke with a template: the pixel counts of the stroke's halves, the template's
 * rotation and inset, and the score that orders the comparisons (the best match is the greatest).
 */
public final class ShapeFeatures implements Comparable<ShapeFeatures> {
    public int grayPixels;
    public float coverage;
    public float pathRatio;
    public float score;
    public int leftPixels;
    public int topPixels;
    public int rightPixels;
    public int bottomPixels;
    public float pathLength;
    public int angle;
    public float position;

    @Override
    public int compareTo(ShapeFeatures other) {
        return Float.compare(score, other.score);
    }
}
