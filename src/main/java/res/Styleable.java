package res;

import com.symero.planyourgramScheduler.R;

/**
 * The photo editor widgets' styleable attribute sets, each read by index.
 */
public final class Styleable {
    /** 0 maximum, 1 minimum, 2 track colour, 3 progress colour, 4 thumb drawable. */
    public static final int[] SEEK_SLIDER = R.styleable.SeekSlider;

    private Styleable() {
    }
}
