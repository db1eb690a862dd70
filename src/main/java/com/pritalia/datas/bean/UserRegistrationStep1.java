package com.pritalia.datas.bean;

/**
 * First step of a sign-up with e-mail validation: the orchestrator sends a code to the e-mail address.
 */
public class UserRegistrationStep1 {

    private String email;
    private String password;
    private String fidCenterId;

    public UserRegistrationStep1(String email, String password, String fidCenterId) {
        this.email = email;
        this.password = password;
        this.fidCenterId = fidCenterId;
    }
}
