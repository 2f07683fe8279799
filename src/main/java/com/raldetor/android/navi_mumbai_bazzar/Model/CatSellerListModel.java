/*
 * Decodes a seller-list response with Gson into a status pair and a list of XSellerListEntity
 * rows, each row a set of String fields filled from the JSON keys in its annotations. Callers get
 * the rows through getXSellerList and read each row's accessors. No value is parsed, so ids such
 * as X_SELID and X_SDISTID stay text.
 */
package com.raldetor.android.navi_mumbai_bazzar.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CatSellerListModel {

    /**
     * X_SELLER_LIST : [{"X_SELID":"28","X_SNAME":"","X_SADDR":"","X_SSTATEID":"25","X_SSTATENM":"maharastra","X_SDISTID":"533","X_SDISTNM":"Raigad","X_UID":"33","X_STS":"true","X_SMOB":""}]
     * X_MSG :
     * X_STS : true
     */

    @SerializedName("X_MSG")
    @Expose
    private String xMsg;
    @SerializedName("X_STS")
    @Expose
    private String xSts;
    /**
     * Holds whatever list Gson built from X_SELLER_LIST. It is null when the key is absent and
     * empty for an empty JSON array, so callers iterating it must handle both cases.
     */
    @SerializedName("X_SELLER_LIST")
    @Expose
    private List<XSellerListEntity> xSellerList;

    public List<XSellerListEntity> getXSellerList() {
        return xSellerList;
    }

    public void setXSellerList(List<XSellerListEntity> xSellerList) {
        this.xSellerList = xSellerList;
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
     * Declared static so Gson can create each row without an enclosing CatSellerListModel
     * instance; Gson cannot build a plain inner class that way.
     */
    public static class XSellerListEntity {
        /**
         * X_SELID : 28
         * X_SNAME :
         * X_SADDR :
         * X_SSTATEID : 25
         * X_SSTATENM : maharastra
         * X_SDISTID : 533
         * X_SDISTNM : Raigad
         * X_UID : 33
         * X_STS : true
         * X_SMOB :
         */

        @SerializedName("X_SELID")
        @Expose
        private String xSelid;
        @SerializedName("X_SNAME")
        @Expose
        private String xSname;
        @SerializedName("X_SADDR")
        @Expose
        private String xSaddr;
        @SerializedName("X_SSTATEID")
        @Expose
        private String xSstateid;
        @SerializedName("X_SSTATENM")
        @Expose
        private String xSstatenm;
        @SerializedName("X_SDISTID")
        @Expose
        private String xSdistid;
        @SerializedName("X_SDISTNM")
        @Expose
        private String xSdistnm;
        @SerializedName("X_UID")
        @Expose
        private String xUid;
        /**
         * Each row has its own X_STS, separate from the response-level field with the same key
         * above. The two are decoded independently, and one says nothing about the other.
         */
        @SerializedName("X_STS")
        @Expose
        private String xSts;
        @SerializedName("X_SMOB")
        @Expose
        private String xSmob;


        /**
         * X_LAT, X_LANG and X_LLADDR are mapped even though the sample above lacks them. When a
         * response omits them these fields stay null. Coordinates are kept as text, so callers
         * must parse them before any arithmetic.
         */
        @SerializedName("X_LAT")
        @Expose
        private String xlate;
        @SerializedName("X_LANG")
        @Expose
        private String xlang;
        @SerializedName("X_LLADDR")
        @Expose
        private String xlladdr;



        /**
         * getxSmob and setxSmob use a lowercase x, unlike the other accessors, so code that looks
         * them up by name must use this exact spelling.
         */
        public String getxSmob() {
            return xSmob;
        }

        public void setxSmob(String xSmob) {
            this.xSmob = xSmob;
        }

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

        public String getXSts() {
            return xSts;
        }

        public void setXSts(String xSts) {
            this.xSts = xSts;
        }

        public String getXSdistnm() {
            return xSdistnm;
        }

        public void setXSdistnm(String xSdistnm) {
            this.xSdistnm = xSdistnm;
        }

        public String getXSdistid() {
            return xSdistid;
        }

        public void setXSdistid(String xSdistid) {
            this.xSdistid = xSdistid;
        }

        public String getXSstatenm() {
            return xSstatenm;
        }

        public void setXSstatenm(String xSstatenm) {
            this.xSstatenm = xSstatenm;
        }

        public String getXSstateid() {
            return xSstateid;
        }

        public void setXSstateid(String xSstateid) {
            this.xSstateid = xSstateid;
        }

        public String getXSaddr() {
            return xSaddr;
        }

        public void setXSaddr(String xSaddr) {
            this.xSaddr = xSaddr;
        }

        public String getXSname() {
            return xSname;
        }

        public void setXSname(String xSname) {
            this.xSname = xSname;
        }

        public String getXSelid() {
            return xSelid;
        }

        public void setXSelid(String xSelid) {
            this.xSelid = xSelid;
        }

        public String getXUid() {
            return xUid;
        }

        public void setXUid(String xUid) {
            this.xUid = xUid;
        }
    }
}
