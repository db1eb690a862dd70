package com.pritalia.helper;

import com.pritalia.datas.bean.User;

import java.util.HashMap;
import java.util.Map;

/**
 * What the Instant Deals SDK is told of the signed-in customer.
 */
public final class InstantDealsHelper {

    private InstantDealsHelper() {
    }

    public static Map<String, String> getCustomerFromUser(User user) {
        Map<String, String> customer = new HashMap<>();
        customer.put("customerId", user.getCustomerId());
        customer.put("email", user.getEmail());
        customer.put("firstName", user.getFirstName());
        customer.put("lastName", user.getLastName());
        return customer;
    }
}
