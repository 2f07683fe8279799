/*
 * Maps a JSON reply onto Java objects through Gson: the outer object holds a message, a status and
 * an array under X_SELLER_ACCEPTED_LIST, and each array element becomes an
 * XSellerAcceptedListEntity. Gson matches each JSON key to a field through @SerializedName and
 * writes the fields directly by reflection, so parsing never calls the setters. The setters serve
 * code that builds or edits an instance. Every value, amounts and dates included, is kept as a
 * String, so any arithmetic or date handling falls to the caller after parsing.
 */
package com.raldetor.android.navi_mumbai_bazzar.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccpetedOrderLIstModel {

    @SerializedName("X_MSG")
    @Expose
    private String xMsg;
    /**
     * This is the reply's own status; each list element has a separate X_STS key of its own, read
     * into the nested class's xSts.
     */
    @SerializedName("X_STS")
    @Expose
    private String xSts;
    /**
     * If the key is absent or null in the JSON this stays null, not an empty list, so callers that
     * loop over it need a null check; an empty JSON array gives an empty list.
     */
    @SerializedName("X_SELLER_ACCEPTED_LIST")
    @Expose
    private List<XSellerAcceptedListEntity> xSellerAcceptedList;

    /**
     * Returns the field itself, not a copy, so changes made to the returned list change this
     * model.
     */
    public List<XSellerAcceptedListEntity> getXSellerAcceptedList() {
        return xSellerAcceptedList;
    }

    public void setXSellerAcceptedList(List<XSellerAcceptedListEntity> xSellerAcceptedList) {
        this.xSellerAcceptedList = xSellerAcceptedList;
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

    /**
     * Declared static so Gson can construct elements without an enclosing AccpetedOrderLIstModel
     * instance; a non-static inner class would need an outer reference to be created.
     */
    public static class XSellerAcceptedListEntity {

        @SerializedName("X_AREAID")
        @Expose
        private String xAreaid;
        @SerializedName("X_CUADDR")
        @Expose
        private String xCuaddr;
        @SerializedName("X_CUID")
        @Expose
        private String xCuid;
        @SerializedName("X_CUMOB")
        @Expose
        private String xCumob;
        @SerializedName("X_CUNM")
        @Expose
        private String xCunm;
        @SerializedName("X_MCAT")
        @Expose
        private String xMcat;
        /**
         * Kept as a String: a JSON number under X_ORDAMT is read as its text, so both "250" and
         * 250 arrive as "250", and any total must parse it first.
         */
        @SerializedName("X_ORDAMT")
        @Expose
        private String xOrdamt;
        /**
         * Dates here and in X_ORDEXPDATE stay in whatever text form the server sends; nothing in
         * this class parses or checks them.
         */
        @SerializedName("X_ORDDATE")
        @Expose
        private String xOrddate;
        @SerializedName("X_ORDEXPDATE")
        @Expose
        private String xOrdexpdate;
        @SerializedName("X_ORDID")
        @Expose
        private String xOrdid;
        @SerializedName("X_ORDIMG")
        @Expose
        private String xOrdimg;
        @SerializedName("X_ORDINFO")
        @Expose
        private String xOrdinfo;
        @SerializedName("X_ORDSTS")
        @Expose
        private String xOrdsts;
        @SerializedName("X_SELID")
        @Expose
        private String xSelid;
        @SerializedName("X_SELNM")
        @Expose
        private String xSelnm;
        /**
         * Per-element status, independent of the outer xSts even though both are read from a key
         * named X_STS.
         */
        @SerializedName("X_STS")
        @Expose
        private String xSts;

        /**
         * Spelled getxOrdamt and setxOrdamt with a lowercase x, unlike the other accessors, so
         * callers must use that exact name; renaming the pair changes callers but not JSON
         * parsing, which goes through the field.
         */
        public String getxOrdamt() {
            return xOrdamt;
        }

        public void setxOrdamt(String xOrdamt) {
            this.xOrdamt = xOrdamt;
        }

        public String getXSts() {
            return xSts;
        }

        public void setXSts(String xSts) {
            this.xSts = xSts;
        }

        public String getXAreaid() {
            return xAreaid;
        }

        public void setXAreaid(String xAreaid) {
            this.xAreaid = xAreaid;
        }

        public String getXCuaddr() {
            return xCuaddr;
        }

        public void setXCuaddr(String xCuaddr) {
            this.xCuaddr = xCuaddr;
        }

        public String getXCuid() {
            return xCuid;
        }

        public void setXCuid(String xCuid) {
            this.xCuid = xCuid;
        }

        public String getXCumob() {
            return xCumob;
        }

        public void setXCumob(String xCumob) {
            this.xCumob = xCumob;
        }

        public String getXCunm() {
            return xCunm;
        }

        public void setXCunm(String xCunm) {
            this.xCunm = xCunm;
        }

        public String getXMcat() {
            return xMcat;
        }

        public void setXMcat(String xMcat) {
            this.xMcat = xMcat;
        }

        public String getXOrddate() {
            return xOrddate;
        }

        public void setXOrddate(String xOrddate) {
            this.xOrddate = xOrddate;
        }

        public String getXOrdexpdate() {
            return xOrdexpdate;
        }

        public void setXOrdexpdate(String xOrdexpdate) {
            this.xOrdexpdate = xOrdexpdate;
        }

        public String getXOrdid() {
            return xOrdid;
        }

        public void setXOrdid(String xOrdid) {
            this.xOrdid = xOrdid;
        }

        public String getXOrdimg() {
            return xOrdimg;
        }

        public void setXOrdimg(String xOrdimg) {
            this.xOrdimg = xOrdimg;
        }

        public String getXOrdinfo() {
            return xOrdinfo;
        }

        public void setXOrdinfo(String xOrdinfo) {
            this.xOrdinfo = xOrdinfo;
        }

        public String getXOrdsts() {
            return xOrdsts;
        }

        public void setXOrdsts(String xOrdsts) {
            this.xOrdsts = xOrdsts;
        }

        public String getXSelid() {
            return xSelid;
        }

        public void setXSelid(String xSelid) {
            this.xSelid = xSelid;
        }

        public String getXSelnm() {
            return xSelnm;
        }

        public void setXSelnm(String xSelnm) {
            this.xSelnm = xSelnm;
        }

    }
}
