package ly.img.android.opengl.canvas

// Initial value of the current [EglCore]: none.
internal val GlMakeCurrentGlCurrent: () -> EglCore? = { null }
