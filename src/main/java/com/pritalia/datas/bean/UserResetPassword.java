package com.pritalia.datas.bean;

/**
 * A new password with the code that the forgotten-password e-mail gave.
 */
public class UserResetPassword {

    private String email;
    private String code;
    private String password;

    public UserResetPassword(String email, String code, String password) {
        this.email = email;
        this.code = code;
        this.password = password;
    }
}
