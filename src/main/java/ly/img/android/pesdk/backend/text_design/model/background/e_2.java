/*
 * Particle backgrounds chosen by a preset number, which picks both the set of ten particle images
 * and the particle size. Preset 1 uses circles, preset 2 triangles and any other value brush
 * strokes. In every case the mask passed to the parent sets bit 4, so each preset tries to place
 * 50 particles.
 */
package ly.img.android.pesdk.backend.text_design.model.background;

import com.symero.planyourgramScheduler.R;

import java.util.List;

import collections.CollectionUtils;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public final class e_2 extends TextDesignParticlesBackground {
    public e_2(int preset) {
        // Preset 2 passes mask 6, bits 2 and 4, so its 0.0 size is replaced by the default 0.04
        // and the count becomes 50. Any other preset passes mask 4: the size stays 0.06 and the
        // count becomes 50.
        super(particleImages(preset), preset == 2 ? 0.0F : 0.06F, preset == 2 ? 6 : 4);
    }

    /**
     * Builds a new list of ten images on each call; the parent draws a random one of them for each
     * particle.
     */
    private static List particleImages(int preset) {
        List images;
        switch (preset) {
            case 1:
                images = CollectionUtils.listOf(new ImageSource[]{
                        ImageSource.create(R.drawable.imgly_text_design_particle_circle_01),
                        ImageSource.create(R.drawable.imgly_text_design_particle_circle_02),
                        ImageSource.create(R.drawable.imgly_text_design_particle_circle_03),
                        ImageSource.create(R.drawable.imgly_text_design_particle_circle_04),
                        ImageSource.create(R.drawable.imgly_text_design_particle_circle_05),
                        ImageSource.create(R.drawable.imgly_text_design_particle_circle_06),
                        ImageSource.create(R.drawable.imgly_text_design_particle_circle_07),
                        ImageSource.create(R.drawable.imgly_text_design_particle_circle_08),
                        ImageSource.create(R.drawable.imgly_text_design_particle_circle_09),
                        ImageSource.create(R.drawable.imgly_text_design_particle_circle_10)});
                break;
            case 2:
                images = CollectionUtils.listOf(new ImageSource[]{
                        ImageSource.create(R.drawable.imgly_text_design_particle_triangle_01),
                        ImageSource.create(R.drawable.imgly_text_design_particle_triangle_02),
                        ImageSource.create(R.drawable.imgly_text_design_particle_triangle_03),
                        ImageSource.create(R.drawable.imgly_text_design_particle_triangle_04),
                        ImageSource.create(R.drawable.imgly_text_design_particle_triangle_05),
                        ImageSource.create(R.drawable.imgly_text_design_particle_triangle_06),
                        ImageSource.create(R.drawable.imgly_text_design_particle_triangle_07),
                        ImageSource.create(R.drawable.imgly_text_design_particle_triangle_08),
                        ImageSource.create(R.drawable.imgly_text_design_particle_triangle_09),
                        ImageSource.create(R.drawable.imgly_text_design_particle_triangle_10)});
                break;
            // Any preset other than 1 and 2, including 0 or a negative value, falls back to the
            // brush images.
            default:
                images = CollectionUtils.listOf(new ImageSource[]{
                        ImageSource.create(R.drawable.imgly_text_design_particle_brush_01),
                        ImageSource.create(R.drawable.imgly_text_design_particle_brush_02),
                        ImageSource.create(R.drawable.imgly_text_design_particle_brush_03),
                        ImageSource.create(R.drawable.imgly_text_design_particle_brush_04),
                        ImageSource.create(R.drawable.imgly_text_design_particle_brush_05),
                        ImageSource.create(R.drawable.imgly_text_design_particle_brush_06),
                        ImageSource.create(R.drawable.imgly_text_design_particle_brush_07),
                        ImageSource.create(R.drawable.imgly_text_design_particle_brush_08),
                        ImageSource.create(R.drawable.imgly_text_design_particle_brush_09),
                        ImageSource.create(R.drawable.imgly_text_design_particle_brush_10)});
        }

        return images;
    }

}
