/*
 * Drives a post page against the stub server: each test opens the Community group, waits for the
 * writer's name, then reads the post's fields, its comment and repost lists and what its taps
 * start. The list helpers treat a HintItem as the last, load-more row, so row counts include it
 * while more pages remain. Tests edit or remove entries of the stub's pages data to make a repost
 * lack its author and reloads fail.
 */
package cn.ralrotra.client2320362;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;

import java.time.Duration;
import java.util.concurrent.Callable;

import cn.ralrotra.client2320362.view.WeiboDetailPageView;
import unnamed.HintItem;

/**
 * A post (type 3) with its comments and reposts, from the home menu's Community group.
 */
public class PostTest extends ServerTestCase {

	/**
	 * The text carries a mention, a tag and a URL; the first test expects the ClickableSpan at
	 * index 0 to open the mentioned person and the one at index 2 to open the URL.
	 */
	private static final String WORDS = "Our spring sale starts today. @Wang Hao took the photos; #cups and more at https://www.ralrotra.example/sale";

	private static ListView list(Activity post) {
		return (ListView) post.findViewById(R.id.listview);
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	private static void waitForRows(final ListView list, final int rows, final boolean more) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// instanceof binds tighter than ==, so the last item must be a HintItem exactly
				// when more is true; (3, true) means two entries plus the load-more row.
				return list.getAdapter().getCount() == rows && list.getAdapter().getItem(rows - 1) instanceof HintItem == more;
			}
		});
	}

	private static void loadMore(ListView list) {
		// While more pages remain, the last row is the hint, and clicking its view asks for the
		// next page.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
	}

	private static void showTab(Activity post, int id) {
		post.findViewById(id).performClick();
		// Advancing the main looper's clock runs work posted up to 500 ms ahead, which a plain
		// idle leaves queued.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	@Test
	public void aPostShowsItsWriterTextPhotoAndCommentsAndOpensWhatItLinks() throws Exception {
		Activity post = showing(openTab("Community", ""), R.id.username, "Lin Mei");
		// These ids do not name what they hold: R.id.time shows the post's text and
		// R.id.comment_count its time, as the asserts fix.
		assertEquals(WORDS, text(post.findViewById(R.id.time)));
		assertEquals("2026-03-21 09:30", text(post.findViewById(R.id.comment_count)));
		assertEquals(View.GONE, post.findViewById(R.id.photoBtn).getVisibility());
		assertEquals("Comments:5", text(post.findViewById(R.id.data)));
		assertEquals("Reposts:3", text(post.findViewById(R.id.footerText)));
		View row = list(post).getAdapter().getView(0, null, list(post));
		assertEquals("Lovely colours!", text(row.findViewById(R.id.status_list_footer_progress_bar)));
		// the writers, the text's links, the photo, like, repost and share
		assertEquals("Lin Mei", PersonTest.opens(post, post.findViewById(R.id.logo)));
		assertEquals("Wang Hao", PersonTest.opens(post, row.findViewById(R.id.status_list_footer_spinner)));
		TextView text = (TextView) post.findViewById(R.id.time);
		ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, WORDS.length(), ClickableSpan.class);
		links[0].onClick(text);
		assertEquals("Wang Hao", next(post).getTitle().toString());
		links[2].onClick(text);
		assertEquals("https://www.ralrotra.example/sale", nextIntent(post).getDataString());
		post.findViewById(R.id.photo).performClick();
		assertEquals("/img/photo.png", nextIntent(post).getStringExtra("SourceID"));
		assertEquals("Likes", PersonTest.opens(post, post.findViewById(R.id.like_btn)));
		post.findViewById(R.id.repost_layout).performClick();
		Intent share = nextIntent(post);
		// The share intent carries the post's title, photo path and full text as extras.
		assertEquals("A post by Lin Mei", share.getStringExtra("Title"));
		assertEquals("/img/photo.png", share.getStringExtra("ImageURL"));
		assertEquals(WORDS, share.getStringExtra("Description"));
		// a repost shows the post it reposts
		post.findViewById(R.id.repost_btn).performClick();
		// The repost screen names the original writer in R.id.content and hides its own photo
		// view.
		Activity repost = showing(next(post), R.id.content, "Lin Mei");
		assertEquals(View.GONE, repost.findViewById(R.id.photo).getVisibility());
		assertEquals("New cups for spring.", text(repost.findViewById(R.id.source)));
		assertEquals("Comments2", text(repost.findViewById(R.id.like_count)));
		repost.findViewById(R.id.video_icon).performClick();
		assertEquals("/img/shop.png", nextIntent(repost).getStringExtra("SourceID"));
	}

	@Test
	public void aRepostOfAPostWithoutItsWriterShowsItsText() throws Exception {
		Activity post = showing(openTab("Community", ""), R.id.username, "Lin Mei");
		// With the repost's Author removed from the page under key 304, the screen hides the
		// writer's view and shows the original text.
		this.server.data.getJSONObject("pages").getJSONObject("304").getJSONObject("CObject").getJSONObject("Tweet").getJSONObject("ReTweet").remove("Author");
		post.findViewById(R.id.repost_btn).performClick();
		Activity repost = showing(next(post), R.id.source, "New cups for spring.");
		assertEquals(View.GONE, repost.findViewById(R.id.content).getVisibility());
		assertEquals("Look at these cups!", text(repost.findViewById(R.id.time)));
	}

	@Test
	public void loadMoreAppendsTheNextPageToTheTabThatShows() throws Exception {
		Activity post = showing(openTab("Community", ""), R.id.username, "Lin Mei");
		ListView list = list(post);
		// Comments come in pages: 2 rows plus the hint, then 4 plus it, then 5 with the hint gone
		// once no more remain.
		waitForRows(list, 3, true);
		loadMore(list);
		waitForRows(list, 5, true);
		loadMore(list);
		waitForRows(list, 5, false);
		// Switching to the reposts tab marks it selected and starts its list again from the first
		// page.
		showTab(post, R.id.footerText);
		assertEquals(post.getResources().getColor(R.color.tab_selected), ((TextView) post.findViewById(R.id.footerText)).getCurrentTextColor());
		waitForRows(list, 3, true);
		assertEquals("Look at these cups!", text(list.getAdapter().getView(0, null, list).findViewById(R.id.status_list_footer_progress_bar)));
		loadMore(list);
		waitForRows(list, 3, false);
		// Back on the comments tab, the five rows already loaded show again without another
		// load-more.
		showTab(post, R.id.data);
		waitForRows(list, 5, false);
	}

	@Test
	public void aFailedReloadOffersSuggestionsAndRetryAndAnExceptionRetryAndClose() throws Exception {
		Activity post = showing(openTab("Community", ""), R.id.username, "Lin Mei");
		JSONObject pages = this.server.data.getJSONObject("pages");
		// Without the page under key 301, the reload gets a failed status that offers the server's
		// suggestion, Retry and Cancel.
		JSONObject removed = (JSONObject) pages.remove("301");
		shadowOf(post).clickMenuItem(R.id.menu_refresh);
		AlertDialog choices = waitForDialog(null);
		assertEquals("News", shadowOf(choices).getItems()[0]);
		assertEquals("Retry", shadowOf(choices).getItems()[1]);
		assertEquals("Cancel", shadowOf(choices).getItems()[2]);
		// Retry loads the post again, as the server has it now
		removed.getJSONObject("CObject").getJSONObject("Tweet").put("Create_At", "2026-03-22 08:00");
		pages.put("301", removed);
		shadowOf(choices).clickOnItem(1);
		showing(post, R.id.comment_count, "2026-03-22 08:00");
		// Stopping the server makes the next refresh throw, and that dialog's negative button
		// closes the post.
		this.server.stop();
		shadowOf(post).clickMenuItem(R.id.menu_refresh);
		click(waitForDialog(choices), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(post.isFinishing());
		// The base class stops this.server after each test, so a new server replaces the stopped
		// one.
		this.server = new stubs.StubServer(this.port);
	}
}
