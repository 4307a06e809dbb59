/*
 * Gson model for one subscription-list entry. Each field maps to the JSON key in its
 * @SerializedName, and @Expose marks it for a Gson built to require that annotation. Getters and
 * setters only read and write the fields. A missing key leaves its field null, and because the
 * integer fields are boxed Integer, a missing number stays null rather than 0.
 */
package com.zaldetia.android.cordovatoday.Activity.subscription_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionListResponse {

    /**
     * Key matching is case-sensitive, and the keys mix upper case ("PID", "CLASS") with lower case
     * ("mailid", "titlename"), so each must match the server's JSON exactly.
     */
    @SerializedName("PID")
    @Expose
    private Integer pID;
    @SerializedName("CLASS")
    @Expose
    private String cLASS;
    @SerializedName("NAME")
    @Expose
    private String nAME;
    @SerializedName("ID")
    @Expose
    private Integer iD;
    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives: a String, a Double, a
     * map, a list or null.
     */
    @SerializedName("mailid")
    @Expose
    private Object mailid;
    @SerializedName("createtime")
    @Expose
    private String createtime;
    @SerializedName("titlename")
    @Expose
    private String titlename;

    public Integer getPID() {
        return pID;
    }

    public void setPID(Integer pID) {
        this.pID = pID;
    }

    public String getCLASS() {
        return cLASS;
    }

    public void setCLASS(String cLASS) {
        this.cLASS = cLASS;
    }

    public String getNAME() {
        return nAME;
    }

    public void setNAME(String nAME) {
        this.nAME = nAME;
    }

    public Integer getID() {
        return iD;
    }

    public void setID(Integer iD) {
        this.iD = iD;
    }

    public Object getMailid() {
        return mailid;
    }

    public void setMailid(Object mailid) {
        this.mailid = mailid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getTitlename() {
        return titlename;
    }

    public void setTitlename(String titlename) {
        this.titlename = titlename;
    }

}
