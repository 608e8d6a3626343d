/*
 * Seeds one level-1 row through QuizDBAdapter, then starts the activity the manifest registers for
 * the launcher and checks the three level score lines and its options menu. The row must be
 * written and the adapter closed before the activity is built, because the score text is filled in
 * when the activity is set up.
 */
package com.welmeto.iblquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.Menu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class LevelListActivityTest {

	@Test
	public void launcherShowsEachLevelsScoreFromTheTable() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// One level-1 question answered with 2 points before the start.
		QuizDBAdapter db = new QuizDBAdapter(app).open();
		db.updateRow(1, 2, 1, 0, 1);
		db.close();

		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// Resolving the launcher entry instead of naming a class makes the test also check which
		// activity the app opens with.
		ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
		@SuppressWarnings("unchecked")
		Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
		Activity activity = Robolectric.buildActivity(start, main).setup().get();

		// The score line shows points won, then answered over total questions in the level: 2
		// points, 1 of 3 answered; the other levels have nothing yet.
		assertEquals("Score:2 (1/3)", ((TextView) activity.findViewById(R.id.Level1Score)).getText().toString());
		assertEquals("Score:0 (0/3)", ((TextView) activity.findViewById(R.id.Level2Score)).getText().toString());
		assertEquals("Score:0 (0/3)", ((TextView) activity.findViewById(R.id.Level3Score)).getText().toString());
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(app.getString(R.string.menu_settings), menu.findItem(R.id.menu_settings).getTitle());
	}
}
