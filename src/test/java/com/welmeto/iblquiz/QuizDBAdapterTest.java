/*
 * Checks QuizDBAdapter against the SQLite table it manages. A new database is filled from the
 * questions asset with no progress, and an existing version-1 table is upgraded in place. It also
 * checks that resetScore clears progress in every level. Each test opens its own adapter on the
 * Robolectric application, reads back through the adapter's cursors and closes it at the end.
 */
package com.welmeto.iblquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class QuizDBAdapterTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void newDatabaseHoldsTheShippedQuestionsWithNoProgress() throws Exception {
		Map<Integer, Integer> perLevel = new TreeMap<Integer, Integer>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				app.getAssets().open(QuizDBAdapter.QUESTIONS_FILE), "UTF-8"));
		// Each asset line is pipe-separated with the level in field 1; the pipe is escaped because
		// split takes a regular expression, so a line whose second field is 2 adds one to level 2.
		for (String line; (line = reader.readLine()) != null; ) {
			perLevel.merge(Integer.parseInt(line.split("\\|")[1]), 1, Integer::sum);
		}
		reader.close();

		QuizDBAdapter db = new QuizDBAdapter(app).open();
		Cursor stats = db.getStatsAllLevels();
		Map<Integer, Integer> counted = new TreeMap<Integer, Integer>();
		while (stats.moveToNext()) {
			// Column 0 is the level and column 1 its question count; column 2 must be zero for
			// every level of a new database.
			counted.put(stats.getInt(0), stats.getInt(1));
			assertEquals(0, stats.getInt(2));
		}
		stats.close();
		assertEquals(perLevel, counted);
		assertEquals(3, counted.size());
		Cursor answered = db.getCountAnsweredAllLevels();
		// The answered cursor has one row per level that has answered questions, so a fresh table
		// gives no rows at all.
		assertEquals(0, answered.getCount());
		answered.close();
		db.close();
	}

	@Test
	public void versionOneDatabaseKeepsItsRowAndGainsTheProgressColumns() {
		// The old schema is made by hand at the adapter's own database path before the adapter
		// opens it, and it lacks the answershown and flagAnswered columns.
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
				app.getDatabasePath(QuizDBAdapter.DATABASE_NAME), null);
		old.execSQL("create table iblquizdb (_id integer primary key autoincrement, season text not null,"
				+ " level integer not null, displayorder integer not null, picfilename text not null,"
				+ " answer text not null, hint1 text not null, hint2 text not null, points integer not null,"
				+ " hint1taken integer, hint2taken integer, pointswon integer)");
		old.execSQL("insert into iblquizdb (season, level, displayorder, picfilename, answer, hint1, hint2,"
				+ " points, pointswon) values (?, ?, ?, ?, ?, ?, ?, ?, ?)",
				new Object[] { "2013", 2, 1, "jwala_gutta", "Jwala Gutta", "India", "Doubles", 3, 2 });
		// Version 1 makes opening through the adapter upgrade this table rather than build a new
		// one; the single row counted below shows the shipped questions were not added.
		old.setVersion(1);
		old.close();

		QuizDBAdapter db = new QuizDBAdapter(app).open();
		Cursor c = db.getAllQuestions();
		assertEquals(1, c.getCount());
		assertTrue(c.moveToFirst());
		assertEquals("Jwala Gutta", c.getString(c.getColumnIndexOrThrow(QuizDBAdapter.KEY_ANSWER)));
		assertEquals(2, c.getInt(c.getColumnIndexOrThrow(QuizDBAdapter.KEY_POINTS_WON)));
		// Columns added by the upgrade hold null, not zero, in rows that existed before.
		assertTrue(c.isNull(c.getColumnIndexOrThrow(QuizDBAdapter.KEY_ANSWER_SHOWN)));
		assertTrue(c.isNull(c.getColumnIndexOrThrow(QuizDBAdapter.KEY_FLAG_ANSWERED)));
		c.close();
		db.close();
	}

	@Test
	public void resetScoreClearsProgressInEveryLevel() {
		QuizDBAdapter db = new QuizDBAdapter(app).open();
		Cursor all = db.getAllQuestions();
		while (all.moveToNext()) {
			db.updateRow(all.getInt(0), 2, 1, 1, 1);
			db.updateAnswerShown(all.getInt(0), 1);
		}
		all.close();
		Cursor answered = db.getCountAnsweredAllLevels();
		assertEquals(3, answered.getCount());
		answered.close();

		// resetScore returns how many rows it changed: three questions in each of three levels, so
		// 9.
		assertEquals(9, db.resetScore());

		answered = db.getCountAnsweredAllLevels();
		assertEquals(0, answered.getCount());
		answered.close();
		Cursor stats = db.getStatsAllLevels();
		while (stats.moveToNext()) {
			assertEquals(0, stats.getInt(2));
		}
		stats.close();
		all = db.getAllQuestions();
		while (all.moveToNext()) {
			// Columns 9 to 13 are the five progress columns; every one must read zero after the
			// reset.
			for (int column = 9; column <= 13; column++) {
				assertEquals(0, all.getInt(column));
			}
		}
		all.close();
		db.close();
	}
}
