// Stand-in for Unity's player view (messages and answers: the table in the class comment).
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telmetia.boomoji.unity.BooMojiUnityPlus;
import com.telmetia.boomoji.unity.unitysticker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for Unity's player (com.unity3d.player.UnityPlayer), the engine view the app embeds.
 * It loads no scene and renders nothing: the view is a plain placeholder, a solid colour with the
 * word "Avatar". UnitySendMessage answers, through the app's own callback entry points, the
 * messages whose senders wait for Unity before their job goes on, and writes plain placeholder
 * files where Unity would render: solid-colour PNG frames and pictures, an MP4 holding only its
 * header boxes, and a Character.json with the sex the app reads from it. Folders come from the
 * message or from the values the app gave the native plugin (ShadowBooMojiUnityPlugin); Unity's
 * own recordings and screenshots go to its data folder, the app's external files folder.
 * Answers are posted on the main looper, as Unity answers after UnitySendMessage has returned.
 * <pre>
 * object, method (argument)             answer
 * home, LoadScene (scene)               BooMojiUnityPlus.loadSceneAssetsComplete(scene)
 * home, SendJson (Character.json path)  UnityDowndataStatus("true" if that file exists, else "false")
 * Canvas, OnClickMale / OnClickFemale   default avatar saved at once: Character.json in the user info
 *                                       folder; loadSceneAssetsComplete("Character Setup"),
 *                                       UnityCallbacFeatureIsChanged("1", json), setUpComplete("1"/"2")
 * Top bar, OnBack                       back("")
 * StickerRender, MargeGifFromNative /   PNG frames 1.png..10.png in the render folder;
 *   MargePngFromNative                  unitysticker.unityReloadData(folder), margeGifFromNativeError on failure
 * StickerRender, Marge1_1MP4FromNative / Marge16_9MP4FromNative, Top bar, MargeDouble1_1MP4FromNative /
 *   MargeDouble16_9MP4FromNative        an MP4 in the render folder; unitysticker.unityReloadData(mp4)
 * PhotoBoothRender, NativeRenderTextue  PNG at imageSavePath; unitysticker.unityRenderResult(path, renderType)
 * PhotoBoothComponent, ChangePhotoBoothWhatWithJson  the item joins the scene's config (home, LoadScene
 *                                       PhotoBooth starts an empty one); no answer
 * PhotoBoothComponent, NativeSavePhotoData  the config as a JSON file; PhotoBoothSaveConfig(file)
 * NewPhoto, NativeSelectRoleFinish      unityLoadNewPhotoDone(true)
 * NewPhotoComponent, NativeShare (path) PNG at path; unityNewPhotoSaveDone(path)
 * MyHomeReplayCam, NativeGetPhotoTexture (path)  PNG at path; unityMyHomePhotoSaveDone(path)
 * MyHomeReplayCam, StopRecordMyHome     an MP4; VrFilmRecordDoneCallback(mp4)
 * FilmComponent, startRecordVrFilm      an MP4; VrFilmRecordDoneCallback(mp4)
 * FilmComponent, addCharaterWithIndex ({"r","p"})  UnityDowndataStatus("true" if p exists, else "false"),
 *                                       FilmAllCharaterLoadDoneCallback("")
 * Screenshot, TakeScreenshot            a PNG; UnityTakePhotePath(png)
 * ReplayCam, StopRecording              an MP4; UnityTakePhotePath(mp4)
 * </pre>
 * Every other message is ignored: its sender waits for nothing.
 */
public class UnityPlayer extends FrameLayout {
    private static final String TAG = "UnityPlayer";
    private static final int COLOR = Color.rgb(74, 144, 194);
    /** The view's own colour, darker than the pictures it writes, which the app shows over it. */
    private static final int PANEL = Color.rgb(40, 62, 96);
    /**
     * Fixed in this stub: each sticker render writes ten identical 300 by 300 frames of COLOR,
     * whatever the sticker or scene, as nothing is rendered.
     */
    private static final int FRAMES = 10;
    private static final int FRAME_SIZE = 300;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Set by the first player; messages sent before it exists are dropped, as Unity is not up. */
    private static Context appContext;
    /** The photo booth scene's composition, saved as its config by NativeSavePhotoData. */
    private static JSONObject photoBooth = new JSONObject();

    public UnityPlayer(Context context) {
        super(context);
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        setBackgroundColor(PANEL);
        TextView word = new TextView(context);
        word.setText("Avatar");
        word.setTextColor(Color.WHITE);
        word.setTextSize(24);
        word.setGravity(Gravity.CENTER);
        addView(word, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Takes the whole size offered, as Unity's surface does, whatever its layout parameters. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(getDefaultSize(0, widthMeasureSpec), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getDefaultSize(0, heightMeasureSpec), MeasureSpec.EXACTLY));
    }

    /**
     * Empty in this stub, as are pause, lowMemory, windowFocusChanged and configurationChanged;
     * Unity's player hands each of these events to its engine, which resumes or pauses its
     * rendering and sound or reacts to the new state.
     */
    public void resume() {
    }

    public void pause() {
    }

    public void lowMemory() {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public void configurationChanged(Configuration newConfig) {
    }

    /** Unity quits its engine here, then calls kill(). */
    public void destroy() {
        kill();
    }

    /** Unity ends the process here; the stand-in has nothing to end. */
    protected void kill() {
    }

    private interface Answer {
        void run() throws IOException, JSONException;
    }

    /**
     * Unity's player hands the message to its engine, which calls the named method with arg on the
     * scripts of the named game object; here the object and method only pick a fixed answer, and
     * the avatar, sticker, recording and screenshot messages ignore arg, so their placeholder
     * files are the same whatever they ask for.
     */
    public static void UnitySendMessage(String object, String method, String arg) {
        final Context context = appContext;
        if (context == null) {
            return;
        }
        // The plugin's values as they stand when the message is sent.
        final String renderFolder = ShadowBooMojiUnityPlugin.renderFolder;
        final String userInfoFolder = ShadowBooMojiUnityPlugin.userInfoFolder;
        final Answer answer;
        switch (object + "/" + method) {
            case "home/LoadScene":
                if ("PhotoBooth".equals(arg)) {
                    photoBooth = new JSONObject();
                }
                answer = () -> BooMojiUnityPlus.loadSceneAssetsComplete(arg);
                break;
            case "PhotoBoothComponent/ChangePhotoBoothWhatWithJson":
                try {
                    putInPhotoBooth(new JSONObject(arg));
                } catch (JSONException e) {
                    Log.e(TAG, object + "/" + method + " failed", e);
                }
                return;
            case "home/SendJson":
                answer = () -> BooMojiUnityPlus.UnityDowndataStatus(String.valueOf(exists(arg)));
                break;
            case "Canvas/OnClickMale":
            case "Canvas/OnClickFemale":
                boolean male = method.equals("OnClickMale");
                answer = () -> saveAvatar(userInfoFolder, male);
                break;
            case "Top bar/OnBack":
                answer = () -> BooMojiUnityPlus.back("");
                break;
            case "StickerRender/MargeGifFromNative":
            case "StickerRender/MargePngFromNative":
                answer = () -> renderFrames(renderFolder);
                break;
            case "StickerRender/Marge1_1MP4FromNative":
            case "StickerRender/Marge16_9MP4FromNative":
            case "Top bar/MargeDouble1_1MP4FromNative":
            case "Top bar/MargeDouble16_9MP4FromNative":
                answer = () -> unitysticker.unityReloadData(writeMp4(inFolder(renderFolder, System.currentTimeMillis() + ".mp4")));
                break;
            case "PhotoBoothRender/NativeRenderTextue":
                answer = () -> {
                    JSONObject render = new JSONObject(arg);
                    unitysticker.unityRenderResult(writePng(new File(render.getString("imageSavePath"))), render.getString("renderType"));
                };
                break;
            case "PhotoBoothComponent/NativeSavePhotoData":
                answer = () -> BooMojiUnityPlus.PhotoBoothSaveConfig(write(dataFile(context, "PhotoBooth", ".json"),
                        photoBooth.put("character_bg", photoBooth.optString("character_bg"))
                                .put("create_date", String.valueOf(System.currentTimeMillis())).toString()));
                break;
            case "NewPhoto/NativeSelectRoleFinish":
                answer = () -> BooMojiUnityPlus.unityLoadNewPhotoDone(true);
                break;
            case "NewPhotoComponent/NativeShare":
                answer = () -> BooMojiUnityPlus.unityNewPhotoSaveDone(writePng(new File(arg)));
                break;
            case "MyHomeReplayCam/NativeGetPhotoTexture":
                answer = () -> BooMojiUnityPlus.unityMyHomePhotoSaveDone(writePng(new File(arg)));
                break;
            case "MyHomeReplayCam/StopRecordMyHome":
            case "FilmComponent/startRecordVrFilm":
                answer = () -> BooMojiUnityPlus.VrFilmRecordDoneCallback(writeMp4(dataFile(context, method, ".mp4")));
                break;
            case "FilmComponent/addCharaterWithIndex":
                answer = () -> {
                    BooMojiUnityPlus.UnityDowndataStatus(String.valueOf(exists(new JSONObject(arg).optString("p"))));
                    BooMojiUnityPlus.FilmAllCharaterLoadDoneCallback("");
                };
                break;
            case "Screenshot/TakeScreenshot":
                answer = () -> BooMojiUnityPlus.UnityTakePhotePath(writePng(dataFile(context, method, ".png")));
                break;
            case "ReplayCam/StopRecording":
                answer = () -> BooMojiUnityPlus.UnityTakePhotePath(writeMp4(dataFile(context, method, ".mp4")));
                break;
            default:
                return;
        }
        MAIN.post(() -> {
            try {
                answer.run();
            } catch (IOException | JSONException e) {
                Log.e(TAG, object + "/" + method + " failed", e);
            }
        });
    }

    /**
     * An item the photo booth panel hands over ({"resPath", "type", "resName"}; type 1 emoji,
     * 2 pose, 3 background, 4 sticker) goes into the scene's config as the app reads it back:
     * the background in character_bg, emoji and poses in charater_config, stickers in sticker_config.
     */
    private static void putInPhotoBooth(JSONObject item) throws JSONException {
        String res = item.optString("resName");
        String type = item.optString("type");
        if (type.equals("3")) {
            photoBooth.put("character_bg", res);
            return;
        }
        String list = type.equals("1") || type.equals("2") ? "charater_config" : "sticker_config";
        if (!photoBooth.has(list)) {
            photoBooth.put(list, new JSONArray());
        }
        photoBooth.getJSONArray(list).put(new JSONObject().put("res", res));
    }

    private static boolean exists(String path) {
        return path != null && !path.isEmpty() && new File(path).isFile();
    }

    /** The sex is the one field the app reads from Character.json ("female" or else male). */
    private static void saveAvatar(String userInfoFolder, boolean male) throws IOException {
        String json = "{\"sex\":\"" + (male ? "male" : "female") + "\"}";
        if (userInfoFolder != null) {
            write(new File(userInfoFolder, "Character.json"), json);
        }
        BooMojiUnityPlus.loadSceneAssetsComplete("Character Setup");
        BooMojiUnityPlus.UnityCallbacFeatureIsChanged("1", json);
        BooMojiUnityPlus.setUpComplete(male ? "1" : "2");
    }

    private static void renderFrames(String folder) {
        try {
            for (int i = 1; i <= FRAMES; i++) {
                writePng(inFolder(folder, i + ".png"));
            }
        } catch (IOException e) {
            unitysticker.margeGifFromNativeError(folder);
            return;
        }
        unitysticker.unityReloadData(folder);
    }

    /** A file in a folder the app gave the plugin; none given, Unity has nowhere to write. */
    private static File inFolder(String folder, String name) throws IOException {
        if (folder == null) {
            throw new IOException("no folder set for " + name);
        }
        return new File(folder, name);
    }

    private static File dataFile(Context context, String name, String suffix) {
        File folder = context.getExternalFilesDir(null);
        return new File(folder != null ? folder : context.getFilesDir(), name + "_" + System.currentTimeMillis() + suffix);
    }

    private static String write(File file, String text) throws IOException {
        return write(file, text.getBytes(StandardCharsets.UTF_8));
    }

    private static String write(File file, byte[] data) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file.getPath();
    }

    /** A FRAME_SIZE square PNG of one colour. */
    private static String writePng(File file) throws IOException {
        byte[] row = new byte[1 + FRAME_SIZE * 3];
        for (int x = 0; x < FRAME_SIZE; x++) {
            row[1 + 3 * x] = (byte) Color.red(COLOR);
            row[2 + 3 * x] = (byte) Color.green(COLOR);
            row[3 + 3 * x] = (byte) Color.blue(COLOR);
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < FRAME_SIZE; y++) {
                deflater.write(row);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        // width, height, 8-bit RGB, no interlace
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(FRAME_SIZE).putInt(FRAME_SIZE).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return write(file, png.toByteArray());
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    /** An MP4 of no frames: an ftyp box and a moov box holding only the movie header. */
    private static String writeMp4(File file) throws IOException {
        ByteArrayOutputStream mp4 = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(mp4);
        out.writeInt(24);
        out.writeBytes("ftypisom");
        out.writeInt(0x200);
        out.writeBytes("isommp41");
        out.writeInt(116);
        out.writeBytes("moov");
        out.writeInt(108);
        out.writeBytes("mvhd");
        out.writeInt(0); // version and flags
        out.writeInt(0); // creation time
        out.writeInt(0); // modification time
        out.writeInt(1000); // time scale
        out.writeInt(0); // duration
        out.writeInt(0x00010000); // rate 1.0
        out.writeShort(0x0100); // volume 1.0
        out.write(new byte[10]);
        for (int m : new int[]{0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000}) {
            out.writeInt(m); // unity matrix
        }
        out.write(new byte[24]);
        out.writeInt(1); // next track id
        return write(file, mp4.toByteArray());
    }
}
