package com.pritalia.datas.bean;

public class UserChangePassword {

    private String oldPassword;
    private String newPassword;

    public UserChangePassword(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
