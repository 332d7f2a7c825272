/*
 * Holds twenty string values, each read and written through its own getter and setter pair with no
 * validation, conversion or side effects. No field depends on another, so setting one never
 * changes the rest, and the class keeps no other state. Every field starts as null and stays so
 * until its setter runs, so callers must handle null from any getter. The field names match those
 * of UnityJsonBean.DataBean one for one, but the two are separate types and nothing here copies
 * values between them.
 */
package com.telmetia.boomoji.homes.camera.bean;

/**
 * No constructor is declared, so instances come only from the implicit no-argument one and receive
 * all their values through setters afterwards.
 */
public class FemaleCameraJson {

    /**
     * Fields are declared in an order unrelated to the accessors below, and declaration order
     * affects nothing here because each accessor names its field directly.
     */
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
     * Accessors are grouped alphabetically, a getter then its setter, and each one returns or
     * stores the same String reference it was given, so an empty string or a null comes back
     * exactly as stored.
     */
    public String getFemaleeyeball() {
        return femaleeyeball;
    }

    public void setFemaleeyeball(String femaleeyeball) {
        this.femaleeyeball = femaleeyeball;
    }

    /**
     * A feature with a colour has two independent fields, such as eyeball and eyeballcolor, and
     * setting the item neither resets nor checks its colour, so either one can be null while the
     * other is set.
     */
    public String getFemaleeyeballcolor() {
        return femaleeyeballcolor;
    }

    public void setFemaleeyeballcolor(String femaleeyeballcolor) {
        this.femaleeyeballcolor = femaleeyeballcolor;
    }

    public String getFemaleeyebrow() {
        return femaleeyebrow;
    }

    public void setFemaleeyebrow(String femaleeyebrow) {
        this.femaleeyebrow = femaleeyebrow;
    }

    public String getFemaleeyebrowcolor() {
        return femaleeyebrowcolor;
    }

    public void setFemaleeyebrowcolor(String femaleeyebrowcolor) {
        this.femaleeyebrowcolor = femaleeyebrowcolor;
    }

    public String getFemaleeyelash() {
        return femaleeyelash;
    }

    public void setFemaleeyelash(String femaleeyelash) {
        this.femaleeyelash = femaleeyelash;
    }

    public String getFemaleeyelashcolor() {
        return femaleeyelashcolor;
    }

    public void setFemaleeyelashcolor(String femaleeyelashcolor) {
        this.femaleeyelashcolor = femaleeyelashcolor;
    }

    public String getFemaleeyemakeup() {
        return femaleeyemakeup;
    }

    public void setFemaleeyemakeup(String femaleeyemakeup) {
        this.femaleeyemakeup = femaleeyemakeup;
    }

    public String getFemaleeyemakeupcolor() {
        return femaleeyemakeupcolor;
    }

    public void setFemaleeyemakeupcolor(String femaleeyemakeupcolor) {
        this.femaleeyemakeupcolor = femaleeyemakeupcolor;
    }

    public String getFemaleeyeshape() {
        return femaleeyeshape;
    }

    public void setFemaleeyeshape(String femaleeyeshape) {
        this.femaleeyeshape = femaleeyeshape;
    }

    public String getFemaleeyeshapecolor() {
        return femaleeyeshapecolor;
    }

    public void setFemaleeyeshapecolor(String femaleeyeshapecolor) {
        this.femaleeyeshapecolor = femaleeyeshapecolor;
    }

    public String getFemaleglass() {
        return femaleglass;
    }

    public void setFemaleglass(String femaleglass) {
        this.femaleglass = femaleglass;
    }

    public String getFemaleglasscolor() {
        return femaleglasscolor;
    }

    public void setFemaleglasscolor(String femaleglasscolor) {
        this.femaleglasscolor = femaleglasscolor;
    }

    public String getFemalehaircut() {
        return femalehaircut;
    }

    public void setFemalehaircut(String femalehaircut) {
        this.femalehaircut = femalehaircut;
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

    public String getFemaleheadcolor() {
        return femaleheadcolor;
    }

    public void setFemaleheadcolor(String femaleheadcolor) {
        this.femaleheadcolor = femaleheadcolor;
    }

    public String getFemalemouth() {
        return femalemouth;
    }

    public void setFemalemouth(String femalemouth) {
        this.femalemouth = femalemouth;
    }

    public String getFemalemouthcolor() {
        return femalemouthcolor;
    }

    public void setFemalemouthcolor(String femalemouthcolor) {
        this.femalemouthcolor = femalemouthcolor;
    }

    /**
     * Skin colour has no matching item field and suit has no matching colour field, unlike the
     * paired features above, so a caller cannot assume every value has a partner.
     */
    public String getFemaleskincolor() {
        return femaleskincolor;
    }

    public void setFemaleskincolor(String femaleskincolor) {
        this.femaleskincolor = femaleskincolor;
    }

    public String getFemalesuit() {
        return femalesuit;
    }

    public void setFemalesuit(String femalesuit) {
        this.femalesuit = femalesuit;
    }
}
