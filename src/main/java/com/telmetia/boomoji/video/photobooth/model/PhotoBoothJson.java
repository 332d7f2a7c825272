/*
 * Holds one photo booth scene's settings as plain getter and setter fields: character rotation,
 * position and scale, a background name and URL, a creation date, a gender, a double flag, and two
 * lists of nested beans for characters and stickers. Every scalar value, including positions,
 * scales, rotations and flip flags, is kept as a String, so any numeric or boolean reading is left
 * to the code that uses it. No accessor checks or converts its input, and a value that is never
 * set stays null.
 */
package com.telmetia.boomoji.video.photobooth.model;

import java.util.List;

public class PhotoBoothJson {

    private String character_rot;
    private String character_pos;
    private String character_sca;
    private String create_date;
    private String gender;
    /**
     * A String rather than a boolean, so callers decide which text counts as true.
     */
    private String is_double;

    public String getIs_double() {
        return is_double;
    }

    public void setIs_double(String is_double) {
        this.is_double = is_double;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getCharacter_rot() {
        return character_rot;
    }

    public void setCharacter_rot(String character_rot) {
        this.character_rot = character_rot;
    }

    public String getCharacter_pos() {
        return character_pos;
    }

    public void setCharacter_pos(String character_pos) {
        this.character_pos = character_pos;
    }

    public String getCharacter_sca() {
        return character_sca;
    }

    public void setCharacter_sca(String character_sca) {
        this.character_sca = character_sca;
    }

    public String getCharacter_bg() {
        return character_bg;
    }

    public void setCharacter_bg(String character_bg) {
        this.character_bg = character_bg;
    }

    public String getCharacter_bg_url() {
        return character_bg_url;
    }

    public void setCharacter_bg_url(String character_bg_url) {
        this.character_bg_url = character_bg_url;
    }

    /**
     * Declared after the accessors that use them; where a field sits in the class body makes no
     * difference to those methods.
     */
    private String character_bg;
    private String character_bg_url;
    /**
     * Both lists stay null until set, and the getters return the same list object, so changes made
     * through a returned list show up in this object.
     */
    private List<CharaterConfigBean> charater_config;
    private List<StickerConfigBean> sticker_config;

    public List<CharaterConfigBean> getCharater_config() {
        return charater_config;
    }

    public void setCharater_config(List<CharaterConfigBean> charater_config) {
        this.charater_config = charater_config;
    }

    public List<StickerConfigBean> getSticker_config() {
        return sticker_config;
    }

    public void setSticker_config(List<StickerConfigBean> sticker_config) {
        this.sticker_config = sticker_config;
    }

    /**
     * One character entry: a resource name, its URL and an action, all as Strings.
     */
    public static class CharaterConfigBean {
        private String res;
        private String res_url;
        private String action;

        public String getRes() {
            return res;
        }

        public void setRes(String res) {
            this.res = res;
        }

        public String getRes_url() {
            return res_url;
        }

        public void setRes_url(String res_url) {
            this.res_url = res_url;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }
    }

    /**
     * One sticker entry with its own placement; pos, scale, rotation and isFlip are Strings that
     * callers must parse themselves.
     */
    public static class StickerConfigBean {
        private String res;
        private String res_url;
        private String pos;
        private String scale;
        private String rotation;
        private String isFlip;

        public String getRes() {
            return res;
        }

        public void setRes(String res) {
            this.res = res;
        }

        public String getRes_url() {
            return res_url;
        }

        public void setRes_url(String res_url) {
            this.res_url = res_url;
        }

        public String getPos() {
            return pos;
        }

        public void setPos(String pos) {
            this.pos = pos;
        }

        public String getScale() {
            return scale;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        public String getRotation() {
            return rotation;
        }

        public void setRotation(String rotation) {
            this.rotation = rotation;
        }

        public String getIsFlip() {
            return isFlip;
        }

        public void setIsFlip(String isFlip) {
            this.isFlip = isFlip;
        }
    }
}
