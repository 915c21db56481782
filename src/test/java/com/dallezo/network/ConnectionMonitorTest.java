/*
 * Checks the connection monitor the app creates at start. While the device reports no active
 * network, it skips the web check; once a check succeeds, it reports true; and it reports a loss
 * only after the failed state has lasted over a minute. A local HTTP server answers the check and
 * counts the requests it receives. The status and the time of the last change are static fields of
 * ConnectionManager, which the test reads and shifts directly.
 */
package com.dallezo.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;

import com.dallezo.colourquizfree.FreeBaseApp;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ConnectionMonitorTest {

	/** Runs the main looper a second at a time until the condition holds, or fails after 10 s. */
	private static void until(BooleanSupplier condition) throws InterruptedException {
		// Each pass sleeps 50 ms of real time for background check threads and advances the
		// looper's clock by 1 s so that timers fire; 200 passes give about 10 s.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
		assertTrue(condition.getAsBoolean());
	}

	@Test
	public void theAppsMonitorChecksOnlyWithANetworkAndReportsALossAfterAMinute() throws Exception {
		FreeBaseApp app = (FreeBaseApp) RuntimeEnvironment.getApplication();
		ConnectionManager monitor = app.connectionMonitor;
		// A copy-on-write list lets listener calls from any thread be recorded and then read here.
		List<Boolean> reports = new CopyOnWriteArrayList<>();
		monitor.addListener(reports::add);
		AtomicInteger requests = new AtomicInteger();
		// The test run's hosts file points the check's host at this machine.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", exchange -> {
			requests.incrementAndGet();
			// A 200 reply with length -1 means the response has no body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try {
			ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
			shadowOf(manager).setDefaultNetworkActive(false);
			until(() -> ConnectionManager.status == ConnectionStatus.DISCONNECTED);
			Thread.sleep(500);
			// Half a second later there is still no request, so no check is made without a
			// network.
			assertEquals(0, requests.get());

			shadowOf(manager).setDefaultNetworkActive(true);
			monitor.checkConnection();
			until(() -> reports.contains(true));
			assertTrue(requests.get() > 0);
			assertEquals(List.of(true), reports);
			List<Boolean> late = new CopyOnWriteArrayList<>();
			monitor.addListener(late::add);
			// A listener added late is told the current state at once.
			assertEquals(List.of(true), late);
		} finally {
			server.stop(0);
		}

		// With the server stopped, the check fails and the status turns DISCONNECTED, yet no false
		// is reported within 5 s.
		monitor.checkConnection();
		until(() -> ConnectionManager.status == ConnectionStatus.DISCONNECTED);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(List.of(true), reports);
		// The loss began over a minute ago.
		ConnectionManager.lastChangeTime -= 61000;
		// Once lastChangeTime is 61000 ms earlier, the next check reports false.
		until(() -> reports.size() == 2);
		assertEquals(List.of(true, false), reports);
	}
}
