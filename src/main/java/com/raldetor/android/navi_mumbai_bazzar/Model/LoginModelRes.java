/*
 * Decodes a login response with Gson into text fields for X_TOKEN, for keys such as X_UID,
 * X_ULOGID and X_UROLE, and for the X_MSG and X_STS pair. The accessors only read or replace
 * fields, and nothing validates the values.
 */
package com.raldetor.android.navi_mumbai_bazzar.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginModelRes {


    /**
     * X_TOKEN :
     * X_ULOGID : 33
     * X_UROLE : 3
     * X_UMOB :
     * X_UEML :
     * X_UFNAME :
     * X_UID : 33
     * X_MSG :
     * X_STS : SUCCESS
     */

    @SerializedName("X_TOKEN")
    @Expose
    private String xToken;
    /**
     * X_ULOGID and X_UID are separate keys, even though the sample gives both the value 33.
     * Nothing here ties them together, so reading one in place of the other works only when the
     * server sends equal values.
     */
    @SerializedName("X_ULOGID")
    @Expose
    private String xUlogid;
    /**
     * X_UROLE is kept as text, so a check on it compares Strings. A JSON number sent for this key
     * is stored in its text form.
     */
    @SerializedName("X_UROLE")
    @Expose
    private String xUrole;
    @SerializedName("X_UMOB")
    @Expose
    private String xUmob;
    @SerializedName("X_UEML")
    @Expose
    private String xUeml;
    @SerializedName("X_UFNAME")
    @Expose
    private String xUfname;
    @SerializedName("X_UID")
    @Expose
    private String xUid;
    @SerializedName("X_MSG")
    @Expose
    private String xMsg;
    @SerializedName("X_STS")
    @Expose
    private String xSts;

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

    public String getXUfname() {
        return xUfname;
    }

    public void setXUfname(String xUfname) {
        this.xUfname = xUfname;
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
