/*
 * Drives the evaluation form and the comment list through alice's account on the stub server,
 * reading results both on screen and in the stub's JSON data. evaluate logs in and clicks Evaluate
 * on an order row. pick goes through the picture picker activity and hands it a ClipData of
 * freshly written PNG files. waitForCell polls a grid cell's progress and Retry views. Thread pool
 * numbering lets the tests check that each upload's executor threads end. After each test,
 * closeScreens calls exitApp so no screen carries into the next.
 */
package cn.ralrotra.client2320362;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import stubs.StubServer;

/**
 * An order's evaluation from my orders (alice's order 20 is paid, 21 evaluated already), with
 * pictures, and a shop item's comments (item 1 has 7, in pages of 5).
 */
public class EvaluationTest extends ServerTestCase {

	/**
	 * The my orders screen kept by evaluate, so a test can return to it with back once the form
	 * finishes.
	 */
	private BaseActivity orders;

	@After
	public void closeScreens() {
		MyApplication.instance.exitApp();
	}

	/**
	 * Appends each TextView's text followed by a bar, so one id gives "text|"; every id must name
	 * a TextView inside view.
	 */
	private static String texts(View view, int... ids) {
		StringBuilder texts = new StringBuilder();
		for (int id : ids) {
			texts.append(((TextView) view.findViewById(id)).getText()).append("|");
		}
		return texts.toString();
	}

	/**
	 * Builds a fresh row from the adapter instead of reading an on-screen child, so it works while
	 * the list is not laid out and reflects the adapter's current data.
	 */
	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * Polls until the list has an adapter with exactly count rows, then returns the list.
	 */
	private static ListView waitForRows(Activity screen, int id, final int count) throws Exception {
		final ListView list = (ListView) screen.findViewById(id);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() == count;
			}
		});
		return list;
	}

	/**
	 * alice's orders, then Evaluate of order 20
	 */
	private Activity evaluate() throws Exception {
		logIn("alice");
		this.orders = (BaseActivity) openTab("Shop", "My orders");
		// alice's orders come as 21 rows; row 2 is the one whose two actions are Logistics and
		// Evaluate.
		View row = row(waitForRows(this.orders, R.id.orderlist, 21), 2);
		assertEquals("Logistics|Evaluate|", texts(row, R.id.action_view1, R.id.action_view2));
		row.findViewById(R.id.action_view2).performClick();
		return next(this.orders);
	}

	private static void submit(final Activity form, String text, int stars) {
		((EditText) form.findViewById(R.id.evaluation_content)).setText(text);
		((RatingBar) form.findViewById(R.id.evaluation_rating)).setRating(stars);
		// Text and stars are set before each click, so every submit starts from the given values;
		// a rating of 0 is treated as no rating.
		form.findViewById(R.id.evaluation_submit).performClick();
	}

	private static void waitForFinish(final Activity screen) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.isFinishing();
			}
		});
	}

	@Test
	public void anEvaluationNeedsARatingAndWordsThenClosesAndTheOrderIsEvaluated() throws Exception {
		Activity form = evaluate();
		// The count starts at 140; after typing Lovely, 6 characters, 134 remain.
		assertEquals("140 characters left|", texts(form.getWindow().getDecorView(), R.id.evaluation_count));
		submit(form, "Lovely", 0);
		assertEquals("134 characters left|Please give a rating first", texts(form.getWindow().getDecorView(), R.id.evaluation_count)
				+ ShadowToast.getTextOfLatestToast());
		submit(form, "", 4);
		waitForMessage("Please write a few words");
		submit(form, "Lovely set, thank you", 4);
		waitForFinish(form);
		// On success the form shows a toast and finishes with result code 60235, which the test
		// then hands to the orders screen through back.
		assertEquals("Thank you for your evaluation|60235", ShadowToast.getTextOfLatestToast() + "|" + shadowOf(form).getResultCode());
		// The stub stores the text on the evaluated order, at index 19 of the first account's
		// orders.
		assertEquals("Lovely set, thank you", this.server.data.getJSONArray("accounts").getJSONObject(0).getJSONArray("Orders").getJSONObject(19).get("Evaluation"));
		// my orders reloads: the order has no Evaluate now
		back(form, this.orders, 60235);
		final ListView list = (ListView) this.orders.findViewById(R.id.orderlist);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// After the reload the third row's second action reads Dispute instead of
				// Evaluate; the size check keeps row 2 from being built before the rows exist.
				return list.getAdapter().getCount() > 2 && texts(row(list, 2), R.id.action_view2).equals("Dispute|");
			}
		});
	}

	/**
	 * Add pictures, then the system's picker answers with pictures
	 */
	private static GridView pick(Activity form, String... names) throws Exception {
		// Add pictures opens a picker activity, which in turn starts the system chooser for images
		// for a result.
		form.findViewById(R.id.evaluation_add).performClick();
		Activity picker = next(form);
		Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
		assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		ClipData clip = null;
		for (String name : names) {
			// Each picture is a blank 40 by 30 PNG in the form's cache directory; the first file
			// creates the ClipData and the rest are added to it, so the result holds every file in
			// order.
			File file = new File(form.getCacheDir(), name + ".png");
			ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
			if (clip == null) {
				clip = ClipData.newRawUri("", Uri.fromFile(file));
			} else {
				clip.addItem(new ClipData.Item(Uri.fromFile(file)));
			}
		}
		Intent picked = new Intent();
		picked.setClipData(clip);
		// The picker receives the chooser's result as OK with the clip, then finishes back to the
		// form with result code 60234.
		shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, picked);
		back(picker, form, 60234);
		return (GridView) form.findViewById(R.id.picture_grid);
	}

	/**
	 * Waits until the grid's cell at position shows visibility for its upload's progress and for
	 * Retry
	 */
	private static View waitForCell(final GridView grid, final int position, final int progress, final int retry) throws Exception {
		// A one-element array lets the callable hand the last built cell out of its anonymous
		// class.
		final View[] cell = new View[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				cell[0] = grid.getAdapter().getView(position, null, grid);
				return cell[0].findViewById(R.id.progressText).getVisibility() == progress
						&& cell[0].findViewById(R.id.deleteButton).getVisibility() == retry;
			}
		});
		return cell[0];
	}

	@Test
	public void twoPicturesUploadAndTheEvaluationNamesThem() throws Exception {
		Activity form = evaluate();
		GridView grid = pick(form, "cup", "pot");
		// With two pictures picked, the add button hides, the grid shows, and the grid's adapter
		// reports 3 cells.
		assertEquals(View.GONE + "|" + View.VISIBLE + "|3", form.findViewById(R.id.evaluation_add).getVisibility() + "|" + grid.getVisibility() + "|"
				+ grid.getAdapter().getCount());
		// Progress and Retry both gone means that cell's upload has finished.
		waitForCell(grid, 0, View.GONE, View.GONE);
		waitForCell(grid, 1, View.GONE, View.GONE);
		// The stub records each upload's width and height, and the second upload is 40x30 like the
		// written files.
		assertEquals("40x30", this.server.data.getJSONArray("uploads").getJSONObject(1).get("W") + "x"
				+ this.server.data.getJSONArray("uploads").getJSONObject(1).get("H"));
		// With pictures and no words the form still submits, and the stored evaluation reads "See
		// the pictures."
		submit(form, "", 5);
		waitForFinish(form);
		// both pictures, in the order their uploads ended
		JSONObject order = this.server.data.getJSONArray("accounts").getJSONObject(0).getJSONArray("Orders").getJSONObject(19);
		String evaluation = order.get("Evaluation") + "|" + order.get("PicIds");
		// The order of the picture ids follows the order the uploads ended, so either order is
		// accepted.
		assertTrue(evaluation, evaluation.equals("See the pictures.|[501,502]") || evaluation.equals("See the pictures.|[502,501]"));
	}

	@Test
	public void aFailedUploadShowsRetryWhichUploadsItAgain() throws Exception {
		Activity form = evaluate();
		// With the server stopped the upload fails, and the cell shows both its progress text and
		// Retry.
		this.server.stop();
		GridView grid = pick(form, "cup");
		View cell = waitForCell(grid, 0, View.VISIBLE, View.VISIBLE);
		// A new stub server on the same port; the later check reads this server's uploads, which
		// hold only the retried upload.
		this.server = new StubServer(this.port);
		cell.findViewById(R.id.deleteButton).performClick();
		// its progress shows until it is done
		cell = grid.getAdapter().getView(0, null, grid);
		assertEquals(View.VISIBLE + "|" + View.GONE, cell.findViewById(R.id.progressText).getVisibility() + "|" + cell.findViewById(R.id.deleteButton).getVisibility());
		waitForCell(grid, 0, View.GONE, View.GONE);
		assertEquals(1, this.server.data.getJSONArray("uploads").length());
	}

	/**
	 * The number of the next thread pool made: its threads are named pool-number-thread-n
	 */
	static int nextPool() {
		// Makes a thread from a new default factory, named pool-N-thread-1, and returns N plus
		// one, because the next factory made will take the following number; for example
		// pool-7-thread-1 gives 8.
		return Integer.parseInt(Executors.defaultThreadFactory().newThread(null).getName().split("-")[1]) + 1;
	}

	/**
	 * Waits until the pools numbered first on have no thread left
	 */
	static void waitForPoolsGone(final int first) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Thread thread : Thread.getAllStackTraces().keySet()) {
					String[] name = thread.getName().split("-");
					// Only names of exactly four parts starting with pool count; any live thread
					// of a pool numbered first or above keeps the wait going.
					if (name.length == 4 && name[0].equals("pool") && Integer.parseInt(name[1]) >= first) {
						return false;
					}
				}
				return true;
			}
		});
	}

	@Test
	public void anUploadAndItsRetryLeaveNoThreadWhenDone() throws Exception {
		Activity form = evaluate();
		this.server.stop();
		// Taken just before the upload, so only pools made from here on are watched.
		int first = nextPool();
		GridView grid = pick(form, "cup");
		View cell = waitForCell(grid, 0, View.VISIBLE, View.VISIBLE);
		// The failed upload's pool threads must end before the server is restarted and the retry
		// begins.
		waitForPoolsGone(first);
		this.server = new StubServer(this.port);
		first = nextPool();
		cell.findViewById(R.id.deleteButton).performClick();
		waitForCell(grid, 0, View.GONE, View.GONE);
		waitForPoolsGone(first);
	}

	private Activity comments() throws Exception {
		// The Tea set tab shows an item page, whose All comments block opens the comment list.
		Activity item = showing(openTab("Shop", "Tea set"), R.id.detail_title, "Tea set");
		item.findViewById(R.id.detail_all_comments).performClick();
		return next(item);
	}

	@Test
	public void allCommentsShowTheirRowsAndLoadMoreAppendsTheNextPage() throws Exception {
		Activity screen = comments();
		// Item 1 has 7 comments in pages of 5, so the first page shows 5 rows plus a load-more
		// row, 6 in all.
		ListView list = waitForRows(screen, R.id.comment_list, 6);
		assertEquals("dora|2026-03-04 09:30|Arrived well packed.|Reply|", texts(row(list, 0), R.id.comment_name, R.id.comment_time,
				R.id.comment_content, R.id.comment_reply));
		View more = row(list, 5);
		// Tapping the load-more row shows its progress; once the second page arrives the list
		// holds all 7 comments.
		more.performClick();
		assertEquals(View.VISIBLE, more.findViewById(R.id.progress_load).getVisibility());
		waitForRows(screen, R.id.comment_list, 7);
		assertEquals("First!|", texts(row(list, 6), R.id.comment_content));
	}

	private static void send(Activity screen, String text) {
		((EditText) screen.findViewById(R.id.comment_list_edit)).append(text);
		screen.findViewById(R.id.comment_list_send).performClick();
	}

	private static void waitForTop(final ListView list, final String content) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return texts(row(list, 0), R.id.comment_content).equals(content + "|");
			}
		});
	}

	@Test
	public void aCommentAndAReplyShowOnTopAndStayAndARefusalShowsItsMessage() throws Exception {
		// a guest is refused
		Activity screen = comments();
		waitForRows(screen, R.id.comment_list, 6);
		send(screen, "Hello");
		// A guest's comment is refused with the server's message; exitApp then closes every screen
		// before logging in.
		waitForMessage("Please log in with your mobile number");
		MyApplication.instance.exitApp();
		logIn("alice");
		screen = comments();
		ListView list = waitForRows(screen, R.id.comment_list, 6);
		send(screen, "Nice");
		waitForTop(list, "Nice");
		EditText box = (EditText) screen.findViewById(R.id.comment_list_edit);
		// The box is cleared once a comment has been sent.
		assertEquals("", box.getText().toString());
		row(list, 2).findViewById(R.id.comment_reply).performClick();
		// Reply on row 2 fills the box with @bob:, the name on that row.
		assertEquals("@bob:", box.getText().toString());
		send(screen, "Thank you");
		waitForTop(list, "@bob:Thank you");
		// The reply is now on top, and the earlier comment has moved to row 1.
		assertEquals("alice|Nice|", texts(row(list, 1), R.id.comment_name, R.id.comment_content));
		// there when the list opens again
		MyApplication.instance.exitApp();
		// With every screen closed, the list opens afresh and still shows both comments on top,
		// now loaded from the server.
		list = waitForRows(comments(), R.id.comment_list, 6);
		assertEquals("@bob:Thank you|Nice|", texts(row(list, 0), R.id.comment_content) + texts(row(list, 1), R.id.comment_content));
	}
}
