/*
 * Checks resources bundled from libraries: every raw resource is opened and checked as a TrueType
 * font, and the listed calendar and navigation images must decode.
 */
package com.torrato.platinumfitness;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryResourcesTest {
	private final Resources resources = RuntimeEnvironment.getApplication().getResources();

	@Test
	public void iconFontsOpenAsTrueType() throws IOException, IllegalAccessException {
		// getFields on R.raw lists every raw resource, so any raw file added later must also be a
		// font for this test to pass.
		for (Field font : R.raw.class.getFields()) {
			try (InputStream in = resources.openRawResource(font.getInt(null))) {
				byte[] bytes = in.readAllBytes();
				// A TrueType file begins with the sfnt version 0x00010000. Arrays.copyOf pads with
				// zeros when the file has fewer than four bytes, so a short file fails here rather
				// than throwing.
				assertArrayEquals(font.getName(), new byte[] {0, 1, 0, 0}, Arrays.copyOf(bytes, 4));
				assertTrue(font.getName(), bytes.length > 1000);
			}
		}
	}

	@Test
	public void calendarAndNavigationIconsDecodeInTheirRealSize() {
		int[] icons = {R.drawable.node_modules_reactnativecalendars_src_calendar_img_next,
				R.drawable.node_modules_reactnativecalendars_src_calendar_img_previous,
				R.drawable.node_modules_reactnativecalendars_src_img_down, R.drawable.node_modules_reactnativecalendars_src_img_up,
				R.drawable.node_modules_reactnavigation_elements_src_assets_backicon,
				R.drawable.node_modules_reactnavigation_elements_src_assets_backiconmask};
		for (int icon : icons) {
			Bitmap bitmap = BitmapFactory.decodeResource(resources, icon);
			// decodeResource returns null when decoding fails, so a broken image throws a
			// NullPointerException here instead of failing the size check.
			assertTrue(bitmap.getWidth() > 1 && bitmap.getHeight() > 1);
		}
	}
}
