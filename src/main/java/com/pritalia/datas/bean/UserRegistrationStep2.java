package com.pritalia.datas.bean;

/**
 * Second step of a sign-up with e-mail validation: the code that the customer received.
 */
public class UserRegistrationStep2 {

    private String email;
    private String fidCenterId;
    private String code;

    public UserRegistrationStep2(String email, String fidCenterId, String code) {
        this.email = email;
        this.fidCenterId = fidCenterId;
        this.code = code;
    }
}
