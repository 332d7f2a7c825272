/*
 * Has the same shape as UnityJsonBean, an int code plus one nested DataBean, but its nested record
 * holds eighteen male-prefixed string values. The wrapper only stores and returns its two fields
 * and never acts on the code or the data. A fresh instance has code 0 and data null, and each
 * nested value stays null until its setter runs. Because both outer classes name their nested
 * record DataBean, imports and references must use the qualified name to pick the right one.
 */
package com.telmetia.boomoji.homes.camera.bean;

public class UnityMaleeJsonBean {

    /**
     * Starts at 0 when never assigned, the same default as the code in UnityJsonBean.
     */
    private int code;
    /**
     * setData keeps the caller's object by reference, so later changes made through either handle
     * appear in both.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it needs no enclosing UnityMaleeJsonBean instance and holds no reference
     * to one.
     */
    public static class DataBean {

        /**
         * Compared with the female record, this one adds beard and beardcolor and lacks eyelash,
         * eyelashcolor, eyemakeup and eyemakeupcolor, so code handling both kinds of record cannot
         * map fields one for one by dropping the prefix.
         */
        private String malebeard;
        private String malemouthcolor;
        private String malehaircut;
        private String malebeardcolor;
        private String malemouth;
        private String maleglass;
        private String malesuit;
        private String maleskincolor;
        private String maleeyeball;
        private String maleeyeballcolor;
        private String maleheadcolor;
        private String malehead;
        private String maleglasscolor;
        private String maleeyebrow;
        private String malehaircutcolor;
        private String maleeyeshapecolor;
        private String maleeyeshape;
        private String maleeyebrowcolor;

        /**
         * Each accessor pair touches only its own field and performs no checks, so any string,
         * including an empty one or null, is stored and returned unchanged.
         */
        public String getMalehaircutcolor() {
            return malehaircutcolor;
        }

        public void setMalehaircutcolor(String malehaircutcolor) {
            this.malehaircutcolor = malehaircutcolor;
        }

        public String getMaleeyeshapecolor() {
            return maleeyeshapecolor;
        }

        public void setMaleeyeshapecolor(String maleeyeshapecolor) {
            this.maleeyeshapecolor = maleeyeshapecolor;
        }

        public String getMalehaircut() {
            return malehaircut;
        }

        public void setMalehaircut(String malehaircut) {
            this.malehaircut = malehaircut;
        }

        public String getMaleglasscolor() {
            return maleglasscolor;
        }

        public void setMaleglasscolor(String maleglasscolor) {
            this.maleglasscolor = maleglasscolor;
        }

        public String getMaleeyebrowcolor() {
            return maleeyebrowcolor;
        }

        public void setMaleeyebrowcolor(String maleeyebrowcolor) {
            this.maleeyebrowcolor = maleeyebrowcolor;
        }

        public String getMaleeyeshape() {
            return maleeyeshape;
        }

        public void setMaleeyeshape(String maleeyeshape) {
            this.maleeyeshape = maleeyeshape;
        }

        /**
         * Beard and its colour are separate fields with no link enforced, so setting malebeard
         * leaves malebeardcolor as it was, even if that value is null.
         */
        public String getMalebeard() {
            return malebeard;
        }

        public void setMalebeard(String malebeard) {
            this.malebeard = malebeard;
        }

        public String getMaleglass() {
            return maleglass;
        }

        public void setMaleglass(String maleglass) {
            this.maleglass = maleglass;
        }

        public String getMalebeardcolor() {
            return malebeardcolor;
        }

        public void setMalebeardcolor(String malebeardcolor) {
            this.malebeardcolor = malebeardcolor;
        }

        public String getMalemouth() {
            return malemouth;
        }

        public void setMalemouth(String malemouth) {
            this.malemouth = malemouth;
        }

        public String getMalesuit() {
            return malesuit;
        }

        public void setMalesuit(String malesuit) {
            this.malesuit = malesuit;
        }

        public String getMaleeyebrow() {
            return maleeyebrow;
        }

        public void setMaleeyebrow(String maleeyebrow) {
            this.maleeyebrow = maleeyebrow;
        }

        public String getMaleeyeball() {
            return maleeyeball;
        }

        public void setMaleeyeball(String maleeyeball) {
            this.maleeyeball = maleeyeball;
        }

        /**
         * Skin colour has no matching item field and suit has no matching colour field, so these
         * two values have no partner to check against.
         */
        public String getMaleskincolor() {
            return maleskincolor;
        }

        public void setMaleskincolor(String maleskincolor) {
            this.maleskincolor = maleskincolor;
        }

        public String getMaleeyeballcolor() {
            return maleeyeballcolor;
        }

        public void setMaleeyeballcolor(String maleeyeballcolor) {
            this.maleeyeballcolor = maleeyeballcolor;
        }

        public String getMalehead() {
            return malehead;
        }

        public void setMalehead(String malehead) {
            this.malehead = malehead;
        }

        public String getMaleheadcolor() {
            return maleheadcolor;
        }

        public void setMaleheadcolor(String maleheadcolor) {
            this.maleheadcolor = maleheadcolor;
        }

        public String getMalemouthcolor() {
            return malemouthcolor;
        }

        public void setMalemouthcolor(String malemouthcolor) {
            this.malemouthcolor = malemouthcolor;
        }
    }
}
