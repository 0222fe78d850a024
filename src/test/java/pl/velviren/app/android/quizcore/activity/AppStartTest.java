/*
 * A Robolectric test that starts MainActivity under the application class the manifest names. It
 * collects the labels of the visible buttons under the fragment layout in view order and compares
 * them with the expected menu. It then lets a second of main-looper time pass, so the menu is laid
 * out, and draws the window's decor view into a bitmap saved as a PNG.
 */
package pl.velviren.app.android.quizcore.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.new_.quiz.logo.cars.android.CarsQuizApplication;
import pl.velviren.app.android.quizcore.R;

/**
 * Starts the app as the manifest declares it, prints the labels of the main menu's visible buttons
 * and writes target/main-menu.png. Run: mvn -q -B test -Dtest=AppStartTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

	/**
	 * Walks the tree depth-first in child order. A view that is not VISIBLE is skipped together
	 * with all its children, and a Button's own children are not searched.
	 */
	private static void collectButtons(View v, List<String> labels) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof Button) {
			labels.add(((Button) v).getText().toString());
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collectButtons(((ViewGroup) v).getChildAt(i), labels);
			}
		}
	}

	@Test
	public void startsOnTheMainMenu() throws Exception {
		// Stops early when the run does not use the cars quiz application that the menu labels
		// below expect.
		assertTrue(RuntimeEnvironment.getApplication() instanceof CarsQuizApplication);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		List<String> labels = new ArrayList<String>();
		collectButtons(activity.findViewById(R.id.fragment_layout), labels);
		System.out.println("Main menu: " + labels);
		// The labels come in layout order, so moving, hiding or showing any button changes this
		// list.
		assertEquals(Arrays.asList("Single player", "Multiplayer", "Achievements", "Settings", "Remove ads", "Sign in", "+1"),
				labels);

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // lets the next frame lay the menu out
		// True only if part of the first menu button lies on screen, which shows that layout
		// happened.
		assertTrue(activity.findViewById(R.id.main_menu_btn_1).getGlobalVisibleRect(new Rect()));
		View decor = activity.getWindow().getDecorView();
		// createBitmap throws for a zero width or height, so this needs the layout pass above.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The path is relative to the working directory. try-with-resources closes the file even
		// if compress throws.
		try (FileOutputStream out = new FileOutputStream("target/main-menu.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
