/*
 * Checks that starting the app leaves a non-empty copied database and fills the search box with 22
 * disease names, and that every id in the given R class equals the one packaged in the app's
 * resources. The second check reads R's nested classes by reflection and looks each field up by
 * name and type.
 */
package com.veltedor.sxm.aj;

import android.content.res.Resources;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import com.veltedor.sxm.aj.activity.Act_Main;
import com.veltedor.sxm.aj.activity.R;
import com.veltedor.sxm.aj.db.DBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void welcomeCopiesTheDatabaseAndOpensTheMainScreen() {
		Act_Main main = Device.start();
		// The welcome screen must have written the database file into DB_PATH, since start only
		// creates the folder.
		assertTrue(new File(DBManager.DB_PATH, DBManager.DB_NAME).length() > 0);
		ListAdapter names = ((AutoCompleteTextView) main.findViewById(R.id.edt_bing)).getAdapter();
		List<Object> all = new ArrayList<Object>();
		for (int i = 0; i < names.getCount(); i++) {
			all.add(names.getItem(i));
		}
		assertEquals(22, all.size());
		assertTrue(all.contains("痛经"));
	}

	@Test
	public void everyPackagedResourceKeepsTheIdOfTheGivenR() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int checked = 0;
		for (Class<?> type : R.class.getClasses()) {
			// Styleable entries are skipped, since they hold int arrays that getIdentifier does
			// not resolve by name.
			if (type == R.styleable.class) {
				continue;
			}
			for (Field field : type.getFields()) {
				int packaged = res.getIdentifier(field.getName(), type.getSimpleName(), "com.veltedor.sxm.aj.activity");
				// getIdentifier returns 0 for a name that is not packaged, so such fields are
				// skipped rather than failed.
				if (packaged != 0) {
					assertEquals(type.getSimpleName() + "/" + field.getName(), field.getInt(null), packaged);
					checked++;
				}
			}
		}
		// Ensures that the loop compared many ids and did not pass by finding none.
		assertTrue(checked > 250);
	}
}
