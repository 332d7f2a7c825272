/*
 * Renders photo booth pictures for a list of PhotoBoothModel records, one model after another on
 * an RxJava IO thread. doTask passes each model to startDownload, which reloads the stored record
 * and either posts a SysPhotoBoothEvent for an existing render or calls downloadItemBundle. That
 * method decodes the Base64 JSON config and swaps each resource name for a local file path from
 * checkBundleAndWriteJson, which may download or unzip PhotoBoothItemModel items. It then writes
 * the new JSON to a file and passes the model to createPhoto. createPhoto sends a render request
 * to the Unity bridge and blocks on a static lock until the render callback notifies it or
 * TIME_OUT passes.
 */
package com.telmetia.boomoji.video.photobooth.tools;

import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.homes.edit.user.LocalUserUtils;
import com.telmetia.boomoji.homes.task.ITask;
import com.telmetia.boomoji.sticker.tools.BoomojiDownloadUtil;
import com.telmetia.boomoji.sticker.tools.StickerHelper;
import com.telmetia.boomoji.unity.unityclass;
import com.telmetia.boomoji.util.AppUtil;
import com.telmetia.boomoji.util.fileutils.AbFileUtil;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.photobooth.event.SysPhotoBoothEvent;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothItemModel;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothItemModel_;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothModel;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothModel_;
import com.telmetia.boomoji.video.photobooth.service.PhototBoothDelegate;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ITask whose doTask returns a Disposable; disposing it stops the models that have not yet been
 * processed.
 */
public class SysPhotoTask implements ITask {
    /**
     * Milliseconds, used for both blocking waits: the item-fetch latch in checkBundleAndWriteJson
     * and OBJECT.wait in createPhoto.
     */
    private static final long TIME_OUT = 8000L;
    /**
     * Static, so it is shared by every instance: only one createPhoto body runs at a time across
     * all tasks, and the Unity callback uses the same monitor to wake the waiting thread.
     */
    private static final Object OBJECT = new Object();
    private static final String BOOMOJI_BASE_PATH = "/.bmojifile/";
    /**
     * Models handled in list order by doTask.
     */
    private final List<PhotoBoothModel> list;
    /**
     * Sent unchanged to Unity as "otherJsonPath" in each render request.
     */
    private String friendsJson;
    /**
     * Only tested for the empty string, in downloadItem, where it changes the stored zip path.
     */
    private String friendsid;
    /**
     * Both boxes come from the application BoxStore when the class loads, so the application
     * instance must exist before this class is first used.
     */
    private static final Box<PhotoBoothModel> boomojiBox = BooMojiApplication.getInstance()
            .getBoxStore()
            .boxFor(PhotoBoothModel.class);

    private static final Box<PhotoBoothItemModel> boomojiPhotoItemBox = BooMojiApplication.getInstance()
            .getBoxStore()
            .boxFor(PhotoBoothItemModel.class);

    /**
     * Called once the whole list completes without error; a later addTaskFinishListener call
     * replaces it.
     */
    private PhotoTaskFinishListener photoTaskFinishListener;

    /**
     * Root for item files: downloads go under PATH + "/download/" and unzipped items under PATH +
     * "unzip/".
     */
    private String PATH = "";
    /**
     * Per-user render folder, fixed when the task is built; each model renders into a subfolder
     * named by its id.
     */
    private String GifSAVEPATH = "";
    /**
     * Replaced on every lookup in checkBundleAndWriteJson, including inside the fetch callback.
     */
    List<PhotoBoothItemModel> mPhotoBoothItemList = new ArrayList<>();
    /**
     * Checked only at the start of startDownload, so a model that is already downloading or
     * rendering still finishes.
     */
    private boolean isclose = false;
    /**
     * External storage root, used only by copyJsonAndPic.
     */
    String sdPath = getInnerSDCardPath();

    /**
     * Both paths and the user id are read once here, so a user change after construction does not
     * move where this task reads or writes.
     */
    public SysPhotoTask(String friendsJson, String friendsid, List<PhotoBoothModel> list) {
        this.list = list;
        this.PATH = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getBoomojiPhotoboothBundlePath();
        String userId = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();

        this.GifSAVEPATH = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getPhotoBoothPicPath()
                + userId
                + "/";
        this.friendsJson = friendsJson;
        this.friendsid = friendsid;
        LogUtil.e("photo booth渲染" + friendsJson);
    }

    /**
     * Reloads the model by id so the decision uses the stored status rather than the caller's
     * copy. A missing record does nothing. Status 0 triggers a full rebuild and render. Status 1
     * reuses the rendered file if it still exists. Any other status does nothing.
     */
    public void startDownload(PhotoBoothModel photoBoothModel) {
        LogUtil.d("photo_booth==渲染中");
        Query<PhotoBoothModel> boomojiModelQuery = boomojiBox
                .query()
                .equal(PhotoBoothModel_.id, photoBoothModel.getId())
                .build();

        PhotoBoothModel boomojiModel = boomojiModelQuery.findFirst();
        if (boomojiModel != null) {
            if (isclose) {
                return;
            }
            if (boomojiModel.getStatus() == 0) {
                //下载资源文件,下载配置文件，渲染
                unityclass.getMunityclass().stopRenderPhotoBooth();
                downloadItemBundle(boomojiModel);
                Log.e("sdfsdfsd", "sdfsdfsdownloadItemBundle1");

            } else if (boomojiModel.getStatus() == 1) {
                //已下载，再验证是否有渲染的gif文件
                String localSequencePath = photoBoothModel.getFirstSequencePath();
                if (localSequencePath != null) {
                    File file = new File(localSequencePath);
                    if (file.exists()) {
                        //渲染结果已存在，直接通知
                        EventBus.getDefault().post(new SysPhotoBoothEvent(photoBoothModel));
                    } else {
                        //没有gif重新渲染
                        downloadItemBundle(boomojiModel);
                    }
                } else {
                    //没有gif重新渲染
                    downloadItemBundle(boomojiModel);
                }

            }
        }
    }

    /**
     * Sets the flag that makes startDownload return early for every later model.
     */
    public void setclose() {
        isclose = true;
    }

    /**
     * Builds the render JSON for one model and then renders it. Every resource name in the config
     * is replaced by a local path: "character_bg" fills "character_bg_url", and each "res" in
     * charater_config and sticker_config fills "res_url". The result is written to a new file and
     * saved on the model.
     */
    private void downloadItemBundle(PhotoBoothModel photoBoothModel) {
        LogUtil.d("#########Photo Booth sizedownloadItemBundle");
        LogUtil.d("#########Photo Booth size性别===" + SharedPreferencesUtil.share().getString(Constant.getSex()));
        String configFileBase64Content = photoBoothModel.getConfigFile();
        String configFileContent = "";
        try {
            // A string that is not valid Base64 makes Base64.decode throw
            // IllegalArgumentException. That exception is not caught here, so it reaches doTask's
            // error handler and ends the stream.
            configFileContent = new String(Base64.decode(configFileBase64Content, Base64.NO_WRAP), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtil.d("#########Photo Booth sizeWriteStringToFile:解密后=" + configFileContent);
        try {
            JSONObject jsonObject = new JSONObject(configFileContent);

            // getString throws JSONException when a key is missing, so character_bg,
            // character_bg_url, charater_config and sticker_config must all be present, or no
            // rendering happens for this model. A JSON null comes back as the text "null", which
            // the checks below skip.
            String character_bg = jsonObject.getString("character_bg");
            String character_bg_url = jsonObject.getString("character_bg_url");


            if (!"null".equalsIgnoreCase(character_bg) && !"".equalsIgnoreCase(character_bg)) {
                String character_bg_url_local_path = checkBundleAndWriteJson(character_bg);
                jsonObject.put("character_bg_url", character_bg_url_local_path);
            }

            // The value may be a real JSON array; getString returns its text, which is parsed
            // again below. For example, [{"res":"hat"}] becomes a one-element array.
            String charaterConfigArrayStr = jsonObject.getString("charater_config");
            LogUtil.d("#########Photo Booth sizeWriteStringToFile:charaterConfigArray=" + charaterConfigArrayStr);
            if (!"null".equalsIgnoreCase(charaterConfigArrayStr) && !"".equalsIgnoreCase(charaterConfigArrayStr)) {
                JSONArray charaterConfigArray = new JSONArray(charaterConfigArrayStr);
                LogUtil.e("-----s:" + charaterConfigArray.length());
                if (charaterConfigArray.length() > 0) {
                    for (int i = 0; i < charaterConfigArray.length(); i++) {
                        JSONObject jsonObjectSub = charaterConfigArray.getJSONObject(i);
                        String res = jsonObjectSub.getString("res");
                        if (!"null".equalsIgnoreCase(res) && !"".equalsIgnoreCase(res)) {
                            String res_url_local_path = checkBundleAndWriteJson(res);
                            // The path added here can be "" or null when the resource cannot be
                            // resolved; it is written anyway.
                            jsonObjectSub.put("res_url", res_url_local_path);

                            charaterConfigArray.put(i, jsonObjectSub);
                        }
                    }
                }

                // This replaces the original value with the updated array, so the written JSON
                // holds objects and not the array text.
                jsonObject.put("charater_config", charaterConfigArray);
            }

            String stickerConfigArrayStr = jsonObject.getString("sticker_config");
            if (!"null".equalsIgnoreCase(stickerConfigArrayStr) && !"".equalsIgnoreCase(stickerConfigArrayStr)) {
                JSONArray stickerConfigArray = new JSONArray(stickerConfigArrayStr);
                LogUtil.e("-----s:" + stickerConfigArray.length());

                if (stickerConfigArray.length() > 0) {
                    for (int i = 0; i < stickerConfigArray.length(); i++) {
                        JSONObject jsonObjectSub = stickerConfigArray.getJSONObject(i);
                        String res = jsonObjectSub.getString("res");
                        if (!"null".equalsIgnoreCase(res) && !"".equalsIgnoreCase(res)) {
                            String res_url_local_path = checkBundleAndWriteJson(res);
                            jsonObjectSub.put("res_url", res_url_local_path);
                            stickerConfigArray.put(i, jsonObjectSub);
                        }
                    }
                }

                jsonObject.put("sticker_config", stickerConfigArray);
            }
            LogUtil.d("discovertabfragment photo booth renderType  json :" + jsonObject.toString());


            // mkdirs does nothing harmful when the folder already exists.
            String projectPicDirPath = AppUtil.getFileOrDir("/sysphotobooth");
            new File(projectPicDirPath).mkdirs();
            // The timestamp makes each call write a new file. For example, id 42 at time 123456
            // gives "42_123456_RenderJson.json", so older render JSON files are left in place.
            String localProjectJson = projectPicDirPath + "/" + photoBoothModel.getId() + "_" + System.currentTimeMillis() + "_RenderJson.json";
            if (new File(localProjectJson).exists()) {
                AbFileUtil.deleteFile(localProjectJson);
            }
            WriteStringToFile(localProjectJson, jsonObject.toString());
            LogUtil.d("#########Photo Booth sizeWriteStringToFile:" + localProjectJson);

            String userId = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();

            LogUtil.d("#########Photo Booth sizeWriteStringToFile:=获取对应地址=" + jsonObject.toString());
            // localZipPath is reused to hold the path of the render JSON, and temp2 holds its
            // text. Status is reset to 0 until Unity reports a result. temp5 joins the user id and
            // model id, so "u1" and "42" give "u142".
            photoBoothModel.setLocalZipPath(localProjectJson);
            photoBoothModel.setTemp2(jsonObject.toString());
            photoBoothModel.setStatus(0);
            photoBoothModel.setTemp5(userId + photoBoothModel.getId());
            boomojiBox.put(photoBoothModel);
            // createPhoto runs only if the write produced the file; otherwise the saved model
            // waits for a later run.
            if (new File(localProjectJson).exists()) {
                createPhoto(photoBoothModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Resolves a resource name to a local file path, downloading or unzipping the item when
     * needed. A one-element array holds the result so the anonymous callback below can set it. The
     * method returns "" when no stored item name matches.
     */
    private String checkBundleAndWriteJson(String resourceName) {
        String[] jsonItemPath = {""};

        //这里找出本地对应关系。
        mPhotoBoothItemList = new ArrayList<>();
        // The name is adjusted to the stored sex setting. With "2", "male_emoji_hat" becomes
        // "female_emoji_hat". With "1", "female_emoji_hat" loses its first two characters and
        // becomes "male_emoji_hat".
        if (resourceName.startsWith("male_emoji")) {
            if (SharedPreferencesUtil.share().getString(Constant.getSex()).equalsIgnoreCase("2")) {
                resourceName = "fe" + resourceName;
            }
        } else {
            if (resourceName.startsWith("female_emoji")) {
                if (SharedPreferencesUtil.share().getString(Constant.getSex()).equalsIgnoreCase("1")) {
                    resourceName = resourceName.substring(2);
                }
            }
        }
        // Items are sorted by order, highest first, and names are matched ignoring case, so the
        // first match with the highest order wins.
        Query<PhotoBoothItemModel> query = boomojiPhotoItemBox
                .query()
                .orderDesc(PhotoBoothItemModel_.order)
                .build();
        mPhotoBoothItemList = query.find();
        query.close();

        if (mPhotoBoothItemList.size() > 0) {
            for (int i = 0; i < mPhotoBoothItemList.size(); i++) {
                if (resourceName.equalsIgnoreCase(mPhotoBoothItemList.get(i).getResName())) {
                    jsonItemPath[0] = mPhotoBoothItemList.get(i).getLocalZipPath();
                    LogUtil.d("==photo booth==   jsonItemPath:" + jsonItemPath[0]);
                    if (jsonItemPath[0] != null && !"".equalsIgnoreCase(jsonItemPath[0])) {
                        // An existing file is returned as stored, without checking whether it is a
                        // zip. A missing file or an empty path triggers a fresh download.
                        if (new File(jsonItemPath[0]).exists()) {
                            return jsonItemPath[0];
                        } else {
                            jsonItemPath[0] = downloadItem(mPhotoBoothItemList.get(i));
                            return jsonItemPath[0];
                        }
                    } else {
                        jsonItemPath[0] = downloadItem(mPhotoBoothItemList.get(i));
                        return jsonItemPath[0];
                    }
                }
            }
        } else {
            // When no items are stored yet, the items are fetched and the lookup is repeated in the
            // callback. This waits for that callback, at most TIME_OUT, then removes it.
            String finalJsonName = resourceName;
            CountDownLatch fetched = new CountDownLatch(1);
            // The callback is registered before the fetch starts, so a fast completion is not
            // missed. In the callback, an existing .png is kept as is and an existing .zip is
            // unzipped. Any other non-empty path is kept even if its file is missing, and an empty
            // path triggers a download.
            PhototBoothDelegate.instance(BooMojiApplication.getAppContext()).addCallback(new PhototBoothDelegate.Callback() {
                @Override
                public void complete() {
                    Query<PhotoBoothItemModel> query = boomojiPhotoItemBox
                            .query()
                            .orderDesc(PhotoBoothItemModel_.order)
                            .build();
                    mPhotoBoothItemList = query.find();
                    query.close();

                    // If nothing matches after the fetch, the result stays "".
                    for (int i = 0; i < mPhotoBoothItemList.size(); i++) {
                        String resName = mPhotoBoothItemList.get(i).getResName();
                        if (finalJsonName.equalsIgnoreCase(resName)) {
                            jsonItemPath[0] = mPhotoBoothItemList.get(i).getLocalZipPath();
                            if (jsonItemPath[0] != null && !"".equalsIgnoreCase(jsonItemPath[0])) {
                                if (jsonItemPath[0].endsWith(".png")) {
                                    //如果是png文件，那么直接返回文件的本地地址
                                    if (new File(jsonItemPath[0]).exists()) {
                                        break;
                                    }
                                } else if (jsonItemPath[0].endsWith(".zip")) {
                                    //如果是zip包，那么直接解压
                                    if (new File(jsonItemPath[0]).exists()) {
                                        jsonItemPath[0] = unzipSticker(mPhotoBoothItemList.get(i));
                                        break;
                                    }

                                }
                                break;
                            } else {
                                jsonItemPath[0] = downloadItem(mPhotoBoothItemList.get(i));
                                break;
                            }
                        }
                    }
                    fetched.countDown();
                }

                @Override
                public void error(String reason) {
                    // A failed fetch only releases the latch, so the method returns "".
                    fetched.countDown();
                }
            });
            PhototBoothDelegate.instance(BooMojiApplication.getAppContext()).fetchEditBundleDatas(null);
            try {
                // The await result is ignored: after a timeout the method returns whatever path
                // has been set so far, often "".
                fetched.await(TIME_OUT, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            PhototBoothDelegate.instance(BooMojiApplication.getAppContext()).addCallback(null);
        }
        return jsonItemPath[0];
    }


    /**
     * Downloads one item into PATH/download/ using its declared size and stores the returned path
     * on the model even when it is null. A null path or an empty file gives "", and an empty file
     * is deleted. A zip is unzipped and the unzipped path is returned, or null if unzipping fails.
     * Any other file is returned as downloaded.
     */
    private String downloadItem(PhotoBoothItemModel module) {
        BoomojiDownloadUtil downloadUtil = new BoomojiDownloadUtil();
        LogUtil.d("==photo booth==   " + module.getDownloadUrl() + " 开始下载");
        String path = downloadUtil.download(module.getDownloadUrl(), PATH + "/download/", module.getSize());
        module.setLocalPath(path);
        boomojiPhotoItemBox.put(module);
        if (path != null) {
            File locatFile = new File(path);
            if (locatFile.length() != 0) {
                if (path.endsWith(".zip")) {
                    LogUtil.d("==photo booth==   jsonItemPath:" + path);
                    // With an empty friendsid, ".../download/a.zip" is stored as
                    // ".../download/a.zip/a.zip"; otherwise the download path is stored unchanged.
                    // unzipSticker then overwrites it if unzipping succeeds.
                    String zippath = "".equalsIgnoreCase(friendsid) ? path + "/" + new File(path).getName() : path;
                    module.setLocalZipPath(zippath);
                    boomojiPhotoItemBox.put(module);
                    return unzipSticker(module);
                } else {
                    module.setLocalZipPath(path);
                    boomojiPhotoItemBox.put(module);
                    return path;
                }
            } else {
                AbFileUtil.deleteFile(path);
            }
        }
        return "";
    }

    /**
     * Runs under the static OBJECT lock, so renders from all tasks run one at a time. An existing
     * file in the model's render folder is reused. If the render JSON exists, it is sent to Unity
     * and the method waits. If not, the JSON is rebuilt. The returned localSequencePath is not
     * used by downloadItemBundle.
     */
    private String createPhoto(PhotoBoothModel photoBoothModel) {
        LogUtil.d("开启渲染photobooth====unity");
        synchronized (OBJECT) {
            LogUtil.d("#########Photo Booth render start photoBoothModel id" + photoBoothModel.getId());
            String path = photoBoothModel.getLocalZipPath();
            String filename = photoBoothModel.getId().toString();
            LogUtil.d("#########Photo Booth render start filename" + filename);
            // For id 42 at time 123456, this gives GifSAVEPATH + "42/Bemoji_42123456.png", inside
            // the folder checked just below.
            String savepath = GifSAVEPATH + filename +
                    "/" + "Bemoji_" +
                    filename + System.currentTimeMillis() + ".png";

            LogUtil.d("#########Photo Booth render start savepath" + savepath);
            File sequenceDir = new File(GifSAVEPATH + filename);
            String filepath = "";
            if (sequenceDir.isDirectory() && sequenceDir.length() > 0
                    && sequenceDir.listFiles() != null && sequenceDir.listFiles().length > 0) {
                // The first entry from listFiles is taken, and that order depends on the file
                // system.
                filepath = Arrays.asList(new File(GifSAVEPATH + filename).listFiles()).get(0).getAbsolutePath();
                LogUtil.d("#########Photo Booth render start file exit" + sequenceDir.getAbsolutePath());
            }
            String userId = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();
            // When no file was found, filepath is "" and new File("") does not exist, so the
            // render branch is taken.
            File renderFile = new File(filepath);

            if (renderFile.exists()) {
                photoBoothModel.setFirstSequencePath(filepath);
                // A reused file is saved with status 0, while a fresh Unity render saves status 1.
                photoBoothModel.setStatus(0);
                photoBoothModel.setTemp4(userId);
                boomojiBox.put(photoBoothModel);
                EventBus.getDefault().post(new SysPhotoBoothEvent(photoBoothModel));
                LogUtil.d("#########Photo Booth render start file exit111111" + filepath);
            } else {
                File testfile = new File(photoBoothModel.getLocalZipPath());
                if (photoBoothModel.getLocalZipPath() != null && new File(photoBoothModel.getLocalZipPath()).exists()) {

                    // The Unity request names the output image, the render JSON path, the friends
                    // JSON and render type "1".
                    JSONObject jobj = new JSONObject();
                    try {
                        jobj.put("imageSavePath", savepath);
                        jobj.put("renderJson", photoBoothModel.getLocalZipPath());
                        jobj.put("otherJsonPath", friendsJson);
                        jobj.put("renderType", "1");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LogUtil.d("#########Photo BoothC sizephoto booth renderType  unity json::" + jobj.toString());

                    unityclass munityclass = unityclass.getMunityclass();
                    // If the Unity bridge is not available, nothing is rendered and no wait
                    // happens.
                    if (munityclass != null) {
                        BooMojiApplication.isRunning = true;
                        // The request is sent before the listener is added. If the callback
                        // arrives on another thread before the wait, its synchronized block waits
                        // until wait releases OBJECT, so its notify still reaches this thread.
                        munityclass.setRenderPhotoBooth(jobj.toString());
                        try {
                            munityclass.addChangeListener(new unityclass.IunityclassPhotoBoothChangedListener() {
                                @Override
                                public void unityRenderResult(String path, String renderType) {
                                    LogUtil.d("#########Photo Booth render start render end path" + path + "--id:" + photoBoothModel.getId());
                                    LogUtil.d("#########Photo BoothC   unityRenderResult " + path + " renderType:" + renderType + "photoBoothModel id:" + photoBoothModel.getId());
                                    LogUtil.d("photo_booth==unity 的回调中。。。。。");
                                    //如果渲染的id和这次收到的id不一致，直接抛弃数据，表示不接受这次渲染。
                                    if (path.contains(photoBoothModel.getId())) {
                                        photoBoothModel.setFirstSequencePath(path);
                                        photoBoothModel.setStatus(1);
                                        photoBoothModel.setTemp4(userId);
                                        boomojiBox.put(photoBoothModel);
                                        LogUtil.d("#########Photo BoothC unityRenderResult photoBoothModel id:" + photoBoothModel.getId() + "photoBoothModel path: 333333" + photoBoothModel.getFirstSequencePath());

                                        EventBus.getDefault().post(new SysPhotoBoothEvent(photoBoothModel));
                                    }
                                    synchronized (OBJECT) {
                                        OBJECT.notify();
                                    }
                                }
                            });
                            // wait releases OBJECT and returns after a notify or after 8 seconds.
                            // On timeout the model keeps status 0, no event is posted from here,
                            // and doTask moves on to the next model.
                            OBJECT.wait(TIME_OUT);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // The render JSON is missing, so it is rebuilt. downloadItemBundle calls back
                    // into createPhoto, and because the lock is reentrant this thread can enter it
                    // again.
                    downloadItemBundle(photoBoothModel);

                }

            }
        }
        return photoBoothModel.getLocalSequencePath();
    }

    /**
     * Unzips the item's downloaded archive into PATH + "unzip/". On success the unzipped path is
     * stored as localZipPath. A null result deletes the archive so a later lookup downloads it
     * again. The method returns null on failure or IOException.
     */
    private String unzipSticker(PhotoBoothItemModel module) {
        String unzipPath = PATH + "unzip/";
        String unzippedPath = null;
        try {
            LogUtil.d("==photo booth==   " + module.getDownloadUrl() + " 开始解压缩" + friendsid);

            String filePath = module.getLocalPath();
            unzippedPath = StickerHelper.unzipFile(module.getLocalPath(), unzipPath);
            if (unzippedPath == null) {
                File file = new File(filePath);
                file.delete();
            } else {
                LogUtil.d("==photo booth==   " + module.getDownloadUrl() + " 解压缩完成" + friendsid);

                module.setLocalZipPath(unzippedPath);
                boomojiPhotoItemBox.put(module);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return unzippedPath;
    }

    private void WriteStringToFile(final String fileName, final String strMsg) {
        // The old file is deleted before writing, and any write error is only logged.
        if (new File(fileName).exists()) {
            AbFileUtil.deleteFile(fileName);
        }
        try {
            FileOutputStream localFileOutputStream = new FileOutputStream(fileName);

            localFileOutputStream.write(strMsg.getBytes());
            localFileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Disposable doTask() {

        // fromIterable with subscribeOn runs startDownload for each model in order on one IO
        // worker thread; the blocking waits inside delay the next model.
        return Observable.fromIterable(list)
                .subscribeOn(Schedulers.io())
                .map(module -> {
                    LogUtil.d("#########Photo Booth photo booth-------ing");
                    startDownload(module);
                    return module;
                }).doOnComplete(() -> {
                    if (photoTaskFinishListener != null) {
                        photoTaskFinishListener.onFinish();
                    }
                }).subscribe(v -> {
                },
                        e -> {

                        });
    }

    public void addTaskFinishListener(PhotoTaskFinishListener photoTaskFinishListener) {
        this.photoTaskFinishListener = photoTaskFinishListener;
    }

    public interface PhotoTaskFinishListener {
        void onFinish();
    }

    private String getInnerSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * Writes temp2 to <showName>.txt and copies showImage to <showName>.png in
     * sdPath/.bmojifile/SYSTEMPHOTOBOOTH/<showName>/. For example, "beach" gives
     * ".../beach/beach.txt" and ".../beach/beach.png". The folder is created first if it is
     * missing.
     */
    private void copyJsonAndPic(PhotoBoothModel photoBoothModel, String temp2, String showImage) {
        Log.e("PhotoBooth1111111111", "222222222");
        String photoBoothDir = "/.bmojifile/SYSTEMPHOTOBOOTH/";
        String picpath = sdPath + photoBoothDir + photoBoothModel.getShowName() + "/" + photoBoothModel.getShowName() + ".png";
        String jsonpath = sdPath + photoBoothDir + photoBoothModel.getShowName() + "/" + photoBoothModel.getShowName() + ".txt";
        File localfilemodule = new File(sdPath + photoBoothDir + photoBoothModel.getShowName() + "/");
        if (!localfilemodule.exists()) {
            localfilemodule.mkdirs();
        }

        WriteStringToFiles(jsonpath, temp2);
        DevUtil.copyfile(new File(showImage), new File(picpath), false);
    }

    /**
     * Unlike WriteStringToFile, this does not delete first; FileOutputStream truncates an existing
     * file anyway, and errors are only logged.
     */
    private void WriteStringToFiles(final String fileName, final String strMsg) {
        File file = new File(fileName);
        try {
            FileOutputStream localFileOutputStream = new FileOutputStream(file);

            localFileOutputStream.write(strMsg.getBytes());
            localFileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
