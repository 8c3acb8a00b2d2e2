/*
 * Runs HttpOperator, Utils.StoreImageToSDCARD and JSONUtils against a JDK HttpServer on a free
 * loopback port. The server's handler echoes the request's action and method as a two-row JSON
 * array, so each test can see what the client sent. Listener calls are recorded in order by Heard,
 * and await pumps the main looper until enough callbacks have arrived.
 */
package com.veltedor.sxm.aj;

import android.os.Environment;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.veltedor.sxm.aj.https.HttpOperator;
import com.veltedor.sxm.aj.https.HttpRequestListener;
import com.veltedor.sxm.aj.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tf.common.jsonutils.JSONUtils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServerHelpersTest {

	/** What the test server's JSON rows hold. */
	public static class Row {
		public String action;
		public int n;
	}

	private HttpServer server;
	private String base;

	@Before
	public void startServer() throws IOException {
		// Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/AiJiu/UserServlet", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// The query is expected to carry "action=NAME". Removing the prefix leaves the
				// name, so "action=getNews" gives "getNews".
				String action = exchange.getRequestURI().getQuery().replace("action=", "");
				// For a GET of action=getNews the body is exactly the expected string in the first
				// test. Its byte length is sent as the Content-Length.
				byte[] body = ("[{\"action\":\"" + action + "\",\"n\":1},{\"action\":\"" + exchange.getRequestMethod() + "\",\"n\":2}]").getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		// Ends at "action=", so tests append the action name.
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/AiJiu/UserServlet?action=";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private static class Heard extends HttpRequestListener<String> {
		final List<String> events = new ArrayList<String>();

		@Override
		public void onStart() {
			events.add("start");
		}

		@Override
		public void onSuccess(String body) {
			events.add(body);
		}

		@Override
		public void onFailure(String message) {
			events.add("failure: " + message);
		}
	}

	/**
	 * Pumps the looper up to 500 times, each round sleeping 10 ms in Device.idle, until the count
	 * is reached. On a timeout it returns quietly and leaves the assertion that follows to fail.
	 */
	private static void await(Heard heard, int events) {
		for (int i = 0; i < 500 && heard.events.size() < events; i++) {
			Device.idle(0);
		}
	}

	@Test
	public void requestsReachTheServerSynchronouslyOrWithTheListener() throws Exception {
		String expected = "[{\"action\":\"getNews\",\"n\":1},{\"action\":\"GET\",\"n\":2}]";
		// The synchronous call returns the body, whose second row shows that the request arrived
		// as a GET.
		assertEquals(expected, HttpOperator.postData_Sync(base + "getNews"));

		Heard heard = new Heard();
		HttpOperator.postData(RuntimeEnvironment.getApplication(), base + "getNews", heard);
		// onStart is expected before postData returns, and the body only after the looper runs.
		assertEquals(Arrays.asList("start"), heard.events);
		await(heard, 2);
		assertEquals(Arrays.asList("start", expected), heard.events);

		// Binding a free port and closing it leaves nothing listening there, so the connection is
		// refused. Only the "failure: " prefix is checked because the message text comes from the
		// client's error.
		ServerSocket closed = new ServerSocket(0);
		int port = closed.getLocalPort();
		closed.close();
		Heard refused = new Heard();
		HttpOperator.postData(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + port + "/", refused);
		await(refused, 2);
		assertEquals(2, refused.events.size());
		assertTrue(refused.events.get(1), refused.events.get(1).startsWith("failure: "));
	}

	@Test
	public void anImageWhoseDownloadFailedIsFetchedAgain() throws Exception {
		final byte[] image = { 1, 2, 3, 4 };
		final int[] asked = { 0 };
		// asked counts requests. The first gets a 500 with no body (length -1) and every later one
		// gets the four bytes.
		server.createContext("/img", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				if (asked[0]++ == 0) {
					exchange.sendResponseHeaders(500, -1);
				} else {
					exchange.sendResponseHeaders(200, image.length);
					exchange.getResponseBody().write(image);
				}
				exchange.close();
			}
		});
		// Storage is reported as mounted so that StoreImageToSDCARD goes ahead with writing.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/img";
		// A name unique to this run, so no file from an earlier run can satisfy the second call.
		String name = "img" + System.nanoTime() + ".png";
		// The failed download gives null, and the second call is expected to fetch again and
		// return a path to a file holding exactly the image.
		assertNull(Utils.StoreImageToSDCARD(url, name));
		assertArrayEquals(image, Files.readAllBytes(new File(Utils.StoreImageToSDCARD(url, name)).toPath()));
	}

	@Test
	public void jsonResultsParseArraysAndEmptyTextGivesNull() throws Exception {
		List<Row> rows = JSONUtils.getJSONResult(HttpOperator.postData_Sync(base + "list"), Row.class);
		assertEquals(2, rows.size());
		assertEquals("list", rows.get(0).action);
		assertEquals(2, rows.get(1).n);
		// An empty array gives an empty list, and an empty string gives null rather than throwing.
		assertTrue(JSONUtils.getJSONResult("[]", Row.class).isEmpty());
		assertNull(JSONUtils.getJSONResult("", Row.class));
		// An object with no keys still gives a Row, whose fields keep their defaults.
		assertNotNull(JSONUtils.getJSONResult("[{}]", Row.class).get(0));
	}
}
