/*
 * Shows every question of the level given in the "level" extra as a grid. It loads rows from the
 * quiz database into a QuizItem list that ImageAdapter renders. Tapping a cell copies that item's
 * fields into extras and starts QuizActivity for a result. When that result is OK and any of its
 * hint, answer-shown or answered flags is 1, onCreate runs again to reload the list and rebuild
 * the grid. Back returns OK with "flgOK" set to 1.
 */
package com.welmeto.iblquiz;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

public class ImageGridActivity extends Activity	 {
	
	/**
	 * Shared by the loading code, the adapter and the click listener; a grid position is the index
	 * into this list.
	 */
	ArrayList<QuizItem> quizItemList = new ArrayList<QuizItem>();
	/**
	 * Matched in onActivityResult to recognise results coming back from QuizActivity.
	 */
	int request_Code = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imagegrid);
		// A missing extra gives level 0.
		int selectedLevel = this.getIntent().getIntExtra("level",0);

		// Needed because onActivityResult calls onCreate again on the same instance, which would
		// otherwise append a second copy of every row.
		quizItemList.clear();
		QuizDBAdapter db = new QuizDBAdapter(this);
		db.open();
		Cursor c = db.getAllQuestionsForLevel(selectedLevel);

		// moveToFirst is false for an empty cursor, leaving the list and the grid empty.
		if (c.moveToFirst()) {
			do {
				QuizItem quizItem = new QuizItem();
				// Apart from _id and flagAnswered, columns are read by position, so the query must
				// return them in exactly this order.
				quizItem.setQuizID(c.getInt(c.getColumnIndex("_id")));
				quizItem.setSeason(c.getString(1));
				quizItem.setLevel(c.getInt(2));
				quizItem.setDisplayOrder(c.getInt(3));
				quizItem.setPicFilename(c.getString(4));
				quizItem.setAnswer(c.getString(5));
				quizItem.setHint1(c.getString(6));
				quizItem.setHint2(c.getString(7));
				quizItem.setPoints(c.getInt(8));
				quizItem.setHint1Taken(c.getInt(9));
				quizItem.setHint2Taken(c.getInt(10));
				quizItem.setPointsWon(c.getInt(11));
				quizItem.setAnswerShown(c.getInt(12));
				quizItem.setFlagAnswered(c.getInt(c.getColumnIndex("flagAnswered")));
				quizItemList.add(quizItem);

				} while (c.moveToNext());
			}
		// Every value has been copied into the list, so the cursor and then the database are
		// closed before the grid is built.
		c.close();
		db.close();

		// Get the grid view
		GridView gv = (GridView) findViewById(R.id.gridview);
		// Create the adapter that will return a view for each item
		ImageAdapter ia = new ImageAdapter(this,quizItemList);
		gv.setAdapter(ia);
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,long id) {
				Intent i = new Intent(getApplicationContext(),QuizActivity.class);

				quizItemList.get(position).getPicFilename();

				// These keys must match the names QuizActivity reads from its intent.
				i.putExtra("quizid",quizItemList.get(position).getQuizID());
				i.putExtra("picfilename",quizItemList.get(position).getPicFilename());
				i.putExtra("hint1",quizItemList.get(position).getHint1());
				i.putExtra("hint2",quizItemList.get(position).getHint2());
				i.putExtra("hint1taken",quizItemList.get(position).getHint1Taken());
				i.putExtra("hint2taken",quizItemList.get(position).getHint2Taken());
				i.putExtra("answer",quizItemList.get(position).getAnswer());
				i.putExtra("points",quizItemList.get(position).getPoints());
				i.putExtra("pointswon",quizItemList.get(position).getPointsWon());
				i.putExtra("answershown",quizItemList.get(position).getAnswerShown());
				i.putExtra("flaganswered",quizItemList.get(position).getFlagAnswered());
				startActivityForResult(i,request_Code);
			}
		});
		}
	
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == request_Code) {
            if (resultCode == RESULT_OK) {
                
            	// Determine if we have to refresh the form
    			// ie. if user has taken a hint or shown answer
    			int flgHint1Taken = data.getExtras().getInt("flgHint1Taken");
    			// Each flag equal to 1 triggers its own reload, so a result with a hint taken and
    			// the question answered runs onCreate twice.
    			if (flgHint1Taken == 1) {
    				onCreate(null);
    			}
    			int flgHint2Taken = data.getExtras().getInt("flgHint2Taken");
    			if (flgHint2Taken == 1) {
    				onCreate(null);
    			}
    			int flgAnswerShown = data.getExtras().getInt("flgAnswerShown");
    			if (flgAnswerShown == 1) {
    				onCreate(null);
    			}
    			int flagAnswered = data.getExtras().getInt("flagAnswered");
    			if (flagAnswered == 1) {
    				onCreate(null);
    			}
            }
        }
    }
	
	@Override
    public void onBackPressed() {
		// Return the response back to previous activity
		Intent data = new Intent();
		// LevelListActivity reloads on any OK result, whatever the extras hold.
		data.putExtra("flgOK",1);
		setResult(RESULT_OK,data);
		finish();
    }
	
}
