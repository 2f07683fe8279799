/*
 * Maps a JSON reply with a message, a status and an X_AREA_LIST array onto Java objects through
 * Gson, each array element becoming an XAreaListEntity with five String fields keyed X_ACITY,
 * X_AID, X_ANAME, X_APINCD and X_STS.
 */
package com.raldetor.android.navi_mumbai_bazzar.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AreaListModel {

    @SerializedName("X_MSG")
    @Expose
    private String xMsg;
    @SerializedName("X_STS")
    @Expose
    private String xSts;
    /**
     * Stays null when the key is missing from the reply; only an empty JSON array gives an empty
     * list.
     */
    @SerializedName("X_AREA_LIST")
    @Expose
    private List<XAreaListEntity> xAreaList;

    public List<XAreaListEntity> getXAreaList() {
        return xAreaList;
    }

    public void setXAreaList(List<XAreaListEntity> xAreaList) {
        this.xAreaList = xAreaList;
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
     * Shares the simple name XAreaListEntity with the nested class in AreaListModelRes, so code
     * that uses both must qualify at least one of them with its outer class.
     */
    public static class XAreaListEntity {

        @SerializedName("X_ACITY")
        @Expose
        private String xAcity;
        @SerializedName("X_AID")
        @Expose
        private String xAid;
        @SerializedName("X_ANAME")
        @Expose
        private String xAname;
        /**
         * Stored as a String; a JSON number under this key is read as its digits rather than as an
         * int.
         */
        @SerializedName("X_APINCD")
        @Expose
        private String xApincd;

        /**
         * Per-area status, read separately from the outer X_STS of the reply.
         */
        @SerializedName("X_STS")
        @Expose
        private String xSts;

        public String getXSts() {
            return xSts;
        }

        public void setXSts(String xSts) {
            this.xSts = xSts;
        }

        public String getXApincd() {
            return xApincd;
        }

        public void setXApincd(String xApincd) {
            this.xApincd = xApincd;
        }

        public String getXAcity() {
            return xAcity;
        }

        public void setXAcity(String xAcity) {
            this.xAcity = xAcity;
        }

        public String getXAname() {
            return xAname;
        }

        public void setXAname(String xAname) {
            this.xAname = xAname;
        }

        public String getXAid() {
            return xAid;
        }

        public void setXAid(String xAid) {
            this.xAid = xAid;
        }
    }
}
