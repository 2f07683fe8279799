/*
 * Gson binds a JSON object holding a list under X_STATE_LIST plus X_MSG and X_STS strings to this
 * class, and binds each element to XStateListEntity. Missing keys leave fields null, and the list
 * getter returns the stored reference, not a copy.
 */
package com.raldetor.android.navi_mumbai_bazzar.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateListModel {
    @SerializedName("X_STATE_LIST")
    @Expose
    private List<XStateListEntity> xStateList;
    @SerializedName("X_MSG")
    @Expose
    private String xMsg;
    @SerializedName("X_STS")
    @Expose
    private String xSts;

    public List<XStateListEntity> getXStateList() {
        return xStateList;
    }

    public void setXStateList(List<XStateListEntity> xStateList) {
        this.xStateList = xStateList;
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
     * Static so Gson can build elements without an outer instance; each element's X_STS is read
     * separately from the top-level one.
     */
    public static class XStateListEntity {
        @SerializedName("X_SNAME")
        @Expose
        private String xSname;
        @SerializedName("X_SID")
        @Expose
        private String xSid;

        @SerializedName("X_STS")
        @Expose
        private String xSts;

        public String getXSts() {
            return xSts;
        }

        public void setXSts(String xSts) {
            this.xSts = xSts;
        }

        public String getXSname() {
            return xSname;
        }

        public void setXSname(String xSname) {
            this.xSname = xSname;
        }

        public String getXSid() {
            return xSid;
        }

        public void setXSid(String xSid) {
            this.xSid = xSid;
        }
    }
}
