/*
 * Gson binds a JSON object holding a list under X_SELLER_ORDER_LIST plus X_MSG and X_STS strings
 * to this class, and binds each list element to XSellerOrderListEntity. Inside the entity, fields
 * and accessors are interleaved in no fixed order. Gson matches each field by its @SerializedName
 * key, not by its position or by accessor names. Any key missing from the JSON leaves its field
 * null.
 */
package com.raldetor.android.navi_mumbai_bazzar.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderByuerListModel {
    /**
     * The getter returns the stored reference itself, so edits through it change this object; with
     * the key absent it returns null rather than an empty list.
     */
    @SerializedName("X_SELLER_ORDER_LIST")
    @Expose
    private List<XSellerOrderListEntity> xSellerOrderList;
    @SerializedName("X_MSG")
    @Expose
    private String xMsg;
    @SerializedName("X_STS")
    @Expose
    private String xSts;

    public List<XSellerOrderListEntity> getXSellerOrderList() {
        return xSellerOrderList;
    }

    public void setXSellerOrderList(List<XSellerOrderListEntity> xSellerOrderList) {
        this.xSellerOrderList = xSellerOrderList;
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
     * Static so Gson can instantiate elements without an outer OrderByuerListModel. Every value is
     * a String, including X_ORDDATE, X_ORDEXPDATE and X_ORDAMT, so Gson checks no date or number
     * format and callers must parse and null-check these themselves.
     */
    public static class XSellerOrderListEntity {
        @SerializedName("X_AREAID")
        @Expose
        private String xAreaid;
        @SerializedName("X_CUADDR")
        @Expose
        private String xCuaddr;
        @SerializedName("X_CUMOB")
        @Expose
        private String xCumob;
        @SerializedName("X_SELID")
        @Expose
        private String xSelid;
        @SerializedName("X_CUNM")
        @Expose
        private String xCunm;
        @SerializedName("X_CUID")
        @Expose
        private String xCuid;
        @SerializedName("X_ORDID")
        @Expose
        private String xOrdid;

        /**
         * Declared between accessor groups; Java resolves fields regardless of order, so
         * getXOrddate below still reads this field.
         */
        @SerializedName("X_ORDDATE")
        @Expose
        private String xOrddate;

        public String getXSelnm() {
            return xSelnm;
        }

        public void setXSelnm(String xSelnm) {
            this.xSelnm = xSelnm;
        }

        /**
         * Placed after its getter and setter; the mapping to X_SELNM depends only on the
         * annotation, not on this position.
         */
        @SerializedName("X_SELNM")
        @Expose
        private String xSelnm;

        public String getXOrdsts() {
            return xOrdsts;
        }

        public void setXOrdsts(String xOrdsts) {
            this.xOrdsts = xOrdsts;
        }

        public String getXOrddate() {
            return xOrddate;
        }

        public void setXOrddate(String xOrddate) {
            this.xOrddate = xOrddate;
        }

        @SerializedName("X_ORDSTS")
        @Expose
        private String xOrdsts;

        @SerializedName("X_ORDINFO")
        @Expose
        private String xOrdinfo;

        public String getXOrdinfo() {
            return xOrdinfo;
        }

        public void setXOrdinfo(String xOrdinfo) {
            this.xOrdinfo = xOrdinfo;
        }

        public String getXOrdimg() {
            return xOrdimg;
        }

        public void setXOrdimg(String xOrdimg) {
            this.xOrdimg = xOrdimg;
        }

        @SerializedName("X_ORDIMG")
        @Expose
        private String xOrdimg;

        public String getXMcat() {
            return xMcat;
        }

        public void setXMcat(String xMcat) {
            this.xMcat = xMcat;
        }

        @SerializedName("X_MCAT")
        @Expose

        private String xMcat;

        public String getXOrdexpdate() {
            return xOrdexpdate;
        }

        public void setXOrdexpdate(String xOrdexpdate) {
            this.xOrdexpdate = xOrdexpdate;
        }

        @SerializedName("X_ORDEXPDATE")
        @Expose
        private String xOrdexpdate;

        /**
         * This accessor pair spells x in lower case, unlike the rest, so callers must use this
         * exact name; Gson maps X_ORDAMT through the field, so parsing is unaffected by the
         * spelling.
         */
        public String getxOrdamt() {
            return xOrdamt;
        }

        public void setxOrdamt(String xOrdamt) {
            this.xOrdamt = xOrdamt;
        }

        @SerializedName("X_ORDAMT")
        @Expose
        private String xOrdamt;

        public String getXSelid() {
            return xSelid;
        }

        public void setXSelid(String xSelid) {
            this.xSelid = xSelid;
        }



        public String getXSts() {
            return xSts;
        }

        public void setXSts(String xSts) {
            this.xSts = xSts;
        }


        /**
         * This X_STS is read from each order element and is independent of the top-level X_STS on
         * OrderByuerListModel.
         */
        @SerializedName("X_STS")
        @Expose
        private String xSts;

        public String getXAreaid() {
            return xAreaid;
        }

        public void setXAreaid(String xAreaid) {
            this.xAreaid = xAreaid;
        }

        public String getXCumob() {
            return xCumob;
        }

        public void setXCumob(String xCumob) {
            this.xCumob = xCumob;
        }

        public String getXCuaddr() {
            return xCuaddr;
        }

        public void setXCuaddr(String xCuaddr) {
            this.xCuaddr = xCuaddr;
        }

        public String getXCunm() {
            return xCunm;
        }

        public void setXCunm(String xCunm) {
            this.xCunm = xCunm;
        }

        public String getXCuid() {
            return xCuid;
        }

        public void setXCuid(String xCuid) {
            this.xCuid = xCuid;
        }

        public String getXOrdid() {
            return xOrdid;
        }

        public void setXOrdid(String xOrdid) {
            this.xOrdid = xOrdid;
        }
    }
}
