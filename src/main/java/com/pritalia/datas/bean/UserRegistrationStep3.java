package com.pritalia.datas.bean;

import java.io.Serializable;

/**
 * User base informations for registration.
 */
public class UserRegistrationStep3 extends UserAuthentication implements Serializable
{
}
