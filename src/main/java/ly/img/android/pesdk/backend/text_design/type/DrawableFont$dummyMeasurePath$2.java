package ly.img.android.pesdk.backend.text_design.type;

import android.graphics.Path;

import kotlin.jvm.functions.Function0;

/** The lazy initializer of {@link DrawableFont#dummyMeasurePath}: the path a text is measured into. */
public final class DrawableFont$dummyMeasurePath$2 implements Function0<Path> {
    public static final DrawableFont$dummyMeasurePath$2 INSTANCE = new DrawableFont$dummyMeasurePath$2();

    @Override
    public Path invoke() {
        return new Path();
    }
}
