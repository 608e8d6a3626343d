/*
 * Shows a score line for levels 1 to 3, and a button for each level that opens ImageGridActivity.
 * Stats are built in two passes over the quiz database. The first pass makes one QuizStatInfo per
 * row of getStatsAllLevels, holding the level, question count and total points won. The second
 * pass copies each level's answered count into the entry with the same level. Any OK result from
 * the grid reruns onCreate, which reloads the stats and rebuilds the screen.
 */
package com.welmeto.iblquiz;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

public class LevelListActivity extends Activity {

	/**
	 * Rebuilt whenever onCreate runs; it is cleared first because onActivityResult calls onCreate
	 * again on this same instance.
	 */
	ArrayList<QuizStatInfo> quizStatInfoList = new ArrayList<QuizStatInfo>();
	int request_Code = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.levellist);

		QuizDBAdapter db = new QuizDBAdapter(this);
		quizStatInfoList.clear();
		// Get list of levels
		// Get number of places for level
		// Get total points for level
		// Get number answered for level
		
		// Get stats for all levels
		db.open();
		// Columns are read by position: 0 is the level, 1 the question count and 2 the total
		// points won.
		Cursor c = db.getStatsAllLevels();
		if (c.moveToFirst()) {
			do {
				QuizStatInfo quizStatInfo = new QuizStatInfo();
				quizStatInfo.setLevel(c.getInt(0));
				quizStatInfo.setCountQuestions(c.getInt(1));
				quizStatInfo.setTotalPointsWon(c.getInt(2));

				// add new level to list
				quizStatInfoList.add(quizStatInfo); 
				
			} while (c.moveToNext());
		}
		c.close();
		db.close();
	
		// Get count answered for all levels
		db.open();
		// The database was closed after the first query, so it is opened again before this one.
		Cursor c1 = db.getCountAnsweredAllLevels();
		if (c1.moveToFirst()) {
			// Each answered-count row is matched by level against every entry; a row whose level
			// has no entry is ignored, and an entry with no matching row keeps the answered count
			// it was created with.
			do {
				// loop through list, find corresponding level
				for (int i=0; i < quizStatInfoList.size();i++){
					if (quizStatInfoList.get(i).getLevel() == c1.getInt(0)) {
					// save the count
					quizStatInfoList.get(i).setCountAnsweredQuestions(c1.getInt(1));
						}
					}
				} while (c1.moveToNext());
			}
		c1.close();
		db.close();
		
		// display the scores
		for  (int i=0; i < quizStatInfoList.size();i++) {
			QuizStatInfo quizStatInfo = quizStatInfoList.get(i);
			if (quizStatInfo.getLevel() == 1) {
				TextView txtLevel1Score = (TextView)findViewById(R.id.Level1Score);
				txtLevel1Score.setText("Score:" + quizStatInfo.getTotalPointsWon() + " (" + 
										quizStatInfo.getCountAnsweredQuestions() + "/" + quizStatInfo.getCountQuestions() + ")");
			}
			if (quizStatInfo.getLevel() == 2) {
				TextView txtLevel2Score = (TextView)findViewById(R.id.Level2Score);
				txtLevel2Score.setText("Score:" + quizStatInfo.getTotalPointsWon() + " (" + 
										quizStatInfo.getCountAnsweredQuestions() + "/" + quizStatInfo.getCountQuestions() + ")");
			}
			if (quizStatInfo.getLevel() == 3) {
				TextView txtLevel3Score = (TextView)findViewById(R.id.Level3Score);
				txtLevel3Score.setText("Score:" + quizStatInfo.getTotalPointsWon() + " (" + 
										quizStatInfo.getCountAnsweredQuestions() + "/" + quizStatInfo.getCountQuestions() + ")");
			}

		}

		
		// Add handlers for the buttons
		Button btnLevel1 = (Button) findViewById(R.id.btnLevel1);
        // The three button handlers differ only in the level put in the "level" extra, which
        // ImageGridActivity reads to choose its questions.
        btnLevel1.setOnClickListener(new View.OnClickListener() {            
            @Override
            public void onClick(View v) {
		    	Intent i = new Intent(LevelListActivity.this,ImageGridActivity.class);
		    	i.putExtra("level",1);
		    	startActivityForResult(i,request_Code);
            }
		});
        
        Button btnLevel2 = (Button) findViewById(R.id.btnLevel2);
        btnLevel2.setOnClickListener(new View.OnClickListener() {            
            @Override
            public void onClick(View v) {
		    	Intent i = new Intent(LevelListActivity.this,ImageGridActivity.class);
		    	i.putExtra("level",2);
		    	startActivityForResult(i,request_Code);
            }
		});  
        
        Button btnLevel3 = (Button) findViewById(R.id.btnLevel3);
        btnLevel3.setOnClickListener(new View.OnClickListener() {            
            @Override
            public void onClick(View v) {
		    	Intent i = new Intent(LevelListActivity.this,ImageGridActivity.class);
		    	i.putExtra("level",3);
		    	startActivityForResult(i,request_Code);
            }
		});  
       
	 }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main,menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}
	
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == request_Code) {
            // ImageGridActivity returns OK on back, so every return from a level reloads the
            // scores.
            if (resultCode == RESULT_OK) {
                
            	// Rerunning onCreate with null state inflates the layout again, reloads both
            	// queries and registers fresh button listeners.
            	onCreate(null);
               
            }
        }
    }
	
}
