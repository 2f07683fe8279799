/*
 * Gson binds one flat JSON object, with no nested list, to this class, mapping every key to a
 * String field with its own getter and setter. X_MSG and X_STS sit at the same level as the other
 * keys instead of wrapping a list. Gson writes the fields directly by reflection, so any key
 * absent from the JSON stays null and the accessors are for callers only. @Expose only matters if
 * the Gson instance is built to skip unannotated fields.
 */
package com.raldetor.android.navi_mumbai_bazzar.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SellerProfileModel {
    @SerializedName("X_DPHOTO")
    @Expose
    private String xDphoto;
    @SerializedName("X_DBRNO")
    @Expose
    private String xDbrno;
    @SerializedName("X_DID")
    @Expose
    private String xDid;
    @SerializedName("X_STS")
    @Expose
    private String xSts;
    @SerializedName("X_DNAME")
    @Expose
    private String xDname;
    @SerializedName("X_MSG")
    @Expose
    private String xMsg;
    @SerializedName("X_MOBILE")
    @Expose
    private String xMobile;
    @SerializedName("X_DSTATENM1")
    @Expose
    private String xDstatenm1;
    @SerializedName("X_DPIN1")
    @Expose
    private String xDpin1;
    @SerializedName("X_DADDR1")
    @Expose
    private String xDaddr1;
    @SerializedName("X_EMAIL")
    @Expose
    private String xEmail;
    @SerializedName("X_DSTATE1")
    @Expose
    private String xDstate1;
    @SerializedName("X_MSTATUS")
    @Expose
    private String xMstatus;
    @SerializedName("X_DDIST1")
    @Expose
    private String xDdist1;
    /**
     * Stored as plain text; Gson applies no date format here, so whatever string arrives is kept
     * as-is and callers parse it themselves.
     */
    @SerializedName("X_DATEOFBIRTH")
    @Expose
    private String xDateofbirth;
    @SerializedName("X_GENDER")
    @Expose
    private String xGender;
    @SerializedName("X_ACTIVE")
    @Expose
    private String xActive;
    @SerializedName("X_DDISTNM1")
    @Expose
    private String xDdistnm1;
    @SerializedName("X_DATEOFJOIN")
    @Expose
    private String xDateofjoin;
    @SerializedName("X_COMPID")
    @Expose
    private String xCompid;

    @SerializedName("X_BLOODGRP")
    @Expose
    private String xbldgroup;

    /**
     * Kept as a String, so no numeric conversion happens on parse; a caller needing a number must
     * convert it and handle null when the key is absent.
     */
    @SerializedName("X_LAT")
    @Expose
    private String xlate;

    @SerializedName("X_LLADDR")
    @Expose
    private String xlladdr;

    @SerializedName("X_LANG")
    @Expose
    private String xlang;

    /**
     * Despite the field name, this holds the value of X_SHOPIMG, and getXlicence and setXlicence
     * read and write that value.
     */
    @SerializedName("X_SHOPIMG")
    @Expose
    private String xlicence;

    public String getXlate() {
        return xlate;
    }

    public void setXlate(String xlate) {
        this.xlate = xlate;
    }

    public String getXlang() {
        return xlang;
    }

    public void setXlang(String xlang) {
        this.xlang = xlang;
    }

    public String getXlladdr() {
        return xlladdr;
    }

    public void setXlladdr(String xlladdr) {
        this.xlladdr = xlladdr;
    }



    /**
     * The getter and setter for xbldgroup are split around the xlicence pair; their order has no
     * effect on behavior.
     */
    public String getXbldgroup() {
        return xbldgroup;
    }

    public String getXlicence() {
        return xlicence;
    }

    public void setXlicence(String xlicence) {
        this.xlicence = xlicence;
    }

    public void setXbldgroup(String xbldgroup) {
        this.xbldgroup = xbldgroup;
    }

    public String getXActive() {
        return xActive;
    }

    public void setXActive(String xActive) {
        this.xActive = xActive;
    }

    public String getXDateofjoin() {
        return xDateofjoin;
    }

    public void setXDateofjoin(String xDateofjoin) {
        this.xDateofjoin = xDateofjoin;
    }

    public String getXDateofbirth() {
        return xDateofbirth;
    }

    public void setXDateofbirth(String xDateofbirth) {
        this.xDateofbirth = xDateofbirth;
    }

    public String getXMstatus() {
        return xMstatus;
    }

    public void setXMstatus(String xMstatus) {
        this.xMstatus = xMstatus;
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

    public String getXDdistnm1() {
        return xDdistnm1;
    }

    public void setXDdistnm1(String xDdistnm1) {
        this.xDdistnm1 = xDdistnm1;
    }

    public String getXDdist1() {
        return xDdist1;
    }

    public void setXDdist1(String xDdist1) {
        this.xDdist1 = xDdist1;
    }

    public String getXDstatenm1() {
        return xDstatenm1;
    }

    public void setXDstatenm1(String xDstatenm1) {
        this.xDstatenm1 = xDstatenm1;
    }

    public String getXDstate1() {
        return xDstate1;
    }

    public void setXDstate1(String xDstate1) {
        this.xDstate1 = xDstate1;
    }

    public String getXDpin1() {
        return xDpin1;
    }

    public void setXDpin1(String xDpin1) {
        this.xDpin1 = xDpin1;
    }

    public String getXDaddr1() {
        return xDaddr1;
    }

    public void setXDaddr1(String xDaddr1) {
        this.xDaddr1 = xDaddr1;
    }

    public String getXDphoto() {
        return xDphoto;
    }

    public void setXDphoto(String xDphoto) {
        this.xDphoto = xDphoto;
    }

    public String getXDbrno() {
        return xDbrno;
    }

    public void setXDbrno(String xDbrno) {
        this.xDbrno = xDbrno;
    }

    public String getXDname() {
        return xDname;
    }

    public void setXDname(String xDname) {
        this.xDname = xDname;
    }

    public String getXCompid() {
        return xCompid;
    }

    public void setXCompid(String xCompid) {
        this.xCompid = xCompid;
    }

    public String getXDid() {
        return xDid;
    }

    public void setXDid(String xDid) {
        this.xDid = xDid;
    }

    public String getXMsg() {
        return xMsg;
    }

    public void setXMsg(String xMsg) {
        this.xMsg = xMsg;
    }

    /**
     * This is the top-level X_STS of the profile object, read alongside the profile keys rather
     * than from a wrapper.
     */
    public String getXSts() {
        return xSts;
    }

    public void setXSts(String xSts) {
        this.xSts = xSts;
    }
}
