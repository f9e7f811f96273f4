/*
 * Checks how the Instabug SDK's network callback counts usable networks under Robolectric. The
 * test finds the callback the SDK registered with the shadow ConnectivityManager and calls
 * onAvailable, onLost and onCapabilitiesChanged on it directly. It then reads two results: the
 * static NetworkAvailabilityState.isConnected flag, and the NetworkEvent objects collected from
 * CoreEventBus. Each test subscribes a fresh queue before it runs and drops the subscription
 * after. postedEvents waits for the SDK's background executor before counting, so it sees events
 * from tasks already queued.
 */
package com.symero.planyourgramScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.instabug.library.networkv2.detectors.NetworkAvailabilityState;
import com.instabug.library.util.threading.ThreadPoolManager;

import coreevents.NetworkEvent;

import eventbus.CoreEventBus;

import io.talbelia.internal.observers.p_2;

import java.util.concurrent.LinkedBlockingQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The bug-report SDK, built at the app's start, listens for usable networks (internet access, validated): the first
 * one after none posts the network event on its core event bus; losing the last one leaves it offline.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkNetworkTest {

    /**
     * The bus may post from SDK executor threads while the test thread polls, so a thread-safe
     * blocking queue collects the events.
     */
    private final LinkedBlockingQueue<Object> events = new LinkedBlockingQueue<>();
    private p_2 subscription;
    private ConnectivityManager manager;
    /**
     * Stays null if no registered callback has the matching simple name; each test then fails with
     * a NullPointerException on its first call.
     */
    private ConnectivityManager.NetworkCallback callback;

    @Before
    public void sdkCallback() {
        // The subscription is taken before each test drives the callback, so every event the test
        // causes lands in this instance's queue. Events posted before this point are never seen.
        subscription = CoreEventBus.instance.subscribe(events::add);
        manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The shadow manager lists every callback registered on it. If several share the name, the
        // loop keeps the last one found.
        for (ConnectivityManager.NetworkCallback registered : shadowOf(manager).getNetworkCallbacks()) {
            // The match is on the simple name only, so a class of that name in any package counts.
            if (registered.getClass().getSimpleName().equals("NetworkAvailabilityCallback")) {
                callback = registered;
            }
        }
    }

    @After
    public void unsubscribe() {
        subscription.dispose();
    }

    @Test
    public void theFirstNetworkAfterNoneBringsTheSdkOnlineAndTheLastLostTakesItOffline() throws Exception {
        // The ids 1 and 2 give two distinct Network objects, which the callback tracks as separate
        // networks.
        Network wifi = ShadowNetwork.newInstance(1);
        Network cellular = ShadowNetwork.newInstance(2);
        // Wifi arrives when no network is up, so it posts the one NetworkEvent. Cellular arrives
        // with wifi already counted and adds none, so the count is 1, not 2.
        callback.onAvailable(wifi);
        callback.onAvailable(cellular);
        assertEquals(1, postedEvents());
        assertTrue(NetworkAvailabilityState.isConnected);

        // Losing wifi still leaves cellular, so the SDK stays connected. Only losing the last
        // network flips the flag.
        callback.onLost(wifi);
        assertTrue(NetworkAvailabilityState.isConnected);
        callback.onLost(cellular);
        assertFalse(NetworkAvailabilityState.isConnected);

        // A network arriving after none posts again. The count is 1 because the earlier call
        // drained the queue.
        callback.onAvailable(wifi);
        assertEquals(1, postedEvents());
    }

    @Test
    public void aNetworkCountsOnlyWhileItIsValidated() throws Exception {
        Network wifi = ShadowNetwork.newInstance(1);
        callback.onAvailable(wifi);
        assertEquals(1, postedEvents());

        // These capabilities have internet access but no validation, so the network no longer
        // counts as usable.
        NetworkCapabilities unvalidated = ShadowNetworkCapabilities.newInstance();
        shadowOf(unvalidated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The manager's record and the callback's argument carry the same capabilities, so the
        // result holds whichever of the two the SDK reads.
        shadowOf(manager).setNetworkCapabilities(wifi, unvalidated);
        callback.onCapabilitiesChanged(wifi, unvalidated);
        // Wifi is the only network and is now unvalidated, so no usable network remains.
        assertFalse(NetworkAvailabilityState.isConnected);

        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(manager).setNetworkCapabilities(wifi, validated);
        // Validation returns, which takes the SDK from none usable to one. That posts exactly one
        // event, counted since the drain after the first onAvailable.
        callback.onCapabilitiesChanged(wifi, validated);
        assertTrue(NetworkAvailabilityState.isConnected);
        assertEquals(1, postedEvents());
    }

    /** The network events posted since the last count, once the SDK's background tasks have run. */
    private int postedEvents() throws Exception {
        // The named executor runs its tasks one at a time in order. Waiting on an empty task's
        // future means every task queued before it has finished.
        ThreadPoolManager.getSingleThreadExecutor("IBG-background").submit(() -> { }).get();
        int count = 0;
        // poll returns null once the queue is empty, so the loop drains everything. The next call
        // then counts only newer events.
        for (Object event = events.poll(); event != null; event = events.poll()) {
            // the v3 session's events may come from its own executor meanwhile
            if (event == NetworkEvent.instance) count++;
        }
        return count;
    }
}
