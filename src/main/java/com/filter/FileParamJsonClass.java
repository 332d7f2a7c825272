/*
 * Turns one filter's JSON description file into a FilterParamSecondClass object that callers use
 * as that filter's settings. getFilterParam builds the file path from the FileManage source base
 * path and the filter name, reads the whole file as UTF-8 text, parses it with org.json, and
 * copies each present key into setters on the result and on nested item, music, face-mask,
 * deformation and effect objects. Top-level flags are copied first, because each nested section is
 * parsed only when its flag, read back through a getter, is true. Checked read and parse errors
 * are printed and swallowed, so the caller still gets the object back, possibly only partly
 * filled.
 */
package com.filter;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.Log;

import com.soldanex.FileManage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(8)
public class FileParamJsonClass {

    /**
     * Log tag used by the Log.d call that dumps the file text while it is read.
     */
    private String Tag = "FileJsonClass";
    private InputStream fileStream = null;
    /**
     * Kept as a field so the finally block can close it whatever path the try takes; closing this
     * reader also closes the InputStreamReader and FileInputStream it wraps.
     */
    private BufferedReader reader = null;
    private JSONObject dataJson = null;
    /**
     * Holds the current line inside the read loop; as a field it is shared by every call on the
     * same instance, so calls on one instance must not overlap.
     */
    private String line;
    private JSONArray jsonarray = null;
    /**
     * Replaced with a fresh object at the start of each getFilterParam call and then returned, so
     * objects returned by earlier calls are not changed by later ones.
     */
    private FilterParamSecondClass mFilterParamSecondClass = null;
    /**
     * Root of the parsed file; it is replaced only when a new file parses, and every section below
     * reads its keys from it.
     */
    private JSONObject filterPramObject = null;
    /**
     * Used only to reach the FileManage instance that supplies the base folder for filter files.
     */
    private Context mContext = null;

    /**
     * Stores the Context needed later for FileManage; no file is touched until getFilterParam is
     * called.
     */
    public FileParamJsonClass(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Loads the file "<base><filterName>/<filterName>.json" and returns the settings found in it;
     * keys that are absent or JSON null leave the matching property at its initial value, and a
     * checked I/O or JSON error stops parsing at that point but still returns the object built so
     * far.
     */
    public FilterParamSecondClass getFilterParam(String filterName) {
        // A new result per call means nothing from a previously loaded filter can leak into this
        // one, even when this file lacks keys the last one had.
        mFilterParamSecondClass = new FilterParamSecondClass();

        // The base path is joined directly to the filter name with no separator, so it must
        // already end with one for the path below to resolve.
        String mSourceBasePath = FileManage.getInstance(mContext)
                .getSourceBasePath();

        // Each filter sits in a folder named after itself, with a JSON file of the same name: for
        // filterName "cat" and base "<base>/" the file is "<base>/cat/cat.json".
        File file = new File(mSourceBasePath + filterName + "/" + filterName
                + ".json");

        try {
            // A missing or unreadable file throws FileNotFoundException here, before anything is
            // parsed, and the method returns an object with no fields set.
            FileInputStream fileStream = new FileInputStream(file);
            // The bytes are decoded as UTF-8, so effect names and paths with non-ASCII characters
            // come through intact.
            reader = new BufferedReader(new InputStreamReader(fileStream,
                    "UTF-8"));
            // The whole file is gathered into one string first, because JSONObject needs the
            // complete text before it can parse anything.
            String str = "";
            // readLine strips line terminators, so lines are joined with nothing between them;
            // JSON needs no whitespace between tokens, so "{" then "\"b_use_3d\":true" then "}"
            // becomes "{\"b_use_3d\":true}" and still parses.
            while (reader != null && (line = reader.readLine()) != null) {
                str += line;
                if (str != null) {
                    // Logs the text accumulated so far after each line, so a file of n lines
                    // produces n debug entries, each longer than the last.
                    Log.d(Tag, "str is ==========" + str);
                }
            }
            // Empty or malformed text throws JSONException here; an empty file gives str "" and
            // the method returns the fresh object with nothing set.
            filterPramObject = new JSONObject(str);

            // isNull is true both when the key is missing and when its value is JSON null, so
            // either case skips the setter; getBoolean also accepts the strings "true" and
            // "false", while any other value throws JSONException and ends all remaining parsing.
            if (!filterPramObject.isNull("b_multi_face")) {
                mFilterParamSecondClass.setb_multi_face(filterPramObject
                        .getBoolean("b_multi_face"));
            }
            // This flag is read back later through getb_has_deformation() to decide whether
            // "deformation_param" is parsed, so it must be set before that section runs.
            if (!filterPramObject.isNull("b_has_deformation")) {
                mFilterParamSecondClass.setb_has_deformation(filterPramObject
                        .getBoolean("b_has_deformation"));
            }
            filterPramObject.isNull("b_need_pay");
            // getString turns any non-null value into text, so a number here would arrive as its
            // decimal string.
            if (!filterPramObject.isNull("effect_name")) {
                mFilterParamSecondClass.seteffect_name(filterPramObject
                        .getString("effect_name"));
            }
            if (!filterPramObject.isNull("effect_icon_name")) {
                mFilterParamSecondClass.seteffect_icon_name(filterPramObject
                        .getString("effect_icon_name"));
            }
            // Gates the "music_param" section further down; when this key is absent the getter's
            // initial value decides whether that section runs.
            if (!filterPramObject.isNull("b_has_music")) {
                mFilterParamSecondClass.setb_has_music(filterPramObject
                        .getBoolean("b_has_music"));
            }

            if (!filterPramObject.isNull("b_has_action")) {
                mFilterParamSecondClass.setb_has_action(filterPramObject
                        .getBoolean("b_has_action"));
            }

            // Gates the "filter_param" section, which is fetched without a presence check, so a
            // true flag with no "filter_param" key ends parsing with a JSONException.
            if (!filterPramObject.isNull("b_has_filter")) {
                mFilterParamSecondClass.setb_has_filter(filterPramObject
                        .getBoolean("b_has_filter"));
            }
            // Gates "deformation_param_action" below.
            if (!filterPramObject.isNull("b_has_deformation_action")) {
                mFilterParamSecondClass
                        .setb_has_deformation_action(filterPramObject
                                .getBoolean("b_has_deformation_action"));
            }
            if (!filterPramObject.isNull("b_use_face_filter")) {
                mFilterParamSecondClass.setb_use_face_filter(filterPramObject
                        .getBoolean("b_use_face_filter"));
            }
            // getString coerces numbers, so a product_id written as 123 is stored as "123".
            if (!filterPramObject.isNull("product_id")) {
                mFilterParamSecondClass.setproduct_id(filterPramObject
                        .getString("product_id"));
            }
            if (!filterPramObject.isNull("b_support_mouth_ani")) {
                mFilterParamSecondClass
                        .setb_support_mouth_ani(filterPramObject
                                .getBoolean("b_support_mouth_ani"));
            }
            if (!filterPramObject.isNull("b_support_eye_ani")) {
                mFilterParamSecondClass.setb_support_eye_ani(filterPramObject
                        .getBoolean("b_support_eye_ani"));
            }
            // Gates the "music_param_action" section.
            if (!filterPramObject.isNull("b_has_music_action")) {
                mFilterParamSecondClass
                        .setb_has_music_action(filterPramObject
                                .getBoolean("b_has_music_action"));
            }
            // Gates the "music_param_all" section.
            if (!filterPramObject.isNull("b_has_music_all")) {
                mFilterParamSecondClass
                        .setb_has_music_all(filterPramObject
                                .getBoolean("b_has_music_all"));
            }
            // getInt accepts an integer, a whole-valued number or a numeric string, so 3, 3.0 and
            // "3" all store 3.
            if (!filterPramObject.isNull("action_animation_type")) {
                mFilterParamSecondClass
                        .setaction_animation_type(filterPramObject
                                .getInt("action_animation_type"));
            }
            // Gates "filter_param_action", which like "filter_param" is fetched without a presence
            // check.
            if (!filterPramObject.isNull("b_has_filter_action")) {
                mFilterParamSecondClass
                        .setb_has_filter_action(filterPramObject
                                .getBoolean("b_has_filter_action"));
            }
            if (!filterPramObject.isNull("b_use_3d")) {
                mFilterParamSecondClass.setb_use_3d(filterPramObject
                        .getBoolean("b_use_3d"));
            }

            // Gates "face_mask_items"; this and the next flag are the last ones read before the
            // nested sections start.
            if (!filterPramObject.isNull("b_use_face_mask")) {
                mFilterParamSecondClass.setb_use_face_mask(filterPramObject
                        .getBoolean("b_use_face_mask"));
            }
            // Gates "face_mask_items_action".
            if (!filterPramObject.isNull("b_use_face_mask_action")) {
                mFilterParamSecondClass
                        .setb_use_face_mask_action(filterPramObject
                                .getBoolean("b_use_face_mask_action"));
            }

            // Each element of "items" becomes one FilterParamItemClass, added in array order; an
            // empty array adds none, and an element that is not a JSON object makes getJSONObject
            // throw and stops parsing.
            if (!filterPramObject.isNull("items")) {
                JSONArray filterItems = filterPramObject
                        .getJSONArray("items");
                for (int i = 0; i < filterItems.length(); i++) {
                    // A new item object per element, so values from one element never carry over
                    // to the next.
                    FilterParamItemClass itemmClass = new FilterParamItemClass();
                    JSONObject itemObject = filterItems.getJSONObject(i);
                    // Every item key is optional; an absent key leaves that item property at its
                    // initial value.
                    if (!itemObject.isNull("left_action_frames")) {
                        itemmClass.setleft_action_frames(itemObject
                                .getInt("left_action_frames"));
                    }
                    if (!itemObject.isNull("b_3d")) {
                        itemmClass.setb_3d(itemObject.getBoolean("b_3d"));
                    }
                    if (!itemObject.isNull("b_has_normal_animation")) {
                        itemmClass
                                .setb_has_normal_animation(itemObject
                                        .getBoolean("b_has_normal_animation"));
                    }
                    if (!itemObject.isNull("b_has_action_animation")) {
                        itemmClass
                                .setb_has_action_animation(itemObject
                                        .getBoolean("b_has_action_animation"));
                    }

                    if (!itemObject.isNull("left_frames")) {
                        itemmClass.setleft_frames(itemObject
                                .getInt("left_frames"));
                    }
                    if (!itemObject.isNull("animation_frames")) {
                        itemmClass.setanimation_frames(itemObject
                                .getInt("animation_frames"));
                    }

                    // The offset is read as text and parsed with Float.valueOf, so 0.25 in the
                    // file becomes "0.25" and then 0.25f; a non-numeric string throws
                    // NumberFormatException, which none of the catch clauses below handles, so it
                    // leaves this method.
                    if (!itemObject.isNull("point_center_offset_x")) {
                        itemmClass.setpoint_center_offset_x(Float
                                .valueOf(itemObject
                                        .getString("point_center_offset_x")));

                    }

                    if (!itemObject.isNull("right_action_from")) {
                        itemmClass.setright_action_from(itemObject
                                .getInt("right_action_from"));
                    }

                    if (!itemObject.isNull("left_action_from")) {
                        itemmClass.setleft_action_from(itemObject
                                .getInt("left_action_from"));
                    }

                    if (!itemObject.isNull("all_frames")) {
                        itemmClass.setall_frames(itemObject
                                .getInt("all_frames"));
                    }
                    if (!itemObject.isNull("right_from")) {
                        itemmClass.setright_from(itemObject
                                .getInt("right_from"));
                    }
                    if (!itemObject.isNull("left_from")) {
                        itemmClass
                                .setleft_from(itemObject.getInt("left_from"));
                    }

                    if (!itemObject.isNull("right_frames")) {
                        itemmClass.setright_frames(itemObject
                                .getInt("right_frames"));
                    }
                    // Read before the coordinate keys because the two checks below consult it
                    // through the getter; moving this after them would change which coordinates
                    // get loaded.
                    if (!itemObject.isNull("b_face_rect_animation")) {
                        itemmClass
                                .setb_face_rect_animation(itemObject
                                        .getBoolean("b_face_rect_animation"));
                    }
                    // When the item is marked true for b_face_rect_animation, point_center_x and
                    // point_center_y are not read at all; when the key was absent, the item's
                    // initial value of that flag decides.
                    if (!itemmClass.getb_face_rect_animation()) {
                        if (!itemObject.isNull("point_center_x")) {
                            itemmClass.setpoint_center_x(itemObject
                                    .getInt("point_center_x"));
                        }
                        if (!itemObject.isNull("point_center_y")) {
                            itemmClass.setpoint_center_y(itemObject
                                    .getInt("point_center_y"));
                        }
                    }
                    if (!itemObject.isNull("b_full_screen_animation")) {
                        itemmClass
                                .setb_full_screen_animation(itemObject
                                        .getBoolean("b_full_screen_animation"));
                    }

                    // Same string-to-float path as point_center_offset_x, with the same
                    // NumberFormatException behaviour on text that is not a number.
                    if (!itemObject.isNull("point_center_offset_y")) {
                        itemmClass.setpoint_center_offset_y(Float
                                .valueOf(itemObject
                                        .getString("point_center_offset_y")));

                    }
                    // The rotate-line values are skipped under the same rule as the center point,
                    // so an item with b_face_rect_animation true keeps its initial rotate-line
                    // values.
                    if (!itemmClass.getb_face_rect_animation()) {
                        if (!itemObject.isNull("rotate_line_right")) {
                            itemmClass.setrotate_line_right(itemObject
                                    .getInt("rotate_line_right"));
                        }
                        if (!itemObject.isNull("rotate_line_left")) {
                            itemmClass.setrotate_line_left(itemObject
                                    .getInt("rotate_line_left"));
                        }
                    }
                    if (!itemObject.isNull("b_action_main")) {
                        itemmClass.setb_action_main(itemObject
                                .getBoolean("b_action_main"));
                    }
                    if (!itemObject.isNull("animation_name")) {
                        itemmClass.setanimation_name(itemObject
                                .getString("animation_name"));
                    }
                    // Stored as given; no path joining with the filter folder happens here.
                    if (!itemObject.isNull("base_path")) {
                        itemmClass.setbase_path(itemObject
                                .getString("base_path"));
                    }

                    if (!itemObject.isNull("animation_from")) {
                        itemmClass.setanimation_from(itemObject
                                .getInt("animation_from"));
                    }
                    if (!itemObject.isNull("animation_action_from")) {
                        itemmClass.setanimation_action_from(itemObject
                                .getInt("animation_action_from"));
                    }
                    if (!itemObject.isNull("right_action_frames")) {
                        itemmClass.setright_action_frames(itemObject
                                .getInt("right_action_frames"));
                    }
                    if (!itemObject.isNull("b_for_pupil")) {
                        itemmClass
                                .setb_for_pupil(itemObject
                                        .getBoolean("b_for_pupil"));
                    }
                    // pupil_type goes through getInt, so a value such as 2 or "2" stores 2.
                    if (!itemObject.isNull("pupil_type")) {
                        itemmClass.setpupil_type(itemObject
                                .getInt("pupil_type"));
                    }

                    // The item is added only after all its keys are read; if one key throws, this
                    // item and every later one are left out.
                    mFilterParamSecondClass
                            .addfilterParamItemClass(itemmClass);
                }
            }
            // "next_items" uses the same per-item keys as "items" but is stored in a second list;
            // here b_face_rect_animation does not gate anything, so key order within this block
            // does not matter.
            if (!filterPramObject.isNull("next_items")) {
                JSONArray nextfilterItems = filterPramObject
                        .getJSONArray("next_items");
                // Elements are processed in array order, and an empty or absent array leaves the
                // second list untouched.
                for (int i = 0; i < nextfilterItems.length(); i++) {
                    FilterParamItemClass itemmClass = new FilterParamItemClass();
                    JSONObject itemObject = nextfilterItems.getJSONObject(i);
                    if (!itemObject.isNull("left_action_frames")) {
                        itemmClass.setleft_action_frames(itemObject
                                .getInt("left_action_frames"));
                    }
                    if (!itemObject.isNull("b_3d")) {
                        itemmClass.setb_3d(itemObject.getBoolean("b_3d"));
                    }
                    if (!itemObject.isNull("b_has_normal_animation")) {
                        itemmClass
                                .setb_has_normal_animation(itemObject
                                        .getBoolean("b_has_normal_animation"));
                    }
                    if (!itemObject.isNull("b_has_action_animation")) {
                        itemmClass
                                .setb_has_action_animation(itemObject
                                        .getBoolean("b_has_action_animation"));
                    }

                    if (!itemObject.isNull("left_frames")) {
                        itemmClass.setleft_frames(itemObject
                                .getInt("left_frames"));
                    }
                    if (!itemObject.isNull("animation_frames")) {
                        itemmClass.setanimation_frames(itemObject
                                .getInt("animation_frames"));
                    }

                    if (!itemObject.isNull("point_center_offset_x")) {
                        itemmClass.setpoint_center_offset_x(Float
                                .valueOf(itemObject
                                        .getString("point_center_offset_x")));

                    }

                    if (!itemObject.isNull("right_action_from")) {
                        itemmClass.setright_action_from(itemObject
                                .getInt("right_action_from"));
                    }

                    if (!itemObject.isNull("left_action_from")) {
                        itemmClass.setleft_action_from(itemObject
                                .getInt("left_action_from"));
                    }

                    if (!itemObject.isNull("all_frames")) {
                        itemmClass.setall_frames(itemObject
                                .getInt("all_frames"));
                    }
                    if (!itemObject.isNull("right_from")) {
                        itemmClass.setright_from(itemObject
                                .getInt("right_from"));
                    }
                    if (!itemObject.isNull("left_from")) {
                        itemmClass
                                .setleft_from(itemObject.getInt("left_from"));
                    }

                    if (!itemObject.isNull("right_frames")) {
                        itemmClass.setright_frames(itemObject
                                .getInt("right_frames"));
                    }

                    // Unlike the "items" block, the center point is read whatever
                    // b_face_rect_animation holds.
                    if (!itemObject.isNull("point_center_x")) {
                        itemmClass.setpoint_center_x(itemObject
                                .getInt("point_center_x"));
                    }
                    if (!itemObject.isNull("point_center_y")) {
                        itemmClass.setpoint_center_y(itemObject
                                .getInt("point_center_y"));
                    }
                    if (!itemObject.isNull("b_full_screen_animation")) {
                        itemmClass
                                .setb_full_screen_animation(itemObject
                                        .getBoolean("b_full_screen_animation"));
                    }

                    if (!itemObject.isNull("point_center_offset_y")) {
                        itemmClass.setpoint_center_offset_y(Float
                                .valueOf(itemObject
                                        .getString("point_center_offset_y")));

                    }

                    // The rotate-line values are also read unconditionally for next items.
                    if (!itemObject.isNull("rotate_line_right")) {
                        itemmClass.setrotate_line_right(itemObject
                                .getInt("rotate_line_right"));
                    }
                    if (!itemObject.isNull("rotate_line_left")) {
                        itemmClass.setrotate_line_left(itemObject
                                .getInt("rotate_line_left"));
                    }
                    if (!itemObject.isNull("b_action_main")) {
                        itemmClass.setb_action_main(itemObject
                                .getBoolean("b_action_main"));
                    }
                    if (!itemObject.isNull("animation_name")) {
                        itemmClass.setanimation_name(itemObject
                                .getString("animation_name"));
                    }
                    if (!itemObject.isNull("base_path")) {
                        itemmClass.setbase_path(itemObject
                                .getString("base_path"));
                    }
                    // Read after the coordinates here, which is harmless because nothing in this
                    // block checks it.
                    if (!itemObject.isNull("b_face_rect_animation")) {
                        itemmClass
                                .setb_face_rect_animation(itemObject
                                        .getBoolean("b_face_rect_animation"));
                    }
                    if (!itemObject.isNull("animation_from")) {
                        itemmClass.setanimation_from(itemObject
                                .getInt("animation_from"));
                    }
                    if (!itemObject.isNull("animation_action_from")) {
                        itemmClass.setanimation_action_from(itemObject
                                .getInt("animation_action_from"));
                    }
                    if (!itemObject.isNull("right_action_frames")) {
                        itemmClass.setright_action_frames(itemObject
                                .getInt("right_action_frames"));
                    }
                    if (!itemObject.isNull("b_for_pupil")) {
                        itemmClass
                                .setb_for_pupil(itemObject
                                        .getBoolean("b_for_pupil"));
                    }
                    if (!itemObject.isNull("pupil_type")) {
                        itemmClass.setpupil_type(itemObject
                                .getInt("pupil_type"));
                    }

                    // Goes into the list filled by addnextfilterParamItemClass, separate from the
                    // one fed by the "items" loop.
                    mFilterParamSecondClass
                            .addnextfilterParamItemClass(itemmClass);
                }
            }

            // The flag copied at the top decides whether music is parsed; if it is true but
            // "music_param" is absent or null, the new music object is discarded and nothing is
            // attached.
            if (mFilterParamSecondClass.getb_has_music()) {
                FilterParamMusicParamClass musicParamClass = new FilterParamMusicParamClass();
                if (!filterPramObject.isNull("music_param")) {
                    JSONObject musicObject = filterPramObject
                            .getJSONObject("music_param");

                    if (!musicObject.isNull("base_path")) {
                        musicParamClass.setbase_path(musicObject
                                .getString("base_path"));
                    }
                    // delay_time is taken as an int through getInt, so 500 and "500" both store
                    // 500.
                    if (!musicObject.isNull("delay_time")) {
                        musicParamClass.setdelay_time(musicObject
                                .getInt("delay_time"));
                    }
                    if (!musicObject.isNull("music_name")) {
                        musicParamClass.setmusic_name(musicObject
                                .getString("music_name"));
                    }
                    if (!musicObject.isNull("b_loop")) {
                        musicParamClass.setb_loop(musicObject
                                .getBoolean("b_loop"));
                    }
                    // Attached only inside the presence check, so the result holds a music object
                    // only when the JSON actually had one.
                    mFilterParamSecondClass
                            .setfilterParamMusicParamClass(musicParamClass);
                }

            }
            // Same four keys as "music_param", but stored in FilterParamMusicParamActionClass and
            // attached through its own setter.
            if (mFilterParamSecondClass.getb_has_music_action()) {
                FilterParamMusicParamActionClass musicActionParamClass = new FilterParamMusicParamActionClass();
                if (!filterPramObject.isNull("music_param_action")) {
                    JSONObject musicActionObject = filterPramObject
                            .getJSONObject("music_param_action");

                    if (!musicActionObject.isNull("base_path")) {
                        musicActionParamClass.setbase_path(musicActionObject
                                .getString("base_path"));
                    }
                    if (!musicActionObject.isNull("delay_time")) {
                        musicActionParamClass.setdelay_time(musicActionObject
                                .getInt("delay_time"));
                    }
                    if (!musicActionObject.isNull("music_name")) {
                        musicActionParamClass.setmusic_name(musicActionObject
                                .getString("music_name"));
                    }
                    if (!musicActionObject.isNull("b_loop")) {
                        musicActionParamClass.setb_loop(musicActionObject
                                .getBoolean("b_loop"));
                    }
                    // Attached only when "music_param_action" was present.
                    mFilterParamSecondClass
                            .setfilterParamMusicParamActionClass(musicActionParamClass);
                }

            }
            // Reuses FilterParamMusicParamClass but reads only base_path and music_name;
            // delay_time is never read for this section.
            if (mFilterParamSecondClass.getb_has_music_all()) {
                FilterParamMusicParamClass musicAllParamClass = new FilterParamMusicParamClass();
                if (!filterPramObject.isNull("music_param_all")) {
                    JSONObject musicAllObject = filterPramObject
                            .getJSONObject("music_param_all");
                    if (!musicAllObject.isNull("base_path")) {
                        musicAllParamClass.setbase_path(musicAllObject
                                .getString("base_path"));
                    }

                    if (!musicAllObject.isNull("music_name")) {
                        musicAllParamClass.setmusic_name(musicAllObject
                                .getString("music_name"));
                    }
                    // Looping is forced on for this music whatever the JSON says; a "b_loop" key
                    // in "music_param_all" is ignored.
                    musicAllParamClass.setb_loop(true);

                    mFilterParamSecondClass
                            .setfilterParamMusicParamallClass(musicAllParamClass);
                }

            }

            // "face_mask_items" must be a JSON object, not an array, since it is fetched with
            // getJSONObject; an array value throws JSONException and stops parsing.
            if (mFilterParamSecondClass.getb_use_face_mask()) {
                FilterParamFaceParamClass maskFaceParamClass = new FilterParamFaceParamClass();
                if (!filterPramObject.isNull("face_mask_items")) {
                    JSONObject maskObject = filterPramObject
                            .getJSONObject("face_mask_items");

                    if (!maskObject.isNull("base_path")) {
                        maskFaceParamClass.setbase_path(maskObject
                                .getString("base_path"));
                    }
                    // all_frames goes through getInt, so a whole-valued number or numeric string
                    // is accepted.
                    if (!maskObject.isNull("all_frames")) {
                        maskFaceParamClass.setall_frames(maskObject
                                .getInt("all_frames"));
                    }
                    if (!maskObject.isNull("animation_name")) {
                        maskFaceParamClass
                                .setanimation_name(maskObject
                                        .getString("animation_name"));
                    }

                    mFilterParamSecondClass
                            .setfilterParamFaceParamClass(maskFaceParamClass);
                }

            }
            // Same three keys as "face_mask_items", attached through
            // setfilterParamFaceParamClassAction.
            if (mFilterParamSecondClass.getb_use_face_mask_action()) {
                FilterParamFaceParamClass maskActionFaceParamClass = new FilterParamFaceParamClass();
                if (!filterPramObject.isNull("face_mask_items_action")) {
                    JSONObject maskActionObject = filterPramObject
                            .getJSONObject("face_mask_items_action");

                    if (!maskActionObject.isNull("base_path")) {
                        maskActionFaceParamClass.setbase_path(maskActionObject
                                .getString("base_path"));
                    }
                    if (!maskActionObject.isNull("all_frames")) {
                        maskActionFaceParamClass.setall_frames(maskActionObject
                                .getInt("all_frames"));
                    }
                    if (!maskActionObject.isNull("animation_name")) {
                        maskActionFaceParamClass
                                .setanimation_name(maskActionObject
                                        .getString("animation_name"));
                    }

                    mFilterParamSecondClass
                            .setfilterParamFaceParamClassAction(maskActionFaceParamClass);
                }

            }

            // Inside "deformation_param" both keys are required: a missing b_gradation or
            // deformation_type throws JSONException, and the deformation-action and filter
            // sections after this one are then never parsed.
            if (mFilterParamSecondClass.getb_has_deformation()) {
                FilterParamDeformationParamClass deformationParamClass = new FilterParamDeformationParamClass();
                if (!filterPramObject.isNull("deformation_param")) {
                    JSONObject deformationParamObject = filterPramObject
                            .getJSONObject("deformation_param");
                    // getBoolean also accepts the strings "true" and "false".
                    deformationParamClass.setb_gradation(deformationParamObject
                            .getBoolean("b_gradation"));
                    // deformation_type goes through getInt, so 1, 1.0 and "1" all store 1.
                    deformationParamClass
                            .setdeformation_type(deformationParamObject
                                    .getInt("deformation_type"));
                    mFilterParamSecondClass
                            .setfilterParamDeformationParamClass(deformationParamClass);
                }

            }

            // Mirrors the section above with its own class and setter, and the same two required
            // keys.
            if (mFilterParamSecondClass.getb_has_deformation_action()) {
                FilterParamDeformationParamActionClass deformationParamActionClass = new FilterParamDeformationParamActionClass();
                if (!filterPramObject.isNull("deformation_param_action")) {
                    JSONObject deformationParamActionObject = filterPramObject
                            .getJSONObject("deformation_param_action");
                    deformationParamActionClass
                            .setb_gradation(deformationParamActionObject
                                    .getBoolean("b_gradation"));
                    deformationParamActionClass
                            .setdeformation_type(deformationParamActionObject
                                    .getInt("deformation_type"));
                    mFilterParamSecondClass
                            .setfilterParamDeformationParamActionClass(deformationParamActionClass);
                }

            }

            // No isNull check guards "filter_param": with b_has_filter true and the key missing,
            // getJSONObject throws, the catch prints it, and the result has no effect parameters.
            if (mFilterParamSecondClass.getb_has_filter()) {
                FilterParamEffectParamClass effectParamClass = new FilterParamEffectParamClass();
                JSONObject effectParamObject = filterPramObject
                        .getJSONObject("filter_param");

                // The switches below are each optional; absent ones keep the effect object's
                // initial values.
                if (!effectParamObject.isNull("b_use_broken")) {
                    effectParamClass.setb_use_broken(effectParamObject
                            .getBoolean("b_use_broken"));
                }
                if (!effectParamObject.isNull("b_use_vignette")) {
                    effectParamClass.setb_use_vignette(effectParamObject
                            .getBoolean("b_use_vignette"));
                }
                if (!effectParamObject.isNull("b_use_color_cube")) {
                    effectParamClass.setb_use_color_cube(effectParamObject
                            .getBoolean("b_use_color_cube"));
                }
                if (!effectParamObject.isNull("b_use_tiltshift")) {
                    effectParamClass.setb_use_tiltshift(effectParamObject
                            .getBoolean("b_use_tiltshift"));
                }
                if (!effectParamObject.isNull("b_use_mask1")) {
                    effectParamClass.setb_use_mask1(effectParamObject
                            .getBoolean("b_use_mask1"));
                }
                if (!effectParamObject.isNull("b_use_mask2")) {
                    effectParamClass.setb_use_mask2(effectParamObject
                            .getBoolean("b_use_mask2"));
                }
                if (!effectParamObject.isNull("b_use_mask3")) {
                    effectParamClass.setb_use_mask3(effectParamObject
                            .getBoolean("b_use_mask3"));
                }
                if (!effectParamObject.isNull("b_use_mask4")) {
                    effectParamClass.setb_use_mask4(effectParamObject
                            .getBoolean("b_use_mask4"));
                }
                // Once "mask_param4" is present, both mask_type4 and mask_image_name4 are required
                // inside it; the four mask blocks write separate setters, so their 4-to-1 order
                // has no effect on the result.
                if (!effectParamObject.isNull("mask_param4")) {
                    JSONObject maskParamObject = effectParamObject
                            .getJSONObject("mask_param4");
                    effectParamClass.setmask_type4(maskParamObject
                            .getInt("mask_type4"));
                    effectParamClass.setmask_image_name4(maskParamObject
                            .getString("mask_image_name4"));
                }
                if (!effectParamObject.isNull("mask_param3")) {
                    JSONObject maskParamObject = effectParamObject
                            .getJSONObject("mask_param3");
                    effectParamClass.setmask_type3(maskParamObject
                            .getInt("mask_type3"));
                    effectParamClass.setmask_image_name3(maskParamObject
                            .getString("mask_image_name3"));
                }
                if (!effectParamObject.isNull("mask_param2")) {
                    JSONObject maskParamObject = effectParamObject
                            .getJSONObject("mask_param2");
                    effectParamClass.setmask_type2(maskParamObject
                            .getInt("mask_type2"));
                    effectParamClass.setmask_image_name2(maskParamObject
                            .getString("mask_image_name2"));
                }
                if (!effectParamObject.isNull("mask_param1")) {
                    JSONObject maskParamObject = effectParamObject
                            .getJSONObject("mask_param1");
                    effectParamClass.setmask_type1(maskParamObject
                            .getInt("mask_type1"));
                    effectParamClass.setmask_image_name1(maskParamObject
                            .getString("mask_image_name1"));
                }
                // blur_size goes through getString and Float.valueOf, so 1.5 in the file stores
                // 1.5f, and text that is not a number throws NumberFormatException out of the
                // method.
                if (!effectParamObject.isNull("blur_size")) {
                    effectParamClass.setblur_size(Float
                            .valueOf(effectParamObject.getString("blur_size")));
                }
                if (!effectParamObject.isNull("filter_name")) {
                    effectParamClass.setfilter_name(effectParamObject
                            .getString("filter_name"));
                }
                if (!effectParamObject.isNull("cube_image_name")) {
                    effectParamClass.setcube_image_name(effectParamObject
                            .getString("cube_image_name"));
                }
                // All seven vignette keys are required once "vignette_param" exists: end, start
                // and the two center values are parsed as floats from text, and the three colour
                // channels through getInt, so "color_r": 255 stores 255.
                if (!effectParamObject.isNull("vignette_param")) {
                    JSONObject vignetteeObject = effectParamObject
                            .getJSONObject("vignette_param");
                    effectParamClass.setend(Float.valueOf(vignetteeObject
                            .getString("end")));
                    effectParamClass.setstart(Float.valueOf(vignetteeObject
                            .getString("start")));
                    effectParamClass.setcenter_y(Float.valueOf(vignetteeObject
                            .getString("center_y")));
                    effectParamClass.setcenter_x(Float.valueOf(vignetteeObject
                            .getString("center_x")));
                    effectParamClass
                            .setcolor_b(vignetteeObject.getInt("color_b"));
                    effectParamClass
                            .setcolor_g(vignetteeObject.getInt("color_g"));
                    effectParamClass
                            .setcolor_r(vignetteeObject.getInt("color_r"));
                }

                // Both b_lock and for_sns are required when "lock_param" is present; a missing one
                // throws JSONException.
                if (!effectParamObject.isNull("lock_param")) {
                    JSONObject lockObject = effectParamObject
                            .getJSONObject("lock_param");
                    effectParamClass.setb_lock(lockObject.getBoolean("b_lock"));
                    effectParamClass.setfor_sns(lockObject
                            .getString("for_sns"));
                }

                // The effect object is attached only after every key above has been read, so a
                // failure partway leaves the result with no effect parameters at all.
                mFilterParamSecondClass
                        .setfilterParamEffectParamClass(effectParamClass);
            }
            // Same layout and rules as "filter_param", fetched from "filter_param_action" without
            // a presence check and stored in a second FilterParamEffectParamClass through its own
            // setter.
            if (mFilterParamSecondClass.getb_has_filter_action()) {
                FilterParamEffectParamClass effectActionParamClass = new FilterParamEffectParamClass();
                JSONObject effectActionParamObject = filterPramObject
                        .getJSONObject("filter_param_action");

                // As above, each switch is optional and absent ones keep their initial values.
                if (!effectActionParamObject.isNull("b_use_broken")) {
                    effectActionParamClass
                            .setb_use_broken(effectActionParamObject
                                    .getBoolean("b_use_broken"));
                }
                if (!effectActionParamObject.isNull("b_use_vignette")) {
                    effectActionParamClass
                            .setb_use_vignette(effectActionParamObject
                                    .getBoolean("b_use_vignette"));
                }
                if (!effectActionParamObject.isNull("b_use_color_cube")) {
                    effectActionParamClass
                            .setb_use_color_cube(effectActionParamObject
                                    .getBoolean("b_use_color_cube"));
                }
                if (!effectActionParamObject.isNull("b_use_tiltshift")) {
                    effectActionParamClass
                            .setb_use_tiltshift(effectActionParamObject
                                    .getBoolean("b_use_tiltshift"));
                }
                if (!effectActionParamObject.isNull("b_use_mask1")) {
                    effectActionParamClass
                            .setb_use_mask1(effectActionParamObject
                                    .getBoolean("b_use_mask1"));
                }
                if (!effectActionParamObject.isNull("b_use_mask2")) {
                    effectActionParamClass
                            .setb_use_mask2(effectActionParamObject
                                    .getBoolean("b_use_mask2"));
                }
                if (!effectActionParamObject.isNull("b_use_mask3")) {
                    effectActionParamClass
                            .setb_use_mask3(effectActionParamObject
                                    .getBoolean("b_use_mask3"));
                }
                if (!effectActionParamObject.isNull("b_use_mask4")) {
                    effectActionParamClass
                            .setb_use_mask4(effectActionParamObject
                                    .getBoolean("b_use_mask4"));
                }
                // Both mask_type4 and mask_image_name4 are required once "mask_param4" is present;
                // the same holds for the other three mask blocks.
                if (!effectActionParamObject.isNull("mask_param4")) {
                    JSONObject maskActionParamObject = effectActionParamObject
                            .getJSONObject("mask_param4");
                    effectActionParamClass
                            .setmask_type4(maskActionParamObject
                                    .getInt("mask_type4"));
                    effectActionParamClass.setmask_image_name4(maskActionParamObject.getString("mask_image_name4"));
                }
                if (!effectActionParamObject.isNull("mask_param3")) {
                    JSONObject maskActionParamObject = effectActionParamObject
                            .getJSONObject("mask_param3");
                    effectActionParamClass
                            .setmask_type3(maskActionParamObject
                                    .getInt("mask_type3"));
                    effectActionParamClass.setmask_image_name3(maskActionParamObject.getString("mask_image_name3"));
                }
                if (!effectActionParamObject.isNull("mask_param2")) {
                    JSONObject maskActionParamObject = effectActionParamObject
                            .getJSONObject("mask_param2");
                    effectActionParamClass
                            .setmask_type2(maskActionParamObject
                                    .getInt("mask_type2"));
                    effectActionParamClass.setmask_image_name2(maskActionParamObject.getString("mask_image_name2"));
                }
                if (!effectActionParamObject.isNull("mask_param1")) {
                    JSONObject maskActionParamObject = effectActionParamObject
                            .getJSONObject("mask_param1");
                    effectActionParamClass
                            .setmask_type1(maskActionParamObject
                                    .getInt("mask_type1"));
                    effectActionParamClass.setmask_image_name1(maskActionParamObject.getString("mask_image_name1"));
                }
                // Same string-to-float parse as the non-action blur_size, with the same
                // NumberFormatException on non-numeric text.
                if (!effectActionParamObject.isNull("blur_size")) {
                    effectActionParamClass
                            .setblur_size(Float.valueOf(effectActionParamObject
                                    .getString("blur_size")));
                }
                if (!effectActionParamObject.isNull("filter_name")) {
                    effectActionParamClass
                            .setfilter_name(effectActionParamObject
                                    .getString("filter_name"));
                }
                if (!effectActionParamObject.isNull("cube_image_name")) {
                    effectActionParamClass
                            .setcube_image_name(effectActionParamObject
                                    .getString("cube_image_name"));
                }

                // All seven vignette keys are required here too, with the same float and int
                // conversions as in "filter_param".
                if (!effectActionParamObject.isNull("vignette_param")) {
                    JSONObject vignetteeActionObject = effectActionParamObject
                            .getJSONObject("vignette_param");
                    effectActionParamClass.setend(Float
                            .valueOf(vignetteeActionObject.getString("end")));
                    effectActionParamClass
                            .setstart(Float.valueOf(vignetteeActionObject
                                    .getString("start")));
                    effectActionParamClass
                            .setcenter_y(Float.valueOf(vignetteeActionObject
                                    .getString("center_y")));
                    effectActionParamClass
                            .setcenter_x(Float.valueOf(vignetteeActionObject
                                    .getString("center_x")));
                    effectActionParamClass.setcolor_b(vignetteeActionObject
                            .getInt("color_b"));
                    effectActionParamClass.setcolor_g(vignetteeActionObject
                            .getInt("color_g"));
                    effectActionParamClass.setcolor_r(vignetteeActionObject
                            .getInt("color_r"));
                }

                // b_lock and for_sns are both required once "lock_param" is present.
                if (!effectActionParamObject.isNull("lock_param")) {
                    JSONObject lockActionObject = effectActionParamObject
                            .getJSONObject("lock_param");
                    effectActionParamClass.setb_lock(lockActionObject
                            .getBoolean("b_lock"));
                    effectActionParamClass.setfor_sns(lockActionObject
                            .getString("for_sns"));
                }

                // Attached only when every key above was read without error.
                mFilterParamSecondClass
                        .setfilterParamEffectParamActionClass(effectActionParamClass);

            }
        } catch (FileNotFoundException e) {
            // Each catch prints the stack trace and falls through to the return, so the caller
            // gets whatever was filled before the failure; FileNotFoundException and
            // UnsupportedEncodingException are subclasses of IOException, so they must stay above
            // the IOException catch or the code will not compile.
            e.printStackTrace();
        } catch (JSONException e) {
            // A JSONException can come from the parse itself or from any required key or wrong
            // value type further down; everything after the failing key is skipped.
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on every caught error; closing the BufferedReader also closes
            // the InputStreamReader and FileInputStream beneath it, and a failure to close is only
            // printed.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Returned even after an error, so a missing file and a file with no known keys both yield
        // an object with only initial values.
        return mFilterParamSecondClass;

    }
}
