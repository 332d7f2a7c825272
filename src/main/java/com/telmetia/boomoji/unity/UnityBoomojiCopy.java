/*
 * Recursively copies an asset path into the file system, creating directories and writing each
 * file only when its target is absent or empty; errors are printed, not thrown to the caller.
 */
package com.telmetia.boomoji.unity;

import android.content.Context;

import com.telmetia.boomoji.util.generalutils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class UnityBoomojiCopy {

    public void CopyAssets(Context context, String oldPath, String newPath) {
        try {

            String fileNames[] = context.getAssets().list(oldPath);
            // A non-empty listing marks a directory, while an empty one is treated as a file, so
            // an empty asset directory fails at open and ends in the outer catch. E.g. "a" holding
            // "b.png" with newPath "/d" creates /d, then recurses with "a/b.png" and "/d/b.png".
            if (fileNames.length > 0) {// directory
                File file = new File(newPath);
                file.mkdirs();
                for (String fileName : fileNames) {
                    LogUtil.e("CopyAssets", "CopyAssets:" + oldPath + "/" + fileName);
                    CopyAssets(context, oldPath + "/" + fileName, newPath + "/" + fileName);
                }
            } else {// file
                InputStream is = context.getAssets().open(oldPath);
                File file = new File(newPath);
                // only copy when the target is missing or empty
                if (!file.exists() || file.length() == 0) {
                    FileOutputStream fos = new FileOutputStream(new File(newPath));
                    try {
                        byte[] buffer = new byte[1024];
                        int byteCount = 0;
                        while ((byteCount = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, byteCount);
                        }
                        fos.flush();
                        is.close();
                        fos.close();
                    } catch (Exception e) {
                        fos.close();
                        file.delete();
                        throw e;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
