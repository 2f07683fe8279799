/*
 * Maps a JSON reply with a message, a status and an X_ORD_LIST array onto Java objects through
 * Gson. Each element becomes an XOrdListEntity holding one String field per key, such as X_ORDID,
 * X_ORDDATE, X_EXPDATE and X_ORDAMT. Fields declared between the accessors map the same way as
 * those at the top, because Gson reads declared fields wherever they sit in the class. Keys
 * missing from an element leave the matching field null.
 */
package com.raldetor.android.navi_mumbai_bazzar.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BuyerOrderLIstModel {

    @SerializedName("X_MSG")
    @Expose
    private String xMsg;
    @SerializedName("X_STS")
    @Expose
    private String xSts;
    /**
     * Null when the reply has no X_ORD_LIST key, so callers must check before looping; an empty
     * JSON array gives an empty list.
     */
    @SerializedName("X_ORD_LIST")
    @Expose
    private List<XOrdListEntity> xOrdList;

    public List<XOrdListEntity> getXOrdList() {
        return xOrdList;
    }

    public void setXOrdList(List<XOrdListEntity> xOrdList) {
        this.xOrdList = xOrdList;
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
     * Static so Gson can create each element without an enclosing BuyerOrderLIstModel instance.
     */
    public static class XOrdListEntity {

        /**
         * The expiry key here is X_EXPDATE, while the accepted-order entity reads X_ORDEXPDATE, so
         * the two entity classes cannot read each other's JSON for that value.
         */
        @SerializedName("X_EXPDATE")
        @Expose
        private String xExpdate;
        @SerializedName("X_MCAT")
        @Expose
        private String xMcat;
        @SerializedName("X_ORDDATE")
        @Expose
        private String xOrddate;
        @SerializedName("X_ORDID")
        @Expose
        private String xOrdid;
        @SerializedName("X_ORDINFO")
        @Expose
        private String xOrdinfo;
        @SerializedName("X_ORDSTS")
        @Expose
        private String xOrdsts;
        @SerializedName("X_SADDR")
        @Expose
        private String xSaddr;
        @SerializedName("X_SELNAME")
        @Expose
        private String xSelname;
        @SerializedName("X_SMOBNO")
        @Expose
        private String xSmobno;

        @SerializedName("X_ORDAMT")
        @Expose
        private String xOrdamtg;

        /**
         * Named getxOrdamtg with a lowercase x after the field, not after the key, so callers must
         * use this exact spelling.
         */
        public String getxOrdamtg() {
            return xOrdamtg;
        }

        public void setxOrdamtg(String xOrdamtg) {
            this.xOrdamtg = xOrdamtg;
        }

        /**
         * A per-order value kept as raw text; nothing here interprets or checks it.
         */
        @SerializedName("X_ACTIVE")
        @Expose
        private String xActive;

        public String getXActive() {
            return xActive;
        }

        public void setXActive(String xActive) {
            this.xActive = xActive;
        }

        /**
         * Kept as a String; nothing in this class loads or decodes what it holds.
         */
        @SerializedName("X_ORDIMG")
        @Expose
        private String xOrdimg;

        public String getXOrdimg() {
            return xOrdimg;
        }

        public void setXOrdimg(String xOrdimg) {
            this.xOrdimg = xOrdimg;
        }

        public String getXMcat() {
            return xMcat;
        }

        public void setXMcat(String xMcat) {
            this.xMcat = xMcat;
        }

        public String getXSaddr() {
            return xSaddr;
        }

        public void setXSaddr(String xSaddr) {
            this.xSaddr = xSaddr;
        }

        public String getXSmobno() {
            return xSmobno;
        }

        public void setXSmobno(String xSmobno) {
            this.xSmobno = xSmobno;
        }

        public String getXExpdate() {
            return xExpdate;
        }

        public void setXExpdate(String xExpdate) {
            this.xExpdate = xExpdate;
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

        public String getXOrddate() {
            return xOrddate;
        }

        public void setXOrddate(String xOrddate) {
            this.xOrddate = xOrddate;
        }

        public String getXSelname() {
            return xSelname;
        }

        public void setXSelname(String xSelname) {
            this.xSelname = xSelname;
        }

        public String getXOrdid() {
            return xOrdid;
        }

        public void setXOrdid(String xOrdid) {
            this.xOrdid = xOrdid;
        }
    }
}
