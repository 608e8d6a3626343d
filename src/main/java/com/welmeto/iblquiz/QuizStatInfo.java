/*
 * Holds one level's statistics: its question count, total points won and number of answered
 * questions, with a getter and setter for each value and no logic of its own.
 */
package com.welmeto.iblquiz;

public class QuizStatInfo {
	int Level;
	int countQuestions;
	/**
	 * Each field is 0 until its setter is called.
	 */
	int totalPointsWon;
	int countAnsweredQuestions;

	public int getLevel() {
		return Level;
	}

	public void setLevel(int level) {
		Level = level;
	}

	public int getCountQuestions() {
		return countQuestions;
	}

	public void setCountQuestions(int countQuestions) {
		this.countQuestions = countQuestions;
	}

	public int getTotalPointsWon() {
		return totalPointsWon;
	}

	public void setTotalPointsWon(int totalPointsWon) {
		this.totalPointsWon = totalPointsWon;
	}

	public int getCountAnsweredQuestions() {
		return countAnsweredQuestions;
	}

	public void setCountAnsweredQuestions(int countAnsweredQuestions) {
		this.countAnsweredQuestions = countAnsweredQuestions;
	}

}
