package com.veltedor.sxm.aj;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import com.veltedor.sxm.aj.activity.Act_Main;
import com.veltedor.sxm.aj.activity.Act_Welcome;
import com.veltedor.sxm.aj.db.DBManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Does the device's part and starts the app from its launcher activity, as a user does. */
public final class Device {

	/** The screens opened so far; the framework destroys those that finish. */
	private static final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

	private Device() {
	}

	/** Creates the app's data folder (a device has it), then runs the welcome screen into the main screen. */
	public static Act_Main start() {
		new File(DBManager.DB_PATH).mkdirs();
		// The list is static and outlives a test, so each start drops the screens a previous test
		// left open.
		screens.clear();
		Act_Welcome welcome = Robolectric.buildActivity(Act_Welcome.class).setup().get();
		// Advances app time by 2000 ms. Welcome work delayed beyond that never runs, since the
		// waits after this only idle with 0 ms.
		idle(2000);
		return next(welcome, Act_Main.class);
	}

	/** Opens the screen that an intent asks for, as the framework does. */
	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		// Fails the test when the intent names another screen, rather than opening a class it did
		// not ask for.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		ActivityController<T> screen = Robolectric.buildActivity(type, delivered(intent)).setup();
		screens.add(screen);
		idle(0);
		return screen.get();
	}

	/** The intent of the screen that the activity started last, waiting for the app's own threads. */
	public static Intent nextIntent(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// At most 500 rounds, each with a 10 ms sleep, give a start posted from another thread
		// about 5 s of real time.
		for (int i = 0; i < 500 && intent == null; i++) {
			idle(0);
			intent = shadowOf(from).getNextStartedActivity();
		}
		assertNotNull(from.getClass().getSimpleName() + " opened nothing", intent);
		return delivered(intent);
	}

	/** A copy of the intent as the framework delivers it, its extras parcelled when it is started. */
	private static Intent delivered(Intent intent) {
		Parcel parcel = Parcel.obtain();
		intent.writeToParcel(parcel, 0);
		// Rewinds to the start, or reading would begin after the written bytes.
		parcel.setDataPosition(0);
		Intent copy = Intent.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		return copy;
	}

	/** Opens the screen that the activity started last. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		return open(type, nextIntent(from));
	}

	/** Draws one frame of the activity's window, as the renderer does (scrolls advance as they draw). */
	public static void frame(Activity activity) {
		View root = activity.getWindow().getDecorView();
		// Needs a laid-out window: a zero width or height makes createBitmap throw.
		root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	/** Runs the main thread's due work after millis of app time, and lets the app's threads go on. */
	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		try {
			// Gives background threads time to post their results; the idle below then runs what
			// they posted.
			Thread.sleep(10);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		shadowOf(Looper.getMainLooper()).idle();
		// Finished screens go through pause, stop and destroy as the framework would take them;
		// the iterator's remove keeps the loop valid.
		for (Iterator<ActivityController<?>> it = screens.iterator(); it.hasNext();) {
			ActivityController<?> screen = it.next();
			if (screen.get().isFinishing()) {
				it.remove();
				screen.pause().stop().destroy();
			}
		}
	}
}
