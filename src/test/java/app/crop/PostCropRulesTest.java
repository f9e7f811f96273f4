package app.crop;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.symero.planyourgramScheduler.screens.schedule.create_page.model.DraftMedia$TransformOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The composer's media row shows a photo cropped to what its post type allows: a reel cover is cut to 9:16, a
 * single post no taller than 4:5, a reel never for being wide.
 */
@RunWith(RobolectricTestRunner.class)
public class PostCropRulesTest {

    private static Bitmap crop(DraftMedia$TransformOptions options, int width, int height) {
        return new PostCropTransformation(options).transform(new BitmapPoolAdapter(),
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888), width, height);
    }

    @Test
    public void eachPostTypeKeepsItsOwnRangeOfShapes() {
        Bitmap cover = crop(DraftMedia$TransformOptions.ig_reel_cover, 192, 108);
        assertEquals(60, cover.getWidth());
        assertEquals(108, cover.getHeight());
        Bitmap single = crop(DraftMedia$TransformOptions.single_ig_post, 108, 192);
        assertEquals(108, single.getWidth());
        assertEquals(135, single.getHeight());
        Bitmap reel = crop(DraftMedia$TransformOptions.ig_reel, 192, 108);
        assertEquals(192, reel.getWidth());
        assertEquals(108, reel.getHeight());
    }
}
