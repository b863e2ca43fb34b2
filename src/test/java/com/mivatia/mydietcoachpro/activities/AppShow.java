/*
 * Starts the tips, rewards and food servers, launches the app through StartTest.startApp, then
 * prints the class name of the home screen and every visible non-empty text in its view tree. The
 * same is printed for any dialog still showing, and the home window is drawn into a bitmap that is
 * written as a PNG.
 */
package com.mivatia.mydietcoachpro.activities;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: starts the app from its launcher, lets the splash hand on and
 * prints what the screen shows; target/screen.png is a picture of the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppShow {

	@Test
	public void show() throws Exception {
		// The servers are started before the app, so they are already running when the home screen
		// is created.
		tipsservice.TipsServer.start();
		rewardsservice.RewardsServer.start();
		foodservice.FoodServer.start();
		MainCategories home = StartTest.startApp();
		View root = home.getWindow().getDecorView();
		System.out.println("== " + home.getClass().getSimpleName());
		printTexts(root);
		// ShadowDialog returns the most recently created dialog even after it has been dismissed,
		// so isShowing is checked as well.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== dialog");
			printTexts(dialog.getWindow().getDecorView());
		}
		// A view that has not been laid out has zero width or height, and createBitmap rejects
		// sizes of zero, so each side is clamped to at least one pixel.
		Bitmap picture = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		// The path is relative to the working directory, and try-with-resources closes the stream
		// even if compress throws.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== picture: target/screen.png");
	}

	/**
	 * Depth-first walk in child index order. A view that is not shown is skipped together with its
	 * whole subtree, and buttons and edit boxes print too because they are TextViews.
	 */
	static void printTexts(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
