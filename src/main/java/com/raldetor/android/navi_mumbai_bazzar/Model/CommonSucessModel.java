/*
 * Decodes a status response holding X_STS and X_MSG with Gson. Both values stay as text, and
 * either one is null when its key is absent. The fields are declared in a different order from the
 * getters, but Gson matches by key, not by position.
 */
package com.raldetor.android.navi_mumbai_bazzar.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonSucessModel {


    /**
     * X_STS : true
     * X_MSG : Email Id successfully updated
     */

    @SerializedName("X_STS")
    @Expose
    private String xSts;
    @SerializedName("X_MSG")
    @Expose
    private String xMsg;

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
}
