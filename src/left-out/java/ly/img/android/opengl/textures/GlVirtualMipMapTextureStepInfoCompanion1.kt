package ly.img.android.opengl.textures

import ly.img.android.opengl.textures.GlVirtualMipMapTexture.StepInfo

/**
 * Supplies a new empty StepInfo on every call.
 */
private object GlVirtualMipMapTextureStepInfoCompanion1 : Function0<StepInfo> {
            override operator fun invoke(): StepInfo = StepInfo()
        }
