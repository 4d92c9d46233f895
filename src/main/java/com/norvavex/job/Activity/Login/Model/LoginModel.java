package com.norvavex.job.Activity.Login.Model;

/**
 * The logged-in user as the server returns it; token signs the profile requests.
 */
public class LoginModel {
    private String username;
    private String signature;
    private String age;
    private String sex;
    private String token;
    private String head;

    public String getUsername() {
        return username;
    }

    public String getSignature() {
        return signature;
    }

    public String getAge() {
        return age;
    }

    public String getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }

    public String getHead() {
        return head;
    }
}
