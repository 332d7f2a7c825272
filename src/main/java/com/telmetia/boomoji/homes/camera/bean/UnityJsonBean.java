/*
 * Wraps one integer code together with one nested DataBean record that holds twenty string values.
 * The outer object only carries these two fields through getters and setters and never reads the
 * code or inspects the data. A new instance holds code 0 and data null, so callers must null-check
 * getData() before reaching the nested values, which are themselves null until set. The nested
 * record uses the same twenty field names as FemaleCameraJson, but it is a separate type and no
 * conversion between the two exists here.
 */
package com.telmetia.boomoji.homes.camera.bean;

public class UnityJsonBean {

    /**
     * Defaults to 0 when never set, so this class alone cannot tell an explicit 0 apart from a
     * code that was never assigned.
     */
    private int code;
    /**
     * Holds a reference rather than a copy: setData stores the argument as given and getData
     * returns that same object, so changes made through the returned DataBean are visible through
     * this wrapper too.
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
     * Declared static, so a DataBean can be created without an outer UnityJsonBean and carries no
     * hidden reference to one. Its name clashes with the nested record in UnityMaleeJsonBean, so
     * code that uses both must qualify which one it means.
     */
    public static class DataBean {

        private String femaleskincolor;
        private String femalesuit;
        private String femaleglass;
        private String femaleeyebrow;
        private String femaleeyeball;
        private String femalemouth;
        private String femalehaircutcolor;
        private String femalehead;
        private String femaleeyeshapecolor;
        private String femaleglasscolor;
        private String femalemouthcolor;
        private String femaleeyelashcolor;
        private String femaleeyemakeupcolor;
        private String femaleheadcolor;
        private String femaleeyeballcolor;
        private String femaleeyeshape;
        private String femaleeyelash;
        private String femaleeyebrowcolor;
        private String femaleeyemakeup;
        private String femalehaircut;

        /**
         * Accessors here follow neither the field order nor alphabetical order, and each pair
         * reads or writes only its own field with no checks, so null is accepted and returned like
         * any other value.
         */
        public String getFemaleeyeball() {
            return femaleeyeball;
        }

        public void setFemaleeyeball(String femaleeyeball) {
            this.femaleeyeball = femaleeyeball;
        }

        /**
         * Colour fields are independent of their feature fields, so for example femalemouthcolor
         * may be set while femalemouth is still null.
         */
        public String getFemalemouthcolor() {
            return femalemouthcolor;
        }

        public void setFemalemouthcolor(String femalemouthcolor) {
            this.femalemouthcolor = femalemouthcolor;
        }

        public String getFemaleglass() {
            return femaleglass;
        }

        public void setFemaleglass(String femaleglass) {
            this.femaleglass = femaleglass;
        }

        public String getFemaleeyebrowcolor() {
            return femaleeyebrowcolor;
        }

        public void setFemaleeyebrowcolor(String femaleeyebrowcolor) {
            this.femaleeyebrowcolor = femaleeyebrowcolor;
        }

        public String getFemaleeyemakeup() {
            return femaleeyemakeup;
        }

        public void setFemaleeyemakeup(String femaleeyemakeup) {
            this.femaleeyemakeup = femaleeyemakeup;
        }

        public String getFemaleheadcolor() {
            return femaleheadcolor;
        }

        public void setFemaleheadcolor(String femaleheadcolor) {
            this.femaleheadcolor = femaleheadcolor;
        }

        public String getFemalehaircut() {
            return femalehaircut;
        }

        public void setFemalehaircut(String femalehaircut) {
            this.femalehaircut = femalehaircut;
        }

        public String getFemaleeyeshapecolor() {
            return femaleeyeshapecolor;
        }

        public void setFemaleeyeshapecolor(String femaleeyeshapecolor) {
            this.femaleeyeshapecolor = femaleeyeshapecolor;
        }

        public String getFemaleeyebrow() {
            return femaleeyebrow;
        }

        public void setFemaleeyebrow(String femaleeyebrow) {
            this.femaleeyebrow = femaleeyebrow;
        }

        public String getFemalemouth() {
            return femalemouth;
        }

        public void setFemalemouth(String femalemouth) {
            this.femalemouth = femalemouth;
        }

        public String getFemaleeyeballcolor() {
            return femaleeyeballcolor;
        }

        public void setFemaleeyeballcolor(String femaleeyeballcolor) {
            this.femaleeyeballcolor = femaleeyeballcolor;
        }

        public String getFemaleeyelashcolor() {
            return femaleeyelashcolor;
        }

        public void setFemaleeyelashcolor(String femaleeyelashcolor) {
            this.femaleeyelashcolor = femaleeyelashcolor;
        }

        public String getFemaleskincolor() {
            return femaleskincolor;
        }

        public void setFemaleskincolor(String femaleskincolor) {
            this.femaleskincolor = femaleskincolor;
        }

        public String getFemaleeyelash() {
            return femaleeyelash;
        }

        public void setFemaleeyelash(String femaleeyelash) {
            this.femaleeyelash = femaleeyelash;
        }

        public String getFemalesuit() {
            return femalesuit;
        }

        public void setFemalesuit(String femalesuit) {
            this.femalesuit = femalesuit;
        }

        public String getFemaleglasscolor() {
            return femaleglasscolor;
        }

        public void setFemaleglasscolor(String femaleglasscolor) {
            this.femaleglasscolor = femaleglasscolor;
        }

        public String getFemaleeyemakeupcolor() {
            return femaleeyemakeupcolor;
        }

        public void setFemaleeyemakeupcolor(String femaleeyemakeupcolor) {
            this.femaleeyemakeupcolor = femaleeyemakeupcolor;
        }

        public String getFemalehaircutcolor() {
            return femalehaircutcolor;
        }

        public void setFemalehaircutcolor(String femalehaircutcolor) {
            this.femalehaircutcolor = femalehaircutcolor;
        }

        public String getFemalehead() {
            return femalehead;
        }

        public void setFemalehead(String femalehead) {
            this.femalehead = femalehead;
        }

        public String getFemaleeyeshape() {
            return femaleeyeshape;
        }

        public void setFemaleeyeshape(String femaleeyeshape) {
            this.femaleeyeshape = femaleeyeshape;
        }
    }
}
