/*
 * Stand-in for the rotation script class that the RenderScript compiler makes from rotator.rs (package
 * ua.kulku.rs; neither the script nor its class is in the tree or served). Its two kernels turn the input
 * image a quarter turn into the output allocation, done here on the CPU. Only the members the code calls.
 */
package ua.kulku.rs;

import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.RenderScript;

public class ScriptC_rotator {
    private int inWidth;
    private int inHeight;
    private Allocation inImage;

    public ScriptC_rotator(RenderScript rs) {
    }

    public void set_inWidth(int v) {
        inWidth = v;
    }

    public void set_inHeight(int v) {
        inHeight = v;
    }

    public void set_inImage(Allocation v) {
        inImage = v;
    }

    /** out(x, y) = in(y, inHeight - 1 - x): the output is inHeight wide. */
    public void forEach_rotate_90_clockwise(Allocation ain, Allocation aout) {
        int[] in = inImage.getPixels();
        int[] out = aout.getPixels();
        for (int y = 0; y < aout.getHeight(); y++)
            for (int x = 0; x < aout.getWidth(); x++)
                out[y * aout.getWidth() + x] = in[(inHeight - 1 - x) * inWidth + y];
    }

    /** out(x, y) = in(inWidth - 1 - y, x): the output is inHeight wide. */
    public void forEach_rotate_270_clockwise(Allocation ain, Allocation aout) {
        int[] in = inImage.getPixels();
        int[] out = aout.getPixels();
        for (int y = 0; y < aout.getHeight(); y++)
            for (int x = 0; x < aout.getWidth(); x++)
                out[y * aout.getWidth() + x] = in[x * inWidth + (inWidth - 1 - y)];
    }
}
