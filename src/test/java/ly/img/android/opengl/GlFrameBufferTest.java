package ly.img.android.opengl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import ly.img.android.opengl.textures.GlFrameBufferTexture;
import ly.img.android.opengl.textures.StepInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The editor's GL frame buffers (Robolectric has no GL: its calls do nothing, the frame buffer ids are
 * Robolectric's): their size within the device's limit, the bound buffer handed back when a nested one
 * ends, and the step records the blurs take from their pool.
 */
@RunWith(RobolectricTestRunner.class)
public class GlFrameBufferTest {

    @Test
    public void aFrameBufferKeepsWithinTheLimitAndHandsBackTheBufferItInterrupted() {
        // No GL context answers the limit here: 2048, the fallback.
        GlFrameBufferTexture outer = new GlFrameBufferTexture(4096, 100);
        assertEquals(2048, outer.getWidth());
        assertEquals(100, outer.getHeight());
        outer.setSize(0, 50);
        assertEquals(100, outer.getHeight());
        // A read past the right edge gives only the columns inside.
        assertEquals(50, outer.readPixelData(null, 1998, 0, 100, 10).width);

        GlFrameBufferTexture inner = new GlFrameBufferTexture(10, 10);
        outer.begin(0, true);
        assertNotEquals(-1, outer.frameBufferId);
        inner.begin(0, true);
        assertSame(inner, GlFrameBufferTexture.currentFrameBuffer.getValue(null, null));
        inner.endFrameBuffer();
        assertSame(outer, GlFrameBufferTexture.currentFrameBuffer.getValue(null, null));
        outer.endFrameBuffer();
        assertNull(GlFrameBufferTexture.currentFrameBuffer.getValue(null, null));

        inner.onRelease();
        assertEquals(-1, inner.frameBufferId);
    }

    @Test
    public void aStepRecordComesBackFromItsPoolReset() {
        StepInfo step = StepInfo.pool.obtain();
        step.region.set(0f, 0f, 40f, 30f);
        step.offsetTop = 3;
        step.sourceSample = 4f;
        step.recycle();

        StepInfo again = StepInfo.pool.obtain();
        assertSame(step, again);
        assertEquals(0f, again.region.getWidth(), 0f);
        assertEquals(0, again.offsetTop);
        assertEquals(1f, again.sourceSample, 0f);
    }
}
