package ly.img.android.opengl.egl

import ly.img.android.pesdk.utils.ThreadUtils

/**
 * Returns the GL supervisor thread from ThreadUtils on every call.
 */
private object GLThreadRetire1 : Function0<GLThread> {
        override operator fun invoke(): GLThread =
                ThreadUtils.getGlSupervisor()
}
