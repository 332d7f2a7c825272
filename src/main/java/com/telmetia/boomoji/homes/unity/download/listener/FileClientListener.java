/*
 * Callbacks for a download: failure message, per-id progress, or finished file path.
 */
package com.telmetia.boomoji.homes.unity.download.listener;

/**
 * 回调接口
 */
public interface FileClientListener {
	void onFail(String errMsg);
	
	void onProgress(String id, int progress);
	
	void onSuccess(String id, String filePath);
}
