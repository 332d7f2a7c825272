/*
 * Extracts zip archives into a directory and builds looping sticker GIFs from lists of image
 * files. unzipFile walks every entry, skips Mac metadata and any entry that would resolve outside
 * the target directory, copies the rest, then returns a path derived from the last entry name it
 * read. Both GIF builders follow one flow: configure an AnimatedGifEncoder over an in-memory
 * buffer, decode and resize each frame file, add it, recycle the bitmaps, then write the buffer to
 * a timestamped .gif file and return its path. They differ in transparent color, naming, target
 * directory and overwrite behaviour.
 */
package com.telmetia.boomoji.sticker.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.homes.edit.user.LocalUserUtils;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.util.generalutils.TimeUtil;
import com.telmetia.boomoji.util.viewutils.ImageUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class StickerHelper {
    /**
     * Evaluated once when the class is first loaded, so the application instance must already
     * exist by then.
     */
    private static final String PATH = BooMojiApplication.getInstance()
            .getExternalFilesDir(null).getAbsolutePath()
            + "/boomoji";

    /**
     * parentPath is joined directly to entry names, so it should end with a separator: "/a/b/"
     * plus entry "pack/x.png" gives "/a/b/pack/x.png". Exceptions in the loop are printed and
     * swallowed, and the return in finally still yields a path: null if no entry was read,
     * otherwise parentPath + "/" + the first segment of the last entry name, e.g. "/a/b//pack".
     */
    public static String unzipFile(String unzipFileName, String parentPath) throws IOException {
        File zipFile = new File(unzipFileName);
        File file = new File(parentPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        ZipFile zfile = null;
        InputStream in = null;
        OutputStream out = null;
        String szName = null;
        try {
            zfile = new ZipFile(zipFile);
            Enumeration en = zfile.entries();
            ZipEntry zipEntry;
            // The trailing separator stops a sibling such as "/a/bc" from passing the prefix check
            // for "/a/b".
            String parentCanonical = file.getCanonicalPath() + File.separator;
            while (en.hasMoreElements()) {
                zipEntry = (ZipEntry) en.nextElement();
                szName = zipEntry.getName();

                if (szName.endsWith(".DS_Store") || szName.endsWith("__MACOSX")) {
                    continue;
                }
                //获取文件路径
                String name = parentPath + szName;
                name = name.replace("\\*", "/");
                //跳过解压后位于目标目录之外的条目
                if (!new File(name).getCanonicalPath().startsWith(parentCanonical)) {
                    continue;
                }
                in = zfile.getInputStream(zipEntry);
                // For a directory entry "pack/" the name ends in '/', so this yields the directory
                // itself and mkdirs creates it before the isDirectory check skips it.
                String fpath = name.substring(0, name.lastIndexOf('/'));
                File fparent = new File(fpath);
                if (!fparent.exists()) {
                    fparent.mkdirs();
                }
                //若是文件夹，则解压出来是个自身路径
                File tempFile = new File(name);
                if (tempFile.isDirectory()) {
                    continue;
                }
                out = new FileOutputStream(name);
                byte[] buff = new byte[4096];
                int len;
                // read returns -1 only at end of stream, so the loop copies until then.
                while ((len = in.read(buff)) >= 0) {
                    out.write(buff, 0, len);
                }
                in.close();
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 关闭文件流
            if (zfile != null)
                zfile.close();
            if (in != null)
                in.close();
            if (out != null)
                out.close();
            // szName was set before the skip checks, so it may name a skipped entry.
            if (szName == null)
                return null;
            if (szName.contains("/")) {
                szName = szName.substring(0, szName.indexOf("/"));
            }
            return new File(parentPath + "/" + szName).getAbsolutePath();
        }
    }


    /**
     * @param gifName   gif的名称
     * @param frameList 通过的图片
     * @param duration  帧间隔
     * @throws IOException
     */
    public static String createGif(String gifName, List<String> frameList, int duration, int width, int height) throws IOException {
        String userId = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();
        // Each user's GIFs go under the sticker GIF path in a folder named by the user id.
        String path = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getstickerGifPath() + userId + "/";

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        AnimatedGifEncoder encoder = new AnimatedGifEncoder();
        encoder.start(baos);
        encoder.setRepeat(0);
        encoder.setDelay(duration);
        // Opaque white pixels are marked as the transparent color.
        encoder.setTransparent(0xffffffff);
        encoder.setbackground(true);
        if (frameList.size() > 0) {
            // Counting starts at 0, so every path in frameList is encoded, the first included.
            for (int j = 0; j < frameList.size(); j++) {
                Bitmap resizedBitmap = null;
                Bitmap bitmap = null;
                try {

                    bitmap = BitmapFactory.decodeFile(frameList.get(j));
                    resizedBitmap = ImageUtil.resizeImage(bitmap, width, height);
                } catch (OutOfMemoryError e) {
                }
                encoder.addFrame(resizedBitmap);
                // Recycling both bitmaps after each frame keeps roughly one frame's pixels in
                // memory; the isRecycled checks avoid recycling the same bitmap twice if the
                // resize returned its input.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                if (resizedBitmap != null && !resizedBitmap.isRecycled()) {
                    resizedBitmap.recycle();
                }
            }
        }
        // finish must run before the buffer is written, so the complete GIF data is in baos.
        encoder.finish();

        // gifName "smile" gives "Bemoji_smile/smile_<millis>", so each gifName gets its own
        // subfolder.
        String datas = "Bemoji_" + gifName + "/" + gifName + "_"
                + System.currentTimeMillis();


        String dirPathString = "";
        File file = new File(dirPathString);
        if (!file.exists()) {
            file.mkdir();
        }
        String gifPath = path + datas + ".gif";
        File gifFile = new File(gifPath);
        // An existing file at this path is left unchanged and its path is still returned; the
        // millisecond suffix makes this happen only for calls within the same millisecond.
        if (!gifFile.exists()) {
            gifFile = new File(gifPath);
            File parentDir = gifFile.getParentFile();
            // FileOutputStream does not create directories, so missing parents are made first.
            if (!parentDir.exists()) {
                parentDir.mkdirs();
                gifFile.createNewFile();
            }
            OutputStream outputMedia = new FileOutputStream(gifPath);
            baos.writeTo(outputMedia);
            baos.flush();
            outputMedia.flush();
            baos.close();
            outputMedia.close();
        }
        return gifPath;
    }

    /**
     * @param gifName   gif的名称
     * @param frameList 通过的图片
     * @param duration  帧间隔
     * @throws IOException
     */
    public static String createDoubleGif(String gifName, List<String> frameList, int duration, int width, int height, String defName) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        AnimatedGifEncoder encoder = new AnimatedGifEncoder();
        encoder.start(baos);
        encoder.setRepeat(0);
        encoder.setDelay(duration);
        encoder.setTransparent(0xFF000000);
        encoder.setbackground(true);
        if (frameList.size() > 0) {
            for (int j = 0; j < frameList.size(); j++) {
                Bitmap resizedBitmap = null;
                Bitmap bitmap = null;
                try {

                    bitmap = BitmapFactory.decodeFile(frameList.get(j));
                    resizedBitmap = ImageUtil.resizeImage(bitmap, width, height);
                } catch (OutOfMemoryError e) {
                }
                encoder.addFrame(resizedBitmap);
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                if (resizedBitmap != null && !resizedBitmap.isRecycled()) {
                    resizedBitmap.recycle();
                }
            }
        }
        encoder.finish();

        // gifName "smile" gives "Boomoji_smile_" plus TimeUtil's current time, with no per-name
        // subfolder.
        String datas = "Boomoji_" + gifName + "_" + TimeUtil.getCurrentTime();


        String dirPathString = "";
        File file = new File(dirPathString);
        if (!file.exists()) {
            file.mkdir();
        }
        String dirPathStrings = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getboomojiBundlePath() + PreferenceManager.getInstance().getRegisterBooId() + "/" + defName + "/doubleGif/";
        String gifPath = dirPathStrings + datas + ".gif";
        File gifFile = new File(gifPath);
        File parentDir = gifFile.getParentFile();
        if (!parentDir.exists()) {
            parentDir.mkdirs();
            gifFile.createNewFile();
        }
        // Unlike createGif, writes unconditionally, replacing any file already at this path.
        OutputStream outputMedia = new FileOutputStream(gifPath);
        baos.writeTo(outputMedia);
        baos.flush();
        outputMedia.flush();
        baos.close();
        outputMedia.close();
        return gifPath;
    }
}
