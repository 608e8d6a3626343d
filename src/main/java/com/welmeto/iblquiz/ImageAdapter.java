/*
 * Supplies a grid with one cell per QuizItem in the list it is given, inflating grid_item and
 * reusing recycled cells through a holder of their child views stored as the cell's tag. Each cell
 * shows the item's picture, found by name among the drawable resources. Its rating bar has one
 * star per point and fills the points won. A check mark appears only when the item's answered flag
 * is 1.
 */
package com.welmeto.iblquiz;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;

import java.util.ArrayList;

public class ImageAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Holds the caller's list itself, so the count, items and views always reflect what the owning
	 * activity last put in it.
	 */
	private ArrayList<QuizItem> quizItemList;
 
	public ImageAdapter(Context c,ArrayList<QuizItem> list) {
		context = c;
		quizItemList = list;
	}
 
	@Override
	public int getCount() {
		return quizItemList.size();
	}

	@Override
	public Object getItem(int position) {
		return quizItemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id, so an id stays tied to an item only while the list order is
		// unchanged.
		return position;
	}
 
	/**
	 * Caches the three child views of an inflated cell so a recycled cell does not have to search
	 * for them again.
	 */
	private class ViewHolder {
		RatingBar ratingBar;
		ImageView imageView;
		ImageView isAnswered;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.i("IBLQuiz","position==" + position);
		ViewHolder holder = null;
		QuizItem quizItem = quizItemList.get(position);
		// A null convertView means no cell is available for reuse, so a new one is inflated and
		// its holder is attached as the tag that the else branch reads back.
		if (convertView == null) {
			Log.i("IBLQuiz","convertView==null ");
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.grid_item,null);

			holder = new ViewHolder();
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingBar);
			holder.imageView = (ImageView) convertView.findViewById(R.id.griditemimage);
			holder.isAnswered = (ImageView) convertView.findViewById(R.id.answeredimage);
			convertView.setTag(holder);
		} else {
			Log.i("IBLQuiz","convertView!=null ");
			holder = (ViewHolder) convertView.getTag();
		}

		// getIdentifier returns 0 when no drawable has this name, so the picture file name must
		// match a drawable resource name.
		int id = context.getResources().getIdentifier(quizItem.getPicFilename(), "drawable", context.getPackageName());
		// Assign values to the elements we created previously.
		holder.ratingBar.setNumStars(quizItem.getPoints());
		// For example, points 3 and pointsWon 1 show three stars with one filled.
		holder.ratingBar.setRating(quizItem.getPointsWon());
		holder.imageView.setImageResource(id);
		// Both branches set the image and the visibility because a recycled cell may still show
		// the previous item's state; any value other than 1 counts as unanswered, and GONE hides
		// the mark without reserving space.
		if (quizItem.getFlagAnswered() == 1) {
			Log.i("IBLQuiz","quizItem.getFlagAnswered() == 1");
			holder.isAnswered.setImageResource(R.drawable.btn_check_on);
			holder.isAnswered.setVisibility(View.VISIBLE);
		} else {
			Log.i("IBLQuiz","quizItem.getFlagAnswered() != 1");
			holder.isAnswered.setImageResource(R.drawable.btn_check_off);
			holder.isAnswered.setVisibility(View.GONE);
		}
		return convertView;
	}
}
