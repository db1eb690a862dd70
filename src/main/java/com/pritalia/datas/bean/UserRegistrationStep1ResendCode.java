package com.pritalia.datas.bean;

/**
 * Asks the orchestrator to send the e-mail validation code of a sign-up again.
 */
public class UserRegistrationStep1ResendCode {

    private String email;
    private String fidCenterId;

    public UserRegistrationStep1ResendCode(String email, String fidCenterId) {
        this.email = email;
        this.fidCenterId = fidCenterId;
    }
}
