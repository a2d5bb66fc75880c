package cn.ralrotra.client2320362;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.PageInfo;

/**
 * Content show pages (type 0 and unknown types), reached from the home menu.
 */
public class ContentShowTest extends ServerTestCase {

	@Test
	public void aPageIsFetchedByItsActionOrFailsWithItsSuggestions() throws Exception {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem news = new ActionItem("{\"ActionType\":0,\"ActionID\":101,\"ZID\":1}");
		PageInfo page = ApiClient.fetchPage(activity, 1, 101, null, "", 1, 0, "", "", 280, news, false);
		assertTrue(page.status.success);
		assertEquals("News", page.title);
		assertEquals("What is new at the shop", page.subtitle);
		assertTrue(page.html.contains("Spring teas are in"));
		assertEquals(301, ((ActionItem) page.actionItems.get(0)).actionId);
		page = ApiClient.fetchPage(activity, 1, 999, null, "", 1, 0, "", "", 280, news, false);
		assertFalse(page.status.success);
		assertFalse(page.status.noRetry.booleanValue());
		assertEquals("News", ((ActionItem) page.status.suggestActions.get(0)).title);
	}
}
