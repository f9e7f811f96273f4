/*
 * Holds two task queues, one for pending tasks and one for pending releases.
 */
package ly.img.android.opengl.textures;

import ly.img.android.pesdk.utils.TaskQueue;

public final class GlTaskQueues {
    public final TaskQueue pendingTasks = new TaskQueue();
    public final TaskQueue pendingReleases = new TaskQueue();

}
