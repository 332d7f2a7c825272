/*
 * Writes a PhotoBoothModel into the ObjectBox store by turning its fields into a chain of native
 * collect calls on one cursor. Property ids are read once from PhotoBoothModel_ into static
 * fields, so that metadata class is initialized before any of them are used. put sends the entity
 * over six calls: the first opens the write, the middle ones add strings, and the last adds the
 * remaining numbers, passes the current object id and gets back the id the store assigned, which
 * is written into the entity. The nested Factory lets the store build this cursor for a given
 * transaction and native handle.
 */
package com.telmetia.boomoji.video.photobooth.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class PhotoBoothModelCursor extends Cursor<PhotoBoothModel> {
  /**
   * Shared getter that reads photoboothmodelId, the long key, not the String id property.
   */
  private static final PhotoBoothModel_.PhotoBoothModelIdGetter ID_GETTER = PhotoBoothModel_.__ID_GETTER;

  /**
   * Each constant holds the property's schema id (the third Property argument), not its position;
   * for example, extraInfo resolves to 11 even though it sits at position 3 in the property list.
   */
  private static final int __ID_id = PhotoBoothModel_.id.id;
  private static final int __ID_order = PhotoBoothModel_.order.id;
  private static final int __ID_extraInfo = PhotoBoothModel_.extraInfo.id;
  private static final int __ID_lock_type = PhotoBoothModel_.lock_type.id;
  private static final int __ID_showName = PhotoBoothModel_.showName.id;
  private static final int __ID_lastSupAppVersion = PhotoBoothModel_.lastSupAppVersion.id;
  private static final int __ID_iconUrl = PhotoBoothModel_.iconUrl.id;
  private static final int __ID_category = PhotoBoothModel_.category.id;
  private static final int __ID_configFile = PhotoBoothModel_.configFile.id;
  private static final int __ID_resId = PhotoBoothModel_.resId.id;
  private static final int __ID_resVersion = PhotoBoothModel_.resVersion.id;
  private static final int __ID_sex = PhotoBoothModel_.sex.id;
  private static final int __ID_downloadUrl = PhotoBoothModel_.downloadUrl.id;
  private static final int __ID_resName = PhotoBoothModel_.resName.id;
  private static final int __ID_size = PhotoBoothModel_.size.id;
  private static final int __ID_user_id = PhotoBoothModel_.user_id.id;
  private static final int __ID_type = PhotoBoothModel_.type.id;
  private static final int __ID_localPath = PhotoBoothModel_.localPath.id;
  private static final int __ID_localZipPath = PhotoBoothModel_.localZipPath.id;
  private static final int __ID_localGifPath = PhotoBoothModel_.localGifPath.id;
  private static final int __ID_localSequencePath = PhotoBoothModel_.localSequencePath.id;
  private static final int __ID_firstSequencePath = PhotoBoothModel_.firstSequencePath.id;
  private static final int __ID_temp1 = PhotoBoothModel_.temp1.id;
  private static final int __ID_temp2 = PhotoBoothModel_.temp2.id;
  private static final int __ID_temp3 = PhotoBoothModel_.temp3.id;
  private static final int __ID_temp4 = PhotoBoothModel_.temp4.id;
  private static final int __ID_temp5 = PhotoBoothModel_.temp5.id;
  private static final int __ID_status = PhotoBoothModel_.status.id;

  /**
   * The transaction and native cursor handle come from the store; passing
   * PhotoBoothModel_.__INSTANCE ties this cursor to the entity's property metadata.
   */
  public PhotoBoothModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, PhotoBoothModel_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(PhotoBoothModel entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(PhotoBoothModel entity) {
    // A null string maps to property id 0, which makes the collect call skip that slot, so the
    // field is left unwritten. For example, a null extraInfo gives __id5 = 0 and no value is
    // stored for it.
    String id = entity.getId();
    int __id = id != null ? __ID_id : 0;
    String extraInfo = entity.getExtraInfo();
    int __id5 = extraInfo != null ? __ID_extraInfo : 0;
    String showName = entity.getShowName();
    int __id6 = showName != null ? __ID_showName : 0;
    String lastSupAppVersion = entity.getLastSupAppVersion();
    int __id7 = lastSupAppVersion != null ? __ID_lastSupAppVersion : 0;
    // Flag 1 marks the first call of a multi-part put. Key 0 is passed because the object id is
    // only given when the put completes.
    collect400000(cursor, 0, 1,
            __id, id, __id5, extraInfo, __id6, showName, __id7, lastSupAppVersion);
    String iconUrl = entity.getIconUrl();
    int __id8 = iconUrl != null ? __ID_iconUrl : 0;
    String configFile = entity.getConfigFile();
    int __id9 = configFile != null ? __ID_configFile : 0;
    String resId = entity.getResId();
    int __id10 = resId != null ? __ID_resId : 0;
    String downloadUrl = entity.getDownloadUrl();
    int __id11 = downloadUrl != null ? __ID_downloadUrl : 0;
    // Middle calls pass flag 0 and add four more strings to the same pending object. Each value
    // travels paired with its own property id, so the grouping only has to fit the four string
    // slots per call.
    collect400000(cursor, 0, 0,
            __id8, iconUrl, __id9, configFile, __id10, resId, __id11, downloadUrl);
    String resName = entity.getResName();
    int __id12 = resName != null ? __ID_resName : 0;
    String user_id = entity.getUser_id();
    int __id13 = user_id != null ? __ID_user_id : 0;
    String type = entity.getType();
    int __id14 = type != null ? __ID_type : 0;
    String localPath = entity.getLocalPath();
    int __id15 = localPath != null ? __ID_localPath : 0;
    collect400000(cursor, 0, 0,
            __id12, resName, __id13, user_id, __id14, type, __id15, localPath);
    String localZipPath = entity.getLocalZipPath();
    int __id16 = localZipPath != null ? __ID_localZipPath : 0;
    String localGifPath = entity.getLocalGifPath();
    int __id17 = localGifPath != null ? __ID_localGifPath : 0;
    String localSequencePath = entity.getLocalSequencePath();
    int __id18 = localSequencePath != null ? __ID_localSequencePath : 0;
    String firstSequencePath = entity.getFirstSequencePath();
    int __id19 = firstSequencePath != null ? __ID_firstSequencePath : 0;
    collect400000(cursor, 0, 0,
            __id16, localZipPath, __id17, localGifPath, __id18, localSequencePath, __id19, firstSequencePath);
    String temp1 = entity.getTemp1();
    int __id20 = temp1 != null ? __ID_temp1 : 0;
    String temp2 = entity.getTemp2();
    int __id21 = temp2 != null ? __ID_temp2 : 0;
    String temp3 = entity.getTemp3();
    int __id22 = temp3 != null ? __ID_temp3 : 0;
    String temp4 = entity.getTemp4();
    int __id23 = temp4 != null ? __ID_temp4 : 0;
    collect400000(cursor, 0, 0,
            __id20, temp1, __id21, temp2, __id22, temp3, __id23, temp4);
    String temp5 = entity.getTemp5();
    int __id24 = temp5 != null ? __ID_temp5 : 0;
    // temp5 fills the first string slot, and the other string and byte-array slots stay at id 0.
    // The numeric part carries order, category and size in three long slots, and lock_type,
    // resVersion and sex in three int slots. The trailing float and double slots are unused.
    collect313311(cursor, 0, 0,
            __id24, temp5, 0, null, 0, null, 0, null,
            __ID_order, entity.getOrder(), __ID_category, entity.getCategory(), __ID_size, entity.getSize(), __ID_lock_type, entity.getLock_type(), __ID_resVersion, entity.getResVersion(), __ID_sex, entity.getSex(), 0, 0, 0, 0);
    // Flag 2 completes the put. Passing the current photoboothmodelId overwrites an existing
    // object, while 0 asks the store for a new id. status rides in the first of four long slots,
    // and the rest are zeroed.
    long __assignedId = collect004000(cursor, entity.getPhotoboothmodelId(), 2,
            __ID_status, entity.getStatus(), 0, 0, 0, 0, 0, 0);
    // Writing the assigned id back means a second put of the same object updates that record
    // instead of inserting another.
    entity.setPhotoboothmodelId(__assignedId);
    return __assignedId;
  }

  /**
   * Exposed through PhotoBoothModel_.__CURSOR_FACTORY so the store can create a cursor per
   * transaction and native handle.
   */
  @Internal
  static final class Factory implements CursorFactory<PhotoBoothModel> {
    @Override
    public Cursor<PhotoBoothModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new PhotoBoothModelCursor(tx, cursor, boxStore);
    }
  }
}
