/*
 * Turns the native per-frame expression scores into a smoothed emotion index from 0 to 6, and
 * passes age and gender straight through from TrackClass. Each getEmotion call picks the top
 * score, tallies it (or neutral, slot 6) and, on every fifth call, publishes the most tallied slot
 * to currentEmotion and the single listener before starting a new window.
 */
package com.telmetia.trackclass;

import android.util.Log;

public class VisageFaceAnalyser {
	// SINGLETON:
	private static VisageFaceAnalyser mVisageFaceAnalyser = null;

	private VisageFaceAnalyser() {
	}

	public static VisageFaceAnalyser getInstance() {
		// This locks TrackClass.class rather than this class, so it shares a monitor with
		// TrackClass's synchronized natives.
		synchronized (TrackClass.class) {
			if (mVisageFaceAnalyser == null) {
				mVisageFaceAnalyser = new VisageFaceAnalyser();
			}
			return mVisageFaceAnalyser;
		}

	}

	private static final int Emotion_HAPPINESS = 0;
	private static final int Emotion_NEUTRAL = 0;
	private static final int Emotion_ANGER = 0;
	private static final int Emotion_DISGUST = 0;
	private static final int Emotion_fearFEAR = 0;
	private static final int Emotion_SADNESS = 0;
	private static final int Emotion_SURPRISE = 0;
	/**
	 * A winning score must be strictly above 0.3 to count as itself; 0.3 exactly counts as
	 * neutral.
	 */
	private float emotionThreshold = 0.3f;
	private int currentType = -1;
	/**
	 * One tally per index for the current five-call window, with slot 6 for neutral.
	 */
	int emotionEnd[] = new int[7];
	/**
	 * Calls made so far in the current window, from 0 to 4.
	 */
	int currentIndex = 0;

	public int getAge() {
		return TrackClass.GetAge();
	}
	public int getGender() {
		return TrackClass.GetGender();
	}
	/**
	 * Starts at 6 (neutral) and stays there until the first window closes.
	 */
	private int currentEmotion = 6;

	public synchronized void getEmotion() {
		float[] scores = TrackClass.Getestimates();
		float currentValue = 0;
		// The strict < keeps the earlier index on ties: {0.1, 0.5, 0.5, …} gives 1. If scores is
		// empty, the loop never runs and currentType keeps its value from the last call.
		for (int i = 0; i < scores.length; i++) {
			if (i == 0) {
				currentValue = scores[0];
				currentType = i;
			} else if (currentValue < scores[i]) {
				currentValue = scores[i];
				currentType = i;
			}
		}
		// Scores below the threshold count as neutral (index 6)
		if (currentType == 0) {
			if (scores[0] > emotionThreshold)
				emotionEnd[0] += 1;
			else
				emotionEnd[6] += 1;

		} else if (currentType == 1) {
			if (scores[1] > emotionThreshold)
				emotionEnd[1] += 1;
			else
				emotionEnd[6] += 1;

		} else if (currentType == 2) {
			if (scores[2] > emotionThreshold)
				emotionEnd[2] += 1;
			else
				emotionEnd[6] += 1;

		} else if (currentType == 3) {
			if (scores[3] > emotionThreshold)
				emotionEnd[3] += 1;
			else
				emotionEnd[6] += 1;

		} else if (currentType == 4) {
			if (scores[4] > emotionThreshold)
				emotionEnd[4] += 1;
			else
				emotionEnd[6] += 1;

		} else if (currentType == 5) {
			if (scores[5] > emotionThreshold)
				emotionEnd[5] += 1;
			else
				emotionEnd[6] += 1;

		} else if (currentType == 6) {
			// Index 6 skips the threshold test because it is already neutral.
			emotionEnd[6] += 1;
		}
		currentIndex++;
		// Example: after five calls the tallies {2,0,0,0,0,0,3} give maxIndex 6.
		if (currentIndex >= 5) {
			int max = 0;
			int maxIndex = 0;
			// Ties go to the lower index because of the strict <, so {2,0,0,2,0,0,1} gives 0.
			for (int i = 0; i < 7; i++) {
				if (i == 0) {
					max = emotionEnd[i];
					maxIndex = i;
				} else {
					if (max < emotionEnd[i]) {
						max = emotionEnd[i];
						maxIndex = i;
					} else {
						continue;
					}
				}
			}

			if (maxIndex == 0) {
				// The logged value comes from the latest call's scores, not from the window.
				// Reading scores[6] for neutral expects at least seven scores.
				Log.i("VisageFaceAnalyser", "currentType:  anger value:  "
						+ scores[0]);
			} else if (maxIndex == 1) {
				Log.i("VisageFaceAnalyser", "currentType:  disgust value:  "
						+ scores[1]);
			} else if (maxIndex == 2) {
				Log.i("VisageFaceAnalyser", "currentType:  fear value:  "
						+ scores[2]);
			} else if (maxIndex == 3) {
				Log.i("VisageFaceAnalyser", "currentType:  happiness value:  "
						+ scores[3]);
			} else if (maxIndex == 4) {
				Log.i("VisageFaceAnalyser", "currentType:  sadness value:  "
						+ scores[4]);
			} else if (maxIndex == 5) {
				Log.i("VisageFaceAnalyser", "currentType:  surprise value:  "
						+ scores[5]);
			} else if (maxIndex == 6) {
				Log.i("VisageFaceAnalyser", "currentType:  neutral value:  "
						+ scores[6]);
			}

			// The field is set before the listener runs, so a listener that calls
			// getCurrentEmotion sees the new value.
			currentEmotion = maxIndex;
			if (mIVisageFaceAnalyserChangedListener != null) {
				mIVisageFaceAnalyserChangedListener
						.currentEmotion(currentEmotion);
			}
			currentIndex = 0;
			emotionEnd = new int[7];
		}

	}

	public int getCurrentEmotion() {
		return currentEmotion;
	}

	private IVisageFaceAnalyserChangedListener mIVisageFaceAnalyserChangedListener = null;

	public void addChangeListener(
			IVisageFaceAnalyserChangedListener mIVisageFaceAnalyserChangedListener) {
		// Only one listener is kept: a later call replaces it, and null stops notifications.
		this.mIVisageFaceAnalyserChangedListener = mIVisageFaceAnalyserChangedListener;
	}

	public interface IVisageFaceAnalyserChangedListener {
		public void currentEmotion(int emotion);
	}
}
