/*
 * Checks that the generated R class matches the runtime resource table, and that the manifest's
 * label, icon and theme point at the expected R entries.
 */
package com.torrato.platinumfitness;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcePackageTest {
	@Test
	public void everyIdOfRNamesItsResource() throws IllegalAccessException {
		Resources resources = RuntimeEnvironment.getApplication().getResources();
		// Each nested class of R is one resource type, for example R.drawable, and its simple name
		// must equal the type name the table reports.
		for (Class<?> type : R.class.getDeclaredClasses()) {
			for (Field field : type.getFields()) {
				int id = field.getInt(null);
				// Style names with dots, such as Theme.App.SplashScreen, appear in R with
				// underscores, so they are turned back before comparing; other types compare
				// unchanged.
				String name = type.getSimpleName().equals("style") ? field.getName().replace('_', '.') : field.getName();
				assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
				assertEquals(name, resources.getResourceEntryName(id));
			}
		}
	}

	@Test
	public void hostStartsTheAppFromItsManifest() {
		Application application = RuntimeEnvironment.getApplication();
		ApplicationInfo info = application.getApplicationInfo();
		// loadLabel resolves the manifest label through the package manager, so it must match the
		// app_name string.
		assertEquals(application.getString(R.string.app_name), info.loadLabel(application.getPackageManager()).toString());
		assertEquals(R.mipmap.ic_launcher, info.icon);
		assertEquals(R.style.AppTheme, info.theme);
	}
}
