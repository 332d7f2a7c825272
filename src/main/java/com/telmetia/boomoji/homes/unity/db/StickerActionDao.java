/*
 * Names the sticker action table and its columns. The manager's queries use these constants, while
 * the helper's CREATE statement spells the same names out itself, so renaming a column here also
 * means changing that statement.
 */
package com.telmetia.boomoji.homes.unity.db;

import android.content.Context;

public class StickerActionDao {
  public static final String TABLE_NAME = "bemoji_sticker_action";
  public static final String COLUMN_ACTION_GENDER = "bemoji_action_gender";
  public static final String COLUMN_ACTION_VERSION = "bemoji_action_version";
  public static final String COLUMN_BEMOJI_ACTION_ID = "bemoji_action_id";
  public static final String COLUMN_ACTION_ORDER = "bemoji_action_order";
  public static final String COLUMN_ACTION_NAME = "bemoji_action_name";
  /**
   * The key column: the manager updates, reads single rows and deletes by this value.
   */
  public static final String COLUMN_ACTION_URL  = "bemoji_action_url";
  public static final String COLUMN_ACTION_ZIP_PATH  = "bemoji_action_zip_path";
  public static final String COLUMN_ACTION_UNZIP_PATH  = "bemoji_action_unzip_path";

  public StickerActionDao(Context context) {
  }


}
