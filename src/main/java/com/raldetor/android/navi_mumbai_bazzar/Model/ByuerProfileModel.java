/*
 * Holds one response decoded by Gson, with each String field filled from the JSON key named in its
 * @SerializedName and the paired getters and setters only reading or replacing that field. Nothing
 * converts or checks values, so dates, numbers and flags stay text exactly as sent. A key that is
 * absent, or sent as null, leaves its field null. The same object carries X_MSG and X_STS beside
 * the other keys, so a caller reads the status and the data from one instance.
 */
package com.raldetor.android.navi_mumbai_bazzar.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ByuerProfileModel {

    /**
     * X_ACTIVE :
     * X_DATEOFBIRTH :
     * X_EMAIL :
     * X_MOBILE :
     * X_GENDER :
     * X_PIN2 :
     * X_CAREANM2 :
     * X_CAREA2 :
     * X_CDISTNM2 :
     * X_CDIST2 :
     * X_CSTATENM2 :
     * X_CSTATE2 :
     * X_CADDR2 :
     * X_SAMEAS :
     * X_AREA1 :
     * X_CAREANM1 :
     * X_CAREA1 :
     * X_CDISTNM1 :
     * X_CDIST1 :
     * X_CSTATENM1 :
     * X_CSTATE1 :
     * X_CPIN1 :
     * X_CADDR1 :
     * X_CPHOTO :
     * X_CNAME :
     * X_CID :
     * X_MSG :
     * X_STS :
     */

    @SerializedName("X_ACTIVE")
    @Expose
    private String xActive;
    @SerializedName("X_DATEOFBIRTH")
    @Expose
    private String xDateofbirth;
    @SerializedName("X_EMAIL")
    @Expose
    private String xEmail;
    @SerializedName("X_MOBILE")
    @Expose
    private String xMobile;
    @SerializedName("X_GENDER")
    @Expose
    private String xGender;
    @SerializedName("X_PIN2")
    @Expose
    private String xPin2;
    /**
     * The 2 set keeps a key ending in NM (X_CAREANM2, X_CDISTNM2, X_CSTATENM2) next to its
     * counterpart without NM (X_CAREA2, X_CDIST2, X_CSTATE2) as separate fields. Nothing keeps a
     * pair consistent, so code that edits one must set the other itself.
     */
    @SerializedName("X_CAREANM2")
    @Expose
    private String xCareanm2;
    @SerializedName("X_CAREA2")
    @Expose
    private String xCarea2;
    @SerializedName("X_CDISTNM2")
    @Expose
    private String xCdistnm2;
    @SerializedName("X_CDIST2")
    @Expose
    private String xCdist2;
    @SerializedName("X_CSTATENM2")
    @Expose
    private String xCstatenm2;
    @SerializedName("X_CSTATE2")
    @Expose
    private String xCstate2;
    @SerializedName("X_CADDR2")
    @Expose
    private String xCaddr2;
    /**
     * X_SAMEAS is kept as raw text like every other field, and no code in this class relates it to
     * the 1 or 2 sets, so any copying between them is left to callers.
     */
    @SerializedName("X_SAMEAS")
    @Expose
    private String xSameas;
    @SerializedName("X_AREA1")
    @Expose
    private String xArea1;
    @SerializedName("X_CAREANM1")
    @Expose
    private String xCareanm1;
    @SerializedName("X_CAREA1")
    @Expose
    private String xCarea1;
    @SerializedName("X_CDISTNM1")
    @Expose
    private String xCdistnm1;
    @SerializedName("X_CDIST1")
    @Expose
    private String xCdist1;
    @SerializedName("X_CSTATENM1")
    @Expose
    private String xCstatenm1;
    @SerializedName("X_CSTATE1")
    @Expose
    private String xCstate1;
    @SerializedName("X_CPIN1")
    @Expose
    private String xCpin1;
    @SerializedName("X_CADDR1")
    @Expose
    private String xCaddr1;
    @SerializedName("X_CPHOTO")
    @Expose
    private String xCphoto;
    @SerializedName("X_CNAME")
    @Expose
    private String xCname;
    @SerializedName("X_CID")
    @Expose
    private String xCid;
    /**
     * X_MSG and X_STS arrive alongside the other keys. Because X_STS is a String, a JSON boolean
     * true is stored as the text "true", and comparisons on it follow String rules, so case
     * matters.
     */
    @SerializedName("X_MSG")
    @Expose
    private String xMsg;
    @SerializedName("X_STS")
    @Expose
    private String xSts;

    /**
     * Getters return the stored reference as is, which is null for any key missing from the
     * response.
     */
    public String getXActive() {
        return xActive;
    }

    /**
     * Gson fills fields directly by reflection and does not call setters, so any check or
     * conversion added to a setter runs only for code that calls it after decoding.
     */
    public void setXActive(String xActive) {
        this.xActive = xActive;
    }

    public String getXDateofbirth() {
        return xDateofbirth;
    }

    public void setXDateofbirth(String xDateofbirth) {
        this.xDateofbirth = xDateofbirth;
    }

    public String getXEmail() {
        return xEmail;
    }

    public void setXEmail(String xEmail) {
        this.xEmail = xEmail;
    }

    public String getXMobile() {
        return xMobile;
    }

    public void setXMobile(String xMobile) {
        this.xMobile = xMobile;
    }

    public String getXGender() {
        return xGender;
    }

    public void setXGender(String xGender) {
        this.xGender = xGender;
    }

    public String getXPin2() {
        return xPin2;
    }

    public void setXPin2(String xPin2) {
        this.xPin2 = xPin2;
    }

    public String getXCareanm2() {
        return xCareanm2;
    }

    public void setXCareanm2(String xCareanm2) {
        this.xCareanm2 = xCareanm2;
    }

    public String getXCarea2() {
        return xCarea2;
    }

    public void setXCarea2(String xCarea2) {
        this.xCarea2 = xCarea2;
    }

    public String getXCdistnm2() {
        return xCdistnm2;
    }

    public void setXCdistnm2(String xCdistnm2) {
        this.xCdistnm2 = xCdistnm2;
    }

    public String getXCdist2() {
        return xCdist2;
    }

    public void setXCdist2(String xCdist2) {
        this.xCdist2 = xCdist2;
    }

    public String getXCstatenm2() {
        return xCstatenm2;
    }

    public void setXCstatenm2(String xCstatenm2) {
        this.xCstatenm2 = xCstatenm2;
    }

    public String getXCstate2() {
        return xCstate2;
    }

    public void setXCstate2(String xCstate2) {
        this.xCstate2 = xCstate2;
    }

    public String getXCaddr2() {
        return xCaddr2;
    }

    public void setXCaddr2(String xCaddr2) {
        this.xCaddr2 = xCaddr2;
    }

    public String getXSameas() {
        return xSameas;
    }

    public void setXSameas(String xSameas) {
        this.xSameas = xSameas;
    }

    public String getXArea1() {
        return xArea1;
    }

    public void setXArea1(String xArea1) {
        this.xArea1 = xArea1;
    }

    public String getXCareanm1() {
        return xCareanm1;
    }

    public void setXCareanm1(String xCareanm1) {
        this.xCareanm1 = xCareanm1;
    }

    public String getXCarea1() {
        return xCarea1;
    }

    public void setXCarea1(String xCarea1) {
        this.xCarea1 = xCarea1;
    }

    public String getXCdistnm1() {
        return xCdistnm1;
    }

    public void setXCdistnm1(String xCdistnm1) {
        this.xCdistnm1 = xCdistnm1;
    }

    public String getXCdist1() {
        return xCdist1;
    }

    public void setXCdist1(String xCdist1) {
        this.xCdist1 = xCdist1;
    }

    public String getXCstatenm1() {
        return xCstatenm1;
    }

    public void setXCstatenm1(String xCstatenm1) {
        this.xCstatenm1 = xCstatenm1;
    }

    public String getXCstate1() {
        return xCstate1;
    }

    public void setXCstate1(String xCstate1) {
        this.xCstate1 = xCstate1;
    }

    public String getXCpin1() {
        return xCpin1;
    }

    public void setXCpin1(String xCpin1) {
        this.xCpin1 = xCpin1;
    }

    public String getXCaddr1() {
        return xCaddr1;
    }

    public void setXCaddr1(String xCaddr1) {
        this.xCaddr1 = xCaddr1;
    }

    public String getXCphoto() {
        return xCphoto;
    }

    public void setXCphoto(String xCphoto) {
        this.xCphoto = xCphoto;
    }

    public String getXCname() {
        return xCname;
    }

    public void setXCname(String xCname) {
        this.xCname = xCname;
    }

    public String getXCid() {
        return xCid;
    }

    public void setXCid(String xCid) {
        this.xCid = xCid;
    }

    public String getXMsg() {
        return xMsg;
    }

    public void setXMsg(String xMsg) {
        this.xMsg = xMsg;
    }

    public String getXSts() {
        return xSts;
    }

    public void setXSts(String xSts) {
        this.xSts = xSts;
    }
}
