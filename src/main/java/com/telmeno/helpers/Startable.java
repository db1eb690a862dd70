package com.telmeno.helpers;

public interface Startable {
    void start();

    void stop();
}
