/*
 * Starts the server on the app's base-URL port and launches main. It idles the main looper until
 * the icon and banner are ready or 20 seconds pass. It then prints the visible texts of the window
 * and shown dialogs and saves the window as a PNG.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.net.URL;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.main;
import unnamed.AppConfig;

/**
 * The start (not a test): runs the stub server, launches main under Robolectric, prints the texts
 * the home screen shows and writes a picture of it to target/home.png.
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {

	@Test
	public void start() throws Exception {
		StubServer server = new StubServer(new URL(AppConfig.getBaseUrl(RuntimeEnvironment.getApplication(), "")).getPort());
		try {
			main activity = Robolectric.buildActivity(main.class).setup().get();
			ImageView icon = (ImageView) activity.findViewById(R.id.icon);
			View banner = activity.findViewById(R.id.banner);
			for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
					&& (icon.getDrawable() == null || banner.getVisibility() != View.VISIBLE); Thread.sleep(50)) {
				shadowOf(Looper.getMainLooper()).idle();
			}
			Thread.sleep(500);
			shadowOf(Looper.getMainLooper()).idle();
			View decor = activity.getWindow().getDecorView();
			System.out.println("== " + activity.getTitle());
			printTexts(decor);
			for (Dialog dialog : ShadowDialog.getShownDialogs()) {
				System.out.println("== dialog");
				printTexts(dialog.getWindow().getDecorView());
			}
			Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
			decor.draw(new Canvas(bitmap));
			FileOutputStream out = new FileOutputStream("target/home.png");
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			System.out.println("Picture: target/home.png");
		} finally {
			server.stop();
		}
	}

	private static void printTexts(View view) {
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
