/*
 * Holds a record as plain mutable state: an outer object with an int code, a String message, an
 * int gender and one nested DataBean, and the DataBean with several dozen int attributes, three
 * Strings and three lists. No method computes anything; every getter returns its field as stored
 * and every setter overwrites it without checks, so callers may read and write in any order. Until
 * a setter runs, int fields read 0 and reference fields read null, and callers cannot tell these
 * apart from an explicit 0 or null. Lists are kept by reference, so the object shares them with
 * whoever set them.
 */
package com.telmetia.boomoji.homes.camera.bean;

import java.util.List;

/**
 * Mutable and unsynchronized, so a reader on another thread needs outside synchronization to see
 * values written by a filling thread. Neither equals nor hashCode is overridden, so equality is
 * Object identity and two instances holding the same values are not equal.
 */
public class CameraJsonBean  {

    /**
     * Zero until setCode runs; nothing in the class maps particular values to outcomes, so any
     * meaning of the number lives with the callers.
     */
    private int code;
    /**
     * Null until set; getMessage returns it unchanged, whether it is null, empty or any other
     * string.
     */
    private String message;
    /**
     * The single nested record, null until setData runs, so calling getData().getTask_id() on a
     * fresh instance throws NullPointerException.
     */
    private DataBean data;

    /**
     * Reads the outer gender field, which is separate storage from DataBean's gender_given;
     * setting one never changes the other.
     */
    public int getGender() {
        return gender;
    }

    /**
     * Stores any int, negative values included; no range is enforced.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Declared after its accessors, which has no effect in Java; it behaves like the other fields
     * and starts at 0.
     */
    private  int gender;
    public int getCode() {
        return code;
    }

    /**
     * Overwrites the previous code, so only the last call counts: setCode(1) then setCode(0)
     * leaves getCode() at 0, the same reading as an untouched instance.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Keeps the reference given, so passing null clears any earlier message.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored DataBean itself, not a copy, so changes made through the result are seen
     * by everyone holding this outer object.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the nested record wholesale; the previous DataBean is no longer reachable from
     * here, though other references to it still see it unchanged.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created with new CameraJsonBean.DataBean() without an
     * outer instance, and it keeps no link back to the outer object that holds it.
     */
    public static class DataBean {

        /**
         * The first seven int fields stand alone: none has an fu_ counterpart further down, unlike
         * most of the eye, eyebrow, mouth and nose fields.
         */
        private int gender_given;
        private int hair_label;
        private int beard_label;
        /**
         * Typed int rather than boolean, so any int is accepted here and reading values such as 0
         * or 1 is left to callers.
         */
        private int has_glasses;
        private int shape_glasses;
        private int rim_glasses;
        private int is_q;
        /**
         * Each of eye_eyebrow_width, eye_height, eye_inner, eye_io, eye_outer, eye_upper_shape and
         * eye_wh has an fu_ twin below, while eye_type does not.
         */
        private int eye_eyebrow_width;
        private int eye_height;
        private int eye_inner;
        private int eye_io;
        private int eye_outer;
        private int eye_type;
        private int eye_upper_shape;
        private int eye_wh;
        /**
         * Eyebrow fields run from here to eyebrow_type; all but eyebrow_touwei_dir and
         * eyebrow_type have an fu_ twin, so pairing the two groups by name leaves those two
         * unmatched.
         */
        private int eyebrow_meifeng_height;
        private int eyebrow_meifeng_zuoyou;
        private int eyebrow_meitou_width;
        private int eyebrow_meiwei_dir;
        private int eyebrow_meiwei_length;
        private int eyebrow_meiwei_shape;
        private int eyebrow_meiwei_thickness;
        private int eyebrow_meixin_dir;
        private int eyebrow_meixin_shape;
        private int eyebrow_meixin_thickness;
        private int eyebrow_touwei_dir;
        private int eyebrow_touwei_width;
        private int eyebrow_type;
        /**
         * face_type has no fu_ twin; like every int field here it reads 0 until set.
         */
        private int face_type;
        /**
         * Start of the fu_ block, which runs to fu_nose_size: 29 fields, each with an unprefixed
         * namesake elsewhere in the class, and a setter on one never touches its namesake.
         */
        private int fu_eye_eyebrow_width;
        private int fu_eye_height;
        private int fu_eye_inner;
        private int fu_eye_io;
        private int fu_eye_outer;
        private int fu_eye_upper_shape;
        private int fu_eye_wh;
        private int fu_eyebrow_meifeng_height;
        private int fu_eyebrow_meifeng_zuoyou;
        private int fu_eyebrow_meitou_width;
        private int fu_eyebrow_meiwei_dir;
        private int fu_eyebrow_meiwei_length;
        private int fu_eyebrow_meiwei_shape;
        private int fu_eyebrow_meiwei_thickness;
        private int fu_eyebrow_meixin_dir;
        private int fu_eyebrow_meixin_shape;
        private int fu_eyebrow_meixin_thickness;
        private int fu_eyebrow_touwei_width;
        private int fu_mouth_corner_dir;
        private int fu_mouth_down_thickness;
        private int fu_mouth_length;
        private int fu_mouth_thick_diff;
        private int fu_mouth_up_chunfeng;
        private int fu_mouth_up_chuntu;
        private int fu_mouth_up_thickness;
        private int fu_nose_blh;
        private int fu_nose_blw;
        private int fu_nose_dir;
        private int fu_nose_size;
        /**
         * Unprefixed mouth fields; mouth_type is the only one here without an fu_ twin.
         */
        private int mouth_corner_dir;
        private int mouth_down_thickness;
        private int mouth_length;
        private int mouth_thick_diff;
        private int mouth_type;
        private int mouth_up_chunfeng;
        private int mouth_up_chuntu;
        private int mouth_up_thickness;
        /**
         * Unprefixed nose fields; nose_type alone lacks an fu_ twin, and the other four pair with
         * fu_nose_blh through fu_nose_size.
         */
        private int nose_blh;
        private int nose_blw;
        private int nose_dir;
        private int nose_size;
        private int nose_type;
        /**
         * String fields start null; an empty string and null are distinct values here, and the
         * accessors pass either through untouched.
         */
        private String task_id;
        private String routine_type;
        /**
         * Lists of boxed Integer, so elements may be null, and unboxing such an element into an
         * int throws NullPointerException; the list itself is null until its setter runs.
         */
        private List<Integer> server_version;
        private List<Integer> client_version;
        /**
         * Boxed Double elements with no fixed length, so callers that index it must check size
         * first: get(2) on a two-element list throws IndexOutOfBoundsException.
         */
        private List<Double> dst_transfer_color;

        public String getVersion_name() {
            return version_name;
        }

        public void setVersion_name(String version_name) {
            this.version_name = version_name;
        }

        /**
         * Declared between accessor blocks, unlike the other fields, but it is an ordinary String
         * that starts null and is separate storage from server_version and client_version.
         */
        private String version_name;

        /**
         * Returns the stored reference with no trimming or case change applied.
         */
        public String getRoutine_type() {
            return routine_type;
        }

        public void setRoutine_type(String routine_type) {
            this.routine_type = routine_type;
        }

        public String getTask_id() {
            return task_id;
        }

        /**
         * Overwrites any earlier id; setting the same value twice leaves the same state as setting
         * it once.
         */
        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public int getGender_given() {
            return gender_given;
        }

        public void setGender_given(int gender_given) {
            this.gender_given = gender_given;
        }

        public int getHair_label() {
            return hair_label;
        }

        public void setHair_label(int hair_label) {
            this.hair_label = hair_label;
        }

        public int getBeard_label() {
            return beard_label;
        }

        public void setBeard_label(int beard_label) {
            this.beard_label = beard_label;
        }

        /**
         * Returns whatever int was last stored, with no clamping: a stored 5 comes back as 5 even
         * if callers expect only a small set of values.
         */
        public int getHas_glasses() {
            return has_glasses;
        }

        public void setHas_glasses(int has_glasses) {
            this.has_glasses = has_glasses;
        }

        public int getShape_glasses() {
            return shape_glasses;
        }

        public void setShape_glasses(int shape_glasses) {
            this.shape_glasses = shape_glasses;
        }

        public int getRim_glasses() {
            return rim_glasses;
        }

        public void setRim_glasses(int rim_glasses) {
            this.rim_glasses = rim_glasses;
        }

        public int getIs_q() {
            return is_q;
        }

        public void setIs_q(int is_q) {
            this.is_q = is_q;
        }

        public int getEye_eyebrow_width() {
            return eye_eyebrow_width;
        }

        public void setEye_eyebrow_width(int eye_eyebrow_width) {
            this.eye_eyebrow_width = eye_eyebrow_width;
        }

        public int getEye_height() {
            return eye_height;
        }

        public void setEye_height(int eye_height) {
            this.eye_height = eye_height;
        }

        public int getEye_inner() {
            return eye_inner;
        }

        public void setEye_inner(int eye_inner) {
            this.eye_inner = eye_inner;
        }

        public int getEye_io() {
            return eye_io;
        }

        public void setEye_io(int eye_io) {
            this.eye_io = eye_io;
        }

        public int getEye_outer() {
            return eye_outer;
        }

        public void setEye_outer(int eye_outer) {
            this.eye_outer = eye_outer;
        }

        /**
         * Since eye_type has no fu_ counterpart, there is no getFu_eye_type to go with this pair.
         */
        public int getEye_type() {
            return eye_type;
        }

        public void setEye_type(int eye_type) {
            this.eye_type = eye_type;
        }

        public int getEye_upper_shape() {
            return eye_upper_shape;
        }

        public void setEye_upper_shape(int eye_upper_shape) {
            this.eye_upper_shape = eye_upper_shape;
        }

        public int getEye_wh() {
            return eye_wh;
        }

        public void setEye_wh(int eye_wh) {
            this.eye_wh = eye_wh;
        }

        public int getEyebrow_meifeng_height() {
            return eyebrow_meifeng_height;
        }

        public void setEyebrow_meifeng_height(int eyebrow_meifeng_height) {
            this.eyebrow_meifeng_height = eyebrow_meifeng_height;
        }

        public int getEyebrow_meifeng_zuoyou() {
            return eyebrow_meifeng_zuoyou;
        }

        public void setEyebrow_meifeng_zuoyou(int eyebrow_meifeng_zuoyou) {
            this.eyebrow_meifeng_zuoyou = eyebrow_meifeng_zuoyou;
        }

        public int getEyebrow_meitou_width() {
            return eyebrow_meitou_width;
        }

        public void setEyebrow_meitou_width(int eyebrow_meitou_width) {
            this.eyebrow_meitou_width = eyebrow_meitou_width;
        }

        public int getEyebrow_meiwei_dir() {
            return eyebrow_meiwei_dir;
        }

        public void setEyebrow_meiwei_dir(int eyebrow_meiwei_dir) {
            this.eyebrow_meiwei_dir = eyebrow_meiwei_dir;
        }

        public int getEyebrow_meiwei_length() {
            return eyebrow_meiwei_length;
        }

        public void setEyebrow_meiwei_length(int eyebrow_meiwei_length) {
            this.eyebrow_meiwei_length = eyebrow_meiwei_length;
        }

        public int getEyebrow_meiwei_shape() {
            return eyebrow_meiwei_shape;
        }

        public void setEyebrow_meiwei_shape(int eyebrow_meiwei_shape) {
            this.eyebrow_meiwei_shape = eyebrow_meiwei_shape;
        }

        public int getEyebrow_meiwei_thickness() {
            return eyebrow_meiwei_thickness;
        }

        public void setEyebrow_meiwei_thickness(int eyebrow_meiwei_thickness) {
            this.eyebrow_meiwei_thickness = eyebrow_meiwei_thickness;
        }

        public int getEyebrow_meixin_dir() {
            return eyebrow_meixin_dir;
        }

        public void setEyebrow_meixin_dir(int eyebrow_meixin_dir) {
            this.eyebrow_meixin_dir = eyebrow_meixin_dir;
        }

        public int getEyebrow_meixin_shape() {
            return eyebrow_meixin_shape;
        }

        public void setEyebrow_meixin_shape(int eyebrow_meixin_shape) {
            this.eyebrow_meixin_shape = eyebrow_meixin_shape;
        }

        public int getEyebrow_meixin_thickness() {
            return eyebrow_meixin_thickness;
        }

        public void setEyebrow_meixin_thickness(int eyebrow_meixin_thickness) {
            this.eyebrow_meixin_thickness = eyebrow_meixin_thickness;
        }

        /**
         * Only the unprefixed side has a touwei_dir accessor pair; there is no
         * getFu_eyebrow_touwei_dir.
         */
        public int getEyebrow_touwei_dir() {
            return eyebrow_touwei_dir;
        }

        public void setEyebrow_touwei_dir(int eyebrow_touwei_dir) {
            this.eyebrow_touwei_dir = eyebrow_touwei_dir;
        }

        public int getEyebrow_touwei_width() {
            return eyebrow_touwei_width;
        }

        public void setEyebrow_touwei_width(int eyebrow_touwei_width) {
            this.eyebrow_touwei_width = eyebrow_touwei_width;
        }

        public int getEyebrow_type() {
            return eyebrow_type;
        }

        public void setEyebrow_type(int eyebrow_type) {
            this.eyebrow_type = eyebrow_type;
        }

        public int getFace_type() {
            return face_type;
        }

        public void setFace_type(int face_type) {
            this.face_type = face_type;
        }

        /**
         * The fu_ accessors follow the same pattern as the unprefixed ones, a plain read and a
         * plain overwrite, with no link between the two families.
         */
        public int getFu_eye_eyebrow_width() {
            return fu_eye_eyebrow_width;
        }

        public void setFu_eye_eyebrow_width(int fu_eye_eyebrow_width) {
            this.fu_eye_eyebrow_width = fu_eye_eyebrow_width;
        }

        public int getFu_eye_height() {
            return fu_eye_height;
        }

        public void setFu_eye_height(int fu_eye_height) {
            this.fu_eye_height = fu_eye_height;
        }

        public int getFu_eye_inner() {
            return fu_eye_inner;
        }

        public void setFu_eye_inner(int fu_eye_inner) {
            this.fu_eye_inner = fu_eye_inner;
        }

        public int getFu_eye_io() {
            return fu_eye_io;
        }

        public void setFu_eye_io(int fu_eye_io) {
            this.fu_eye_io = fu_eye_io;
        }

        public int getFu_eye_outer() {
            return fu_eye_outer;
        }

        public void setFu_eye_outer(int fu_eye_outer) {
            this.fu_eye_outer = fu_eye_outer;
        }

        public int getFu_eye_upper_shape() {
            return fu_eye_upper_shape;
        }

        public void setFu_eye_upper_shape(int fu_eye_upper_shape) {
            this.fu_eye_upper_shape = fu_eye_upper_shape;
        }

        public int getFu_eye_wh() {
            return fu_eye_wh;
        }

        public void setFu_eye_wh(int fu_eye_wh) {
            this.fu_eye_wh = fu_eye_wh;
        }

        public int getFu_eyebrow_meifeng_height() {
            return fu_eyebrow_meifeng_height;
        }

        public void setFu_eyebrow_meifeng_height(int fu_eyebrow_meifeng_height) {
            this.fu_eyebrow_meifeng_height = fu_eyebrow_meifeng_height;
        }

        public int getFu_eyebrow_meifeng_zuoyou() {
            return fu_eyebrow_meifeng_zuoyou;
        }

        public void setFu_eyebrow_meifeng_zuoyou(int fu_eyebrow_meifeng_zuoyou) {
            this.fu_eyebrow_meifeng_zuoyou = fu_eyebrow_meifeng_zuoyou;
        }

        public int getFu_eyebrow_meitou_width() {
            return fu_eyebrow_meitou_width;
        }

        public void setFu_eyebrow_meitou_width(int fu_eyebrow_meitou_width) {
            this.fu_eyebrow_meitou_width = fu_eyebrow_meitou_width;
        }

        public int getFu_eyebrow_meiwei_dir() {
            return fu_eyebrow_meiwei_dir;
        }

        public void setFu_eyebrow_meiwei_dir(int fu_eyebrow_meiwei_dir) {
            this.fu_eyebrow_meiwei_dir = fu_eyebrow_meiwei_dir;
        }

        public int getFu_eyebrow_meiwei_length() {
            return fu_eyebrow_meiwei_length;
        }

        public void setFu_eyebrow_meiwei_length(int fu_eyebrow_meiwei_length) {
            this.fu_eyebrow_meiwei_length = fu_eyebrow_meiwei_length;
        }

        public int getFu_eyebrow_meiwei_shape() {
            return fu_eyebrow_meiwei_shape;
        }

        public void setFu_eyebrow_meiwei_shape(int fu_eyebrow_meiwei_shape) {
            this.fu_eyebrow_meiwei_shape = fu_eyebrow_meiwei_shape;
        }

        public int getFu_eyebrow_meiwei_thickness() {
            return fu_eyebrow_meiwei_thickness;
        }

        public void setFu_eyebrow_meiwei_thickness(int fu_eyebrow_meiwei_thickness) {
            this.fu_eyebrow_meiwei_thickness = fu_eyebrow_meiwei_thickness;
        }

        public int getFu_eyebrow_meixin_dir() {
            return fu_eyebrow_meixin_dir;
        }

        public void setFu_eyebrow_meixin_dir(int fu_eyebrow_meixin_dir) {
            this.fu_eyebrow_meixin_dir = fu_eyebrow_meixin_dir;
        }

        public int getFu_eyebrow_meixin_shape() {
            return fu_eyebrow_meixin_shape;
        }

        public void setFu_eyebrow_meixin_shape(int fu_eyebrow_meixin_shape) {
            this.fu_eyebrow_meixin_shape = fu_eyebrow_meixin_shape;
        }

        public int getFu_eyebrow_meixin_thickness() {
            return fu_eyebrow_meixin_thickness;
        }

        public void setFu_eyebrow_meixin_thickness(int fu_eyebrow_meixin_thickness) {
            this.fu_eyebrow_meixin_thickness = fu_eyebrow_meixin_thickness;
        }

        /**
         * Last fu_ eyebrow pair; touwei_width exists on both sides, touwei_dir only on the
         * unprefixed side.
         */
        public int getFu_eyebrow_touwei_width() {
            return fu_eyebrow_touwei_width;
        }

        public void setFu_eyebrow_touwei_width(int fu_eyebrow_touwei_width) {
            this.fu_eyebrow_touwei_width = fu_eyebrow_touwei_width;
        }

        public int getFu_mouth_corner_dir() {
            return fu_mouth_corner_dir;
        }

        public void setFu_mouth_corner_dir(int fu_mouth_corner_dir) {
            this.fu_mouth_corner_dir = fu_mouth_corner_dir;
        }

        public int getFu_mouth_down_thickness() {
            return fu_mouth_down_thickness;
        }

        public void setFu_mouth_down_thickness(int fu_mouth_down_thickness) {
            this.fu_mouth_down_thickness = fu_mouth_down_thickness;
        }

        public int getFu_mouth_length() {
            return fu_mouth_length;
        }

        public void setFu_mouth_length(int fu_mouth_length) {
            this.fu_mouth_length = fu_mouth_length;
        }

        public int getFu_mouth_thick_diff() {
            return fu_mouth_thick_diff;
        }

        public void setFu_mouth_thick_diff(int fu_mouth_thick_diff) {
            this.fu_mouth_thick_diff = fu_mouth_thick_diff;
        }

        public int getFu_mouth_up_chunfeng() {
            return fu_mouth_up_chunfeng;
        }

        public void setFu_mouth_up_chunfeng(int fu_mouth_up_chunfeng) {
            this.fu_mouth_up_chunfeng = fu_mouth_up_chunfeng;
        }

        public int getFu_mouth_up_chuntu() {
            return fu_mouth_up_chuntu;
        }

        public void setFu_mouth_up_chuntu(int fu_mouth_up_chuntu) {
            this.fu_mouth_up_chuntu = fu_mouth_up_chuntu;
        }

        public int getFu_mouth_up_thickness() {
            return fu_mouth_up_thickness;
        }

        public void setFu_mouth_up_thickness(int fu_mouth_up_thickness) {
            this.fu_mouth_up_thickness = fu_mouth_up_thickness;
        }

        public int getFu_nose_blh() {
            return fu_nose_blh;
        }

        public void setFu_nose_blh(int fu_nose_blh) {
            this.fu_nose_blh = fu_nose_blh;
        }

        public int getFu_nose_blw() {
            return fu_nose_blw;
        }

        public void setFu_nose_blw(int fu_nose_blw) {
            this.fu_nose_blw = fu_nose_blw;
        }

        public int getFu_nose_dir() {
            return fu_nose_dir;
        }

        public void setFu_nose_dir(int fu_nose_dir) {
            this.fu_nose_dir = fu_nose_dir;
        }

        public int getFu_nose_size() {
            return fu_nose_size;
        }

        public void setFu_nose_size(int fu_nose_size) {
            this.fu_nose_size = fu_nose_size;
        }

        /**
         * Unprefixed mouth accessors resume here after the fu_ block; their place in the class
         * does not follow the fu_ and unprefixed pairing.
         */
        public int getMouth_corner_dir() {
            return mouth_corner_dir;
        }

        public void setMouth_corner_dir(int mouth_corner_dir) {
            this.mouth_corner_dir = mouth_corner_dir;
        }

        public int getMouth_down_thickness() {
            return mouth_down_thickness;
        }

        public void setMouth_down_thickness(int mouth_down_thickness) {
            this.mouth_down_thickness = mouth_down_thickness;
        }

        public int getMouth_length() {
            return mouth_length;
        }

        public void setMouth_length(int mouth_length) {
            this.mouth_length = mouth_length;
        }

        public int getMouth_thick_diff() {
            return mouth_thick_diff;
        }

        public void setMouth_thick_diff(int mouth_thick_diff) {
            this.mouth_thick_diff = mouth_thick_diff;
        }

        /**
         * mouth_type has no fu_ twin, so pairing getters by name leaves this one without a
         * partner.
         */
        public int getMouth_type() {
            return mouth_type;
        }

        public void setMouth_type(int mouth_type) {
            this.mouth_type = mouth_type;
        }

        public int getMouth_up_chunfeng() {
            return mouth_up_chunfeng;
        }

        public void setMouth_up_chunfeng(int mouth_up_chunfeng) {
            this.mouth_up_chunfeng = mouth_up_chunfeng;
        }

        public int getMouth_up_chuntu() {
            return mouth_up_chuntu;
        }

        public void setMouth_up_chuntu(int mouth_up_chuntu) {
            this.mouth_up_chuntu = mouth_up_chuntu;
        }

        public int getMouth_up_thickness() {
            return mouth_up_thickness;
        }

        public void setMouth_up_thickness(int mouth_up_thickness) {
            this.mouth_up_thickness = mouth_up_thickness;
        }

        public int getNose_blh() {
            return nose_blh;
        }

        public void setNose_blh(int nose_blh) {
            this.nose_blh = nose_blh;
        }

        public int getNose_blw() {
            return nose_blw;
        }

        public void setNose_blw(int nose_blw) {
            this.nose_blw = nose_blw;
        }

        public int getNose_dir() {
            return nose_dir;
        }

        public void setNose_dir(int nose_dir) {
            this.nose_dir = nose_dir;
        }

        public int getNose_size() {
            return nose_size;
        }

        public void setNose_size(int nose_size) {
            this.nose_size = nose_size;
        }

        /**
         * Last int accessor; nose_type, like every other int *_type field, has no fu_ version.
         */
        public int getNose_type() {
            return nose_type;
        }

        public void setNose_type(int nose_type) {
            this.nose_type = nose_type;
        }

        /**
         * Returns the live list, not a copy: adding to the result changes what the next call
         * returns, and if the stored list is unmodifiable the add throws
         * UnsupportedOperationException.
         */
        public List<Integer> getServer_version() {
            return server_version;
        }

        /**
         * Stores the caller's list reference, so if a caller passes a list holding 1 and 2 and
         * later appends 3 to it, getServer_version then returns three elements.
         */
        public void setServer_version(List<Integer> server_version) {
            this.server_version = server_version;
        }

        /**
         * Follows the same sharing rule as getServer_version; the two version lists are
         * independent fields, so one can be null while the other is set.
         */
        public List<Integer> getClient_version() {
            return client_version;
        }

        /**
         * Passing null clears the stored list, after which getClient_version returns null.
         */
        public void setClient_version(List<Integer> client_version) {
            this.client_version = client_version;
        }

        /**
         * Returns the stored Double list or null; nothing checks element count or range.
         */
        public List<Double> getDst_transfer_color() {
            return dst_transfer_color;
        }

        /**
         * Keeps the given reference with no copy or validation, so an empty list stays empty and
         * reads back with size 0, which is distinct from null.
         */
        public void setDst_transfer_color(List<Double> dst_transfer_color) {
            this.dst_transfer_color = dst_transfer_color;
        }
    }
}
