/*
 * Writes StickerModel objects into ObjectBox. put reads each field through its getter and passes
 * the values to the native cursor in a fixed series of collect calls; the first call is flagged
 * PUT_FLAG_FIRST and the last is flagged PUT_FLAG_COMPLETE and returns the stored id. Property ids
 * are read from StickerModel_ once, when the class loads. The nested Factory lets the store build
 * a cursor for a transaction, and getId reads keys through StickerModel_'s id getter.
 */
package com.telmetia.boomoji.sticker.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for StickerModel.
 */
@SuppressWarnings("unused")
public final class StickerModelCursor extends Cursor<StickerModel> {
    private static final StickerModel_.StickerModelIdGetter ID_GETTER = StickerModel_.__ID_GETTER;

    /**
     * Property ids that key each value in put; each is copied from the matching Property in
     * StickerModel_.
     */
    private final static int __ID_stickerId = StickerModel_.stickerId.id;
    private final static int __ID_resId = StickerModel_.resId.id;
    private final static int __ID_downloadUrl = StickerModel_.downloadUrl.id;
    private final static int __ID_showName = StickerModel_.showName.id;
    private final static int __ID_sex = StickerModel_.sex.id;
    private final static int __ID_resVersion = StickerModel_.resVersion.id;
    private final static int __ID_resName = StickerModel_.resName.id;
    private final static int __ID_size = StickerModel_.size.id;
    private final static int __ID_lastSupAppVersion = StickerModel_.lastSupAppVersion.id;
    private final static int __ID_extraInfo = StickerModel_.extraInfo.id;
    private final static int __ID_lock_type = StickerModel_.lock_type.id;
    private final static int __ID_order = StickerModel_.order.id;
    private final static int __ID_type = StickerModel_.type.id;
    private final static int __ID_localPath = StickerModel_.localPath.id;
    private final static int __ID_localZipPath = StickerModel_.localZipPath.id;
    private final static int __ID_localGifPath = StickerModel_.localGifPath.id;
    private final static int __ID_localSequencePath = StickerModel_.localSequencePath.id;
    private final static int __ID_firstSequencePath = StickerModel_.firstSequencePath.id;
    private final static int __ID_status = StickerModel_.status.id;
    private final static int __ID_showOrder = StickerModel_.showOrder.id;
    private final static int __ID_user_id = StickerModel_.user_id.id;
    private final static int __ID_sticker_user_id = StickerModel_.sticker_user_id.id;
    /**
     * Builds one cursor per native cursor handle; StickerModel_ exposes an instance of it as the
     * entity's cursor factory.
     */
    @Internal
    static final class Factory implements CursorFactory<StickerModel> {
        @Override
        public Cursor<StickerModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new StickerModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Binds this cursor to the transaction and the native handle, with StickerModel_.__INSTANCE
     * describing the entity.
     */
    public StickerModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StickerModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(StickerModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Stores the entity and returns its id. A null string gets property id 0 instead of its real
     * id, so that slot is skipped rather than written as text. The calls must stay in order: the
     * intermediate calls pass 0 as the id and only add values, and the final call passes the
     * entity's own id and completes the write.
     */
    @Override
    public final long put(StickerModel entity) {
        String stickerId = entity.getStickerId();
        int __id1 = stickerId != null ? __ID_stickerId : 0;
        String resId = entity.getResId();
        int __id2 = resId != null ? __ID_resId : 0;
        String downloadUrl = entity.getDownloadUrl();
        int __id3 = downloadUrl != null ? __ID_downloadUrl : 0;
        String showName = entity.getShowName();
        int __id4 = showName != null ? __ID_showName : 0;
        // Four strings per call; PUT_FLAG_FIRST starts a new record.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, stickerId, __id2, resId, __id3, downloadUrl, __id4, showName);
        String resName = entity.getResName();
        int __id5 = resName != null ? __ID_resName : 0;
        String lastSupAppVersion = entity.getLastSupAppVersion();
        int __id6 = lastSupAppVersion != null ? __ID_lastSupAppVersion : 0;
        String extraInfo = entity.getExtraInfo();
        int __id7 = extraInfo != null ? __ID_extraInfo : 0;
        String type = entity.getType();
        int __id8 = type != null ? __ID_type : 0;
        collect400000(cursor, 0, 0, __id5, resName, __id6, lastSupAppVersion, __id7, extraInfo, __id8, type);
        String localPath = entity.getLocalPath();
        int __id9 = localPath != null ? __ID_localPath : 0;
        String localZipPath = entity.getLocalZipPath();
        int __id10 = localZipPath != null ? __ID_localZipPath : 0;
        String localGifPath = entity.getLocalGifPath();
        int __id11 = localGifPath != null ? __ID_localGifPath : 0;
        String localSequencePath = entity.getLocalSequencePath();
        int __id12 = localSequencePath != null ? __ID_localSequencePath : 0;
        collect400000(cursor, 0, 0, __id9, localPath, __id10, localZipPath, __id11, localGifPath, __id12, localSequencePath);
        String firstSequencePath = entity.getFirstSequencePath();
        int __id13 = firstSequencePath != null ? __ID_firstSequencePath : 0;
        String user_id = entity.getUser_id();
        int __id14 = user_id != null ? __ID_user_id : 0;
        String sticker_user_id = entity.getSticker_user_id();
        int __id15 = sticker_user_id != null ? __ID_sticker_user_id : 0;
        // Adds the last three strings and the numeric fields: size, order and showOrder as longs,
        // and sex, resVersion and lock_type as ints. Slots with id 0 and a null or 0 value are
        // filler.
        collect313311(cursor, 0, 0, __id13, firstSequencePath, __id14, user_id, __id15, sticker_user_id, 0, null, __ID_size, entity.getSize(), __ID_order, entity.getOrder(), __ID_showOrder, entity.getShowOrder(), __ID_sex, entity.getSex(), __ID_resVersion, entity.getResVersion(), __ID_lock_type, entity.getLock_type(), 0, 0, 0, 0);
        // Completes the put with status as the last value. The entity's current id is passed,
        // which is 0 for an object that has not been stored yet.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __ID_status, entity.getStatus(), 0, 0, 0, 0, 0, 0);
        // Writes the assigned id back, so the same instance updates its row on the next put.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
