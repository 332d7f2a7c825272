/*
 * Reads and writes sticker, sticker-type and per-user GIF rows through a content provider, using
 * ContentResolver queries, single-row calls and ContentProviderOperation batches. Sticker readers
 * turn each row into a StickerModel with getStickerModel. Most of them then look up a GIF row by
 * res_id and by a boo id that getbooid picks from the UserStickerModel singleton, and copy the
 * GIF's paths and status onto the sticker. Writers either issue one resolver call or build a list
 * of operations and apply it with applyBatch against one authority string. Most public methods are
 * synchronized on the delegate instance, so calls through one shared instance run one at a time.
 */
package com.telmetia.boomoji.sticker.provider;

import android.annotation.TargetApi;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.telmetia.boomoji.sticker.model.GifModel;
import com.telmetia.boomoji.sticker.model.StickerModel;
import com.telmetia.boomoji.sticker.model.TypeModel;
import com.telmetia.boomoji.sticker.model.UserStickerModel;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields. All state lives in the provider's tables, so instances differ only in the
 * monitor that their synchronized methods lock.
 */
public class StickerProviderDelegate {

    /**
     * Returns the sticker whose sticker_id matches, or null when the cursor is null or empty. If
     * several rows match, only the first is used. GIF data replaces the sticker's paths and status
     * only when the GIF status is strictly higher. For example, sticker status 1 and GIF status 3
     * gives a merged model with status 3, while equal statuses keep the sticker row as stored.
     */
    public synchronized StickerModel queryStickerById(Context context, String stickerId) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(StickerContract.STICKER_CONTENT_URI, null,
                "sticker_id=? ", new String[]{stickerId}, null);
        if (cursor !=null && cursor.getCount() > 0) {
            // The cursor starts before the first row, so it must be moved before getStickerModel
            // reads columns. The count check above ensures this row exists.
            cursor.moveToFirst();

            StickerModel stickerModel = getStickerModel(cursor);

            // The GIF lookup needs the sticker's type and res_id, so it can only run after the row
            // has been mapped.
            GifModel model  = getGifModel(context, getbooid(stickerModel),stickerModel.getResId());

            if(model != null && model.getStatus() > stickerModel.getStatus()){
                stickerModel.setFirstSequencePath(model.getFirstSequencePath());
                stickerModel.setStatus(model.getStatus());
                stickerModel.setLocalSequencePath(model.getLocalSequencePath());
                stickerModel.setLocalGifPath(model.getLocalGifPath());
            }
            // The cursor is closed on both branches, so no query leaves an open cursor behind.
            cursor.close();
            return stickerModel;
        }else {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
    }

    /**
     * Finds the GIF row for one res_id and boo id pair, or returns null. Only the first matching
     * row is read. The selection arguments are given in the same order as the placeholders: res_id
     * first, then boo_id.
     */
    private synchronized GifModel getGifModel(Context context, String booid,String resid){
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(StickerContract.STICKER_GIF_CONTENT_URI, null,
                "res_id=? and boo_id=? ", new String[]{resid,booid} ,null);
        if (cursor !=null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            GifModel model = getstickerGifModel(cursor);
            cursor.close();
            return model;
        }else {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

    }

    /**
     * Returns every sticker sharing the res_id, with the same conditional GIF merge as
     * queryStickerById. The list is empty, never null, when nothing matches or the cursor is null.
     * Each row costs one extra GIF query, so N stickers mean N+1 provider queries.
     */
    public synchronized List<StickerModel> queryStickerByResId(Context context, String resId){
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(StickerContract.STICKER_CONTENT_URI, null,
                "res_id=? ", new String[]{resId} ,null);
        List<StickerModel> stickerModels = new ArrayList<>();
        if (cursor !=null) {
            // moveToNext starts from before the first row, so this loop visits every row exactly
            // once and also covers an empty cursor.
            while (cursor.moveToNext()) {
                StickerModel stickerModel = getStickerModel(cursor);

                GifModel model  = getGifModel(context, getbooid(stickerModel),stickerModel.getResId());

                if(model != null && model.getStatus() > stickerModel.getStatus()) {
                    stickerModel.setFirstSequencePath(model.getFirstSequencePath());
                    stickerModel.setStatus(model.getStatus());
                    stickerModel.setLocalSequencePath(model.getLocalSequencePath());
                    stickerModel.setLocalGifPath(model.getLocalGifPath());
                }
                stickerModels.add(stickerModel);
            }
            cursor.close();
        }
        return stickerModels;
    }

    /**
     * Returns all stickers in ascending sticker_show_order, each merged with its GIF row only when
     * that row's status is higher than the sticker's.
     */
    public synchronized List<StickerModel> queryStickers(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(StickerContract.STICKER_CONTENT_URI, null,
                null, null, "sticker_show_order ASC");
        List<StickerModel> stickerModels = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {

                StickerModel model = getStickerModel(cursor);

                GifModel gifModel  = getGifModel(context, getbooid(model),model.getResId());

                if(gifModel != null && gifModel.getStatus() > model.getStatus()){
                    model.setFirstSequencePath(gifModel.getFirstSequencePath());
                    model.setStatus(gifModel.getStatus());
                    model.setLocalSequencePath(gifModel.getLocalSequencePath());
                    model.setLocalGifPath(gifModel.getLocalGifPath());
                }

                stickerModels.add(model);
            }
            cursor.close();
        }
        return stickerModels;
    }

    /**
     * Same query and order as queryStickers, but GIF data overrides the sticker whenever a GIF row
     * exists, even if its status is lower or equal. For example, sticker status 3 with GIF status
     * 1 comes back as status 1 here, but as status 3 from queryStickers.
     */
    public synchronized List<StickerModel> queryStickersUseByKeyboard(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(StickerContract.STICKER_CONTENT_URI, null,
                null, null, "sticker_show_order ASC");
        List<StickerModel> stickerModels = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {

                StickerModel model = getStickerModel(cursor);

                GifModel gifModel  = getGifModel(context, getbooid(model),model.getResId());

                if(gifModel != null){
                    model.setFirstSequencePath(gifModel.getFirstSequencePath());
                    model.setStatus(gifModel.getStatus());
                    model.setLocalSequencePath(gifModel.getLocalSequencePath());
                    model.setLocalGifPath(gifModel.getLocalGifPath());
                    model.setStatus(gifModel.getStatus());
                }

                stickerModels.add(model);
            }
            cursor.close();
        }
        return stickerModels;
    }

    /**
     * Chooses the boo id that keys GIF rows. Stickers of type "doubleframe" use the friend id and
     * all other types use the user's own boo id, both read from the UserStickerModel singleton at
     * call time. The sticker's type must be non-null, because equals is called on it.
     */
    private String getbooid(StickerModel userModel) {
        if (userModel.getType().equals("doubleframe")){
            return UserStickerModel.getInstance().getFriendid();
        }else {
            return UserStickerModel.getInstance().getBooid();
        }
    }

    /**
     * Returns all stickers in ascending sticker_show_order exactly as stored, without any GIF
     * lookup. Status and paths therefore reflect only the sticker table.
     */
    public synchronized List<StickerModel> queryStickersnew(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(StickerContract.STICKER_CONTENT_URI, null,
                null, null, "sticker_show_order ASC");
        List<StickerModel> stickerModels = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                stickerModels.add(getStickerModel(cursor));
            }
            cursor.close();
        }
        return stickerModels;
    }

    /**
     * Returns stickers whose type and sex both match, in descending sticker_order, with the
     * conditional GIF merge. The uid argument takes no part in the query.
     */
    public synchronized List<StickerModel> queryStickersByType(Context context, String type,String sex,String uid) {
        ContentResolver resolver = context.getContentResolver();
        // Sex is passed as a selection string here, while queryStickerTypes converts an int.
        // Values must be in the form stored by the provider to match.
        Cursor cursor = resolver.query(StickerContract.STICKER_CONTENT_URI, null,
                "type=? and sex=? " , new String[]{type,sex},"sticker_order DESC");
        List<StickerModel> stickerModels = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                StickerModel model = getStickerModel(cursor);
                GifModel gifModel  = getGifModel(context, getbooid(model),model.getResId());
                if(gifModel != null && gifModel.getStatus() > model.getStatus()){
                    model.setFirstSequencePath(gifModel.getFirstSequencePath());
                    model.setStatus(gifModel.getStatus());
                    model.setLocalSequencePath(gifModel.getLocalSequencePath());
                    model.setLocalGifPath(gifModel.getLocalGifPath());
                }
                stickerModels.add(model);
            }
            cursor.close();
        }
        return stickerModels;
    }

    /**
     * Returns the first sticker in descending sticker_order for the given type and sex, with the
     * conditional GIF merge. When nothing matches, or the cursor is null, it returns a freshly
     * constructed StickerModel rather than null, so callers cannot use a null check to detect "not
     * found".
     */
    public StickerModel queryStickersfirst(Context context, String type,String sex) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(StickerContract.STICKER_CONTENT_URI, null,
                "type=? and sex=? " , new String[]{type,sex},"sticker_order DESC");
        StickerModel model = new StickerModel();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                model = getStickerModel(cursor);
                GifModel gifModel  = getGifModel(context, getbooid(model),model.getResId());
                if(gifModel != null && gifModel.getStatus() > model.getStatus()){
                    model.setFirstSequencePath(gifModel.getFirstSequencePath());
                    model.setStatus(gifModel.getStatus());
                    model.setLocalSequencePath(gifModel.getLocalSequencePath());
                    model.setLocalGifPath(gifModel.getLocalGifPath());
                }
            }
            cursor.close();
        }
        return model;
    }

    /**
     * Returns the sticker types for one sex in descending type_order. The int is turned into a
     * string for the selection, so for example sex 1 queries with the argument "1". The result
     * list is also logged as JSON.
     */
    public List<TypeModel> queryStickerTypes(Context context, int sex) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(StickerContract.STICKER_TYPE_CONTENT_URI, null,
                "sex=? ", new String[]{String.valueOf(sex)} ,"type_order DESC");
        List<TypeModel> typeModels = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                typeModels.add(getStickerTypeModel(cursor));
            }
            cursor.close();
        }

        LogUtil.d("typeModels queryStickerTypes, sex: " + sex + ", list: " + JSON.toJSONString(typeModels));
        return typeModels;
    }

    /**
     * Returns every sticker type in descending type_order, with no sex filter and no logging.
     */
    public List<TypeModel> queryStickerTypes(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(StickerContract.STICKER_TYPE_CONTENT_URI, null,
                null, null, "type_order DESC");
        List<TypeModel> typeModels = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                typeModels.add(getStickerTypeModel(cursor));
            }
            cursor.close();
        }
        return typeModels;
    }

    /**
     * Queues one insert operation per model and applies them in a single applyBatch call, which
     * runs the operations in list order. RemoteException and OperationApplicationException are
     * only printed, so the caller gets no signal that the batch failed. An empty list still issues
     * a batch with no operations.
     */
    public synchronized void insertStickers(Context context, List<StickerModel> stickerModels) {
        LogUtil.d("=====boo=== insertStickers");
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();

        for (StickerModel stickerModel : stickerModels) {
            operations.add(buildStickerModelInsert(stickerModel));
        }

        try {
            ContentResolver resolver = context.getContentResolver();
            resolver.applyBatch("com.telmetia.bmoji.sticker.provider", operations);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts the type rows in one batch, using the same failure handling as insertStickers:
     * errors are printed and the method returns normally.
     */
    public synchronized void insertStickerTypes(Context context, List<TypeModel> typeModels) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();

        for (TypeModel typeModel : typeModels) {
            operations.add(buildStickerTypeModelInsert(typeModel));
        }

        try {
            ContentResolver resolver = context.getContentResolver();
            resolver.applyBatch("com.telmetia.bmoji.sticker.provider", operations);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts one GIF row containing all columns, including sticker_id and boo_id.
     * updateStickerGif calls this when its update matched nothing.
     */
    public synchronized void insertStickerGif(Context context, GifModel model) {
        ContentResolver resolver = context.getContentResolver();
        resolver.insert(StickerContract.STICKER_GIF_CONTENT_URI, buildContentValues(model));
    }

    /**
     * Batch-inserts the GIF rows through buildGifModelInsert. Unlike updateStickerGif, it does not
     * check for an existing row with the same boo_id and res_id first.
     */
    public synchronized void  insertStickerGifs(Context context, List<GifModel> models) {
        LogUtil.d("=====boo=== insertStickers");
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();

        for (GifModel model : models) {
            operations.add(buildGifModelInsert(model));
        }

        try {
            ContentResolver resolver = context.getContentResolver();
            resolver.applyBatch("com.telmetia.bmoji.sticker.provider", operations);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Batch-updates stickers matched by sticker_id. A model whose id matches no row changes
     * nothing and is not inserted. Batch failures are printed and then swallowed.
     */
    public synchronized void updateStickers(Context context, List<StickerModel> stickerModels) {
        LogUtil.d("=====boo=== insertStickers === ");
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();

        for (StickerModel stickerModel : stickerModels) {
            operations.add(buildStickerModelUpdate(stickerModel));
        }

        try {
            ContentResolver resolver = context.getContentResolver();
            resolver.applyBatch("com.telmetia.bmoji.sticker.provider", operations);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Batch-updates types matched by type_id. Types with no matching row are skipped, not
     * inserted.
     */
    public synchronized void updateStickerTypes(Context context, List<TypeModel> typeModels) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        for (TypeModel typeModel : typeModels) {
            operations.add(buildStickerTypeModelUpdate(typeModel));
        }

        try {
            ContentResolver resolver = context.getContentResolver();
            resolver.applyBatch("com.telmetia.bmoji.sticker.provider", operations);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the whole sticker table in one batch. The unconditional delete must come first in
     * the list, because operations run in order: putting it after the inserts would wipe the rows
     * just added. An empty list leaves the table empty.
     */
    public synchronized void deleteAndInsertStickers(Context context, List<StickerModel> stickerModels) {
        LogUtil.d("=====boo=== insertStickers deleteAndInsertStickers");
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        try {
            operations.add(ContentProviderOperation
                    .newDelete(StickerContract.STICKER_CONTENT_URI)
                    .withSelection(null, null).build());
            for (StickerModel stickerModel : stickerModels) {
                operations.add(buildStickerModelInsert(stickerModel));
            }
            ContentResolver resolver = context.getContentResolver();
            resolver.applyBatch("com.telmetia.bmoji.sticker.provider", operations);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            // Logs only the exception message before the stack trace. The message can be null for
            // some exceptions.
            Log.d("printStackTrace", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Sends a sticker change to one of two tables depending on its status. A status above 2, for
     * example 3, becomes a GIF upsert for the current boo id, and the sticker row itself is left
     * untouched. A status of 2 or below updates the sticker row by sticker_id. buildContentValues
     * leaves sticker_id out, so the key column is never rewritten.
     */
    public synchronized void updateSticker(Context context, StickerModel stickerModel) {
        String booid = getbooid(stickerModel);
        if (stickerModel.getStatus() > 2) {
            updateStickerGif(context, stickertogif(stickerModel,booid));
        } else {
            context.getContentResolver().update(StickerContract.STICKER_CONTENT_URI, buildContentValues(stickerModel), "sticker_id=?",
                    new String[]{stickerModel.getStickerId()});
        }
    }

    /**
     * Copies the status, paths and ids of a sticker into a new GifModel under the given boo id.
     * Sticker-only columns such as download_url are dropped.
     */
    private GifModel stickertogif(StickerModel model,String booid) {
        GifModel gifModel = new GifModel();
        gifModel.setBooId(booid);
        gifModel.setLocalSequencePath(model.getLocalSequencePath());
        gifModel.setLocalGifPath(model.getLocalGifPath());
        gifModel.setFirstSequencePath(model.getFirstSequencePath());
        gifModel.setStatus(model.getStatus());
        gifModel.setResId(model.getResId());
        gifModel.setStickerId(model.getStickerId());
        return gifModel;
    }

    /**
     * Upserts a GIF row keyed by boo_id and res_id. The update writes only res_id, paths and
     * status, leaving boo_id and sticker_id as stored. When the update count is 0, a full row is
     * inserted instead. The update and the insert are separate provider calls, made under this
     * instance's lock.
     */
    public synchronized void updateStickerGif(Context context, GifModel model) {
        int count  = context.getContentResolver().update(StickerContract.STICKER_GIF_CONTENT_URI, buildContentValuesUpdate(model),
                "boo_id=? and res_id=? ",
                new String[]{model.getBooId(),model.getResId()});
        if(count == 0){
            insertStickerGif(context,model);
        }
    }

    /**
     * Overwrites first_sequence_path and local_gif_path with empty strings on rows matching the
     * model's boo_id and res_id. local_sequence_path and status keep their values. The match count
     * is only logged, and nothing is inserted when it is 0.
     */
    public synchronized void updateStickerPathGif(Context context, GifModel model) {
        int count  = context.getContentResolver().update(StickerContract.STICKER_GIF_CONTENT_URI, buildContentValuesGif(),
                "boo_id=? and res_id=? ",
                new String[]{model.getBooId(),model.getResId()});
        LogUtil.d("count===gif 更新成功是否=count ==  "+count);

    }


    /**
     * Replaces the entire type table in one ordered batch, with the delete-all first and then one
     * insert per model. The same ordering rule applies as in deleteAndInsertStickers.
     */
    public synchronized void deleteAndInsertStickerTypes(Context context, List<TypeModel> typeModels) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        operations.add(ContentProviderOperation
                .newDelete(StickerContract.STICKER_TYPE_CONTENT_URI)
                .withSelection(null, null).build());
        LogUtil.d("typeModels deleteAndInsertStickerTypes, list: " + JSON.toJSONString(typeModels));
        for (TypeModel typeModel : typeModels) {
            operations.add(buildStickerTypeModelInsert(typeModel));
        }
        try {
            ContentResolver resolver = context.getContentResolver();
            resolver.applyBatch("com.telmetia.bmoji.sticker.provider", operations);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            Log.d("printStackTrace", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Deletes each listed sticker by sticker_id in one batch. Ids that match no row simply delete
     * nothing.
     */
    public synchronized void deleteStickers(Context context, List<StickerModel> stickers) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        for (StickerModel stickerModel : stickers) {
            operations.add(ContentProviderOperation
                    .newDelete(StickerContract.STICKER_CONTENT_URI)
                    .withSelection("sticker_id=?", new String[]{stickerModel.getStickerId()}).build());
        }
        try {
            ContentResolver resolver = context.getContentResolver();
            resolver.applyBatch("com.telmetia.bmoji.sticker.provider", operations);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every GIF row. Any exception, not only provider errors, is caught and ignored, so
     * this method never throws.
     */
    public synchronized void  deleteStickerGifs(Context context) {
        try {
            ContentResolver resolver = context.getContentResolver();
            resolver.delete(StickerContract.STICKER_GIF_CONTENT_URI, null, null);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes the GIF row for one boo_id and sticker_id pair. This uses sticker_id, whereas
     * lookups and updates match GIF rows by res_id.
     */
    public synchronized void deleteStickerGif(Context context,GifModel model)
    {
        ContentResolver resolver = context.getContentResolver();
        resolver.delete(StickerContract.STICKER_GIF_CONTENT_URI,"boo_id=? and sticker_id=?",new String[]{model.getBooId(),model.getStickerId()});
    }

    /**
     * Does the same as the GifModel overload, with the two key values passed directly.
     */
    public synchronized void deleteStickerGif(Context context,String booId,String stickerId)
    {
        ContentResolver resolver = context.getContentResolver();
        resolver.delete(StickerContract.STICKER_GIF_CONTENT_URI,"boo_id=? and sticker_id=?",new String[]{booId,stickerId});
    }

    /**
     * Removes every sticker row, because the selection is null. Exceptions from the resolver reach
     * the caller.
     */
    public synchronized void deleteStickers(Context context) {
        ContentResolver resolver = context.getContentResolver();
        resolver.delete(StickerContract.STICKER_CONTENT_URI, null, null);

    }

    /**
     * Deletes the listed types by type_id in one batch, with errors printed and swallowed.
     */
    public synchronized void deleteStickerTypes(Context context, List<TypeModel> typeModels) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        for (TypeModel typeModel : typeModels) {
            operations.add(ContentProviderOperation
                    .newDelete(StickerContract.STICKER_TYPE_CONTENT_URI)
                    .withSelection("type_id=?", new String[]{typeModel.getTypeId()}).build());
        }
        try {
            ContentResolver resolver = context.getContentResolver();
            resolver.applyBatch("com.telmetia.bmoji.sticker.provider", operations);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every type row. The call is also logged at error level.
     */
    public synchronized void deleteStickerTypes(Context context) {
        Log.e("deleteStickerTypes", "deleteStickerTypes");
        ContentResolver resolver = context.getContentResolver();
        resolver.delete(StickerContract.STICKER_TYPE_CONTENT_URI, null, null);
    }


    /**
     * Builds the same sticker columns as buildContentValues(StickerModel), also without
     * sticker_id.
     */
    private ContentValues buildContentmodle(StickerModel stickerModel) {
        ContentValues values = new ContentValues();
        values.put("res_id", stickerModel.getResId());
        values.put("download_url", stickerModel.getDownloadUrl());
        values.put("show_name", stickerModel.getShowName());
        values.put("sex", stickerModel.getSex());
        values.put("res_version", stickerModel.getResVersion());
        values.put("res_name", stickerModel.getResName());
        values.put("size", stickerModel.getSize());
        values.put("last_sup_app_version", stickerModel.getLastSupAppVersion());
        values.put("extra_info", stickerModel.getExtraInfo());
        values.put("sticker_order", stickerModel.getOrder());
        values.put("sticker_show_order", stickerModel.getShowOrder());
        values.put("type", stickerModel.getType());
        values.put("local_Path", stickerModel.getLocalPath());
        values.put("local_zip_path", stickerModel.getLocalZipPath());
        values.put("status", stickerModel.getStatus());
        values.put("lock_type", stickerModel.getLock_type());
        values.put("sticker_user_id", stickerModel.getSticker_user_id());
        return values;
    }

    /**
     * Maps a sticker to every column except sticker_id. updateSticker uses it with sticker_id as
     * the selection key. Column names must match those read by getStickerModel, including the
     * mixed-case "local_Path".
     */
    private ContentValues buildContentValues(StickerModel stickerModel) {
        ContentValues values = new ContentValues();
        values.put("res_id", stickerModel.getResId());
        values.put("download_url", stickerModel.getDownloadUrl());
        values.put("show_name", stickerModel.getShowName());
        values.put("sex", stickerModel.getSex());
        values.put("res_version", stickerModel.getResVersion());
        values.put("res_name", stickerModel.getResName());
        values.put("size", stickerModel.getSize());
        values.put("last_sup_app_version", stickerModel.getLastSupAppVersion());
        values.put("extra_info", stickerModel.getExtraInfo());
        values.put("sticker_order", stickerModel.getOrder());
        values.put("sticker_show_order", stickerModel.getShowOrder());
        values.put("type", stickerModel.getType());
        values.put("local_Path", stickerModel.getLocalPath());
        values.put("local_zip_path", stickerModel.getLocalZipPath());
        values.put("status", stickerModel.getStatus());
        values.put("lock_type", stickerModel.getLock_type());
        values.put("sticker_user_id", stickerModel.getSticker_user_id());
        return values;
    }

    /**
     * Maps a GIF model to a complete row, including both key columns, for single-row inserts.
     */
    private ContentValues buildContentValues(GifModel gifModel) {
        ContentValues values = new ContentValues();
        values.put("sticker_id", gifModel.getStickerId());
        values.put("boo_id", gifModel.getBooId());
        values.put("res_id", gifModel.getResId());
        values.put("first_sequence_path", gifModel.getFirstSequencePath());
        values.put("local_sequence_path", gifModel.getLocalSequencePath());
        values.put("local_gif_path", gifModel.getLocalGifPath());
        values.put("status", gifModel.getStatus());
        return values;
    }

    /**
     * Builds GIF update values without boo_id and sticker_id, so an update can never move a row to
     * a different user or sticker. res_id is rewritten with the same value that the selection
     * matched.
     */
    private ContentValues buildContentValuesUpdate(GifModel gifModel) {
        ContentValues values = new ContentValues();
        values.put("res_id", gifModel.getResId());
        values.put("first_sequence_path", gifModel.getFirstSequencePath());
        values.put("local_sequence_path", gifModel.getLocalSequencePath());
        values.put("local_gif_path", gifModel.getLocalGifPath());
        values.put("status", gifModel.getStatus());
        return values;
    }

    /**
     * Builds values that empty the two path columns. Used only by updateStickerPathGif.
     */
    private ContentValues buildContentValuesGif() {
        ContentValues values = new ContentValues();
        values.put("first_sequence_path", "");
        values.put("local_gif_path", "");
        return values;
    }

    /**
     * Reads type columns by name, so the cursor must include them. The queries above pass a null
     * projection, which returns all columns.
     */
    private TypeModel getStickerTypeModel(Cursor cursor) {
        TypeModel typeModel = new TypeModel();
        typeModel.setTypeId(cursor.getString(cursor.getColumnIndex("type_id")));
        typeModel.setNormalImgUrl(cursor.getString(cursor.getColumnIndex("normal_icon")));
        typeModel.setPressImgUrl(cursor.getString(cursor.getColumnIndex("pressed_icon")));
        typeModel.setExtraInfo(cursor.getString(cursor.getColumnIndex("extra_info")));
        typeModel.setOrder(cursor.getLong(cursor.getColumnIndex("type_order")));
        typeModel.setType(cursor.getString(cursor.getColumnIndex("type")));
        typeModel.setSex(cursor.getInt(cursor.getColumnIndex("sex")));
        return typeModel;
    }

    /**
     * Converts the current GIF cursor row into a GifModel. The caller must have positioned the
     * cursor on a row.
     */
    private GifModel getstickerGifModel(Cursor cursor) {
        GifModel model = new GifModel();
        model.setBooId(cursor.getString(cursor.getColumnIndex("boo_id")));
        model.setStickerId(cursor.getString(cursor.getColumnIndex("sticker_id")));
        model.setResId(cursor.getString(cursor.getColumnIndex("res_id")));
        model.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
        model.setFirstSequencePath(cursor.getString(cursor.getColumnIndex("first_sequence_path")));
        model.setLocalGifPath(cursor.getString(cursor.getColumnIndex("local_gif_path")));
        model.setLocalSequencePath(cursor.getString(cursor.getColumnIndex("local_sequence_path")));
        return model;
    }


    /**
     * Builds an insert of the full sticker row, including sticker_id. Column names are the same as
     * in getStickerModel, so a row written here maps back field for field.
     */
    private ContentProviderOperation buildStickerModelInsert(StickerModel stickerModel) {
        return ContentProviderOperation.newInsert(StickerContract.STICKER_CONTENT_URI)
                .withValue("sticker_id", stickerModel.getStickerId())
                .withValue("res_id", stickerModel.getResId())
                .withValue("download_url", stickerModel.getDownloadUrl())
                .withValue("show_name", stickerModel.getShowName())
                .withValue("sex", stickerModel.getSex())
                .withValue("res_version", stickerModel.getResVersion())
                .withValue("res_name", stickerModel.getResName())
                .withValue("size", stickerModel.getSize())
                .withValue("last_sup_app_version", stickerModel.getLastSupAppVersion())
                .withValue("extra_info", stickerModel.getExtraInfo())
                .withValue("sticker_order", stickerModel.getOrder())
                .withValue("sticker_show_order", stickerModel.getShowOrder())
                .withValue("type", stickerModel.getType())
                .withValue("local_Path", stickerModel.getLocalPath())
                .withValue("local_zip_path", stickerModel.getLocalZipPath())
                .withValue("status", stickerModel.getStatus())
                .withValue("lock_type", stickerModel.getLock_type())
                .withValue("sticker_user_id", stickerModel.getSticker_user_id())
                .build();
    }

    /**
     * Builds an insert of the full GIF row for use in batches. It carries the same columns as
     * buildContentValues(GifModel).
     */
    private ContentProviderOperation buildGifModelInsert(GifModel model) {
        return ContentProviderOperation.newInsert(StickerContract.STICKER_GIF_CONTENT_URI)
                .withValue("sticker_id", model.getStickerId())
                .withValue("res_id", model.getResId())
                .withValue("boo_id", model.getBooId())
                .withValue("first_sequence_path", model.getFirstSequencePath())
                .withValue("local_sequence_path", model.getLocalSequencePath())
                .withValue("local_gif_path", model.getLocalGifPath())
                .withValue("status", model.getStatus())
                .build();
    }

    /**
     * ContentProviderOperation first appeared at API level 5 (ECLAIR). The annotation tells lint
     * that this method targets that level.
     */
    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private ContentProviderOperation buildStickerModelUpdate(StickerModel stickerModel) {
        // Selects the row by sticker_id and writes every column back, including sticker_id with
        // the same value, so the key stays unchanged.
        return ContentProviderOperation.newUpdate(StickerContract.STICKER_CONTENT_URI)
                .withSelection("sticker_id=?", new String[]{stickerModel.getStickerId()})
                .withValue("sticker_id", stickerModel.getStickerId())
                .withValue("res_id", stickerModel.getResId())
                .withValue("download_url", stickerModel.getDownloadUrl())
                .withValue("show_name", stickerModel.getShowName())
                .withValue("sex", stickerModel.getSex())
                .withValue("res_version", stickerModel.getResVersion())
                .withValue("res_name", stickerModel.getResName())
                .withValue("size", stickerModel.getSize())
                .withValue("last_sup_app_version", stickerModel.getLastSupAppVersion())
                .withValue("extra_info", stickerModel.getExtraInfo())
                .withValue("sticker_order", stickerModel.getOrder())
                .withValue("sticker_show_order", stickerModel.getShowOrder())
                .withValue("type", stickerModel.getType())
                .withValue("local_Path", stickerModel.getLocalPath())
                .withValue("local_zip_path", stickerModel.getLocalZipPath())
                .withValue("status", stickerModel.getStatus())
                .withValue("lock_type", stickerModel.getLock_type())
                .withValue("sticker_user_id", stickerModel.getSticker_user_id())
                .build();
    }


    /**
     * Builds an insert of the full type row, including type_id.
     */
    private ContentProviderOperation buildStickerTypeModelInsert(TypeModel typeModel) {
        return ContentProviderOperation.newInsert(StickerContract.STICKER_TYPE_CONTENT_URI)
                .withValue("type_id", typeModel.getTypeId())
                .withValue("type", typeModel.getType())
                .withValue("normal_icon", typeModel.getNormalImgUrl())
                .withValue("pressed_icon", typeModel.getPressImgUrl())
                .withValue("type_order", typeModel.getOrder())
                .withValue("sex", typeModel.getSex())
                .withValue("extra_info", typeModel.getExtraInfo())
                .build();
    }

    /**
     * Selects by type_id and rewrites every other type column. type_id itself is not written.
     */
    private ContentProviderOperation buildStickerTypeModelUpdate(TypeModel typeModel) {
        return ContentProviderOperation.newUpdate(StickerContract.STICKER_TYPE_CONTENT_URI)
                .withSelection("type_id=?", new String[]{typeModel.getTypeId()})
                .withValue("type", typeModel.getType())
                .withValue("normal_icon", typeModel.getNormalImgUrl())
                .withValue("pressed_icon", typeModel.getPressImgUrl())
                .withValue("type_order", typeModel.getOrder())
                .withValue("sex", typeModel.getSex())
                .withValue("extra_info", typeModel.getExtraInfo())
                .build();
    }

    /**
     * Converts the current sticker row into a StickerModel. Numeric columns are read with getInt
     * or getLong, as their setters expect. The caller must have positioned the cursor on a valid
     * row first.
     */
    private StickerModel getStickerModel(Cursor cursor) {
        StickerModel stickerModel = new StickerModel();
        stickerModel.setStickerId(cursor.getString(cursor.getColumnIndex("sticker_id")));
        stickerModel.setResId(cursor.getString(cursor.getColumnIndex("res_id")));
        stickerModel.setDownloadUrl(cursor.getString(cursor.getColumnIndex("download_url")));
        stickerModel.setShowName(cursor.getString(cursor.getColumnIndex("show_name")));
        stickerModel.setSex(cursor.getInt(cursor.getColumnIndex("sex")));
        stickerModel.setResVersion(cursor.getInt(cursor.getColumnIndex("res_version")));
        stickerModel.setResName(cursor.getString(cursor.getColumnIndex("res_name")));
        stickerModel.setSize(cursor.getLong(cursor.getColumnIndex("size")));
        stickerModel.setLastSupAppVersion(cursor.getString(cursor.getColumnIndex("last_sup_app_version")));
        stickerModel.setExtraInfo(cursor.getString(cursor.getColumnIndex("extra_info")));
        stickerModel.setOrder(cursor.getLong(cursor.getColumnIndex("sticker_order")));
        stickerModel.setShowOrder(cursor.getLong(cursor.getColumnIndex("sticker_show_order")));
        stickerModel.setType(cursor.getString(cursor.getColumnIndex("type")));
        stickerModel.setLocalPath(cursor.getString(cursor.getColumnIndex("local_Path")));
        stickerModel.setLocalZipPath(cursor.getString(cursor.getColumnIndex("local_zip_path")));
        stickerModel.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
        stickerModel.setLock_type(cursor.getInt(cursor.getColumnIndex("lock_type")));
        stickerModel.setSticker_user_id(cursor.getString(cursor.getColumnIndex("sticker_user_id")));
        return stickerModel;
    }
}
