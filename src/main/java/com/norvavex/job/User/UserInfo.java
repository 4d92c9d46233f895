/*
 * Wraps one private SharedPreferences file, user_info, behind typed getters and savers. Every
 * write uses apply(): it is written to disk later, but reads see the new value at once. The saved
 * user is stored as Gson JSON and also serves as the login flag, and the search history is stored
 * as a JSON array of strings.
 */
package com.norvavex.job.User;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's data in SharedPreferences: the login (user, token, nickname, signature, age, sex,
 * picture), the chosen city and the search history. Strings default to "".
 */
public class UserInfo {
    private static final String USER = "user", TOKEN = "token", NICK_NAME = "nickName",
            SIGNATURE = "signature", AGE = "age", SEX = "sex", PIC = "pic", CITY = "city",
            SEARCH_LIST = "searchList";
    private SharedPreferences sp;

    private UserInfo(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a new wrapper rather than reusing one; all the wrappers use the same named
     * preferences, so a change made through one is visible through any other.
     */
    public static UserInfo getInstance(Context context) {
        return new UserInfo(context);
    }

    private void save(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void saveUser(UserInfoModel model) {
        save(USER, new Gson().toJson(model));
    }

    /**
     * Login state is only whether a non-empty user is saved; the token is not checked.
     */
    public boolean isLogin() {
        return !sp.getString(USER, "").equals("");
    }

    /**
     * Forgets the login. The city and the search history stay.
     */
    public void loginOff() {
        // A single editor removes all seven login keys in one apply, so a logout is never written
        // half-done.
        sp.edit().remove(USER).remove(TOKEN).remove(NICK_NAME).remove(SIGNATURE).remove(AGE)
                .remove(SEX).remove(PIC).apply();
    }

    public void saveToken(String token) {
        save(TOKEN, token);
    }

    public String getToken() {
        return sp.getString(TOKEN, "");
    }

    public void saveNickName(String nickName) {
        save(NICK_NAME, nickName);
    }

    public String getNickName() {
        return sp.getString(NICK_NAME, "");
    }

    public void saveSignature(String signature) {
        save(SIGNATURE, signature);
    }

    public String getSignature() {
        return sp.getString(SIGNATURE, "");
    }

    public void saveAge(String age) {
        save(AGE, age);
    }

    public void saveSex(String sex) {
        save(SEX, sex);
    }

    public void savePic(String pic) {
        save(PIC, pic);
    }

    public String getUserPic() {
        return sp.getString(PIC, "");
    }

    public void saveCity(String city) {
        save(CITY, city);
    }

    public String getCity() {
        return sp.getString(CITY, "");
    }

    public void saveSearchList(List<String> list) {
        save(SEARCH_LIST, new Gson().toJson(list));
    }

    public List<String> getSearchList() {
        // An absent key reads as "[]", which gives an empty list; the null check covers a stored
        // value that Gson parses as null.
        List<String> list = new Gson().fromJson(sp.getString(SEARCH_LIST, "[]"), new TypeToken<List<String>>() {
        }.getType());
        return list == null ? new ArrayList<String>() : list;
    }
}
