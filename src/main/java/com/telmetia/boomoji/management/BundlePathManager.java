/*
 * Builds per-user directory paths from base paths that a static initializer sets once, when the
 * class loads. The bundle and user-info methods append user/<id>/ to the same bundle base, while
 * getUserInfoJsonPath appends user/<id> with no trailing slash to a different base.
 */
package com.telmetia.boomoji.management;

import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.util.AppUtil;

public class BundlePathManager {

	public static String bundlePath;
	public static String userInfoPath;
	public static String CharacterBasePath;


	static {
		bundlePath = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getboomojiBundlePath();
		userInfoPath= BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getboomojiBundlePath();
		CharacterBasePath = AppUtil.getFileOrDir("/");

	}

	/**
	 * For userId "42" this returns the bundle base followed by user/42/.
	 */
	public String getUserBudlePath(String userId) {

		return bundlePath + "user/" + userId + "/";
	}

	public String getUserUserInfoPath(String userId) {

		return userInfoPath + "user/" + userId + "/";
	}

	public String getUserInfoJsonPath(String userId) {

		return CharacterBasePath + "user/" + userId ;
	}
}
