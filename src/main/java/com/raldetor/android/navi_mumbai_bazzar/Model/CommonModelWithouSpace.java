/*
 * Decodes a two-field status response whose keys are XMSG and XSTS, with no underscore. A response
 * using X_MSG and X_STS leaves both fields null here; CommonSucessModel is the class that maps
 * those keys.
 */
package com.raldetor.android.navi_mumbai_bazzar.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonModelWithouSpace {



    @SerializedName("XMSG")
    @Expose
    private String xmsg;
    @SerializedName("XSTS")
    @Expose
    private String xsts;

    public String getXmsg() {
        return xmsg;
    }

    public void setXmsg(String xmsg) {
        this.xmsg = xmsg;
    }

    public String getXsts() {
        return xsts;
    }

    public void setXsts(String xsts) {
        this.xsts = xsts;
    }
}
