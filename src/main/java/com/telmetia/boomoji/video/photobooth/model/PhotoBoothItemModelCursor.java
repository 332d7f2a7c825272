/*
 * Writes PhotoBoothItemModel objects into ObjectBox's native store. The static property ids are
 * read once from the PhotoBoothItemModel_ metadata, the Factory lets the store create a cursor per
 * transaction, and put passes every field across in a fixed series of native calls, from the first
 * chunk to the last, then stores the returned id back in the object.
 */
package com.telmetia.boomoji.video.photobooth.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class PhotoBoothItemModelCursor extends Cursor<PhotoBoothItemModel> {
  
  private final static PhotoBoothItemModel_.PhotoBoothItemModelIdGetter ID_GETTER = PhotoBoothItemModel_.__ID_GETTER;

  /**
   * Each property's numeric id from the generated metadata, looked up once at class load and sent
   * alongside its value in put.
   */
  private final static int __ID_id = PhotoBoothItemModel_.id.id;
  private final static int __ID_downloadUrl = PhotoBoothItemModel_.downloadUrl.id;
  private final static int __ID_showName = PhotoBoothItemModel_.showName.id;
  private final static int __ID_resId = PhotoBoothItemModel_.resId.id;
  private final static int __ID_resVersion = PhotoBoothItemModel_.resVersion.id;
  private final static int __ID_sex = PhotoBoothItemModel_.sex.id;
  private final static int __ID_resName = PhotoBoothItemModel_.resName.id;
  private final static int __ID_size = PhotoBoothItemModel_.size.id;
  private final static int __ID_lastSupAppVersion = PhotoBoothItemModel_.lastSupAppVersion.id;
  private final static int __ID_extraInfo = PhotoBoothItemModel_.extraInfo.id;
  private final static int __ID_order = PhotoBoothItemModel_.order.id;
  private final static int __ID_lock_type = PhotoBoothItemModel_.lock_type.id;
  private final static int __ID_iconUrl = PhotoBoothItemModel_.iconUrl.id;
  private final static int __ID_type = PhotoBoothItemModel_.type.id;
  private final static int __ID_localPath = PhotoBoothItemModel_.localPath.id;
  private final static int __ID_localZipPath = PhotoBoothItemModel_.localZipPath.id;
  private final static int __ID_localGifPath = PhotoBoothItemModel_.localGifPath.id;
  private final static int __ID_localSequencePath = PhotoBoothItemModel_.localSequencePath.id;
  private final static int __ID_firstSequencePath = PhotoBoothItemModel_.firstSequencePath.id;
  private final static int __ID_temp1 = PhotoBoothItemModel_.temp1.id;
  private final static int __ID_temp2 = PhotoBoothItemModel_.temp2.id;
  private final static int __ID_temp3 = PhotoBoothItemModel_.temp3.id;
  private final static int __ID_temp4 = PhotoBoothItemModel_.temp4.id;
  private final static int __ID_temp5 = PhotoBoothItemModel_.temp5.id;
  private final static int __ID_status = PhotoBoothItemModel_.status.id;

  /**
   * Internal API for Factory
   */
  @Internal
  static final class Factory implements CursorFactory<PhotoBoothItemModel> {
    /**
     * Called through ObjectBox's CursorFactory when a transaction needs a cursor for this entity;
     * it only wraps the native handle.
     */
    @Override
    public Cursor<PhotoBoothItemModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new PhotoBoothItemModelCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  /**
   * Binds the transaction and native cursor handle to this entity's metadata instance.
   */
  public PhotoBoothItemModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, PhotoBoothItemModel_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(PhotoBoothItemModel entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Sends up to four strings per native call; a null string gets property id 0 instead of its real
   * id, so that slot is skipped rather than written. The first call carries flag 1 and the last
   * flag 2, so reordering the calls would move those flags off the first and last chunks.
   */
  @Override
  public final long put(PhotoBoothItemModel entity) {
    String id = entity.getId();
    // For example, an entity whose id is null sends 0 here and null as the value.
    int __id = id != null ? __ID_id : 0;
    String downloadUrl = entity.getDownloadUrl();
    int __id2 = downloadUrl != null ? __ID_downloadUrl : 0;
    String showName = entity.getShowName();
    int __id3 = showName != null ? __ID_showName : 0;
    String resId = entity.getResId();
    int __id4 = resId != null ? __ID_resId : 0;
    // first chunk of the put
    collect400000(cursor, 0, 1, __id, id, __id2, downloadUrl, __id3, showName, __id4, resId);

    String resName = entity.getResName();
    int __id5 = resName != null ? __ID_resName : 0;
    String lastSupAppVersion = entity.getLastSupAppVersion();
    int __id6 = lastSupAppVersion != null ? __ID_lastSupAppVersion : 0;
    String extraInfo = entity.getExtraInfo();
    int __id7 = extraInfo != null ? __ID_extraInfo : 0;
    String iconUrl = entity.getIconUrl();
    int __id8 = iconUrl != null ? __ID_iconUrl : 0;
    // Middle chunks pass flag 0 and carry four more strings each.
    collect400000(cursor, 0, 0, __id5, resName, __id6, lastSupAppVersion, __id7, extraInfo, __id8, iconUrl);

    String type = entity.getType();
    int __id9 = type != null ? __ID_type : 0;
    String localPath = entity.getLocalPath();
    int __id10 = localPath != null ? __ID_localPath : 0;
    String localZipPath = entity.getLocalZipPath();
    int __id11 = localZipPath != null ? __ID_localZipPath : 0;
    String localGifPath = entity.getLocalGifPath();
    int __id12 = localGifPath != null ? __ID_localGifPath : 0;
    collect400000(cursor, 0, 0, __id9, type, __id10, localPath, __id11, localZipPath, __id12, localGifPath);

    String localSequencePath = entity.getLocalSequencePath();
    int __id13 = localSequencePath != null ? __ID_localSequencePath : 0;
    String firstSequencePath = entity.getFirstSequencePath();
    int __id14 = firstSequencePath != null ? __ID_firstSequencePath : 0;
    String temp1 = entity.getTemp1();
    int __id15 = temp1 != null ? __ID_temp1 : 0;
    String temp2 = entity.getTemp2();
    int __id16 = temp2 != null ? __ID_temp2 : 0;
    collect400000(cursor, 0, 0, __id13, localSequencePath, __id14, firstSequencePath, __id15, temp1, __id16, temp2);

    // The final call carries the last three strings with one empty slot (0, null), the six int and
    // long fields, unused float and double slots, and the entity's current photoboothId as key.
    String temp3 = entity.getTemp3();
    int __id17 = temp3 != null ? __ID_temp3 : 0;
    String temp4 = entity.getTemp4();
    int __id18 = temp4 != null ? __ID_temp4 : 0;
    String temp5 = entity.getTemp5();
    int __id19 = temp5 != null ? __ID_temp5 : 0;
    // last chunk completes the put and returns the stored id
    long insertId = collect313311(cursor, entity.getPhotoboothId(), 2, __id17, temp3, __id18, temp4, __id19, temp5, 0, null,
            __ID_size, entity.getSize(), __ID_order, entity.getOrder(), __ID_resVersion, entity.getResVersion(),
            __ID_sex, entity.getSex(), __ID_lock_type, entity.getLock_type(), __ID_status, entity.getStatus(),
            0, 0.0F, 0, 0.0);

    // Writing the id back means the next put of this same object targets the row just written
    // instead of creating another.
    entity.setPhotoboothId(insertId);
    return insertId;
  }
}
