/*
 * Builds a fixed set of folders under a base folder from AppUtil.getFileOrDir("bemoji") plus
 * "/.bemojifile/", and hands the resulting absolute paths to callers through getters. One shared
 * instance is created lazily by newInstance; its constructor computes all the path fields and
 * creates any folder that is missing. The delete methods empty those folders, or per-user folders
 * under BundlePathManager.userInfoPath keyed by the user id from PreferenceManager. They differ in
 * depth: some remove only direct children, some one level of subfolders, some recurse fully.
 * deleteSysPhotoBoothJsonFile does its scan on an RxJava io thread and reports completion on the
 * main thread.
 */
package com.telmetia.boomoji.app;

import android.content.Context;
import android.util.Log;

import com.telmetia.boomoji.management.BundlePathManager;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.util.AppUtil;
import com.telmetia.boomoji.util.fileutils.AbFileUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class BoomojiFileManager {
    /**
     * Shared instance, filled on the first newInstance call and returned unchanged afterwards.
     */
    private static BoomojiFileManager mBooFileManager;
    /**
     * Leading and trailing slashes let the pieces be joined by plain concatenation, e.g. sdPath +
     * "/.bemojifile/" + "stickernewbundle/" gives sdPath + "/.bemojifile/stickernewbundle/".
     */
    private String BOOMOJI_BASE_PATH = "/.bemojifile/";
    private static final String BOOMOJI_STICKER_BUNDLE_PATH = "stickernewbundle/";//贴纸zip包，解析前路径
    private static final String BOOMOJI_VRFILM_BUNDLE_PATH = "vrfilmbundle/";//VR影片下载路径
    private static final String BOOMOJI_STICKER_PIC_PATH = "new_pic/";//贴纸图片文件 （解析后的zip包存放路径）
    private static final String BEMOJI_PHOTO_ICON = "photo_icon/"; //boomoji的照片照的clip背景图
    private static final String BOOMOJI_STICKER_VIDEO_PATH = "video/";//贴纸视频文件
    private static final String BEMOJI_VIDEO_RAW_PATH = "raw_video_sub/";//原生视频文件
    private static final String BOOMOJI_STICKER_GIF_PATH = "new_gif/"; //贴纸gif文件（用作Tab的列表显示）
    /**
     * Unlike the other folder constants this one has no trailing slash, so boomojiBundlePath ends
     * in "bundle" and callers must add a separator before appending a file name.
     */
    private static final String BOOMOJI_BUNDLE_PATH = "bundle";  //bundle堆
    private static final String BOOMOJI_TYPE_PATH = "new_type/";     //贴纸type堆
    private static final String BEMOJI_PHOTO_BACKGROUND = "photo_bg/"; //boomoji的照片照的clip背景图
    private static final String BEMOJI_PHOTO_DOWNLOAD = "photo_download/"; //boomoji选中的照片存放位置
    private static final String FRIENDS_DB_PATH = "frienddb/";//存放朋友(Boomoji)数据库
    private static final String BOOMOJI_PHOTOBOOTH_TYPE_PATH = "photoboothtype/";     //photoboothType堆
    private static final String BOOMOJI_PHOTOBOOTH_BUNDLE_PATH = "photoboothbundle/";     //photoboothBundle堆
    private static final String BOOMOJI_PHOTOBOOTH_PIC_PATH = "photoboothpic/";//photoBooth图片文件 （解析后的zip包存放路径）

    /**
     * These start empty and are overwritten in the constructor. String concatenation never yields
     * null, so the null checks in the delete methods do not trip for these fields.
     */
    private String stickerBundlePath = "";//贴纸bundle路径
    private String vrfilmBundlePath = "";//VR影片bundle路径
    private String stickerPicPath = "";//贴纸Pic路径
    private String stickerVideoPath = "";//贴纸Video路径
    private String stickerGifPath = "";//贴纸gif路径

    private String boomojiBundlePath = "";//bundle堆的路径
    private String sdPath = "";

    private String boomojiTypePath = ""; //type资源的路径
    private String friendsDbPath = "";

    private String photoBoothTypePath = ""; //photoBoothType资源的路径
    private String photoBoothBundlePath = ""; //photoBoothBundle资源的路径
    private String photoBoothPicPath = ""; //photoBoothPic资源的路径


    private String rawVideoPath = ""; //原生视频路径
    private String filePath = "";//文件路径
    private String boomojiPhotoPath = ""; //boomoji选中的照片存放位置
    private String boomojiPhotoBgPath = ""; //boomoji的照片照的clip背景图
    private String bemojiPhotoIconBgPath = ""; //boomoji的照片照的clip背景图


    /**
     * Scratch handle reused for each mkdirs check in the constructor.
     */
    private File file;

    private BoomojiFileManager(Context context) {

        // Every path below is built from this base, so a change in what AppUtil returns moves the
        // whole tree.
        sdPath = getInnerSDCardPath();

        stickerBundlePath = sdPath + BOOMOJI_BASE_PATH + BOOMOJI_STICKER_BUNDLE_PATH;
        vrfilmBundlePath = sdPath + BOOMOJI_BASE_PATH + BOOMOJI_VRFILM_BUNDLE_PATH;
        stickerPicPath = sdPath + BOOMOJI_BASE_PATH + BOOMOJI_STICKER_PIC_PATH;
        stickerVideoPath = sdPath + BOOMOJI_BASE_PATH + BOOMOJI_STICKER_VIDEO_PATH;
        stickerGifPath = sdPath + BOOMOJI_BASE_PATH + BOOMOJI_STICKER_GIF_PATH;
        boomojiBundlePath = sdPath + BOOMOJI_BASE_PATH + BOOMOJI_BUNDLE_PATH;
        boomojiTypePath = sdPath + BOOMOJI_BASE_PATH + BOOMOJI_TYPE_PATH;
        friendsDbPath = sdPath + BOOMOJI_BASE_PATH + FRIENDS_DB_PATH;

        photoBoothTypePath = sdPath + BOOMOJI_BASE_PATH + BOOMOJI_PHOTOBOOTH_TYPE_PATH;
        photoBoothBundlePath = sdPath + BOOMOJI_BASE_PATH + BOOMOJI_PHOTOBOOTH_BUNDLE_PATH;
        photoBoothPicPath = sdPath + BOOMOJI_BASE_PATH + BOOMOJI_PHOTOBOOTH_PIC_PATH;

        boomojiPhotoPath = sdPath + BOOMOJI_BASE_PATH + BEMOJI_PHOTO_DOWNLOAD;
        boomojiPhotoBgPath = sdPath + BOOMOJI_BASE_PATH + BEMOJI_PHOTO_BACKGROUND;
        bemojiPhotoIconBgPath = sdPath + BOOMOJI_BASE_PATH + BEMOJI_PHOTO_ICON;
        rawVideoPath = sdPath + BOOMOJI_BASE_PATH + BEMOJI_VIDEO_RAW_PATH;
        // The base folder itself, parent of all the other paths.
        filePath = sdPath + BOOMOJI_BASE_PATH;


        // mkdirs also creates missing parents, so this first call creates .bemojifile as well.
        // Return values are not checked: if creation fails, the path fields are still set but the
        // folder is absent.
        file = new File(bemojiPhotoIconBgPath);
        if (!file.exists()) file.mkdirs();

        file = new File(rawVideoPath);
        if (!file.exists()) file.mkdirs();

        file = new File(boomojiPhotoBgPath);
        if (!file.exists()) file.mkdirs();

        file = new File(boomojiPhotoPath);
        if (!file.exists()) file.mkdirs();

        file = new File(stickerBundlePath);
        if (!file.exists()) file.mkdirs();

        file = new File(vrfilmBundlePath);
        if (!file.exists()) file.mkdirs();

        file = new File(stickerPicPath);
        if (!file.exists()) file.mkdirs();

        file = new File(stickerVideoPath);
        if (!file.exists()) file.mkdirs();

        file = new File(stickerGifPath);
        if (!file.exists()) file.mkdirs();

        file = new File(boomojiBundlePath);
        if (!file.exists()) file.mkdirs();

        file = new File(boomojiTypePath);
        if (!file.exists()) file.mkdirs();

        file = new File(friendsDbPath);
        if (!file.exists()) file.mkdirs();

        file = new File(photoBoothTypePath);
        if (!file.exists()) file.mkdirs();

        file = new File(photoBoothBundlePath);
        if (!file.exists()) file.mkdirs();

        file = new File(photoBoothPicPath);
        if (!file.exists()) file.mkdirs();

        // Logged at error level so the resolved location shows under the default log filter.
        Log.e("stickerBundlePath","stickerBundlePath:"+ stickerBundlePath);
    }

    /**
     * Later calls return the existing instance, so the context passed to them has no effect.
     */
    public static BoomojiFileManager newInstance(Context context) {
        if (null == mBooFileManager) {
            mBooFileManager = new BoomojiFileManager(context);
        }
        return mBooFileManager;
    }

    /**
     * 创建文件夹
     */
    public void boomojifile() {

        // Recreates the bundle folder if something removed it after construction; the other
        // folders are not recreated here.
        File file = new File(boomojiBundlePath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 删除该目录下的所有子目录及其文件
     */
    public void deletePic() {
        // Clears one level only. Each subfolder of stickerPicPath has its direct entries deleted
        // and is then deleted itself. Plain files at the top level are kept. A subfolder holding a
        // nested folder with content survives, because File.delete fails on a non-empty directory.
        // Example: new_pic/a/1.png and new_pic/a/b/2.png leave a/b/2.png and a/ in place.
        if (null != stickerPicPath) {
            File file = new File(stickerPicPath);
            if (file.exists() && file.isDirectory()) {
                if (file.listFiles() != null) {
                    for (File j : file.listFiles()) {
                        if (j.isDirectory()) {
                            if (j.listFiles() != null) {
                                for (File i : j.listFiles()) {
                                    i.delete();
                                }
                            }
                            j.delete();
                        }
                    }
                }
            }
        }
    }

    public void deletePhotoBoothPic() {
        if (null != photoBoothPicPath) {
            File file = new File(photoBoothPicPath);
            if (file.exists() && file.isDirectory()) {
                if (file.listFiles() != null) {
                    for (File j : file.listFiles()) {
                        // Deletes direct children only. A child folder that still has content
                        // stays, because delete returns false for a non-empty directory.
                        j.delete();
                    }
                }
            }
        }
    }



    /**
     * 删除该目录下的所有文件
     */
    public void deleteGif() {
        if (null != stickerGifPath) {
            File file = new File(stickerGifPath);
            if (file.exists() && file.isDirectory()) {
                if (file.listFiles() != null) {
                    for (File j : file.listFiles()) {
                        // Same shallow clear as deletePhotoBoothPic, applied to the sticker gif
                        // folder.
                        j.delete();
                    }
                }
            }
        }
    }

    /**
     * 删除该目录下的所有文件
     */
    public void deleteFileGif(String filePath) {
        // Fully recursive: deletes the files, descends into subfolders, then removes the given
        // folder itself. Afterwards getstickerGifPath may point at a folder that no longer exists
        // until it is recreated.
        File file = new File(filePath);
        if (file.exists() && file.isDirectory()) {
            for (File item : file.listFiles()) {
                if (item.isFile()) {
                    item.delete();
                }else if(item.isDirectory()) {
                    deleteFileGif(item.getAbsolutePath());
                }
            }
            file.delete();
        }
    }

    /**
     * 删除该目录下的所有文件
     */
    public void deleteFilePath(String filePath) {
        // Shallow clear of any caller-given folder; nested non-empty folders remain.
        if (null != filePath) {
            File file = new File(filePath);
            if (file.exists() && file.isDirectory()) {
                if (file.listFiles() != null) {
                    for (File j : file.listFiles()) {
                        j.delete();
                    }
                }
            }
        }
    }

    /**
     * 删除该目录下的所有文件
     */
    public void deleteFilePic(String filePath) {
        // Same recursive removal as deleteFileGif, including the target folder itself.
        File file = new File(filePath);
        if (file.exists() && file.isDirectory()) {
            for (File item : file.listFiles()) {
                if (item.isFile()) {
                    item.delete();
                }else if(item.isDirectory()) {
                    deleteFilePic(item.getAbsolutePath());
                }
            }
            file.delete();
        }
    }

    public void deleteFilePhotoBoothPic(String filePath) {
        // Same recursive removal as deleteFileGif and deleteFilePic.
        File file = new File(filePath);
        if (file.exists() && file.isDirectory()) {
            for (File item : file.listFiles()) {
                if (item.isFile()) {
                    item.delete();
                }else if(item.isDirectory()) {
                    deleteFilePhotoBoothPic(item.getAbsolutePath());
                }
            }
            file.delete();
        }
    }

    public void deleteFilePhotoboothDirectory() {
        // Resolves the same "sysphotobooth" location as deleteSysPhotoboothDirectory and clears it
        // the same shallow way.
        String path = AppUtil.getFileOrDir("sysphotobooth");
        if (null != path) {
            File file = new File(path);
            if (file.exists() && file.isDirectory()) {
                if (file.listFiles() != null) {
                    for (File item : file.listFiles()) {
                        item.delete();
                    }
                }
            }
        }
    }

    /**
     * 删除该目录下的所有文件
     */
    public void deleteVideo() {

        if (null != stickerVideoPath) {
            File file = new File(stickerVideoPath);
            if (file.exists() && file.isDirectory()) {
                if (file.listFiles() != null) {
                    for (File j : file.listFiles()) {
                        j.delete();
                    }
                }
            }
        }
    }

    /**
     * 删除该用户目录的friends下的所有文件
     */
    public void deletefriendsDirectory() {

        // Targets userInfoPath + userId. Every non-.json child is passed to deleteDirectory, which
        // returns false for plain files. As a result only subfolders are removed. Example: a.json,
        // friend1/ and x.png leave a.json and x.png.
        String userId = PreferenceManager.getInstance().getRegisterBooId();
        String path = BundlePathManager.userInfoPath + userId;
        if (null != path) {
            File file = new File(path);
            if (file.exists() && file.isDirectory()) {
                if (file.listFiles() != null) {
                    for (File item : file.listFiles()) {
                        if(!item.getAbsolutePath().endsWith(".json")) {
                            deleteDirectory(item.getAbsolutePath());
                        }
                    }
                }
            }
        }
    }


    public void deleteOneFriendDirectory(String friendID) {
        String userId = PreferenceManager.getInstance().getRegisterBooId();
        // Same rule one level down, inside one friend's folder: subfolders go, plain files and
        // .json entries stay.
        String path = BundlePathManager.userInfoPath + userId + "/" +friendID;
        if (null != path) {
            File file = new File(path);
            if (file.exists() && file.isDirectory()) {
                if (file.listFiles() != null) {
                    for (File item : file.listFiles()) {
                        if(!item.getAbsolutePath().endsWith(".json")) {
                                deleteDirectory(item.getAbsolutePath());
                        }
                    }
                }
            }
        }
    }


    public void deleteOneFriendIconDirectory(String friendID) {
        String userId = PreferenceManager.getInstance().getRegisterBooId();
        // Shallow clear of the friend's doublePhotoBoothIcon folder.
        String path = BundlePathManager.userInfoPath + userId + "/" +friendID +"/doublePhotoBoothIcon";
        if (null != path) {
            File file = new File(path);
            if (file.exists() && file.isDirectory()) {
                if (file.listFiles() != null) {
                    for (File item : file.listFiles()) {
                        item.delete();
                    }
                }
            }
        }
    }





    public void deleteSysPhotoBoothJsonFile(){
        // Scanning and deleting run on Schedulers.io(); the observer callbacks run on the Android
        // main thread.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // Passing "" resolves the base application folder. Only its top-level files are
                // checked, and a file is deleted when its path ends with "RenderJson.json". The
                // log line is written once for each file checked, not only for deleted ones.
                String dirPath = AppUtil.getFileOrDir("");
                File filepath = new File(dirPath);
                if (filepath.isDirectory()) {
                    File[] files = filepath.listFiles();
                    for (File file : files) {
                        String path = file.getAbsolutePath();
                        LogUtil.e("ProfileDelegate:", "Profile is change   delete old file");
                        if(path.endsWith("RenderJson.json")){
                            AbFileUtil.deleteFile(path);
                        }
                    }
                }
                // A single value is emitted and then the stream completes, so onComplete logs
                // success. Of the observer callbacks, only onComplete does anything.
                emitter.onNext(1);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer o) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                LogUtil.e("ProfileDelegate:", "Profile is change   delete old file success");
            }
        });
    }








    /**
     * 删除目录
     */
    private boolean deleteDirectory(String directory) {
        //如果directory不以文件分隔符结尾，自动添加文件分割符
        String dir = directory;
        // Only the resulting File is used; the separator does not change which folder is
        // addressed.
        if (!dir.endsWith(File.separator)) {
            dir += File.separator;
        }
        File dirFile = new File(dir);
        //如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        // Deletion stops at the first child that fails. The method then returns false without
        // deleting the current folder, which leaves it partly emptied.
        boolean flag = true;
        //删除文件夹下的所有文件（包括子目录）
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            //删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) break;
            }
            //删除子目录
            else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) break;
            }
        }
        if (!flag) return false;
        //删除当前目录
        if (dirFile.delete()) {
            // Succeeds only if every child was removed first, since delete fails on a non-empty
            // directory.
            return true;
        } else {
            return false;
        }
    }
    /**
     * 删除单个文件
     * @param   filePath    被删除文件的文件名
     * @return 文件删除成功返回true，否则返回false
     */
    private boolean deleteFile(String filePath) {
        // Returns false for folders and missing paths, so deleteDirectory aborts if a child
        // changes type or disappears between listing and deletion.
        File file = new File(filePath);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 删除该目录下的所有子目录及其文件
     */
    public void deleteStickerBundler() {

        // Same one-level clear as deletePic, applied to the sticker zip folder: top-level files
        // stay, and deeper non-empty folders survive.
        if (null != stickerBundlePath) {
            File file = new File(stickerBundlePath);
            if (file.exists() && file.isDirectory()) {
                if (file.listFiles() != null) {
                    for (File j : file.listFiles()) {
                        if (j.isDirectory()) {
                            if (j.listFiles() != null) {
                                for (File i : j.listFiles()) {
                                    i.delete();
                                }
                            }
                            j.delete();
                        }
                    }
                }
            }
        }
    }

    public void deleteSysPhotoboothDirectory() {
        String path = AppUtil.getFileOrDir("sysphotobooth");
        if (null != path) {
            File file = new File(path);
            if (file.exists() && file.isDirectory()) {
                if (file.listFiles() != null) {
                    for (File item : file.listFiles()) {
                        item.delete();
                    }
                }
            }
        }
    }

    private String getInnerSDCardPath() {
        // Base folder for all paths; it is called once, in the constructor.
        return AppUtil.getFileOrDir("bemoji");
    }

    /**
     * The getters return paths fixed at construction. The folder itself may have been removed
     * since, for example by deleteFileGif.
     */
    public String getstickerBundlePath() {
        return stickerBundlePath;
    }

    public String getVrfilmBundlePath() {
        return vrfilmBundlePath;
    }

    public String getstickerPicPath() {
        return stickerPicPath;
    }

    public String getstickerGifPath() {
        return stickerGifPath;
    }

    public String getboomojiBundlePath() {
        return boomojiBundlePath;
    }

    public String getBoomojiTypePath() {
        return boomojiTypePath;
    }

    public String getBemojiPhotoIconPath() {
        return bemojiPhotoIconBgPath;
    }

    public String getBemojiPhotoPath() {
        return boomojiPhotoPath;
    }

    public String getPhotoboothTypePath() {
        return photoBoothTypePath;
    }

    public String getstickerVideoPath() {
        return stickerVideoPath;
    }

    public String getBoomojiPhotoboothBundlePath() {
        return photoBoothBundlePath;
    }

    public String getPhotoBoothPicPath() {
        return photoBoothPicPath;
    }

    public String getfriendsDbPath() {
        return friendsDbPath;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getRawVideoPath() {
        return rawVideoPath;
    }

    public String getPhotoBgPath() {
        return boomojiPhotoBgPath;
    }
}
