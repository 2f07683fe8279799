/*
 * Maps a reply with the same outer keys as AreaListModel (X_MSG, X_STS, X_AREA_LIST) but a
 * different element shape, whose entries carry X_ARNAME, X_CAID, X_SAREA and X_STS. The class
 * handed to Gson decides which element keys are read. Keys belonging to the other shape are
 * skipped, and fields whose keys are missing stay null.
 */
package com.raldetor.android.navi_mumbai_bazzar.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AreaListModelRes {

    @SerializedName("X_MSG")
    @Expose
    private String xMsg;
    @SerializedName("X_STS")
    @Expose
    private String xSts;
    /**
     * Null when the key is absent; an empty JSON array gives an empty list.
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
     * A distinct type from AreaListModel.XAreaListEntity despite the same simple name, so a list
     * of one cannot be assigned to a variable typed with the other.
     */
    public static class XAreaListEntity {

        @SerializedName("X_ARNAME")
        @Expose
        private String xArname;
        @SerializedName("X_CAID")
        @Expose
        private String xCaid;
        @SerializedName("X_SAREA")
        @Expose
        private String xSarea;

        /**
         * Element-level status, kept apart from the reply's own xSts.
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

        public String getXSarea() {
            return xSarea;
        }

        public void setXSarea(String xSarea) {
            this.xSarea = xSarea;
        }

        public String getXArname() {
            return xArname;
        }

        public void setXArname(String xArname) {
            this.xArname = xArname;
        }

        public String getXCaid() {
            return xCaid;
        }

        public void setXCaid(String xCaid) {
            this.xCaid = xCaid;
        }
    }
}
