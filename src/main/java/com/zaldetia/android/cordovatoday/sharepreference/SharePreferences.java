/*
 * Stores and reads user, login, chapter and video-position values in one private SharedPreferences
 * file, reached through a lazily created shared instance. Each public getter and setter pair maps
 * one field to a fixed string in Keys and delegates to a typed private helper. Setters skip null
 * keys and null string values, and they write with apply, so a read right after a write sees the
 * new value in memory while the disk write may still be pending. Getters return their default when
 * a key was never written, and the defaults differ: some strings fall back to an empty string,
 * others to null, and the online flag to true. clearSharePreference wipes every key, but only once
 * an instance exists.
 */
package com.zaldetia.android.cordovatoday.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaldetia.android.cordovatoday.application.Application;

public class SharePreferences {
    private static final String NAME = "pref_name";
    private static final String TAG = SharePreferences.class.getName();
    /**
     * Created on the first getInstance call; clearSharePreference reads it but never creates it.
     */
    private static SharePreferences instance;
    private SharedPreferences preferences;
    /**
     * Reassigned on every write, because each setter builds and applies its own fresh editor.
     */
    private SharedPreferences.Editor editor;

    public static SharePreferences getInstance() {
        if (instance == null) {
            instance = new SharePreferences();
        }
        return instance;
    }

    /**
     * Does nothing if getInstance has never been called; otherwise it removes every key in the
     * file, and later reads return their defaults.
     */
    public static void clearSharePreference() {
        if (instance != null && instance.preferences != null) {
            instance.preferences.edit().clear().apply();
        }
    }

    public SharePreferences() {
        // Needs Application.getInstance to give a usable Context. MODE_PRIVATE limits the file to
        // this app.
        preferences = Application.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void setUserName(String userName) {
        setString(Keys.USER_NAME, userName);
    }

    public String getUserName() {
        return getString(Keys.USER_NAME, "");
    }

    public void setType(String new_type) {
        setString(Keys.TYPE, new_type);
    }

    public String getType() {
        return getString(Keys.TYPE, "");
    }

    public String setMonth(String month) {
        // Returns its argument unchanged, e.g. setMonth("5") stores "5" and returns "5".
        setString(Keys.MONTH, month);
        return month;
    }

    public String getMonth() {
        return getString(Keys.MONTH, "");
    }

    public String setYear(String year) {
        setString(Keys.YEAR, year);
        return null;
    }

    public String getYear() {
        return getString(Keys.YEAR, "");
    }

    public void setIsLogin(boolean isLogin) {
        setBoolean(Keys.IS_LOGIN, isLogin);
    }

    public boolean getIsLogin() {
        return getBoolean(Keys.IS_LOGIN, false);
    }

    public void setIsAddedCommonFragment(boolean isAdded) {
        setBoolean(Keys.IS_ADDED_COMM_FRAGMENT, isAdded);
    }

    public boolean getIsAddedCommonFragment() {
        return getBoolean(Keys.IS_ADDED_COMM_FRAGMENT, false);
    }

    public void setIsOnline(boolean isOnline) {
        setBoolean(Keys.IS_ONLINE, isOnline);
    }

    public boolean getIsOnline() {
        // Unlike the other flags, this defaults to true, so a fresh install reads as online until
        // setIsOnline(false) is stored.
        return getBoolean(Keys.IS_ONLINE, true);
    }

    public void setIsLastChapterSelect(boolean isLastSelect) {
        setBoolean(Keys.IS_LAST_CHAPTER_SELECTED, isLastSelect);
    }

    public boolean getIsLastChapterSelect() {
        return getBoolean(Keys.IS_LAST_CHAPTER_SELECTED, false);
    }

    /**
     * Login Response *
     */
    public void setLoginResponse(String loginResponse) {
        setString(Keys.LOGIN_RESPONSE, loginResponse);
    }

    public String getLoginResponse() {
        return getString(Keys.LOGIN_RESPONSE, "");
    }

    /**
     * Login response Email *
     */

    public void setLoginResponseEmail(String email) {
        setString(Keys.LOGIN_USER_EMAIL, email);
    }

    public String getLoginResponseEmail() {
        return getString(Keys.LOGIN_USER_EMAIL, "");
    }

    /**
     * Login response UserName *
     */

    public void setLoginResponseUserName(String userName) {
        setString(Keys.LOGIN_USER_NAME, userName);
    }

    public String getLoginResponseUserName() {
        // The default here is null, not an empty string as in getUserName, so callers see null
        // before the first setLoginResponseUserName.
        return getString(Keys.LOGIN_USER_NAME, null);
    }

    /**
     * Login response UserClass *
     */

    public void setLoginResponseUserClass(String userClass) {
        setString(Keys.LOGIN_USER_CLASS, userClass);
    }

    public String getLoginResponseUserClass() {
        return getString(Keys.LOGIN_USER_CLASS, null);
    }

    /**
     * Set Class *
     */

    public void setClasse(String classe) {
        setString(Keys.SET_CLASS, classe);
    }

    public String getClasse() {
        return getString(Keys.SET_CLASS, null);
    }

    /**
     * Login response User Subscribed *
     */

    public void setLoginResponseUserSubscribed(String userSubscribed) {
        setString(Keys.LOGIN_USER_SUBSCRIBED, userSubscribed);
    }

    public String getLoginResponseUserSubscribed() {
        return getString(Keys.LOGIN_USER_SUBSCRIBED, null);
    }

    /**
     * Login response User MobileNo *
     */

    public void setLoginResponseUserMobileNo(String mobileNo) {
        setString(Keys.LOGIN_USER_MOBILE_NO, mobileNo);
    }

    public String getLoginResponseUserMobileNo() {
        return getString(Keys.LOGIN_USER_MOBILE_NO, null);
    }

    /**
     * Login response User Password *
     */

    public void setLoginResponseUserPassword(String password) {
        setString(Keys.LOGIN_USER_PASSWORD, password);
    }

    public String getLoginResponseUserPassword() {
        return getString(Keys.LOGIN_USER_PASSWORD, null);
    }

    /**
     * Set Login Response Subscription Size *
     */

    public void setSubscriptionSize(String subScriptionSize) {
        setString(Keys.SET_SUBSCRIPTION_SIZE, subScriptionSize);
    }

    public String getSubscriptionSize() {
        return getString(Keys.SET_SUBSCRIPTION_SIZE, null);
    }

    /**
     * Login response Image Path
     **/

    public void setLoginResponseUserImagePath(String imagePath) {
        setString(Keys.LOGIN_USER_IMAGE_PATH, imagePath);
    }

    public String getLoginResponseUserImagePath() {
        return getString(Keys.LOGIN_USER_IMAGE_PATH, null);
    }

    /**
     * Classes List
     **/

    public void setClassesList(String classesList) {
        setString(Keys.CLASSES_LIST, classesList);
    }

    public String getClassesList() {
        return getString(Keys.CLASSES_LIST, null);
    }

    /**
     * chapterWise details
     **/

    public void setChapterIdClassSubId(String jsonObjectChapter) {
        // Stores the string exactly as given; nothing here parses or checks it as JSON.
        setString(Keys.CHAPTER_WISE_CHAPID_SUBID_CLASS, jsonObjectChapter);
    }

    public String getChapterIdClassSubId() {
        return getString(Keys.CHAPTER_WISE_CHAPID_SUBID_CLASS, "");
    }

    /**
     * offline chapterWise details
     **/

    public void setOfflineChapterIdClassSubId(String jsonObjectChapter) {
        setString(Keys.OFFLINE_CHAPTER_WISE_CHAPID_SUBID_CLASS, jsonObjectChapter);
    }

    public String getOfflineChapterIdClassSubId() {
        return getString(Keys.OFFLINE_CHAPTER_WISE_CHAPID_SUBID_CLASS, "");
    }

    /**
     * last chapter selected details
     **/

    public void setLastSelectedChapterDetails(String lastChapSelected) {
        setString(Keys.LAST_CHAPTER_SELECTED_DETAILS, lastChapSelected);
    }

    public String getLastSelectedChapterDetails() {
        return getString(Keys.LAST_CHAPTER_SELECTED_DETAILS, "");
    }

    /**
     * last subject selected
     **/

    public void setLastSelectedSubject(String lastSubjectSelected) {
        setString(Keys.LAST_CHAPTER_SELECTED_SUBJECT, lastSubjectSelected);
    }

    public String getLastSelectedSubject() {
        return getString(Keys.LAST_CHAPTER_SELECTED_SUBJECT, "");
    }

    /**
     * current video time
     **/
    public void setCurrentVideoTime(int currentVideoTime) {
        setInt(Keys.CURRENT_VIDEO_TIME, currentVideoTime);
    }

    public int getCurrentVideoTime() {
        // Returns 0 when no position has been stored yet.
        return getInt(Keys.CURRENT_VIDEO_TIME, 0);
    }

    /**
     * Set-Get Method
     */

    private void setString(String key, String value) {
        try {
            // A null value is ignored rather than removing the key. After setUserName("a") and
            // then setUserName(null), getUserName still returns "a".
            if (key == null || value == null || preferences == null) {
                return;
            }
            editor = preferences.edit();
            editor.putString(key, value);
            // apply updates the in-memory map at once and writes to disk in the background, so a
            // failed disk write is not reported to the caller.
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getString(String key, String defaultValue) {
        // The contains check returns defaultValue for a missing key without touching getString. If
        // a key holds another type, getString throws ClassCastException, and nothing here catches
        // it.
        if (preferences == null || key == null || !preferences.contains(key)) {
            return defaultValue;
        }
        return preferences.getString(key, defaultValue);
    }

    private void setInt(String key, int value) {
        try {
            // No null check on the value is needed, because int is primitive; the same holds for
            // the boolean, float and long setters.
            if (key == null || preferences == null)
                return;
            editor = preferences.edit();
            editor.putInt(key, value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getInt(String key, int defaultValue) {
        // Checking contains first means a stored 0 and a missing key are told apart only by
        // contains, not by the returned number.
        if (preferences == null || key == null || !preferences.contains(key))
            return defaultValue;
        return preferences.getInt(key, defaultValue);
    }

    private void setBoolean(String key, boolean value) {
        try {
            if (key == null || preferences == null)
                return;
            editor = preferences.edit();
            editor.putBoolean(key, value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        // A missing key yields defaultValue, e.g. getIsLogin gives false before setIsLogin runs.
        if (preferences == null || key == null || !preferences.contains(key))
            return defaultValue;
        return preferences.getBoolean(key, defaultValue);
    }

    private void setFloat(String key, float value) {
        try {
            if (key == null || preferences == null)
                return;
            editor = preferences.edit();
            editor.putFloat(key, value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private float getFloat(String key, float defaultValue) {
        // Follows the same contains-then-read rule as the other typed getters.
        if (preferences == null || key == null || !preferences.contains(key))
            return defaultValue;
        return preferences.getFloat(key, defaultValue);
    }

    private void setLong(String key, long value) {
        try {
            if (key == null || preferences == null)
                return;
            editor = preferences.edit();
            editor.putLong(key, value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private long getLong(String key, long defaultValue) {
        if (preferences == null || key == null || !preferences.contains(key))
            return defaultValue;
        return preferences.getLong(key, defaultValue);
    }

    /**
     * The string values are the names stored in the file. Changing one makes values saved under
     * the old string unreachable through these methods.
     */
    private interface Keys {
        String USER_NAME = "user_name";
        String TYPE = "type";
        String MONTH = "month";
        String YEAR = "year";
        String IS_LOGIN = "is_login";
        String IS_ADDED_COMM_FRAGMENT = "login_status";
        String IS_ONLINE = "is_online";
        String IS_LAST_CHAPTER_SELECTED = "is_lastchapter";
        String LOGIN_RESPONSE = "login_response";
        String LOGIN_USER_EMAIL = "login_response_email";
        String LOGIN_USER_NAME = "login_response_user_name";
        String LOGIN_USER_CLASS = "login_response_user_class";
        String SET_CLASS = "set_class";
        String LOGIN_USER_SUBSCRIBED = "login_response_user_subscribed";
        String LOGIN_USER_MOBILE_NO = "login_response_user_mobileNo";
        String LOGIN_USER_PASSWORD = "login_response_user_password";
        String SET_SUBSCRIPTION_SIZE = "subscription_size";
        String LOGIN_USER_IMAGE_PATH = "login_response_user_path_image";
        String CLASSES_LIST = "classes_list";
        String CHAPTER_WISE_CHAPID_SUBID_CLASS = "chapter_detail";
        String OFFLINE_CHAPTER_WISE_CHAPID_SUBID_CLASS = "offline_chapter_detail";
        String LAST_CHAPTER_SELECTED_DETAILS = "last_chap_details";
        String LAST_CHAPTER_SELECTED_SUBJECT = "last_chap_subject";
        String CURRENT_VIDEO_TIME = "current_video_time";
    }
}
