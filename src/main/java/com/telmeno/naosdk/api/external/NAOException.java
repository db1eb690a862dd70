package com.telmeno.naosdk.api.external;

public class NAOException extends Exception {
    public NAOException(String message) {
        super(message);
    }
}
