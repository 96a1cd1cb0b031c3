/*
 * Checks, under Robolectric, that the app's compiled resources resolve to the expected values.
 * Colours and an integer are read by R id, and string settings are found by name lookup. Theme
 * attributes are read through styled-attribute calls, and images are checked by their decoded
 * sizes. Each test reads through the shared Resources field and depends on no other test running
 * first.
 */
package com.torrato.platinumfitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AdaptiveIconDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {
	private final Resources resources = RuntimeEnvironment.getApplication().getResources();

	@Test
	public void coloursAndDevServerPortReadThroughR() {
		// getColor returns a packed ARGB int, so each expected value includes the 0xff alpha byte;
		// the null theme means no theme-dependent colour is resolved.
		assertEquals(0xff023c69, resources.getColor(R.color.colorPrimary, null));
		assertEquals(0xffffffff, resources.getColor(R.color.colorPrimaryDark, null));
		assertEquals(0xffffffff, resources.getColor(R.color.iconBackground, null));
		assertEquals(0xffffffff, resources.getColor(R.color.splashscreen_background, null));
		assertEquals(8081, resources.getInteger(R.integer.react_native_dev_server_port));
	}

	@Test
	public void expoAndFirebaseSettingsAreFoundByName() throws ReflectiveOperationException {
		String[] names = {"expo_runtime_version", "expo_splash_screen_resize_mode", "expo_splash_screen_status_bar_translucent",
				"gcm_defaultSenderId", "google_api_key", "google_app_id", "google_crash_reporting_api_key",
				"google_storage_bucket", "project_id"};
		for (String name : names) {
			int id = resources.getIdentifier(name, "string", "com.torrato.platinumfitness");
			// getIdentifier returns 0 when no resource matches. Comparing its result with the R
			// field read by reflection proves that lookup by name and the generated constant
			// agree, and getField throws if R lacks the name.
			assertEquals(name, R.string.class.getField(name).getInt(null), id);
			assertFalse(name, resources.getString(id).isEmpty());
		}
	}

	@Test
	public void themesCarryTheirItems() {
		Resources.Theme app = resources.newTheme();
		app.applyStyle(R.style.AppTheme, true);
		// Values come back in array order, so index 0 is editTextStyle and index 1 is
		// colorPrimary; a missing attribute yields the default 0.
		TypedArray appItems = app.obtainStyledAttributes(new int[] {android.R.attr.editTextStyle, android.R.attr.colorPrimary});
		assertEquals(R.style.ResetEditText, appItems.getResourceId(0, 0));
		assertEquals(resources.getColor(R.color.colorPrimary, null), appItems.getColor(1, 0));

		Resources.Theme splash = resources.newTheme();
		splash.applyStyle(R.style.Theme_App_SplashScreen, true);
		TypedArray splashItems = splash.obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
		assertEquals(R.color.splashscreen_background, splashItems.getResourceId(0, 0));

		// Passing ResetEditText as the default style resolves that style's own items rather than
		// only the theme's.
		TypedArray editText = app.obtainStyledAttributes(R.style.ResetEditText,
				new int[] {android.R.attr.textColorHint, android.R.attr.padding});
		assertEquals(0xffc8c8c8, editText.getColor(0, 0));
		// The -1 default keeps an absent padding from passing as an explicit zero.
		assertEquals(0, editText.getDimensionPixelSize(1, -1));
	}

	@Test
	public void artDecodesInItsAspect() {
		Bitmap wide = BitmapFactory.decodeResource(resources, R.drawable.src_assets_logos_apex_apex4x1);
		// The 4x1 asset must decode exactly four times wider than tall, for example 400 by 100
		// pixels.
		assertEquals(4 * wide.getHeight(), wide.getWidth());
		Bitmap square = BitmapFactory.decodeResource(resources, R.drawable.src_assets_logos_apex_apex1x1);
		assertEquals(square.getHeight(), square.getWidth());
		// The launcher mipmap must inflate as an adaptive icon, not as a plain bitmap drawable.
		assertTrue(resources.getDrawable(R.mipmap.ic_launcher, null) instanceof AdaptiveIconDrawable);
	}
}
