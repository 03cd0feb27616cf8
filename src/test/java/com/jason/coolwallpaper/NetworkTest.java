/*
 * Drives the network logic through ShadowConnectivityManager. stateFor sets the active network and
 * the mobile and Wi-Fi entries, calls NetStatusReceiver.onReceive directly and reads the static
 * networkState it leaves behind. broadcast instead sends a real broadcast, so receivers registered
 * by live activities react. The tests cover opening NetActivity when the app starts offline,
 * broadcasts opening and closing only the net screen, and the numeric state for each network mix.
 */
package com.jason.coolwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jason.coolwallpaper.utils.NetStatusReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

public class NetworkTest extends AppTestBase {

    static ShadowConnectivityManager connectivity() {
        return shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    static NetworkInfo network(int type, NetworkInfo.State state) {
        // Keeps the detailed state consistent with the coarse one: CONNECTED and CONNECTING map to
        // themselves, and every other state, SUSPENDED for example, maps to DISCONNECTED.
        NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED
                : state == NetworkInfo.State.CONNECTING ? NetworkInfo.DetailedState.CONNECTING : NetworkInfo.DetailedState.DISCONNECTED;
        return ShadowNetworkInfo.newInstance(detailed, type, 0, true, state);
    }

    /** Sets the active, mobile and Wi-Fi networks, then delivers a connectivity broadcast. */
    static int stateFor(NetworkInfo active, NetworkInfo.State mobile, NetworkInfo.State wifi) {
        connectivity().setActiveNetworkInfo(active);
        connectivity().setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, mobile));
        connectivity().setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, wifi));
        // A new receiver is called directly, so no registration is needed. The result lives in a
        // static field that all receivers share.
        new NetStatusReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        return NetStatusReceiver.networkState;
    }

    static void broadcast() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // sendBroadcast only queues delivery, and the idle runs the registered receivers on the
        // main looper.
        idle();
    }

    @Test
    public void offlineAtStartOpensTheNetScreen() {
        // Cleared before the activity is built, so its start-up check already sees no network.
        connectivity().setActiveNetworkInfo(null);
        DetailsActivity details = DetailsActivityTest.open("Film");
        assertStarted(NetActivity.class, nextStartedActivity());
        // DetailsActivity stays open under NetActivity, whereas WebActivity finishes itself.
        assertFalse(details.isFinishing());
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("title", "t").putExtra("url", "https://h.company.example/")).setup().get();
        assertStarted(NetActivity.class, nextStartedActivity());
        assertTrue(web.isFinishing());
    }

    @Test
    public void broadcastsOpenAndCloseOnlyTheNetScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NetActivity net = Robolectric.buildActivity(NetActivity.class).setup().get();
        connectivity().setActiveNetworkInfo(null);
        // Clearing the mobile and Wi-Fi entries as well as the active network gives state 0.
        connectivity().setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        connectivity().setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        broadcast();
        assertEquals(0, NetStatusReceiver.networkState);
        assertStarted(NetActivity.class, nextStartedActivity());
        // Main and NetActivity are both alive, yet exactly one NetActivity start is recorded.
        assertNull(nextStartedActivity());
        assertFalse(net.isFinishing());

        connectivity().setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED));
        broadcast();
        // A connected Wi-Fi network closes the net screen and leaves MainActivity running.
        assertTrue(net.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void stateIsZeroOfflineOneForWifiOrOtherTwoForMobile() {
        NetworkInfo.State on = NetworkInfo.State.CONNECTED;
        NetworkInfo.State off = NetworkInfo.State.DISCONNECTED;
        assertEquals(0, stateFor(null, off, off));
        // No active network, mobile connecting and Wi-Fi connected still gives 2, so a connecting
        // mobile network outranks a connected Wi-Fi one.
        assertEquals(2, stateFor(null, NetworkInfo.State.CONNECTING, on));
        assertEquals(1, stateFor(null, off, on));
        // An active network that is neither mobile nor Wi-Fi, here Ethernet, counts as 1.
        assertEquals(1, stateFor(network(ConnectivityManager.TYPE_ETHERNET, on), off, off));
        assertEquals(2, stateFor(network(ConnectivityManager.TYPE_MOBILE, on), on, off));
        // An active Wi-Fi network that is disconnected gives 0.
        assertEquals(0, stateFor(network(ConnectivityManager.TYPE_WIFI, off), off, off));
    }
}
