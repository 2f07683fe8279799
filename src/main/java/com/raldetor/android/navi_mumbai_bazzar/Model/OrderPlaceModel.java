/*
 * Gson binds a JSON object with the keys XMSG, XLID and XSTS to three strings. These keys have no
 * underscore, unlike X_MSG and X_STS in the other models, so a body using the underscored
 * spellings would leave every field here null.
 */
package com.raldetor.android.navi_mumbai_bazzar.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderPlaceModel {
    @SerializedName("XMSG")
    @Expose
    private String xmsg;
    @SerializedName("XLID")
    @Expose
    private String xlid;
    @SerializedName("XSTS")
    @Expose
    private String xsts;

    public String getXmsg() {
        return xmsg;
    }

    public void setXmsg(String xmsg) {
        this.xmsg = xmsg;
    }

    public String getXlid() {
        return xlid;
    }

    public void setXlid(String xlid) {
        this.xlid = xlid;
    }

    public String getXsts() {
        return xsts;
    }

    public void setXsts(String xsts) {
        this.xsts = xsts;
    }

}
