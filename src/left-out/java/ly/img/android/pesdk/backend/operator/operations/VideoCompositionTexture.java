package ly.img.android.pesdk.backend.operator.operations;

import java.util.Objects;

import ly.img.android.opengl.textures.n_2;
import ly.img.android.pesdk.backend.model.a;

public final class VideoCompositionTexture extends n_2 {
  public final RoxVideoCompositionOperation composition;

  public VideoCompositionTexture(RoxVideoCompositionOperation composition) {
    this.composition = composition;
    // GL_LINEAR filtering, GL_CLAMP_TO_EDGE wrapping
    h(9729, 9729, 33071, 33071);
  }

  public a videoSource;

  public final a getVideoSource() {
    a videoSource = this.videoSource;
    // Returns the source only while it still matches the video currently set on the texture.
    if (videoSource != null && Objects.equals(videoSource.getVideoSource(), x)) {
      return videoSource;
    } else {
      return null;
    }
  }

  public final void setVideoSource(a videoSource) {
    this.videoSource = videoSource;
    if (videoSource != null) {
      p(videoSource.getVideoSource());
    }
  }


}
