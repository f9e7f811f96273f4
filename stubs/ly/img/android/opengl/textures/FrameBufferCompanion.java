/*
 * Stand-in for the photo editor SDK's companion of GlFrameBufferTexture (not served, not in the tree): the
 * property records of its two per-context values, the pool of frame buffers (GlFrameBufferTextureKt's
 * poolInstance) and the frame buffer currently bound.
 */
package ly.img.android.opengl.textures;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class FrameBufferCompanion {
    public static final KProperty[] delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(FrameBufferCompanion.class, "poolInstance",
                    "getPoolInstance()Lly/img/android/pesdk/backend/model/chunk/ObjectPool;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(FrameBufferCompanion.class, "currentFrameBuffer",
                    "getCurrentFrameBuffer()Lly/img/android/opengl/textures/GlFrameBufferTexture;", 0)),
    };
}
