/*
 * A grouped task that is never exclusive, so the keyed executor queues every instance in its
 * group's FIFO order.
 */
package ly.img.android.pesdk.utils;

public abstract class GroupedTask extends BaseGroupedTask {
    public GroupedTask(String groupId) {
        super(groupId);
    }

    @Override
    public final boolean isExclusive() {
        return false;
    }
}
