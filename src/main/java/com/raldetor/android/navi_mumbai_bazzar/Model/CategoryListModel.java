/*
 * Decodes the menu response with Gson into X_STS, X_MSG and a list of XMenuListEntity rows. Each
 * row carries X_MCID, X_MCNAME, X_CATCODE, X_CPHOTO, its own X_STS and two parallel groups of
 * three keys ending in 1 and 2. Everything is a String copied from the JSON as it stands. List
 * order, duplicates and empty values are exactly what the server sent, and nothing here sorts,
 * filters or removes duplicates.
 */
package com.raldetor.android.navi_mumbai_bazzar.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryListModel {
    /**
     * X_MENU_LIST : [{"X_MCID":"1","X_MCNAME":"Kerana Product","X_CPNAME1":"","X_CPEMAIL1":"","X_CPMOB1":"","X_CPNAME2":"","X_CPEMAIL2":"","X_CPMOB2":"","X_CATCODE":"PRODUCT","X_CPHOTO":"3399a50b-73fa-4ee9-98b8-65a79a99042b.jpg","X_STS":"TRUE"},{"X_MCID":"2","X_MCNAME":"Service Providers","X_CPNAME1":"","X_CPEMAIL1":"","X_CPMOB1":"","X_CPNAME2":"","X_CPEMAIL2":"","X_CPMOB2":"","X_CATCODE":"SERVICES","X_CPHOTO":"8d6ab485-3bcb-45a3-9f7f-ce1fc762b2ee.jpg","X_STS":"TRUE"},{"X_MCID":"3","X_MCNAME":"Health","X_CPNAME1":"","X_CPEMAIL1":"","X_CPMOB1":"","X_CPNAME2":"","X_CPEMAIL2":"","X_CPMOB2":"","X_CATCODE":"HEALTH","X_CPHOTO":"ac9ae5d0-770e-4ab1-9dfd-d7c4a883f90f.jpg","X_STS":"TRUE"},{"X_MCID":"4","X_MCNAME":"Beauty & Fashion","X_CPNAME1":"","X_CPEMAIL1":"","X_CPMOB1":"","X_CPNAME2":"","X_CPEMAIL2":"","X_CPMOB2":"","X_CATCODE":"BEAUTY","X_CPHOTO":"ae836469-63ab-4b1e-be19-153627589a39.jpg","X_STS":"TRUE"},{"X_MCID":"5","X_MCNAME":"Apartments, PGs, Rooms ","X_CPNAME1":"","X_CPEMAIL1":"","X_CPMOB1":"","X_CPNAME2":"","X_CPEMAIL2":"","X_CPMOB2":"","X_CATCODE":"PROPERTY","X_CPHOTO":"9940c38d-9f5f-4b2d-8fab-cefed3364150.jpg","X_STS":"TRUE"},{"X_MCID":"6","X_MCNAME":"Pet Paradise","X_CPNAME1":"","X_CPEMAIL1":"","X_CPMOB1":"","X_CPNAME2":"","X_CPEMAIL2":"","X_CPMOB2":"","X_CATCODE":"PETPARADISE","X_CPHOTO":"763156b9-4489-4658-998c-ee40c52445c9.jpg","X_STS":"TRUE"},{"X_MCID":"7","X_MCNAME":"Job Care","X_CPNAME1":"","X_CPEMAIL1":"","X_CPMOB1":"","X_CPNAME2":"","X_CPEMAIL2":"","X_CPMOB2":"","X_CATCODE":"EMPLOYEES","X_CPHOTO":"3b0a73fd-dc03-4d7b-b5c8-d0c99d5246b4.jpg","X_STS":"TRUE"},{"X_MCID":"8","X_MCNAME":"Car, Bike & Vehicles Parts","X_CPNAME1":"","X_CPEMAIL1":"","X_CPMOB1":"","X_CPNAME2":"","X_CPEMAIL2":"","X_CPMOB2":"","X_CATCODE":"CARBIKE","X_CPHOTO":"1b63bcb7-4f4f-40f4-aa19-d2dc78f6fbd3.jpg","X_STS":"TRUE"},{"X_MCID":"9","X_MCNAME":"Car  ","X_CPNAME1":"","X_CPEMAIL1":"","X_CPMOB1":"","X_CPNAME2":"","X_CPEMAIL2":"","X_CPMOB2":"","X_CATCODE":"CARCATROAD","X_CPHOTO":"e76c1001-ac11-4136-b3c8-b8f734c89a0c.jpg","X_STS":"TRUE"},{"X_MCID":"10","X_MCNAME":"Bike","X_CPNAME1":"","X_CPEMAIL1":"","X_CPMOB1":"","X_CPNAME2":"","X_CPEMAIL2":"","X_CPMOB2":"","X_CATCODE":"BIKECATROAD","X_CPHOTO":"d8f74cdb-8f8f-4a5b-bf64-5bd52ac9d4db.jpg","X_STS":"TRUE"},{"X_MCID":"11","X_MCNAME":"Education","X_CPNAME1":"","X_CPEMAIL1":"","X_CPMOB1":"","X_CPNAME2":"","X_CPEMAIL2":"","X_CPMOB2":"","X_CATCODE":"EDUCATION","X_CPHOTO":"f2f0fb9d-bd80-4c8a-93e8-b705bb770094.jpg","X_STS":"TRUE"},{"X_MCID":"12","X_MCNAME":"Furniture ","X_CPNAME1":"","X_CPEMAIL1":"","X_CPMOB1":"","X_CPNAME2":"","X_CPEMAIL2":"","X_CPMOB2":"","X_CATCODE":"FURNITURE","X_CPHOTO":"04a01e45-1acf-4275-9d21-4384f9f724d4.jpeg","X_STS":"TRUE"},{"X_MCID":"13","X_MCNAME":"Electronic","X_CPNAME1":"","X_CPEMAIL1":"","X_CPMOB1":"","X_CPNAME2":"","X_CPEMAIL2":"","X_CPMOB2":"","X_CATCODE":"ELECTRONIC","X_CPHOTO":"470ee621-e15c-428b-8bf2-216312d1c7d9.jpeg","X_STS":"TRUE"},{"X_MCID":"14","X_MCNAME":"Rail Store","X_CPNAME1":"","X_CPEMAIL1":"","X_CPMOB1":"","X_CPNAME2":"","X_CPEMAIL2":"","X_CPMOB2":"","X_CATCODE":"RAILSTORE","X_CPHOTO":"547be10a-8fc4-410e-8970-9d1cc059a283.jpeg","X_STS":"TRUE"},{"X_MCID":"15","X_MCNAME":"More In your Area ","X_CPNAME1":"","X_CPEMAIL1":"","X_CPMOB1":"","X_CPNAME2":"","X_CPEMAIL2":"","X_CPMOB2":"","X_CATCODE":"MRCARTREAD","X_CPHOTO":"192d3dc2-b6b9-4afb-940b-fc8f9d50b6de.jpeg","X_STS":"TRUE"}]
     * X_MSG :
     * X_STS : true
     */


    @SerializedName("X_MSG")
    @Expose
    private String xMsg;
    @SerializedName("X_STS")
    @Expose
    private String xSts;
    /**
     * The list keeps the JSON array order, so the row at index i in the response is at index i
     * here. A missing X_MENU_LIST leaves this null rather than empty.
     */
    @SerializedName("X_MENU_LIST")
    @Expose
    private List<XMenuListEntity> xMenuList;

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
     * Rows are plain holders that do not override equals or hashCode. Two rows with identical
     * values are therefore still unequal objects, so lookups by value must compare a field such as
     * X_MCID.
     */
    public static class XMenuListEntity {
        /**
         * X_MCID : 1
         * X_MCNAME : Kerana Product
         * X_CPNAME1 :
         * X_CPEMAIL1 :
         * X_CPMOB1 :
         * X_CPNAME2 :
         * X_CPEMAIL2 :
         * X_CPMOB2 :
         * X_CATCODE : PRODUCT
         * X_CPHOTO : 3399a50b-73fa-4ee9-98b8-65a79a99042b.jpg
         * X_STS : TRUE
         */


        @SerializedName("X_MCID")
        @Expose
        private String xMcid;
        @SerializedName("X_MCNAME")
        @Expose
        private String xMcname;
        /**
         * X_CPNAME1, X_CPEMAIL1 and X_CPMOB1 form one group, and the three keys ending in 2 form a
         * second group with the same shape. They are independent fields: an empty group 1 does not
         * cause group 2 to be used, or the other way round.
         */
        @SerializedName("X_CPNAME1")
        @Expose
        private String xCpname1;
        @SerializedName("X_CPEMAIL1")
        @Expose
        private String xCpemail1;
        @SerializedName("X_CPMOB1")
        @Expose
        private String xCpmob1;
        @SerializedName("X_CPNAME2")
        @Expose
        private String xCpname2;
        @SerializedName("X_CPEMAIL2")
        @Expose
        private String xCpemail2;
        @SerializedName("X_CPMOB2")
        @Expose
        private String xCpmob2;
        /**
         * In the sample, X_CATCODE holds uppercase text and X_MCID holds numeric text. Because
         * both are Strings, "1" and "01", or "PRODUCT" and "product", are different values under
         * equals.
         */
        @SerializedName("X_CATCODE")
        @Expose
        private String xCatcode;
        /**
         * In the sample, X_CPHOTO holds only a file name with no directory. This class stores that
         * name only and builds no path from it.
         */
        @SerializedName("X_CPHOTO")
        @Expose
        private String xCphoto;
        /**
         * This is the row's own X_STS. The sample shows TRUE here and true at the top level, and
         * because both are Strings a case-sensitive compare treats them as different.
         */
        @SerializedName("X_STS")
        @Expose
        private String xSts;


        /**
         * The accessors below are in a different order from the fields, but each one still pairs
         * with the field of the same name; Gson ignores method order and names.
         */
        public String getXSts() {
            return xSts;
        }

        public void setXSts(String xSts) {
            this.xSts = xSts;
        }

        public String getXCpemail2() {
            return xCpemail2;
        }

        public void setXCpemail2(String xCpemail2) {
            this.xCpemail2 = xCpemail2;
        }

        public String getXCpmob2() {
            return xCpmob2;
        }

        public void setXCpmob2(String xCpmob2) {
            this.xCpmob2 = xCpmob2;
        }

        public String getXCpname2() {
            return xCpname2;
        }

        public void setXCpname2(String xCpname2) {
            this.xCpname2 = xCpname2;
        }

        public String getXCpemail1() {
            return xCpemail1;
        }

        public void setXCpemail1(String xCpemail1) {
            this.xCpemail1 = xCpemail1;
        }

        public String getXCpmob1() {
            return xCpmob1;
        }

        public void setXCpmob1(String xCpmob1) {
            this.xCpmob1 = xCpmob1;
        }

        public String getXCpname1() {
            return xCpname1;
        }

        public void setXCpname1(String xCpname1) {
            this.xCpname1 = xCpname1;
        }

        public String getXCatcode() {
            return xCatcode;
        }

        public void setXCatcode(String xCatcode) {
            this.xCatcode = xCatcode;
        }

        public String getXCphoto() {
            return xCphoto;
        }

        public void setXCphoto(String xCphoto) {
            this.xCphoto = xCphoto;
        }

        public String getXMcname() {
            return xMcname;
        }

        public void setXMcname(String xMcname) {
            this.xMcname = xMcname;
        }

        /**
         * Returns the id as text. A caller needing a number must parse it and handle null or
         * non-digit text, which Integer.parseInt rejects with a NumberFormatException.
         */
        public String getXMcid() {
            return xMcid;
        }

        public void setXMcid(String xMcid) {
            this.xMcid = xMcid;
        }
    }
}
