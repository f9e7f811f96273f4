/*
 * Holds a zoom ratio, its allowed range, a linear zoom derived from the ratio, and a mode code.
 */
package androidx.camera.camera2.internal;

public final class q2_2 {
   public final int a;
   public final float c;
   public float b;
   public float e;
   public final float d;

   /**
    * Sets mode 0 and leaves the ratio b and linear zoom e at 0 until b() runs.
    */
   public q2_2(float maxZoomRatio, float minZoomRatio) {
      this.a = 0;
      this.c = maxZoomRatio;
      this.d = minZoomRatio;
   }

   public q2_2(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom, int mode) {
      this.a = mode;
      this.b = zoomRatio;
      this.c = maxZoomRatio;
      this.d = minZoomRatio;
      this.e = linearZoom;
   }

   // Resets the zoom ratio to 1.0 and maps it onto the linear zoom range.
   public final void b() {
      float linearZoom = 1.0f;
      float maxZoomRatio = this.c;
      float minZoomRatio = this.d;
      // A range that excludes 1.0 is rejected before any field changes.
      if (1.0f > maxZoomRatio || 1.0f < minZoomRatio) {
         throw new IllegalArgumentException("Requested zoomRatio 1.0 is not within valid range [" + minZoomRatio + " , " + maxZoomRatio + "]");
      }
      this.b = 1.0f;
      if (maxZoomRatio != minZoomRatio) {
         if (1.0f != maxZoomRatio) {
            if (1.0f != minZoomRatio) {
               // Interpolates on reciprocals, so the minimum ratio maps to 0 and the maximum to 1.
               // With min 0.5 and max 4 this gives (1 - 2) / (0.25 - 2) ≈ 0.571. A zero-width
               // range or a minimum of 1.0 gives 0, and a maximum of 1.0 keeps 1.
               float minInverse = 1.0f / minZoomRatio;
               linearZoom = (1.0f - minInverse) / (1.0f / maxZoomRatio - minInverse);
            } else {
               linearZoom = 0.0f;
            }
         }
      } else {
         linearZoom = 0.0f;
      }
      this.e = linearZoom;
   }

   public final float a() {
      switch (this.a) {
         case 1:
            return this.e;
         default:
            return this.e;
      }
   }
}
