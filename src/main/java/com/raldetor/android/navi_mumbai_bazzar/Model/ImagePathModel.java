/*
 * Decodes a response listing several image location strings, one per key, along with X_MSG and
 * X_STS. Each getter returns its location exactly as sent. Nothing joins a location with a file
 * name or checks for a trailing separator, so callers building a full path must do both.
 */
package com.raldetor.android.navi_mumbai_bazzar.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * imagePathModel
 */

public class ImagePathModel {

    /**
     * X_MC_IMAGES : http://localhost:31775//UploadFiles/Images/MCImages/
     * X_TIFF_IMAGES : http://localhost:31775//UploadFiles/Images/Tiff/
     * X_WALL_PATH : http://localhost:31775//UploadFiles/Images/Wall/
     * X_FIMG_PATH : http://localhost:31775//UploadFiles/Images/SubcatImages/
     * X_OIMG_PATH : http://localhost:31775//UploadFiles/Images/Offers/
     * X_CIMG_PATH : http://localhost:31775//UploadFiles/Images/Cart/
     * X_DIMG_PATH : http://localhost:31775//UploadFiles/Images/DealsOfTheDay/
     * X_MIMG_PATH : http://localhost:31775//UploadFiles/Images/ProdImages/
     * X_MSG :
     * X_STS : Success
     */

    @SerializedName("X_MC_IMAGES")
    @Expose
    private String xMcImages;
    @SerializedName("X_TIFF_IMAGES")
    @Expose
    private String xTiffImages;
    @SerializedName("X_WALL_PATH")
    @Expose
    private String xWallPath;
    @SerializedName("X_FIMG_PATH")
    @Expose
    private String xFimgPath;
    @SerializedName("X_OIMG_PATH")
    @Expose
    private String xOimgPath;
    @SerializedName("X_CIMG_PATH")
    @Expose
    private String xCimgPath;
    @SerializedName("X_DIMG_PATH")
    @Expose
    private String xDimgPath;
    @SerializedName("X_MIMG_PATH")
    @Expose
    private String xMimgPath;
    @SerializedName("X_MSG")
    @Expose
    private String xMsg;
    /**
     * The sample shows Success here, while other responses in this package show true or SUCCESS.
     * Because this is plain text, callers must compare it with the exact spelling and case this
     * response uses.
     */
    @SerializedName("X_STS")
    @Expose
    private String xSts;

    /**
     * The getters are listed in a different order from the fields. Each returns the field of the
     * same name and is null when its key was missing.
     */
    public String getXWallPath() {
        return xWallPath;
    }

    public void setXWallPath(String xWallPath) {
        this.xWallPath = xWallPath;
    }

    public String getXTiffImages() {
        return xTiffImages;
    }

    public void setXTiffImages(String xTiffImages) {
        this.xTiffImages = xTiffImages;
    }

    public String getXMcImages() {
        return xMcImages;
    }

    public void setXMcImages(String xMcImages) {
        this.xMcImages = xMcImages;
    }

    public String getXFimgPath() {
        return xFimgPath;
    }

    public void setXFimgPath(String xFimgPath) {
        this.xFimgPath = xFimgPath;
    }

    public String getXOimgPath() {
        return xOimgPath;
    }

    public void setXOimgPath(String xOimgPath) {
        this.xOimgPath = xOimgPath;
    }

    public String getXCimgPath() {
        return xCimgPath;
    }

    public void setXCimgPath(String xCimgPath) {
        this.xCimgPath = xCimgPath;
    }

    public String getXDimgPath() {
        return xDimgPath;
    }

    public void setXDimgPath(String xDimgPath) {
        this.xDimgPath = xDimgPath;
    }

    public String getXMimgPath() {
        return xMimgPath;
    }

    public void setXMimgPath(String xMimgPath) {
        this.xMimgPath = xMimgPath;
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
