/*
 * Drives the app through Robolectric as a player moves from level list to level grid to one
 * question, pressing views and then reading each row's progress back from the table. Screens are
 * chained by hand: a click makes the current screen start the next one for a result, and start
 * builds the next screen from that intent, so helpers must run in screen order. On the way back
 * the result is handed to the caller with receiveResult so it reloads. Every test begins from a
 * freshly set-up level list.
 */
package com.welmeto.iblquiz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Walks the screens as a player does, from the level list on, and reads the table after. */
@RunWith(RobolectricTestRunner.class)
public class QuizScreensTest {

	private LevelListActivity levelList;

	@Before
	public void startLevelList() {
		levelList = Robolectric.buildActivity(LevelListActivity.class).setup().get();
	}

	/**
	 * Takes the intent the given screen last started for a result and checks that it targets the
	 * expected class. It then builds and sets up that class with the same intent, so the extras
	 * reach it unchanged.
	 */
	private static <T extends Activity> T start(Class<T> type, Activity from) {
		Intent sent = shadowOf(from).getNextStartedActivityForResult().intent;
		assertEquals(type.getName(), sent.getComponent().getClassName());
		return Robolectric.buildActivity(type, sent).setup().get();
	}

	private ImageGridActivity openLevel(int button) {
		levelList.findViewById(button).performClick();
		return start(ImageGridActivity.class, levelList);
	}

	private static QuizActivity openQuestion(ImageGridActivity grid, int position) {
		GridView gv = (GridView) grid.findViewById(R.id.gridview);
		// performItemClick needs a view, so the cell is built from the adapter; the position also
		// serves as the item id.
		gv.performItemClick(gv.getAdapter().getView(position, null, gv), position, position);
		return start(QuizActivity.class, grid);
	}

	/** hint1taken, hint2taken, pointswon, answershown, flagAnswered of one row. */
	private static int[] progress(int quizId) {
		QuizDBAdapter db = new QuizDBAdapter(RuntimeEnvironment.getApplication()).open();
		Cursor c = db.getAllQuestions();
		int[] values = null;
		// Scans every row for the id; an id not in the table leaves the result null.
		while (c.moveToNext()) {
			if (c.getInt(0) == quizId) {
				values = new int[] { c.getInt(9), c.getInt(10), c.getInt(11), c.getInt(12), c.getInt(13) };
			}
		}
		c.close();
		db.close();
		return values;
	}

	private static String lastToast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
	}

	private static int imageOf(View image) {
		// Images are compared by the drawable resource they were created from.
		return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void levelButtonOpensGridWithOneCellPerQuestion() {
		QuizDBAdapter db = new QuizDBAdapter(levelList).open();
		db.updateRow(5, 2, 1, 0, 1); // second question of level 2
		db.close();

		ImageGridActivity grid = openLevel(R.id.btnLevel2);
		assertEquals(2, grid.getIntent().getIntExtra("level", 0));
		GridView gv = (GridView) grid.findViewById(R.id.gridview);
		ListAdapter adapter = gv.getAdapter();
		assertEquals(3, adapter.getCount());
		for (int position = 0; position < 3; position++) {
			QuizItem item = (QuizItem) adapter.getItem(position);
			View cell = adapter.getView(position, null, gv);
			assertEquals(2, item.getLevel());
			RatingBar stars = (RatingBar) cell.findViewById(R.id.ratingBar);
			assertEquals(3, stars.getNumStars());
			// Only the seeded second cell shows two of three stars and the answered mark; the
			// others show zero and hide it.
			assertEquals(position == 1 ? 2f : 0f, stars.getRating(), 0f);
			// Each picfilename must name a drawable resource, since getIdentifier returns 0 when
			// none exists.
			int picture = grid.getResources().getIdentifier(item.getPicFilename(), "drawable", grid.getPackageName());
			assertTrue(picture != 0);
			assertEquals(picture, imageOf(cell.findViewById(R.id.griditemimage)));
			assertEquals(position == 1 ? View.VISIBLE : View.GONE, cell.findViewById(R.id.answeredimage).getVisibility());
		}
	}

	@Test
	public void tapOnCellOpensThatQuestion() {
		QuizActivity quiz = openQuestion(openLevel(R.id.btnLevel1), 1);
		Intent sent = quiz.getIntent();
		// Cell 1 of level 1 is quiz id 2, so ids follow display order within the level; the grid
		// passes the row's fields to the question as extras.
		assertEquals(2, sent.getIntExtra("quizid", 0));
		assertEquals("lee_chong_wei", sent.getStringExtra("picfilename"));
		assertEquals("Malaysia", sent.getStringExtra("hint1"));
		assertEquals("Men's singles", sent.getStringExtra("hint2"));
		assertEquals(R.drawable.lee_chong_wei, imageOf(quiz.findViewById(R.id.full_image_view)));
		assertEquals(3, ((RatingBar) quiz.findViewById(R.id.ratingBar)).getNumStars());
		assertEquals(View.VISIBLE, quiz.findViewById(R.id.answer_box).getVisibility());
		assertEquals(View.GONE, quiz.findViewById(R.id.answertext).getVisibility());
	}

	@Test
	public void checkJudgesTheTypedAnswerByDistance() {
		QuizActivity quiz = openQuestion(openLevel(R.id.btnLevel1), 0);
		// With hint 2 taken, the correct answer below earns 2 points, against 3 with no hints in
		// the last test.
		quiz.findViewById(R.id.hint2).performClick();
		EditText box = (EditText) quiz.findViewById(R.id.answer_box);
		int[] hintOnly = { 0, 1, 0, 0, 0 };

		// The typed text is compared to Saina Nehwal with case ignored, as these distances show:
		// dropping wal is 3 edits and rates almost correct, 7 edits rate wrong, and 2 counts as
		// correct.
		box.setText("SAINA NEH"); // distance 3
		quiz.findViewById(R.id.check).performClick();
		assertEquals("Almost correct", lastToast());
		// Near misses and wrong answers write nothing; only the hint flag saved by the click is
		// there.
		assertArrayEquals(hintOnly, progress(1));

		box.setText("SAINA"); // distance 7
		quiz.findViewById(R.id.check).performClick();
		assertEquals("Wrong Answer", lastToast());
		assertArrayEquals(hintOnly, progress(1));

		box.setText("SAINA NEHW"); // distance 2
		quiz.findViewById(R.id.check).performClick();
		assertEquals("Correct!", lastToast());
		assertEquals(View.GONE, box.getVisibility());
		TextView answer = (TextView) quiz.findViewById(R.id.answertext);
		assertEquals(View.VISIBLE, answer.getVisibility());
		assertEquals("Saina Nehwal", answer.getText().toString());
		// A correct answer hides the box, shows the stored answer and saves the points with the
		// answered flag.
		assertArrayEquals(new int[] { 0, 1, 2, 0, 1 }, progress(1));
	}

	@Test
	public void hintIsShownAndSavedOnlyWhileUnanswered() {
		ImageGridActivity grid = openLevel(R.id.btnLevel1);
		QuizActivity quiz = openQuestion(grid, 0);
		quiz.findViewById(R.id.hint1).performClick();
		assertEquals("India", lastToast());
		assertEquals(R.drawable.hint1taken, imageOf(quiz.findViewById(R.id.hint1)));
		// On an unanswered question the hint is toasted, its icon changes and hint1taken is saved.
		assertArrayEquals(new int[] { 1, 0, 0, 0, 0 }, progress(1));

		QuizDBAdapter db = new QuizDBAdapter(levelList).open();
		db.updateRow(2, 3, 0, 0, 1);
		db.close();
		// The first grid was set up before question 2 was marked answered, so a fresh grid is
		// built from the same intent to read the new row.
		quiz = openQuestion(Robolectric.buildActivity(ImageGridActivity.class, grid.getIntent()).setup().get(), 1);
		quiz.findViewById(R.id.hint1).performClick();
		assertEquals("Malaysia", lastToast());
		// Once the question is answered the hint is still shown, but the icon stays plain and
		// nothing is written.
		assertEquals(R.drawable.hint1, imageOf(quiz.findViewById(R.id.hint1)));
		assertArrayEquals(new int[] { 0, 0, 3, 0, 1 }, progress(2));
	}

	@Test
	public void showAnswerAsksFirstAndGivesNoPoints() {
		QuizActivity quiz = openQuestion(openLevel(R.id.btnLevel1), 0);
		TextView answer = (TextView) quiz.findViewById(R.id.answertext);

		quiz.findViewById(R.id.showanswer).performClick();
		// Declining leaves the answer hidden and the row untouched; the main looper is idled so
		// work posted by the button click runs before the checks.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, answer.getVisibility());
		assertArrayEquals(new int[] { 0, 0, 0, 0, 0 }, progress(1));

		quiz.findViewById(R.id.showanswer).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, answer.getVisibility());
		assertEquals("Saina Nehwal", answer.getText().toString());
		assertEquals(R.drawable.answershown, imageOf(quiz.findViewById(R.id.showanswer)));
		// Showing the answer marks the question answered with answershown set and no points.
		assertArrayEquals(new int[] { 0, 0, 0, 1, 1 }, progress(1));
	}

	@Test
	public void backReturnsChangesAndEachScreenReloads() {
		ImageGridActivity grid = openLevel(R.id.btnLevel1);
		QuizActivity quiz = openQuestion(grid, 0);
		((EditText) quiz.findViewById(R.id.answer_box)).setText("saina nehwal");
		quiz.findViewById(R.id.check).performClick();
		quiz.findViewById(R.id.previous).performClick();
		assertTrue(quiz.isFinishing());
		// receiveResult hands the finished question's result to the grid as if it returned,
		// matched to the request by the intent the question was started with; the rebuilt cell
		// then shows the saved answer.
		shadowOf(grid).receiveResult(quiz.getIntent(), shadowOf(quiz).getResultCode(), shadowOf(quiz).getResultIntent());

		GridView gv = (GridView) grid.findViewById(R.id.gridview);
		View cell = gv.getAdapter().getView(0, null, gv);
		assertEquals(View.VISIBLE, cell.findViewById(R.id.answeredimage).getVisibility());
		assertEquals(3f, ((RatingBar) cell.findViewById(R.id.ratingBar)).getRating(), 0f);

		// Backing out of the grid returns its result to the level list, which reloads its score
		// line: 3 points, 1 of 3 answered.
		grid.onBackPressed();
		assertTrue(grid.isFinishing());
		shadowOf(levelList).receiveResult(grid.getIntent(), shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
		assertEquals("Score:3 (1/3)", ((TextView) levelList.findViewById(R.id.Level1Score)).getText().toString());
	}
}
