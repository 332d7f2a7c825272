/*
 * Describes the PhotoBoothModel entity to ObjectBox: its name, entity id, key property, full
 * property list, cursor factory and id getter. Each Property records the shared metadata instance,
 * its position, its schema id, Java type and name, and the cursor reads the schema ids from these
 * fields when writing. Static initialization order matters here: __INSTANCE must exist before the
 * Property fields that receive it. Every getter returns one of these static objects, so all
 * callers share a single set of metadata.
 */
package com.telmetia.boomoji.video.photobooth.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PhotoBoothModel_ implements EntityInfo<PhotoBoothModel> {

  public static final String __DB_NAME = "PhotoBoothModel";

  /**
   * getEntityId returns the literal 14 rather than this field, so changing one requires changing
   * the other.
   */
  public static final int __ENTITY_ID = 14;

  public static final String __ENTITY_NAME = "PhotoBoothModel";

  public static final Class<PhotoBoothModel> __ENTITY_CLASS = PhotoBoothModel.class;

  /**
   * Built before __INSTANCE. Factory is a nested class, so instantiating it does not need the
   * cursor's static property ids yet.
   */
  public static final CursorFactory<PhotoBoothModel> __CURSOR_FACTORY = new PhotoBoothModelCursor.Factory();

  // Leave INSTANCE at the top.
  // This also makes sure PhotoBoothModel_ is initialized before any Property.
  public static final PhotoBoothModel_ __INSTANCE = new PhotoBoothModel_();

  /**
   * The true argument flags this long as the entity key. Its position is 0 and its schema id is 1,
   * and the last argument repeats the name as the database name.
   */
  public static final Property<PhotoBoothModel> photoboothmodelId = new Property<>(__INSTANCE, 0, 1, long.class, "photoboothmodelId", true, "photoboothmodelId");

  /**
   * The String id is an ordinary stored property, separate from the long key above.
   */
  public static final Property<PhotoBoothModel> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

  /**
   * Positions follow declaration order (order is 2), while schema ids do not (order is 12). Writes
   * must use the schema id.
   */
  public static final Property<PhotoBoothModel> order = new Property<>(__INSTANCE, 2, 12, long.class, "order");

  public static final Property<PhotoBoothModel> extraInfo = new Property<>(__INSTANCE, 3, 11, String.class, "extraInfo");

  public static final Property<PhotoBoothModel> lock_type = new Property<>(__INSTANCE, 4, 13, int.class, "lock_type");

  public static final Property<PhotoBoothModel> showName = new Property<>(__INSTANCE, 5, 4, String.class, "showName");

  public static final Property<PhotoBoothModel> lastSupAppVersion = new Property<>(__INSTANCE, 6, 10, String.class, "lastSupAppVersion");

  public static final Property<PhotoBoothModel> iconUrl = new Property<>(__INSTANCE, 7, 14, String.class, "iconUrl");

  public static final Property<PhotoBoothModel> category = new Property<>(__INSTANCE, 8, 27, long.class, "category");

  public static final Property<PhotoBoothModel> configFile = new Property<>(__INSTANCE, 9, 28, String.class, "configFile");

  public static final Property<PhotoBoothModel> resId = new Property<>(__INSTANCE, 10, 5, String.class, "resId");

  public static final Property<PhotoBoothModel> resVersion = new Property<>(__INSTANCE, 11, 6, int.class, "resVersion");

  public static final Property<PhotoBoothModel> sex = new Property<>(__INSTANCE, 12, 7, int.class, "sex");

  public static final Property<PhotoBoothModel> downloadUrl = new Property<>(__INSTANCE, 13, 3, String.class, "downloadUrl");

  public static final Property<PhotoBoothModel> resName = new Property<>(__INSTANCE, 14, 8, String.class, "resName");

  public static final Property<PhotoBoothModel> size = new Property<>(__INSTANCE, 15, 9, long.class, "size");

  public static final Property<PhotoBoothModel> user_id = new Property<>(__INSTANCE, 16, 29, String.class, "user_id");

  public static final Property<PhotoBoothModel> type = new Property<>(__INSTANCE, 17, 15, String.class, "type");

  public static final Property<PhotoBoothModel> localPath = new Property<>(__INSTANCE, 18, 16, String.class, "localPath");

  public static final Property<PhotoBoothModel> localZipPath = new Property<>(__INSTANCE, 19, 17, String.class, "localZipPath");

  public static final Property<PhotoBoothModel> localGifPath = new Property<>(__INSTANCE, 20, 18, String.class, "localGifPath");

  public static final Property<PhotoBoothModel> localSequencePath = new Property<>(__INSTANCE, 21, 19, String.class, "localSequencePath");

  public static final Property<PhotoBoothModel> firstSequencePath = new Property<>(__INSTANCE, 22, 20, String.class, "firstSequencePath");

  public static final Property<PhotoBoothModel> temp1 = new Property<>(__INSTANCE, 23, 21, String.class, "temp1");

  public static final Property<PhotoBoothModel> temp2 = new Property<>(__INSTANCE, 24, 22, String.class, "temp2");

  public static final Property<PhotoBoothModel> temp3 = new Property<>(__INSTANCE, 25, 23, String.class, "temp3");

  public static final Property<PhotoBoothModel> temp4 = new Property<>(__INSTANCE, 26, 24, String.class, "temp4");

  public static final Property<PhotoBoothModel> temp5 = new Property<>(__INSTANCE, 27, 25, String.class, "temp5");

  public static final Property<PhotoBoothModel> status = new Property<>(__INSTANCE, 28, 26, int.class, "status");

  /**
   * Listed in position order 0 through 28, so index i holds the Property whose position is i. That
   * makes 29 properties in all.
   */
  @SuppressWarnings("unchecked")
  public static final Property<PhotoBoothModel>[] __ALL_PROPERTIES = new Property[]{
    photoboothmodelId,
    id,
    order,
    extraInfo,
    lock_type,
    showName,
    lastSupAppVersion,
    iconUrl,
    category,
    configFile,
    resId,
    resVersion,
    sex,
    downloadUrl,
    resName,
    size,
    user_id,
    type,
    localPath,
    localZipPath,
    localGifPath,
    localSequencePath,
    firstSequencePath,
    temp1,
    temp2,
    temp3,
    temp4,
    temp5,
    status
  };

  /**
   * Alias of photoboothmodelId, so getIdProperty and the id getter agree on the key.
   */
  public static final Property<PhotoBoothModel> __ID_PROPERTY = photoboothmodelId;

  @Override
  public Property<PhotoBoothModel> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public Property<PhotoBoothModel>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  /**
   * Reads the long key, the same value that put sends as the object id when completing a write.
   */
  @Internal
  static final class PhotoBoothModelIdGetter implements IdGetter<PhotoBoothModel> {
    @Override
    public long getId(PhotoBoothModel object) {
      return object.getPhotoboothmodelId();
    }
  }
  @Internal
  @SuppressWarnings("unchecked")
  static final PhotoBoothModelIdGetter __ID_GETTER = new PhotoBoothModelIdGetter();

  @Override
  public String getDbName() {
    // Returns the literal instead of __DB_NAME, so the two must be kept equal by hand.
    return "PhotoBoothModel";
  }

  @Override
  public Class<PhotoBoothModel> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    // Matches __ENTITY_ID by repeating the literal rather than reading the field.
    return 14;
  }

  @Override
  public String getEntityName() {
    return "PhotoBoothModel";
  }

  @Override
  public IdGetter<PhotoBoothModel> getIdGetter() {
    // Returns the single static getter, so every caller shares one instance.
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<PhotoBoothModel> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

}
