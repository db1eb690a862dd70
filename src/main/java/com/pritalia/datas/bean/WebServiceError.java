/*
 * Describes an error reply with a status, message and origin, plus error and info payloads that
 * share the type T. There are only getters and no constructor arguments, so the fields are filled
 * only through reflection, such as JSON deserialization.
 */
package com.pritalia.datas.bean;

/**
 * Web service error
 */
public class WebServiceError<T>
{
    private int status;
    private String message;
    private String origin;
    private T error;
    private T info;

    public int getStatus()
    {
        return status;
    }

    public String getMessage()
    {
        return message;
    }

    public T getError()
    {
        return error;
    }

    public T getInfo()
    {
        return info;
    }

    public String getOrigin()
    {
        return origin;
    }
}
