/*
 * Exercises the networking and JSON classes against a StubServer. The server starts before each
 * test on the port of AppConfig's base URL and stops after the test. result builds an action
 * Result URL, fetches it with HttpClient.request and wraps the reply in JsonMap. The tests read
 * that reply through StatusInfo, JsonArray and ActionItem. The later tests pass JSON text straight
 * to StatusInfo and ActionItemResult and never touch the server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.URL;

import stubs.StubServer;

/**
 * The core against the stub server: a reply fetched by HttpClient, read by the data classes.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

	private Context context;
	private StubServer server;

	@Before
	public void startServer() throws Exception {
		this.context = RuntimeEnvironment.getApplication();
		// The port is read from the configured base URL so that HttpClient's requests reach this
		// server.
		this.server = new StubServer(new URL(AppConfig.getBaseUrl(this.context, "")).getPort());
	}

	@After
	public void stopServer() {
		// Stopping after each test frees the port for the next test's server.
		this.server.stop();
	}

	private JsonMap result(String actionId) throws Exception {
		// The URL joins the base URL, the Result path with AppConfig's extension, the action id,
		// ZID=0 and the common parameters.
		String url = AppConfig.getBaseUrl(this.context, "") + "/action/Result." + AppConfig.extension + "?ActionID=" + actionId + "&ZID=0"
				+ AppConfig.getCommonParams(this.context);
		return new JsonMap(HttpClient.request(this.context, url, 0, false, true));
	}

	@Test
	public void actionResultGivesItsActionItems() throws Exception {
		JsonMap reply = result("9001");
		assertTrue(new StatusInfo(reply.getObject("StatusInfo")).success);
		JsonArray items = reply.getArray("Items");
		assertEquals(2, items.list.size());
		// Index 1 is the second of the two items.
		ActionItem item = new ActionItem(items.getObject(1));
		assertEquals(2, item.type);
		assertEquals(201, item.actionId);
		assertEquals("5", item.sourceId);
		assertEquals("Commodity", item.title);
	}

	@Test
	public void unknownActionFailsWithTheServersMessage() throws Exception {
		StatusInfo status = new StatusInfo(result("404").getObject("StatusInfo"));
		assertFalse(status.success);
		// On failure returnCode holds the server's message text.
		assertEquals("Unknown action 404", status.returnCode);
	}

	@Test
	public void unknownPathThrowsWithTheServersText() throws Exception {
		try {
			HttpClient.request(this.context, AppConfig.getBaseUrl(this.context, "") + "/nothing/Here.ashx", 0, false, true);
			fail();
		} catch (IOException e) {
			assertEquals("Not found: /nothing/Here.ashx", e.getMessage());
		}
	}

	@Test
	public void statusInfoSucceedsOnlyOnStatusOne() throws Exception {
		String rest = ",\"ReturnCode\":\"x\",\"ErrorDetailCode\":\"0\",\"Version\":1";
		assertTrue(new StatusInfo(new JsonMap("{\"Status\":\"1\"" + rest + "}")).success);
		// Only the string "1" counts as success; "true" does not.
		assertFalse(new StatusInfo(new JsonMap("{\"Status\":\"true\"" + rest + "}")).success);
		// a reply without StatusInfo counts as success
		assertTrue(new StatusInfo(null).success);
		try {
			// The same fields without Version must throw JsonException, so Version is required.
			new StatusInfo(new JsonMap("{\"Status\":\"1\",\"ReturnCode\":\"x\",\"ErrorDetailCode\":\"0\"}"));
			fail("Version is required");
		} catch (JsonException expected) {
		}
	}

	@Test
	public void statusInfoReadsItsSuggestedActions() throws Exception {
		StatusInfo status = new StatusInfo(new JsonMap("{\"Status\":\"0\",\"ReturnCode\":\"Log in first\",\"ErrorDetailCode\":\"7\",\"Version\":1,"
				+ "\"SuggestActionItems\":[{\"ActionType\":3,\"ActionID\":12,\"Title\":\"Log in\"}]}"));
		assertFalse(status.success);
		// suggestActions is an untyped list, so its entries are cast to ActionItem.
		assertEquals(12, ((ActionItem) status.suggestActions.get(0)).actionId);
	}

	@Test
	public void actionItemResultReadsTheItemFromText() throws Exception {
		// The ActionItem value is JSON held inside a string, escaped twice here, and
		// ActionItemResult parses it again.
		ActionItemResult result = new ActionItemResult(new JsonMap("{\"ActionItem\":\"{\\\"ActionType\\\":301,\\\"ZID\\\":8}\"}"));
		assertEquals(301, result.actionItem.type);
		assertEquals(8, result.actionItem.zid);
		// An object without ActionItem still yields an actionItem, with type 0.
		assertEquals(0, new ActionItemResult(new JsonMap("{}")).actionItem.type);
	}
}
