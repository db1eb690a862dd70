package com.telmeno.naosdk.api;

public enum TMOBILETYPE {
    ANDROID,
    IOS};
