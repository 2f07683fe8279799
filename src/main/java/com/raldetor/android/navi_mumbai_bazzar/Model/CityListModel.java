/*
 * Decodes a city-list response with Gson into top-level X_MSG and X_STS plus a list of
 * XCityListEntity rows, each keyed by X_SID and X_SNAME. Values stay as text, in array order.
 */
package com.raldetor.android.navi_mumbai_bazzar.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityListModel {

    /**
     * X_CITY_LIST : [{"X_SID":"1","X_SNAME":"Pune"},{"X_SID":"2","X_SNAME":"Chandigarh"},{"X_SID":"3","X_SNAME":"kollapur"},{"X_SID":"4","X_SNAME":"missing rooms"},{"X_SID":"5","X_SNAME":"Navi Mumbai"}]
     * X_MSG :
     * X_STS : true
     */

    @SerializedName("X_MSG")
    @Expose
    private String xMsg;
    @SerializedName("X_STS")
    @Expose
    private String xSts;
    @SerializedName("X_CITY_LIST")
    @Expose
    private List<XCityListEntity> xCityList;

    /**
     * Null when X_CITY_LIST is missing, so callers must check before iterating.
     */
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
     * Rows also map X_STS, which the sample above lacks. When a response leaves it out, getXSts
     * returns null, so a null check must come before any comparison.
     */
    public static class XCityListEntity {
        /**
         * X_SID : 1
         * X_SNAME : Pune
         */

        @SerializedName("X_SID")
        @Expose
        private String xSid;
        @SerializedName("X_SNAME")
        @Expose
        private String xSname;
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

        /**
         * X_SID is held as text, and Gson stores a JSON number sent for this key in its text form.
         */
        public String getXSid() {
            return xSid;
        }

        public void setXSid(String xSid) {
            this.xSid = xSid;
        }
    }
}
