/*
 * Gson binds a JSON object holding a list under X_CITY_LIST and strings under X_MSG and X_STS to
 * this class, and binds each list element to XCityListEntity. Gson sets the fields directly by
 * reflection, matching each @SerializedName key, so the getters and setters play no part in
 * parsing and exist for callers. A key absent from the JSON leaves its field null. @Expose only
 * matters if the Gson instance is built to skip unannotated fields.
 */
package com.raldetor.android.navi_mumbai_bazzar.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsModelRes {
    /**
     * The getter hands back this same list reference, so a caller that edits it edits this object;
     * a missing or JSON-null key gives null here, not an empty list.
     */
    @SerializedName("X_CITY_LIST")
    @Expose
    private List<XCityListEntity> xCityList;
    @SerializedName("X_MSG")
    @Expose
    private String xMsg;
    @SerializedName("X_STS")
    @Expose
    private String xSts;

    public List<XCityListEntity> getXCityList() {
        return xCityList;
    }

    public void setXCityList(List<XCityListEntity> xCityList) {
        this.xCityList = xCityList;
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
     * Static so Gson can create each element without an enclosing NewsModelRes; its X_STS key is
     * read per element and is separate from the outer X_STS.
     */
    public static class XCityListEntity {
        @SerializedName("X_NTYPE")
        @Expose
        private String xNtype;
        @SerializedName("X_NNAME")
        @Expose
        private String xNname;
        @SerializedName("X_NID")
        @Expose
        private String xNid;
        @SerializedName("X_STS")
        @Expose
        private String xSts;

        @SerializedName("X_NSENDTIME")
        @Expose
        private String xNsendtime;

        public String getXSts() {
            return xSts;
        }

        public void setXSts(String xSts) {
            this.xSts = xSts;
        }

        public String getXNsendtime() {
            return xNsendtime;
        }

        public void setXNsendtime(String xNsendtime) {
            this.xNsendtime = xNsendtime;
        }

        public String getXNdetials() {
            return xNdetials;
        }

        public void setXNdetials(String xNdetials) {
            this.xNdetials = xNdetials;
        }

        public String getXNsendto() {
            return xNsendto;
        }

        public void setXNsendto(String xNsendto) {
            this.xNsendto = xNsendto;
        }

        /**
         * These fields sit below the accessors that use them, which Java allows; where a field is
         * placed has no effect on which key Gson matches to it.
         */
        @SerializedName("X_NDETIALS")
        @Expose
        private String xNdetials;
        @SerializedName("X_NSENDTO")
        @Expose
        private String xNsendto;

        public String getXNtype() {
            return xNtype;
        }

        public void setXNtype(String xNtype) {
            this.xNtype = xNtype;
        }

        public String getXNname() {
            return xNname;
        }

        public void setXNname(String xNname) {
            this.xNname = xNname;
        }

        public String getXNid() {
            return xNid;
        }

        public void setXNid(String xNid) {
            this.xNid = xNid;
        }
    }
}
