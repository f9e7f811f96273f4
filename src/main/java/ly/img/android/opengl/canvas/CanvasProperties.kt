package ly.img.android.opengl.canvas
