/*
 * Robolectric tests that drive the account screens end to end against the stub server and check
 * what they leave behind: the "login" preferences, AppConfig.loginString, and MyApplication's
 * token and presets. Most tests reach a screen through accountRow, which opens the account menu
 * and clicks a row. They then type into two fields with submit and wait, through waitFor, for the
 * worker's toast, dialog or finish. The workers post their outcome later, so each outcome is
 * awaited rather than asserted at once.
 */
package cn.ralrotra.client2320362;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import unnamed.AppConfig;
import unnamed.LoginCheckTask;

/**
 * Accounts: login, registration, user info, the account menu, name and password changes, and the
 * shop's phone login, against the stub server's accounts.
 */
public class AccountsTest extends ServerTestCase {

	private static SharedPreferences login() {
		// Mode 0 is Context.MODE_PRIVATE. This is the file from which UserInfoLayout reads the
		// stored user name.
		return RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
	}

	/**
	 * The account menu, as the options' account dialog opens it, and the screen of its row.
	 */
	private static Activity accountRow(int row) throws Exception {
		// isExtends reaches each row's screen, as accountMenuOpensItsScreens asserts.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManageAccountActivity.class).putExtra("isExtends", true);
		ManageAccountActivity menu = Robolectric.buildActivity(ManageAccountActivity.class, intent).setup().get();
		// Row 0 is the name change, 1 the password change, 2 login and 3 user info, the order
		// accountMenuOpensItsScreens checks.
		menu.listView.performItemClick(null, row, row);
		return next(menu);
	}

	/**
	 * Types the two fields' texts and taps the button.
	 */
	private static void submit(Activity screen, int first, String firstText, int second, String secondText, int button) {
		((TextView) screen.findViewById(first)).setText(firstText);
		((TextView) screen.findViewById(second)).setText(secondText);
		screen.findViewById(button).performClick();
	}

	/**
	 * Waits for the toast that the screen's worker posts and returns its text.
	 */
	private static String toast() throws Exception {
		// Cleared first, so that a toast left from an earlier step does not end the wait.
		ShadowToast.reset();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getLatestToast() != null;
			}
		});
		return ShadowToast.getTextOfLatestToast();
	}

	private static void waitForFinish(final Activity screen) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.isFinishing();
			}
		});
	}

	/**
	 * Logs in through the login screen; whether it was let in.
	 */
	private static boolean logInWith(String name, String password) throws Exception {
		// A fresh login screen on each call, so one test can try several logins.
		final Activity screen = accountRow(2);
		// Reset so that the wait ends on this attempt's refusal toast, not an older one.
		ShadowToast.reset();
		submit(screen, R.id.login_edit_account, name, R.id.login_edit_pwd, password, R.id.login_btn_login);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.isFinishing() || ShadowToast.getLatestToast() != null;
			}
		});
		// A finished screen means the login was accepted; a toast without finishing means it was
		// refused.
		return screen.isFinishing();
	}

	/**
	 * before is the dialog that was latest before the action, so a dialog still showing from
	 * earlier does not end the wait. Pass null to take any dialog.
	 */
	private static AlertDialog latestDialog(final Object before) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before;
			}
		});
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void logInWithNameAndPassword() throws Exception {
		Activity screen = accountRow(2);
		assertEquals(LoginActivity.class, screen.getClass());
		// A blank name is refused on the screen itself: no toast appears and the screen stays
		// open.
		submit(screen, R.id.login_edit_account, " ", R.id.login_edit_pwd, "alice123", R.id.login_btn_login);
		// The pause and idle give any worker time to post a toast, so the null check below means
		// something.
		Thread.sleep(300);
		idle();
		assertNull(ShadowToast.getLatestToast());
		assertFalse(screen.isFinishing());
		submit(screen, R.id.login_edit_account, "alice", R.id.login_edit_pwd, "wrong", R.id.login_btn_login);
		// The server's refusal text reaches the user as a toast.
		assertEquals("Wrong user name or password", toast());
		submit(screen, R.id.login_edit_account, "alice", R.id.login_edit_pwd, "alice123", R.id.login_btn_login);
		waitForFinish(screen);
		// An accepted login finishes with RESULT_OK and stores the server's login string both in
		// the preferences and in AppConfig.
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertEquals("login-alice", login().getString("loginstr", ""));
		assertEquals("alice", login().getString("username", ""));
		assertEquals("login-alice", AppConfig.loginString);
	}

	@Test
	public void registerFromUserInfoThenLogIn() throws Exception {
		Activity info = accountRow(3);
		// While logged out, this button opens the choice dialog, whose neutral button leads to
		// registration.
		info.findViewById(R.id.user_info_logout).performClick();
		click((AlertDialog) ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_NEUTRAL);
		Activity reg = next(info);
		submit(reg, R.id.login_edit_account, "alice", R.id.login_edit_pwd, "pw1", R.id.login_btn_login);
		// A taken name is refused with the server's message, and the screen stays open for another
		// try.
		assertEquals("The user name alice is taken", toast());
		submit(reg, R.id.login_edit_account, "carol", R.id.login_edit_pwd, "pw1", R.id.login_btn_login);
		waitForFinish(reg);
		assertEquals("carol", login().getString("username", ""));
		assertEquals(AppConfig.loginString, login().getString("loginstr", ""));
		// The new account exists on the server: its name and password log in.
		assertTrue(logInWith("carol", "pw1"));
	}

	@Test
	public void userInfoLogsOutOrOffersLoginAndRegistration() throws Exception {
		logIn("alice");
		Activity info = accountRow(3);
		assertEquals("alice", ((TextView) info.findViewById(R.id.user_info_name)).getText().toString());
		info.findViewById(R.id.user_info_logout).performClick();
		// The positive button logs out. The screen finishes with result 1 and clears the stored
		// name, the login string and AppConfig.loginString.
		click((AlertDialog) ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(info.isFinishing());
		assertEquals(1, shadowOf(info).getResultCode());
		// Because the defaults are "x", both keys must be present and empty for the joined text to
		// be "".
		assertEquals("", login().getString("loginstr", "x") + login().getString("username", "x") + AppConfig.loginString);
		// logged out: Login, Register and quick register
		info = accountRow(3);
		Button button = (Button) info.findViewById(R.id.user_info_logout);
		assertEquals("Log in", button.getText().toString());
		button.performClick();
		AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
		// The choice offers login (positive), register (neutral) and quick register (negative).
		assertEquals("Register", choice.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		click(choice, AlertDialog.BUTTON_POSITIVE);
		assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
		info = accountRow(3);
		info.findViewById(R.id.user_info_logout).performClick();
		// The negative button is quick register. The screen finishes at once, and the worker later
		// stores user1004, the stub's fourth account, with that account's login string.
		click((AlertDialog) ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(info.isFinishing());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return login().getString("username", "").equals("user1004");
			}
		});
		assertEquals(login().getString("loginstr", ""), server.data.getJSONArray("accounts").getJSONObject(3).getString("LoginStr"));
	}

	@Test
	public void accountMenuOpensItsScreens() throws Exception {
		logIn("alice");
		// Indexed by row, so this order is the menu's order.
		Class[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class };
		for (int row = 0; row < 4; row++) {
			Activity screen = accountRow(row);
			assertEquals(screens[row], screen.getClass());
			assertTrue(screen.getIntent().getBooleanExtra("isExtends", false));
		}
	}

	@Test
	public void changeUserName() throws Exception {
		logIn("alice");
		Activity screen = accountRow(0);
		// A wrong password is refused before any rename, so alicia is still free for the third
		// try.
		submit(screen, R.id.nickpassword, "wrong", R.id.newnickname, "alicia", R.id.submit_nickchg);
		assertEquals("Wrong password", toast());
		submit(screen, R.id.nickpassword, "alice123", R.id.newnickname, "bob", R.id.submit_nickchg);
		assertEquals("The user name bob is taken", toast());
		submit(screen, R.id.nickpassword, "alice123", R.id.newnickname, "alicia", R.id.submit_nickchg);
		assertEquals("User name changed", toast());
		waitForFinish(screen);
		assertEquals("alicia", login().getString("username", ""));
		// The rename yields a new login string, and both copies hold it.
		assertFalse("login-alice".equals(AppConfig.loginString));
		assertEquals(AppConfig.loginString, login().getString("loginstr", ""));
		// The old name no longer logs in, while the password carries over to the new name.
		assertFalse(logInWith("alice", "alice123"));
		assertTrue(logInWith("alicia", "alice123"));
	}

	@Test
	public void changePassword() throws Exception {
		logIn("bob");
		Activity screen = accountRow(1);
		submit(screen, R.id.oldpassword, "wrong", R.id.newpassword, "bob456", R.id.submit_pswchg);
		assertEquals("Wrong password", toast());
		submit(screen, R.id.oldpassword, "bob123", R.id.newpassword, "bob456", R.id.submit_pswchg);
		assertEquals("Password changed", toast());
		waitForFinish(screen);
		// Once the new password is set, the old one stops working.
		assertFalse(logInWith("bob", "bob123"));
		assertTrue(logInWith("bob", "bob456"));
	}

	@Test
	public void phoneLoginFromTheShopGroupAndTheLoginCheck() throws Exception {
		// Each AsyncTask runs on its own recorded thread, so the test can later find and interrupt
		// the code button's countdown.
		final ArrayList threads = new ArrayList();
		ShadowPausedAsyncTask.overrideExecutor(new Executor() {
			public void execute(Runnable task) {
				Thread thread = new Thread(task);
				threads.add(thread);
				thread.start();
			}
		});
		logIn("alice");
		main home = launchHome();
		// the start's notice
		latestDialog(null);
		((GridView) home.findViewById(R.id.groups)).performItemClick(null, 1, 1);
		Activity shop = next(home);
		((LinearLayout) shop.findViewById(R.id.tabs)).getChildAt(3).performClick();
		// The shop group's fourth tab (index 3) opens the phone login page.
		BaseActivity page = (BaseActivity) next(shop);
		assertEquals("Shop login", page.getTitle().toString());
		((TextView) page.findViewById(R.id.login_phone)).setText("13800000001");
		final Button code = (Button) page.findViewById(R.id.login_get_code);
		// threads.get(countdown) will be the first task started after the tap, which the loop
		// below interrupts as the countdown.
		int countdown = threads.size();
		code.performClick();
		// The stub server records the code it sends to each number here, so the test can type it
		// in.
		final JSONObject codes = this.server.data.getJSONObject("smsCodes");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Waits both for the code to be issued and for the button to show its countdown
				// text.
				return codes.has("13800000001") && code.getText().toString().matches("Resend in \\d+ s");
			}
		});
		// The button stays disabled while the countdown runs.
		assertFalse(code.isEnabled());
		// The current dialog is kept so that latestDialog waits for the reply's new one.
		Object before = ShadowDialog.getLatestDialog();
		submit(page, R.id.login_phone, "13800000001", R.id.login_code, "wrong", R.id.login_phone_submit);
		assertEquals("Wrong code", shadowOf(latestDialog(before)).getMessage().toString());
		before = ShadowDialog.getLatestDialog();
		submit(page, R.id.login_phone, "13800000001", R.id.login_code, codes.getString("13800000001"), R.id.login_phone_submit);
		assertEquals("Logged in as alice", shadowOf(latestDialog(before)).getMessage().toString());
		// The phone login takes the token the stub keeps for alice's account, which is not
		// "token-alice".
		assertEquals(this.server.data.getJSONArray("accounts").getJSONObject(0).getString("Token"), MyApplication.token);
		assertFalse("token-alice".equals(MyApplication.token));
		// an interrupt cuts the countdown's second short
		for (long end = System.currentTimeMillis() + 15000; !code.isEnabled() && System.currentTimeMillis() < end; Thread.sleep(5)) {
			((Thread) threads.get(countdown)).interrupt();
			// Each interrupt cuts one countdown second short, and idle lets the UI thread show the
			// new text. The loop gives up after 15 s.
			idle();
		}
		// When the countdown ends, the button is enabled again with its first label.
		assertEquals("Get code", code.getText().toString());
		// the login check refuses a start without a token, and takes the token and gives the presets
		String token = MyApplication.token;
		// With an empty token the check refuses and prompts for the mobile number.
		MyApplication.token = "";
		new LoginCheckTask(page, null, null).execute();
		waitForMessage("Please log in with your mobile number");
		// Once the token is restored the check passes, which shows as the preset filters arriving
		// (PresetFirst is "New" on the stub).
		MyApplication.token = token;
		new LoginCheckTask(page, null, null).execute();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return MyApplication.presetFirst.equals("New");
			}
		});
	}
}
