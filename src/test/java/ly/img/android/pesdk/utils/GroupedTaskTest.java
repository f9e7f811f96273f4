/*
 * Tests how the shared worker schedules grouped tasks, run under Robolectric. Step writes its
 * start and end into a shared log and blocks on a latch, so a test can hold one task open and see
 * what else runs meanwhile. Exclusive wraps a Runnable as an exclusive task and is handed straight
 * to the worker. Every wait has a five-second timeout, so a scheduling failure fails an assertion
 * instead of blocking the test.
 */
package ly.img.android.pesdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The editor's grouped tasks (its export starter, result saver, event passes) as the worker runs them: a
 * group's tasks one after another in order, other groups beside them, and an exclusive group's newest task
 * run even while an earlier one of it still runs.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupedTaskTest {

    private static final class Step extends GroupedTask {
        final String name;
        final List<String> log;
        final CountDownLatch release;
        /**
         * Counted down only after the end entry is logged, so awaiting it means the task has
         * finished.
         */
        final CountDownLatch done = new CountDownLatch(1);

        Step(String group, String name, List<String> log, CountDownLatch release) {
            super(group);
            this.name = name;
            this.log = log;
            this.release = release;
        }

        @Override
        public void run() {
            log.add(name + " start");
            try {
                // The await result is ignored, so after five seconds the task ends even if never
                // released.
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            log.add(name + " end");
            done.countDown();
        }
    }

    @Test
    public void aGroupsTasksRunInTurnWhileOtherGroupsGoOn() throws InterruptedException {
        // Copy-on-write because worker threads append while the test thread reads.
        List<String> log = new CopyOnWriteArrayList<>();
        CountDownLatch hold = new CountDownLatch(1);
        Step first = new Step("ordered", "first", log, hold);
        // A zero-count latch lets await return at once.
        Step second = new Step("ordered", "second", log, new CountDownLatch(0));
        Step third = new Step("ordered", "third", log, new CountDownLatch(0));
        Step other = new Step("other", "other", log, new CountDownLatch(0));

        first.enqueue();
        second.enqueue();
        third.enqueue();
        other.enqueue();
        assertTrue(other.done.await(5, TimeUnit.SECONDS));
        // Other finished while first is held, yet second has not started.
        assertFalse(log.contains("second start"));

        hold.countDown();
        assertTrue(third.done.await(5, TimeUnit.SECONDS));
        // Other's entries are dropped because their place among the ordered ones depends on
        // timing.
        log.remove("other start");
        log.remove("other end");
        assertEquals(List.of("first start", "first end", "second start", "second end", "third start", "third end"), log);
    }

    private static final class Exclusive extends BaseGroupedTask {
        final Runnable work;

        Exclusive(Runnable work) {
            super("export");
            this.work = work;
        }

        @Override
        public boolean isExclusive() {
            return true;
        }

        @Override
        public void run() {
            work.run();
        }
    }

    @Test
    public void anExclusiveTaskRunsThoughAnEarlierOneOfItsGroupStillRuns() throws InterruptedException {
        CountDownLatch hold = new CountDownLatch(1);
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch later = new CountDownLatch(1);
        ThreadUtils.getWorker().addTask(new Exclusive(() -> {
            started.countDown();
            try {
                hold.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        }));
        // Waiting here ensures the second task is added while the first is still blocked.
        assertTrue(started.await(5, TimeUnit.SECONDS));
        ThreadUtils.getWorker().addTask(new Exclusive(later::countDown));
        // The earlier one still holds; the newer one runs beside it.
        assertTrue(later.await(5, TimeUnit.SECONDS));
        // Releases the first task so its thread does not stay blocked after the test.
        hold.countDown();
    }
}
