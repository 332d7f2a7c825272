/*
 * Writes a PhotoBoothTypeModel into ObjectBox in two native calls, using property ids read once
 * from PhotoBoothTypeModel_. The first call opens the put with the four string fields. The second
 * adds extraInfo, order and sex, passes the current id and returns the id the store assigned,
 * which put writes back into the entity. The nested Factory creates this cursor for a given
 * transaction and native handle.
 */
package com.telmetia.boomoji.video.photobooth.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class PhotoBoothTypeModelCursor extends Cursor<PhotoBoothTypeModel> {
  private static final PhotoBoothTypeModel_.PhotoBoothTypeModelIdGetter ID_GETTER = PhotoBoothTypeModel_.__ID_GETTER;

  private static final int __ID_typeId = PhotoBoothTypeModel_.typeId.id;
  private static final int __ID_type = PhotoBoothTypeModel_.type.id;
  private static final int __ID_normalImgUrl = PhotoBoothTypeModel_.normalImgUrl.id;
  private static final int __ID_pressImgUrl = PhotoBoothTypeModel_.pressImgUrl.id;
  private static final int __ID_order = PhotoBoothTypeModel_.order.id;
  private static final int __ID_extraInfo = PhotoBoothTypeModel_.extraInfo.id;
  private static final int __ID_sex = PhotoBoothTypeModel_.sex.id;

  public PhotoBoothTypeModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, PhotoBoothTypeModel_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(PhotoBoothTypeModel entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(PhotoBoothTypeModel entity) {
    // A null value yields property id 0, so that slot is skipped and the field is left unwritten.
    String typeId = entity.typeId;
    int __id = typeId != null ? __ID_typeId : 0;
    String type = entity.getType();
    int __id2 = type != null ? __ID_type : 0;
    String normalImgUrl = entity.getNormalImgUrl();
    int __id3 = normalImgUrl != null ? __ID_normalImgUrl : 0;
    String pressImgUrl = entity.getPressImgUrl();
    int __id4 = pressImgUrl != null ? __ID_pressImgUrl : 0;
    collect400000(cursor, 0, 1,
            __id, typeId, __id2, type, __id3, normalImgUrl, __id4, pressImgUrl);
    String extraInfo = entity.getExtraInfo();
    int __id5 = extraInfo != null ? __ID_extraInfo : 0;
    // Flag 2 ends the put that flag 1 opened; an id of 0 makes the store assign a new one. order
    // and sex occupy the first two long slots, and every other slot stays 0.
    long __assignedId = collect313311(cursor, entity.getId(), 2,
            __id5, extraInfo, 0, null, 0, null, 0, null,
            __ID_order, entity.getOrder(), __ID_sex, entity.getSex(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // Writing the id back lets later puts of this object update the same record instead of adding
    // a new one.
    entity.setId(__assignedId);
    return __assignedId;
  }

  @Internal
  static final class Factory implements CursorFactory<PhotoBoothTypeModel> {
    @Override
    public Cursor<PhotoBoothTypeModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new PhotoBoothTypeModelCursor(tx, cursor, boxStore);
    }
  }
}
