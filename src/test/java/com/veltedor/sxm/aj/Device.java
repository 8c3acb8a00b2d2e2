package com.veltedor.sxm.aj;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.veltedor.sxm.aj.activity.Act_Main;
import com.veltedor.sxm.aj.activity.Act_Welcome;
import com.veltedor.sxm.aj.db.DBManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Does the device's part and starts the app from its launcher activity, as a user does. */
public final class Device {

	private Device() {
	}

	/** Creates the app's data folder (a device has it), then runs the welcome screen into the main screen. */
	public static Act_Main start() {
		new File(DBManager.DB_PATH).mkdirs();
		Act_Welcome welcome = Robolectric.buildActivity(Act_Welcome.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return next(welcome, Act_Main.class);
	}

	/** Opens the screen that an intent asks for, as the framework does. */
	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		if (!type.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError("expected " + type.getName() + " but got " + intent.getComponent());
		}
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller.get();
	}

	/** Opens the screen that the activity started last. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = null;
		for (int i = 0; i < 500 && intent == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			intent = shadowOf(from).getNextStartedActivity();
			sleep();
		}
		if (intent == null) {
			throw new AssertionError(from.getClass().getSimpleName() + " opened nothing");
		}
		return open(type, intent);
	}

	/** Lets the app's own threads (database copy, loads) go on in real time. */
	public static void sleep() {
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
