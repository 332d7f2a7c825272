/*
 * Robolectric tests for the app's jPCT renderers, each driven by createSurface with a null first
 * argument at 720×1280, then by onDrawFrame or loadTexture. Checks read a renderer's private world
 * by reflection and inspect its Object3Ds. Filter tests write a filter's JSON, make it the only
 * selected filter in appcs, and wait for the load flag to clear. The SLAM test first writes a
 * one-triangle 3DS model and a blank PNG to external storage.
 */
package com.zalrano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import android.app.Application;
import android.os.Environment;

import com.filter.FileParamJsonClass;
import com.filter.FilterParamMainClass;
import com.norsavik.customfilter.appcs;
import com.soldanex.FileManage;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.TextureManager;
import com.threed.jpct.World;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JpctModelTest {

    @Test
    public void faceMeshesAreBuiltForTheTrackersVertices() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        JpctFace.getInstance(context).createSurface(null, 720, 1280);
        JpctFace2.getInstance(context).createSurface(null, 720, 1280);

        // Index 1 in both worlds: the face mesh is expected to be the second object each renderer
        // adds.
        assertEquals(357, objects(JpctFace.getInstance(context)).get(1).getMesh().getUniqueVertexCount());
        assertEquals(141, objects(JpctFace2.getInstance(context)).get(1).getMesh().getUniqueVertexCount());
    }

    @Test
    public void slamModelIsReadFrom3dsAndFollowsTheTrackedPosition() throws Exception {
        File test = new File(Environment.getExternalStorageDirectory(), "test");
        test.mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(test, "sweet.png"));
        // Vertex list body: a short count of 3, then three (x, y, z) floats each, 2 + 9 × 4 = 38
        // bytes.
        ByteBuffer vertices = le(2 + 9 * 4).putShort((short) 3);
        for (float v : new float[] { 0, 0, 0, 3, 0, 0, 0, 3, 0 }) vertices.putFloat(v);
        // Triangle mesh 0x4100 holds vertex list 0x4110 and face list 0x4120, whose 10 bytes are a
        // count of 1, indices 0, 1, 2 and a flags short of 0.
        byte[] mesh = chunk(0x4100, chunk(0x4110, vertices.array()), chunk(0x4120, le(10).putShort((short) 1)
                .putShort((short) 0).putShort((short) 1).putShort((short) 2).putShort((short) 0).array()));
        // 3DS nesting: main 0x4D4D, editor 0x3D3D, then object 0x4000 named "tri" with its closing
        // NUL, then the mesh.
        Files.write(new File(test, "SWEET.3ds").toPath(),
                chunk(0x4D4D, chunk(0x3D3D, chunk(0x4000, "tri\0".getBytes("US-ASCII"), mesh))));
        Jpct3DSlam2 slam = Jpct3DSlam2.getInstance(RuntimeEnvironment.getApplication());

        slam.createSurface(null, 720, 1280);
        slam.onDrawFrame(null, 1, 2, new float[] { 1, 2, 3, 0, 0, 0 });

        Object3D model = objects(slam).get(0);
        assertEquals(1, model.getMesh().getTriangleCount());
        // the triangle's center (1, 1, 0), moved back by the tracked (1, 2, 3)
        SimpleVector center = model.getTransformedCenter();
        assertEquals(0f, center.x, 1e-5f);
        assertEquals(-1f, center.y, 1e-5f);
        assertEquals(-3f, center.z, 1e-5f);
    }

    @Test
    public void modelRendererDrawsWithoutItsFilesOnStorage() {
        Jpct3Dmodel model = Jpct3Dmodel.getInstance();
        model.createSurface(null, 720, 1280);
        // No assertion: passes if setup and one frame finish without throwing; the test below
        // works the same way.
        model.onDrawFrame(null, 1, 2);
    }

    @Test
    public void bonedSlamRendererDrawsWithoutItsFilesOnStorage() {
        Jpct3DSlam slam = Jpct3DSlam.getInstance(RuntimeEnvironment.getApplication());
        slam.createSurface(null, 720, 1280);
        slam.onDrawFrame(null, 1, 2, new float[] { 1, 2, 3, 0, 0, 0 });
    }

    @Test
    public void aFilterWithoutFaceFramesFinishesLoading() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        select(context, "snow", "{\"effect_name\":\"snow\"}");
        TextureManager.getInstance().flush(); // a first load: no "face" texture yet
        JpctFace face = JpctFace.getInstance(context);
        face.createSurface(null, 720, 1280);
        face.loadTexture();
        awaitLoaded(face::getIsload);
    }

    @Test
    public void aFilterWhoseActionFramesAreMissingFinishesLoading() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // Two action frames are declared but only the JSON is written, so loading must end with no
        // frame file present.
        select(context, "wink", "{\"effect_name\":\"wink\",\"b_has_action\":true,\"b_use_face_mask_action\":true,"
                + "\"face_mask_items_action\":{\"base_path\":\"wink\",\"all_frames\":2,\"animation_name\":\"wink00000\"}}");
        JpctFace2 face = JpctFace2.getInstance(context);
        face.createSurface(null, 720, 1280);
        face.loadTexture();
        awaitLoaded(face::getIsload);
    }

    @Test
    public void aFaceMaskFilterPutsItsFirstFrameOnTheFace() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        File folder = select(context, "smile", "{\"effect_name\":\"smile\",\"b_use_face_mask\":true,"
                + "\"face_mask_items\":{\"base_path\":\"smile\",\"all_frames\":1,\"animation_name\":\"smile00000\"}}");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB), "png", new File(folder, "smile00000.png"));
        JpctFace2 face = JpctFace2.getInstance(context);
        face.createSurface(null, 720, 1280);
        face.loadTexture();
        awaitLoaded(face::getIsload);

        TextureManager tm = TextureManager.getInstance();
        // jPCT keeps its dummy texture at ID 0, so the face texture must now be another one,
        // loaded from the frame.
        assertNotSame(tm.getTextureByID(0), tm.getTexture("face"));
    }

    /**
     * Makes name the only selected filter: writes name.json into its folder, parses it with
     * FileParamJsonClass and replaces appcs's list with that one entry. The base path is joined to
     * name without a separator, so it must end in one.
     */
    private static File select(Application context, String name, String json) throws Exception {
        File folder = new File(FileManage.getInstance(context).getSourceBasePath() + name);
        folder.mkdirs();
        Files.write(new File(folder, name + ".json").toPath(), json.getBytes("UTF-8"));
        FilterParamMainClass filter = new FilterParamMainClass();
        filter.setfilterParamSecondClass(new FileParamJsonClass(context).getFilterParam(name));
        appcs.mFilterParamMainClassArray = new ArrayList<FilterParamMainClass>(Collections.singletonList(filter));
        appcs.selitem = 0;
        return folder;
    }

    /**
     * Polls every 100 ms while the flag is set, at most 50 times (about 5 s), then fails if it is
     * still set.
     */
    private static void awaitLoaded(Supplier<Boolean> isLoad) throws InterruptedException {
        for (int i = 0; i < 50 && isLoad.get(); i++) Thread.sleep(100);
        assertFalse(isLoad.get());
    }

    /**
     * getDeclaredField finds world only if the renderer's own class declares it, not a superclass.
     */
    private static List<Object3D> objects(Object renderer) throws Exception {
        Field field = renderer.getClass().getDeclaredField("world");
        field.setAccessible(true);
        return Collections.list(((World) field.get(renderer)).getObjects());
    }

    /**
     * 3DS data is little-endian; array() returns the whole backing array, so callers fill every
     * byte they allocate.
     */
    private static ByteBuffer le(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * One 3DS chunk: a 2-byte ID, then a 4-byte length that counts the 6 header bytes plus the
     * body, then the parts in order. For example, chunk(0x4110, 38 bytes) gives 44 bytes with
     * length 44.
     */
    private static byte[] chunk(int id, byte[]... parts) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] part : parts) body.write(part, 0, part.length);
        return le(6 + body.size()).putShort((short) id).putInt(6 + body.size()).put(body.toByteArray()).array();
    }
}
