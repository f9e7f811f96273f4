/*
 * Factory object that builds a new StepInfo on every invocation.
 */
package ly.img.android.opengl.textures

internal object GlVirtualMipMapTextureStepInfoCompanion1 : Function0<StepInfo> {
            override operator fun invoke(): StepInfo = StepInfo()
        }
