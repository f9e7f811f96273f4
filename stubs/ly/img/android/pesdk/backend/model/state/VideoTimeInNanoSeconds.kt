/*
 * Stand-in for the photo editor SDK's alias (not served, not in the tree): a time in a video, in nanoseconds.
 */
package ly.img.android.pesdk.backend.model.state

typealias VideoTimeInNanoSeconds = Long
