/*
 * Gson binds a JSON object holding a list under X_MENU_LIST plus X_MSG and X_STS strings to this
 * class, and binds each element to XMenuListEntity with four string fields. Fields are set by
 * reflection on the @SerializedName key, so accessors serve only callers, and a missing key leaves
 * its field null.
 */
package com.raldetor.android.navi_mumbai_bazzar.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SellerCategoryListModel {
    /**
     * Returned and stored by reference with no copy; null, not empty, when X_MENU_LIST is absent
     * or JSON null.
     */
    @SerializedName("X_MENU_LIST")
    @Expose
    private List<XMenuListEntity> xMenuList;
    @SerializedName("X_MSG")
    @Expose
    private String xMsg;
    @SerializedName("X_STS")
    @Expose
    private String xSts;

    public List<XMenuListEntity> getXMenuList() {
        return xMenuList;
    }

    public void setXMenuList(List<XMenuListEntity> xMenuList) {
        this.xMenuList = xMenuList;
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
     * Static so Gson can create elements on its own; each element carries its own X_STS, separate
     * from the outer one.
     */
    public static class XMenuListEntity {
        @SerializedName("X_SCAT")
        @Expose
        private String xScat;
        @SerializedName("X_MCNAME")
        @Expose
        private String xMcname;
        @SerializedName("X_MCID")
        @Expose
        private String xMcid;
        @SerializedName("X_STS")
        @Expose
        private String xSts;

        public String getXSts() {
            return xSts;
        }

        public void setXSts(String xSts) {
            this.xSts = xSts;
        }

        public String getXScat() {
            return xScat;
        }

        public void setXScat(String xScat) {
            this.xScat = xScat;
        }

        public String getXMcname() {
            return xMcname;
        }

        public void setXMcname(String xMcname) {
            this.xMcname = xMcname;
        }

        public String getXMcid() {
            return xMcid;
        }

        public void setXMcid(String xMcid) {
            this.xMcid = xMcid;
        }
    }
}
