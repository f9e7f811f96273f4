/*
 * Holds one Instagram account as both a Gson-parsed object and a Room row in table user_details,
 * keyed by userIGId. Five fields carry @SerializedName keys for Gson. The nested counts object is
 * parsed but never stored. saveToRoomDb, getAllUserDetails and deleteUser each go through
 * FacebookApiDatabase's userDetailsDAO, so the same object is parsed, stored, listed and removed.
 */
package com.symero.planyourgramScheduler.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.symero.planyourgramScheduler.dataBase.FacebookApiDatabase;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Entity(tableName = "user_details")
public class UserDetails {

    /**
     * An object built by the constructor starts pageId and isBusinessPage at "0" and most name and
     * id strings at empty. Gson finds no no-arg constructor, so it may allocate the object without
     * running these initializers, in which case they stay null.
     */
    @ColumnInfo(name = "fb_page_id")
    private String pageId = "0";

    @Expose
    @SerializedName("username")
    @ColumnInfo(name = "user_name")
    private String userName;

    /**
     * Primary key of the table, filled from the JSON key id. Because Room keys rows by it, two
     * objects with the same id refer to one stored row.
     */
    @Expose
    @SerializedName("id")
    @ColumnInfo(name = "user_ig_id")
    @PrimaryKey
    @NotNull
    private String userIGId;

    @Expose
    @SerializedName("profile_picture")
    @ColumnInfo(name = "profile_picture")
    private String profilePicUrl;

    @ColumnInfo(name = "access_token")
    private String accessToken;

    private String date;


    @ColumnInfo(name = "first_name")
    private String first_name = "";

    @ColumnInfo(name = "user_id")
    private String userId = "";

    @ColumnInfo(name = "business_id")
    private String businessId = "";

    private String isPrivate;

    @ColumnInfo(name = "last_name")
    private String last_name = "";

    @ColumnInfo(name = "email")
    private String email = "";

    @ColumnInfo(name = "created_at")
    private String created_at = "";

    @ColumnInfo(name = "updated_at")
    private String updated_at = "";

    @ColumnInfo(name = "user_id_on_server")
    private String userIdOnServer;

    private String client_id = "";

    private String client_secret = "";

    @ColumnInfo(name = "fb_page_server_id")
    private String fbPageServerId;

    private String isBusinessPage = "0";

    @Expose
    @SerializedName("full_name")
    private String full_name;

    @Expose
    @SerializedName("counts")
    @Ignore
    private FollowerAndMediaData counts;

    /**
     * Room can build rows through this constructor because its parameter names match the fields,
     * then fill the remaining columns through the setters. Any field not passed here keeps its
     * initial value until set.
     */
    public UserDetails(String userName, String userIGId, String profilePicUrl) {
        this.userName = userName;
        this.userIGId = userIGId;
        this.profilePicUrl = profilePicUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getUserIdOnServer() {
        return userIdOnServer;
    }

    public void setUserIdOnServer(String userIdOnServer) {
        this.userIdOnServer = userIdOnServer;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    /**
     * Writes this object as a row through the DAO's insertAll. What happens when userIGId already
     * exists depends on that DAO method's conflict rule.
     */
    public void saveToRoomDb(Context context) {
        FacebookApiDatabase.getRoomDatabase(context).userDetailsDAO().insertAll(this);
    }

    /**
     * Reads every stored row via getAllFbPage. The result does not depend on this object's fields,
     * so any instance can be used to list all accounts.
     */
    public List<UserDetails> getAllUserDetails(Context context) {
        return FacebookApiDatabase.getRoomDatabase(context)
                .userDetailsDAO()
                .getAllFbPage();
    }

    /**
     * Removes this account through the same DAO that saveToRoomDb and getAllUserDetails use.
     */
    public void deleteUser(Context context){
        FacebookApiDatabase.getRoomDatabase(context).userDetailsDAO().delete(this);
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getIsPrivate() {
        return isPrivate;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setIsPrivate(String isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }


    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getClient_secret() {
        return client_secret;
    }

    public void setClient_secret(String client_secret) {
        this.client_secret = client_secret;
    }

    public String getFbPageServerId() {
        return fbPageServerId;
    }

    public void setFbPageServerId(String fbPageServerId) {
        this.fbPageServerId = fbPageServerId;
    }

    /**
     * Never returns null. A null value, whether set by setIsBusinessPage(null) or left by a parse
     * that skipped the initializer, comes back as "0"; any other string, such as "1", is returned
     * unchanged.
     */
    public String getIsBusinessPage() {
        if(isBusinessPage == null){
            return "0";
        }
        return isBusinessPage;
    }

    public void setIsBusinessPage(String isBusinessPage) {
        this.isBusinessPage = isBusinessPage;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public FollowerAndMediaData getCounts() {
        return counts;
    }

    public void setCounts(FollowerAndMediaData counts) {
        this.counts = counts;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIGId() {
        return userIGId;
    }

    public void setUserIGId(String userIGId) {
        this.userIGId = userIGId;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public void setProfilePicUrl(String profilePicUrl) {
        this.profilePicUrl = profilePicUrl;
    }
}
