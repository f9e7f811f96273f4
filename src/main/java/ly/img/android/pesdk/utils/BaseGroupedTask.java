/*
 * A runnable task tied to a group id. Two tasks of the same class and group id are equal and hash
 * alike, so hash-based collections hold them as one. Subclasses say whether the task is exclusive,
 * and enqueue passes it to the current ThreadUtils instance.
 */
package ly.img.android.pesdk.utils;

import java.util.Objects;

public abstract class BaseGroupedTask extends BaseRunnable {

    public final String groupId;
    public boolean marked;

    public abstract boolean isExclusive();

    public BaseGroupedTask(String groupId) {
        super();
        this.groupId = groupId;
    }

    /**
     * Hands this task to the current ThreadUtils instance.
     */
    public final void enqueue() {
        ThreadUtils.currentInstance.getValue().addTask(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes keeps a subclass task from equalling its parent's task even with
        // the same id.
        if (obj == null || !Objects.equals(getClass(), obj.getClass())) {
            return false;
        }
        BaseGroupedTask other = (BaseGroupedTask) obj;
        if (!Objects.equals(this.groupId, other.groupId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null groupId throws here, though equals accepts one through Objects.equals.
        return this.groupId.hashCode();
    }
}
