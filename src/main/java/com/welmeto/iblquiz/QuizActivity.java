package com.welmeto.iblquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import org.apache.commons.lang.StringUtils;

/**
 * Shows one question from the extras that ImageGridActivity sends. It checks typed answers, tracks
 * hints and the shown answer, and saves changes through QuizDBAdapter.
 */
public class QuizActivity extends Activity {

	// Control variables
	QuizDBAdapter db;
	String fileName;
	String Hint1;
	String Hint2;
	int Hint1Taken;
	int Hint2Taken;
	int Points;
	int PointsWon;
	String Answer;
	int QuizID;
	int flagAnswered;
	int AnswerShown;
	/**
	 * These flags record only what changed during this visit. onBackPressed returns them so the
	 * grid knows whether to reload.
	 */
	int flgHint1Taken = 0;
	int flgHint2Taken = 0;
	int flgAnswerShown = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz);

		db = new QuizDBAdapter(this);

		// Get the values passed in from imagegrid
		Intent i = getIntent();
		// getExtras() must not be null here, and every key read below is put by ImageGridActivity.
		QuizID = i.getExtras().getInt("quizid");
		fileName = i.getExtras().getString("picfilename");
		Hint1 = i.getExtras().getString("hint1");
		Hint2 = i.getExtras().getString("hint2");
		Hint1Taken = i.getExtras().getInt("hint1taken");
		Hint2Taken = i.getExtras().getInt("hint2taken");
		Answer = i.getExtras().getString("answer");
		Points = i.getExtras().getInt("points");
		PointsWon = i.getExtras().getInt("pointswon");
		AnswerShown = i.getExtras().getInt("answershown");
		flagAnswered = i.getExtras().getInt("flaganswered");

		// Get a reference to the picture box
		// and assign image
		ImageView imageView = (ImageView) findViewById(R.id.full_image_view);
		int id = getResources().getIdentifier(fileName, "drawable", getPackageName());
		imageView.setImageResource(id);	
		
		// Set Rating value for question and points from user
		RatingBar ratingBar = (RatingBar) findViewById(R.id.ratingBar);
		// The number of stars equals the question's points, and the filled part shows the points
		// won.
		ratingBar.setNumStars(Points);
		ratingBar.setRating(PointsWon);

		// Coloured in the hint buttons if they've been taken before
		if (Hint1Taken == 1) {
			ImageView imageHint1 = (ImageView) findViewById(R.id.hint1);
			imageHint1.setImageResource(R.drawable.hint1taken);
		}
		
		if (Hint2Taken == 1) {
			ImageView imageHint2 = (ImageView) findViewById(R.id.hint2);
			imageHint2.setImageResource(R.drawable.hint2taken);
		}
		
		if (AnswerShown == 1) {
			ImageView imageShowAnswer = (ImageView) findViewById(R.id.showanswer);
			imageShowAnswer.setImageResource(R.drawable.answershown);
		}
		
		// Display the answer (instead of the input text box if answer has been submitted
		if (flagAnswered == 1) {
			EditText et = (EditText) findViewById(R.id.answer_box);
			et.setVisibility(View.GONE);
			Button btnSubmit = (Button) findViewById(R.id.check);
			btnSubmit.setVisibility(View.GONE);
			TextView txtAnswer = (TextView) findViewById(R.id.answertext);
			txtAnswer.setVisibility(View.VISIBLE);
			txtAnswer.setText(Answer);
		} else {
			// Associate action for the user typing in an answer
			Button btnCheck = (Button) findViewById(R.id.check);
			btnCheck.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					EditText et = (EditText) findViewById(R.id.answer_box);
					String answertext = et.getText().toString();

					// Hide the keyboard now
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(et.getWindowToken(),0);

					// Check the user's answer using levenshtein distance algorithm
					// Levenshtein distance calculates how many changes need to be
					// made between two strings to turn into another string.

					int difference = StringUtils.getLevenshteinDistance(answertext.toLowerCase(),Answer.toLowerCase());				
					if (difference == 3 || difference == 4) {
						DisplayToast("Almost correct");
					}
					if (difference > 4) {
						DisplayToast("Wrong Answer");
					}
					if (difference < 3) {
						DisplayToast("Correct!");
						// If user also displayed the answer, then no points can be awarded
						int finalPointsWon;
						// flgAnswerShown is set only by the Show Answer dialog on this screen.
						if (flgAnswerShown==1) {
							finalPointsWon = 0;
						} else {
							// One point is taken off per hint taken, so 3 points with both hints
							// taken gives 1. This relies on Hint1Taken and Hint2Taken being 0 or
							// 1.
							finalPointsWon = Points - Hint1Taken - Hint2Taken;
						}
						// Show the answer now and hide the answer input field
						RatingBar ratingBar = (RatingBar) findViewById(R.id.ratingBar);
						ratingBar.setNumStars(Points);
						ratingBar.setRating(finalPointsWon);
						et = (EditText) findViewById(R.id.answer_box);
						et.setVisibility(View.GONE);
						Button btnCheck = (Button) findViewById(R.id.check);
						btnCheck.setVisibility(View.GONE);
						TextView txtAnswer = (TextView) findViewById(R.id.answertext);
						txtAnswer.setVisibility(View.VISIBLE);
						txtAnswer.setText(Answer);
						
						// And also set flagAnswered which prevents the user from answering
						// this question again as they've receive their points for it
						flagAnswered = 1;

						// Update this information to the database
						db.open();
						db.updateRow(QuizID,finalPointsWon,Hint1Taken,Hint2Taken,flagAnswered);
						db.close();
					}
				}
			});
		}
		
		// Associate action to use for clicking on 1st hint button
		ImageView btnHint1 = (ImageView) findViewById(R.id.hint1);
		btnHint1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The hint is always shown
				DisplayToast(Hint1);

				// If question is not already answered, then do some code
				if (flagAnswered != 1) {
					// Colour in the Hint Button
					ImageView imageHint1 = (ImageView) findViewById(R.id.hint1);
					imageHint1.setImageResource(R.drawable.hint1taken);
					Hint1Taken = 1;
					
					flgHint1Taken = 1;
					
					// Update this information to the database
					db.open();
					// This runs only while the question is unanswered, so points won and the
					// answered flag are written as 0.
					db.updateRow(QuizID,0,Hint1Taken,Hint2Taken,0);
					db.close();
				}
			}
		});

		// Associate action to use for clicking on 2nd hint button
		ImageView btnHint2 = (ImageView) findViewById(R.id.hint2);
		btnHint2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The hint is always shown
				DisplayToast(Hint2);

				// If question is not already answered, then do some code
				if (flagAnswered != 1) {
					ImageView imageHint2 = (ImageView) findViewById(R.id.hint2);
					imageHint2.setImageResource(R.drawable.hint2taken);
					Hint2Taken = 1;
					flgHint2Taken = 1;

					// Update this information to the database
					db.open();
					// Same write as for hint 1. Hint1Taken carries whatever value this screen
					// currently holds.
					db.updateRow(QuizID,0,Hint1Taken,Hint2Taken,0);
					db.close();
				}
			}
		});
		
		// Associate action for the user choosing the previous button
		ImageView btnPrevious = (ImageView) findViewById(R.id.previous);
		btnPrevious.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		// Associate action to use for clicking on Show Answer Button
		ImageView btnShowAnswer = (ImageView) findViewById(R.id.showanswer);
		btnShowAnswer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// If question is not already answered, then we can show the answer.
				// If they select to show the answer, then they do not get any points
				if (flagAnswered != 1){
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(QuizActivity.this);
					alertDialog.setTitle("Confirm Show Answer...");
					alertDialog.setMessage("By continuing, you lose the chance to win points for this question. Are you sure? ");
					alertDialog.setPositiveButton("YES",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							DisplayToast(Answer);
							
							// Hide the answer input box and button and display correct test in text panel
							EditText et = (EditText) findViewById(R.id.answer_box);
							et.setVisibility(View.GONE);
							Button btnCheck = (Button) findViewById(R.id.check);
							btnCheck.setVisibility(View.GONE);
							TextView txtAnswer = (TextView) findViewById(R.id.answertext);
							txtAnswer.setVisibility(View.VISIBLE);
							txtAnswer.setText(Answer);
							
							// Set button colour to show answer shown
							ImageView imageShowAnswer = (ImageView) findViewById(R.id.showanswer);
							imageShowAnswer.setImageResource(R.drawable.answershown);
							flgAnswerShown = 1;
							
							// And also set flagAnswered which prevents the user from answering
							// this question again
							flagAnswered = 1;
							
							// Update this information to the database
							// Set flag for AnswerShown
							db.open();
							// AnswerShown is written in its own call because updateRow below does
							// not take it.
							db.updateAnswerShown(QuizID,flgAnswerShown);
							db.close();

							// Update this information to the database
							db.open();
							db.updateRow(QuizID,0,Hint1Taken,Hint2Taken,flagAnswered);
							db.close();
						}
					});
					alertDialog.setNegativeButton("NO",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});
					alertDialog.show();
				}
			}
		});
	 }
	
	private void DisplayToast(String msg) {
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.toast,(ViewGroup) findViewById(R.id.toast_layout_root));

		// set a message
		TextView text = (TextView) layout.findViewById(R.id.text);
		text.setText(msg);

		// Toast...
		Toast toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER_VERTICAL,0,0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // allow user to hit BACK button 
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
	    	// The Back key goes through onBackPressed so the change flags are returned.
	    	onBackPressed();
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
    public void onBackPressed() {
		// Return the response back to previous activity
		Intent data = new Intent();

		// Pass back these values..
		// Determines whether previous activity will need a refresh
		data.putExtra("flgHint1Taken",flgHint1Taken);
		data.putExtra("flgHint2Taken",flgHint2Taken);
		data.putExtra("flgAnswerShown",flgAnswerShown);
		data.putExtra("flagAnswered",flagAnswered);
		setResult(RESULT_OK,data);
		finish();
    }
}
