/*
 * Gson binds the keys XSID, XSTS and XMSG, written without underscores, to three strings. The xmsg
 * field is declared after its accessors, which Java allows and which does not change the mapping.
 */
package com.raldetor.android.navi_mumbai_bazzar.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileModel {

    @SerializedName("XSID")
    @Expose
    private String xsid;
    @SerializedName("XSTS")
    @Expose
    private String xsts;


    public String getXmsg() {
        return xmsg;
    }

    public void setXmsg(String xmsg) {
        this.xmsg = xmsg;
    }

    @SerializedName("XMSG")
    @Expose

    private String xmsg;

    public String getXsid() {
        return xsid;
    }

    public void setXsid(String xsid) {
        this.xsid = xsid;
    }

    public String getXsts() {
        return xsts;
    }

    public void setXsts(String xsts) {
        this.xsts = xsts;
    }
}
