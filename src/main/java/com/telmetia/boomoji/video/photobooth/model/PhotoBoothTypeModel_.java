/*
 * Describes the PhotoBoothTypeModel entity to the ObjectBox store: its database and entity names,
 * entity id, cursor factory, id reader and one Property per stored field. The store reads these
 * through the EntityInfo getters, and queries use the static Property fields to name a field. All
 * state is static and is built once, top to bottom, when the class loads.
 */
package com.telmetia.boomoji.video.photobooth.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PhotoBoothTypeModel_ implements EntityInfo<PhotoBoothTypeModel> {

  @Override
  public Class<PhotoBoothTypeModel> getEntityClass() {
    return __ENTITY_CLASS;
  }

  public final static String __DB_NAME = "PhotoBoothTypeModel";

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  public final static Class<PhotoBoothTypeModel> __ENTITY_CLASS = PhotoBoothTypeModel.class;

  public final static String __ENTITY_NAME = "PhotoBoothTypeModel";

  public final static int __ENTITY_ID = 13;

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public CursorFactory<PhotoBoothTypeModel> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  public final static CursorFactory<PhotoBoothTypeModel> __CURSOR_FACTORY = new PhotoBoothTypeModelCursor.Factory();

  /**
   * Hands the store each object's id by calling the entity's getId.
   */
  @Internal
  static final PhotoBoothTypeModelIdGetter __ID_GETTER = new PhotoBoothTypeModelIdGetter();

  @Override
  public IdGetter<PhotoBoothTypeModel> getIdGetter() {
    return __ID_GETTER;
  }

  /**
   * Must be created before the Property fields below, because each one passes __INSTANCE to its
   * constructor. Static fields initialize in textual order, so moving this line lower would hand
   * them null.
   */
  public final static PhotoBoothTypeModel_ __INSTANCE = new PhotoBoothTypeModel_();

  /**
   * The two numbers are the property's position in __ALL_PROPERTIES (0 here) and its property id
   * in the model (1). The true flag marks it as the id property, which __ID_PROPERTY and
   * getIdProperty then expose.
   */
  public final static Property<PhotoBoothTypeModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public final static Property<PhotoBoothTypeModel> typeId = new Property<>(__INSTANCE, 1, 2, String.class, "typeId");

  public final static Property<PhotoBoothTypeModel> type = new Property<>(__INSTANCE, 2, 3, String.class, "type");

  public final static Property<PhotoBoothTypeModel> normalImgUrl = new Property<>(__INSTANCE, 3, 4, String.class, "normalImgUrl");

  public final static Property<PhotoBoothTypeModel> pressImgUrl = new Property<>(__INSTANCE, 4, 5, String.class, "pressImgUrl");

  public final static Property<PhotoBoothTypeModel> order = new Property<>(__INSTANCE, 5, 6, long.class, "order");

  public final static Property<PhotoBoothTypeModel> extraInfo = new Property<>(__INSTANCE, 6, 7, String.class, "extraInfo");

  public final static Property<PhotoBoothTypeModel> sex = new Property<>(__INSTANCE, 7, 8, int.class, "sex");

  /**
   * The order matches the first number of each Property, 0 to 7. The array must stay below the
   * fields it lists, or they would still be null when it is built.
   */
  @SuppressWarnings("unchecked")
  public final static Property<PhotoBoothTypeModel>[] __ALL_PROPERTIES = new Property[]{
      id,
      typeId,
      type,
      normalImgUrl,
      pressImgUrl,
      order,
      extraInfo,
      sex
  };

  public final static Property<PhotoBoothTypeModel> __ID_PROPERTY = id;

  @Override
  public Property<PhotoBoothTypeModel> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public Property<PhotoBoothTypeModel>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Internal
  static final class PhotoBoothTypeModelIdGetter implements IdGetter<PhotoBoothTypeModel> {
    @Override
    public long getId(PhotoBoothTypeModel object) {
      return object.getId();
    }
  }

}
