/*
 * Reports an integer progress value for the item with a given id.
 */
package com.telmetia.boomoji.homes.unity.download.listener;

public interface ProgressListener {
	public void progress(String id, int progress);
}
