package ly.img.android.opengl.canvas

// Initial value of the current [EglContextHelper]: none.
internal val GlMakeCurrentGlCurrent: () -> ly.img.android.opengl.egl.EglContextHelper? = { null }
