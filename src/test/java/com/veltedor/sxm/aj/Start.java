/*
 * Starts the app through Device, walks the main window depth-first to print its texts, and draws
 * the decor view once into a bitmap saved as PNG. NATIVE graphics mode makes Robolectric render
 * real pixels into that bitmap.
 */
package com.veltedor.sxm.aj;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltedor.sxm.aj.activity.Act_Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: Robolectric hosts the app, which opens from its launcher activity; the main screen's
 * texts are printed and its screenshot written to target/main-screen.png.
 * Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Act_Main main = Device.start();
		View root = main.getWindow().getDecorView();
		System.out.println("Main screen (" + main.getClass().getSimpleName() + ") shows:");
		print(root);
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		// FileOutputStream does not create folders, so target/ must already exist under the
		// working directory.
		FileOutputStream out = new FileOutputStream("target/main-screen.png");
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screenshot: target/main-screen.png");
	}

	private static void print(View view) {
		// A view that is not VISIBLE is skipped together with its whole subtree, whether it is
		// INVISIBLE or GONE.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			CharSequence hint = ((TextView) view).getHint();
			// Prints the text when there is any, otherwise the hint in brackets. A view with empty
			// text and a null hint prints nothing.
			if (text.length() > 0 || hint != null) {
				System.out.println("  " + view.getClass().getSimpleName() + ": " + (text.length() > 0 ? text : "[" + hint + "]"));
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
