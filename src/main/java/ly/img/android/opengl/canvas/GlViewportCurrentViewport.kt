package ly.img.android.opengl.canvas

// Initial value of the current [GlViewport]: none.
internal val GlViewportCurrentViewport: () -> GlViewport? = { null }
