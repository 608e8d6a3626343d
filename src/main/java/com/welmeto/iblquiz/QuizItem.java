package com.welmeto.iblquiz;

/**
 * In-memory copy of one table row. Each field mirrors the column of the same meaning, and the
 * setters accept any value without checks.
 */
public class QuizItem {

	int QuizID; // -- rowid from DB
	String Season;
	int Level; // -- quiz level
	int DisplayOrder; // -- order in which to be displayed
	String PicFilename; // -- filename of image
	String Answer; // -- Answer to the question/image
	String Hint1; // -- Hint1
	String Hint2; // -- Hint2
	int Points; // -- points for answer
	/**
	 * Stored as 0 or 1, matching the integer flag columns in the table.
	 */
	int Hint1Taken; // -- has hint1 been taken
	int Hint2Taken; // -- has hint2 been taken
	int PointsWon; // -- points scored
	int AnswerShown;
	/**
	 * The adapter's answered counts include a row only when this is exactly 1.
	 */
	int FlagAnswered;

	// Database ID
	public int getQuizID() {
		return QuizID;
	}

	public void setQuizID(int quizID) {
		QuizID = quizID;
	}

	// Season
	public String getSeason() {
		return Season;
	}

	public void setSeason(String season) {
		Season = season;
	}

	// Level Number
	public int getLevel() {
		return Level;
	}

	public void setLevel(int level) {
		Level = level;
	}

	// Display Order
	public int getDisplayOrder() {
		return DisplayOrder;
	}

	public void setDisplayOrder(int displayOrder) {
		DisplayOrder = displayOrder;
	}

	// File name of the Question pic. Eg/ Player’s pic
	public String getPicFilename() {
		return PicFilename;
	}

	public void setPicFilename(String picFilename) {
		PicFilename = picFilename;
	}

	// Answer to the pic. Eg/ Player's name
	public String getAnswer() {
		return Answer;
	}

	public void setAnswer(String answer) {
		Answer = answer;
	}

	// Hint1
	public String getHint1() {
		return Hint1;
	}

	public void setHint1(String hint1) {
		Hint1 = hint1;
	}

	// Hint2
	public String getHint2() {
		return Hint2;
	}

	public void setHint2(String hint2) {
		Hint2 = hint2;
	}

	// Points pertaining to the question.
	public int getPoints() {
		return Points;
	}

	public void setPoints(int points) {
		Points = points;
	}

	// Has Hint1 been taken
	public int getHint1Taken() {
		return Hint1Taken;
	}

	public void setHint1Taken(int hint1Taken) {
		Hint1Taken = hint1Taken;
	}

	// Has Hint2 been taken
	public int getHint2Taken() {
		return Hint2Taken;
	}

	public void setHint2Taken(int hint2Taken) {
		Hint2Taken = hint2Taken;
	}

	// Points player has won for particular question
	public int getPointsWon() {
		return PointsWon;
	}

	public void setPointsWon(int pointsWon) {
		PointsWon = pointsWon;
	}

	public int getAnswerShown() {
		return AnswerShown;
	}

	public void setAnswerShown(int answerShown) {
		AnswerShown = answerShown;
	}

	public int getFlagAnswered() {
		return FlagAnswered;
	}

	public void setFlagAnswered(int flagAnswered) {
		FlagAnswered = flagAnswered;
	}
}
