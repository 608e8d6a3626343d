/*
 * Keeps the quiz questions and the player's progress in one SQLite table. The nested helper
 * creates that table on first open, fills it from a pipe-separated asset, and adds the two later
 * progress columns when a table lacks them. Once open() sets db, the query methods return cursors
 * over all questions, one level, or per-level totals, and the update methods write progress back
 * by row id. resetScore blanks progress in every row.
 */
package com.welmeto.iblquiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class QuizDBAdapter {

	/**
	 * Column names shared by the create statement, every projection and the update methods;
	 * changing one here does not rename the column in an existing database file.
	 */
	final static String KEY_ROWID = "_id";
	final static String KEY_SEASON = "season";
	final static String KEY_LEVEL = "level";
	final static String KEY_DISPLAY_ORDER = "displayorder";
	final static String KEY_PIC_FILENAME = "picfilename";
	final static String KEY_ANSWER = "answer";
	final static String KEY_HINT1 = "hint1";
	final static String KEY_HINT2 = "hint2";
	final static String KEY_POINTS = "points";
	final static String KEY_HINT1_TAKEN = "hint1taken";
	final static String KEY_HINT2_TAKEN = "hint2taken";
	final static String KEY_POINTS_WON = "pointswon";
	final static String KEY_ANSWER_SHOWN = "answershown";
	final static String KEY_FLAG_ANSWERED = "flagAnswered";

	// Helper
	static final String TAG = "QuizDBAdapter";

	// Database and Tablenames
	static final String DATABASE_NAME = "IBLQuizDB";
	static final String DATABASE_TABLE = "iblquizdb";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade with the stored number on the next open;
	 * only a stored version of 1 changes anything there.
	 */
	static final int DATABASE_VERSION = 2;

	/**
	 * Asset with the shipped questions, one a line: season|level|displayorder|picfilename|answer|
	 * hint1|hint2|points.
	 */
	static final String QUESTIONS_FILE = "questions.txt";

	/**
	 * The five progress columns (hint1taken, hint2taken, pointswon, answershown, flagAnswered) are
	 * nullable, so a fresh row has no progress.
	 */
	static final String DATABASE_CREATE =
			"create table " + DATABASE_TABLE + " (" + KEY_ROWID
					+ " integer primary key autoincrement, " + " " + KEY_SEASON
					+ " text not null, " + KEY_LEVEL + " integer not null, "
					+ " " + KEY_DISPLAY_ORDER + " integer not null,"
					+ " " + KEY_PIC_FILENAME + " text not null, "
					+ " " + KEY_ANSWER + " text not null,"
					+ " " + KEY_HINT1 + " text not null, " + " " + KEY_HINT2
					+ " text not null, " + KEY_POINTS
					+ " integer not null, " + " " + KEY_HINT1_TAKEN + " integer" // boolean 0/1 values
					+ ", " + KEY_HINT2_TAKEN + " integer, " + " " + KEY_POINTS_WON
					+ " integer, " + KEY_ANSWER_SHOWN + " integer, " + KEY_FLAG_ANSWERED + " integer " + " );";


	final Context context;


	/**
	 * db is assigned only by open(), so every query and update method needs open() called first;
	 * before that it is null.
	 */
	DatabaseHelper DBHelper;
	SQLiteDatabase db;

	public QuizDBAdapter(Context ctx) {
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}

	private static class DatabaseHelper extends SQLiteOpenHelper {
		final Context context;

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			this.context = context;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			boolean flgCol1Exist = existsColumnInTable(db, DATABASE_TABLE, KEY_ROWID);
			if (!flgCol1Exist) {
				try {
					db.execSQL(DATABASE_CREATE);
					insertQuestions(db);
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			// Alter the table
			boolean flgCol2Exist = existsColumnInTable(db, DATABASE_TABLE, KEY_ANSWER_SHOWN);
			// After a successful DATABASE_CREATE both columns already exist, so these checks find
			// them and skip the ALTER statements.
			if (!flgCol2Exist) {
				db.execSQL("ALTER TABLE " + DATABASE_TABLE +
						"  ADD COLUMN " + KEY_ANSWER_SHOWN + " INTEGER");
			}
			boolean flgCol3Exist = existsColumnInTable(db, DATABASE_TABLE, KEY_FLAG_ANSWERED);
			if (!flgCol3Exist) {
				db.execSQL("ALTER TABLE " + DATABASE_TABLE +
						"  ADD COLUMN " + KEY_FLAG_ANSWERED + " INTEGER");
			}
		}

		// Fills the new table with the questions that ship in QUESTIONS_FILE.
		private void insertQuestions(SQLiteDatabase db) {
			// Field i of each asset line goes to keys[i]; for example S1|1|3|x.png|Ans|h1|h2|10
			// stores level 1, display order 3 and 10 points, with SQLite converting the numeric
			// strings through integer column affinity.
			String[] keys = { KEY_SEASON, KEY_LEVEL, KEY_DISPLAY_ORDER, KEY_PIC_FILENAME,
					KEY_ANSWER, KEY_HINT1, KEY_HINT2, KEY_POINTS };
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						context.getAssets().open(QUESTIONS_FILE), "UTF-8"));
				String line;
				while ((line = reader.readLine()) != null) {
					String[] values = line.split("\\|");
					ContentValues cv = new ContentValues();
					for (int i = 0; i < keys.length; i++) {
						// Each line must hold at least eight fields, since values[i] is read for i
						// up to 7, and split drops trailing empty fields; any fields past the
						// eighth are ignored.
						cv.put(keys[i], values[i]);
					}
					db.insert(DATABASE_TABLE, null, cv);
				}
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		private boolean existsColumnInTable(SQLiteDatabase inDatabase,
				String inTable,
				String columnToCheck) {
			// Stays false both when the column is absent and when the probe fails for any reason,
			// such as a missing table.
			boolean exists = false;
			try {
				// Query no rows, only the column layout
				Cursor mCursor = inDatabase.rawQuery( "SELECT * FROM " + inTable + " LIMIT 0", null );

				// getColumnIndex() gives us the index (0 to ...) of the column - otherwise we get a -1
				if (mCursor.getColumnIndex(columnToCheck) != -1)
					exists = true;
				mCursor.close();

			} catch (Exception Exp) {
				// Something went wrong. Missing the database? The table?
				Log.d("... - existsColumnInTable", "When checking whether a column exists in the table, an error occurred: " + Exp.getMessage());
			}

			return exists;
		}


		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");

			// Only a stored version of 1 is migrated, by adding whichever of answershown and
			// flagAnswered is absent; existing rows keep their data and get NULL in the new
			// columns.
			switch (oldVersion)
			{
				case 1:
					// Alter the table
					boolean flgCol1Exist =	existsColumnInTable(db, DATABASE_TABLE, KEY_ANSWER_SHOWN);
					if (!flgCol1Exist) {
						db.execSQL("ALTER TABLE " + DATABASE_TABLE +
								"  ADD COLUMN " + KEY_ANSWER_SHOWN + " INTEGER");
					}

					boolean flgCol2Exist =	existsColumnInTable(db, DATABASE_TABLE, KEY_FLAG_ANSWERED);
					if (!flgCol2Exist) {
						db.execSQL("ALTER TABLE " + DATABASE_TABLE +
								"  ADD COLUMN " + KEY_FLAG_ANSWERED + " INTEGER");
					}
					break;
				default: // for any other version, do nothing
					break;
			}
		}

	}

	public Cursor getAllQuestions() {
		return db.query(DATABASE_TABLE, new String[] { KEY_ROWID,
				KEY_SEASON, KEY_LEVEL, KEY_DISPLAY_ORDER,
				KEY_PIC_FILENAME, KEY_ANSWER, KEY_HINT1, KEY_HINT2, KEY_POINTS, KEY_HINT1_TAKEN,
				KEY_HINT2_TAKEN, KEY_POINTS_WON, KEY_ANSWER_SHOWN, KEY_FLAG_ANSWERED }, null, null, null, null, null);
	}

	public Cursor getAllQuestionsForLevel(int level) {
		return db.query(DATABASE_TABLE, new String[] { KEY_ROWID,
				KEY_SEASON, KEY_LEVEL, KEY_DISPLAY_ORDER,
				KEY_PIC_FILENAME, KEY_ANSWER, KEY_HINT1, KEY_HINT2, KEY_POINTS, KEY_HINT1_TAKEN,
				KEY_HINT2_TAKEN, KEY_POINTS_WON, KEY_ANSWER_SHOWN, KEY_FLAG_ANSWERED },
				KEY_LEVEL + "=" + level, null, null, null, null);
	}

	// Update after next question
	public int updateRow(int recno, int PointsWon, int Hint1Taken, int Hint2Taken, int flgQuestionAnswered) {

		// Leaves answershown untouched; that column is written only through updateAnswerShown.
		// Returns rows changed: 1 for an existing _id, 0 otherwise.
		ContentValues cv = new ContentValues();
		cv.put(KEY_HINT1_TAKEN, Hint1Taken);
		cv.put(KEY_HINT2_TAKEN, Hint2Taken);
		cv.put(KEY_POINTS_WON, PointsWon);
		cv.put(KEY_FLAG_ANSWERED, flgQuestionAnswered);

		return db.update(DATABASE_TABLE, cv, KEY_ROWID + "=" + recno, null);
	}

	// Update answer shown for the question
	public int updateAnswerShown(int recno, int answershown) {

		ContentValues cv = new ContentValues();
		cv.put(KEY_ANSWER_SHOWN, answershown);

		return db.update(DATABASE_TABLE, cv, KEY_ROWID + "=" + recno, null);
	}

	//Reset Score
	public int resetScore() {
		// Puts empty strings, not NULL, into the five progress columns of every row and returns
		// the row count; flagAnswered then never equals 1, and sum() reads the empty text as 0.
		ContentValues cv = new ContentValues();
		cv.put(KEY_HINT1_TAKEN, "");
		cv.put(KEY_HINT2_TAKEN, "");
		cv.put(KEY_POINTS_WON, "");
		cv.put(KEY_ANSWER_SHOWN, "");
		cv.put(KEY_FLAG_ANSWERED, "");

		return db.update(DATABASE_TABLE, cv, null, null);
	}

	/**
	 * One row per level, ordered by level: level, question count, sum of pointswon. Three level-1
	 * rows with pointswon 10, NULL and 5 give 1, 3, 15; sum is NULL when all values are NULL.
	 */
	public Cursor getStatsAllLevels() {
		return db.query(DATABASE_TABLE,
				new String[] {KEY_LEVEL, "count(" + KEY_ROWID + ")","sum(" + KEY_POINTS_WON + ")"}
				, null, null, KEY_LEVEL, null, KEY_LEVEL);
	}

	/**
	 * Counts only rows whose flagAnswered is 1; a level with no such row is absent, so this cursor
	 * can have fewer rows than getStatsAllLevels.
	 */
	public Cursor getCountAnsweredAllLevels() {
		return db.query(DATABASE_TABLE,
				new String[] {KEY_LEVEL, "count(" + KEY_ROWID + ")"}
				, KEY_FLAG_ANSWERED + " = 1 ", null, KEY_LEVEL, null, KEY_LEVEL);
	}

	// ---opens the database---
	public QuizDBAdapter open() throws SQLException {
		// getWritableDatabase runs onCreate or onUpgrade when needed before returning; returning
		// this allows chaining after the constructor.
		db = DBHelper.getWritableDatabase();
		return this;
	}

	// ---closes the database---
	public void close() {
		DBHelper.close();
	}
}
