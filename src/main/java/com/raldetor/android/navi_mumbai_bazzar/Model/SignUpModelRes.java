/*
 * Gson binds a flat JSON object to this class, mapping X_ULOGID, X_UID, X_UROLE, X_UMOB, X_MSG,
 * X_UEML, X_UNAME, X_STS and X_TOKEN each to a String field. Gson sets the fields by reflection,
 * so the accessors are for callers, and any key not present stays null.
 */
package com.raldetor.android.navi_mumbai_bazzar.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpModelRes {
    @SerializedName("X_ULOGID")
    @Expose
    private String xUlogid;
    @SerializedName("X_UID")
    @Expose
    private String xUid;
    @SerializedName("X_UROLE")
    @Expose
    private String xUrole;
    @SerializedName("X_UMOB")
    @Expose
    private String xUmob;
    @SerializedName("X_MSG")
    @Expose
    private String xMsg;
    @SerializedName("X_UEML")
    @Expose
    private String xUeml;
    @SerializedName("X_UNAME")
    @Expose
    private String xUname;
    @SerializedName("X_STS")
    @Expose
    private String xSts;

    /**
     * Kept verbatim as text and returned as-is by getXToken; it is null whenever X_TOKEN is
     * missing from the body, so callers must check before using it.
     */
    @SerializedName("X_TOKEN")
    @Expose
    private String xToken;

    public String getXToken() {
        return xToken;
    }

    public void setXToken(String xToken) {
        this.xToken = xToken;
    }

    public String getXUlogid() {
        return xUlogid;
    }

    public void setXUlogid(String xUlogid) {
        this.xUlogid = xUlogid;
    }

    public String getXUrole() {
        return xUrole;
    }

    public void setXUrole(String xUrole) {
        this.xUrole = xUrole;
    }

    public String getXUmob() {
        return xUmob;
    }

    public void setXUmob(String xUmob) {
        this.xUmob = xUmob;
    }

    public String getXUeml() {
        return xUeml;
    }

    public void setXUeml(String xUeml) {
        this.xUeml = xUeml;
    }

    public String getXUname() {
        return xUname;
    }

    public void setXUname(String xUname) {
        this.xUname = xUname;
    }

    public String getXUid() {
        return xUid;
    }

    public void setXUid(String xUid) {
        this.xUid = xUid;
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
}
