/*
 * Stand-in for the photo editor SDK's resume record of a render thread (not served, not in the tree): what
 * a thread shut down for a resume would hand on; the tree's shutdown call takes one and keeps nothing of it.
 */
package ly.img.android.opengl.egl;

public final class ResumeInfo {
}
