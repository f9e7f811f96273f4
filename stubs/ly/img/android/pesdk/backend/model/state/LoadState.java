/*
 * Stand-in for the photo editor SDK's load state (not served, not in the tree): what the editor knows of
 * the source that LoadSettings names. Once the editor's view is ready or the source changes, it reads the
 * source's size and format (ImageSource), tells a video (VideoSource) and a broken source from an image, and dispatches
 * SOURCE_INFO (and SOURCE_IS_BROKEN).
 */
package ly.img.android.pesdk.backend.model.state;

import android.net.Uri;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.decoder.VideoSource;
import ly.img.android.pesdk.backend.layer.b0_2;
import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.backend.model.state.manager.ImglyState;

public class LoadState extends ImglyState {
    public static final String SOURCE_INFO = "LoadState.SOURCE_INFO";
    public static final String SOURCE_IS_BROKEN = "LoadState.SOURCE_IS_BROKEN";

    public enum SourceType {
        UNKNOWN, BROKEN, IMAGE, VIDEO
    }

    private volatile SourceType sourceType = SourceType.UNKNOWN;
    private volatile ImageSize imageSize = ImageSize.ZERO;
    private volatile ImageSource imageSource;
    private volatile VideoSource videoSource;

    public SourceType getSourceType() {
        return sourceType;
    }

    public ImageSize getImageSize() {
        return imageSize;
    }

    public ImageSource getImageSource() {
        return imageSource;
    }

    public VideoSource getVideoSource() {
        return videoSource;
    }

    /**
     * Reads the source of LoadSettings (the view state is the editor's, ready to show it) in the SDK's source
     * info task (b0_2 kind 1: read, then SOURCE_INFO), at once, then tells a broken source.
     */
    public void loadSourceInfo(EditorShowState showState) {
        if (getStateModel(LoadSettings.class).getSource() == null) {
            return;
        }
        new b0_2(this, "LoadState.sourceInfo", 1).run();
        if (sourceType == SourceType.BROKEN) {
            dispatchEvent(SOURCE_IS_BROKEN, false);
        }
    }

    /** What is known of the source once read: its size, format, an image, a video or broken. */
    public void readSourceInfo() {
        Uri source = getStateModel(LoadSettings.class).getSource();
        if (source == null) {
            return;
        }
        ImageSource image = ImageSource.create(source);
        VideoSource video = image.isSupportedImage() ? null : VideoSource.create(source);
        videoSource = null;
        if (image.isSupportedImage()) {
            imageSource = image;
            imageSize = image.getSize();
            sourceType = SourceType.IMAGE;
        } else if (video.fetchFormatInfo() != null) {
            VideoSource.FormatInfo format = video.fetchFormatInfo();
            imageSource = null;
            videoSource = video;
            imageSize = new ImageSize(format.getWidth(), format.getHeight());
            sourceType = SourceType.VIDEO;
        } else {
            imageSource = null;
            imageSize = ImageSize.ZERO;
            sourceType = SourceType.BROKEN;
        }
    }
}
