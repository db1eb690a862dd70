/*
 * Holds an orchestrator reply: a status code, a typed payload, an optional OrchestratorError and
 * an untyped info object, all exposed read-only. The detail helpers read the error's details as a
 * Gson LinkedTreeMap and pull single keys out of it. Each one returns a fallback (null, 0 or an
 * empty string) instead of throwing when there is no error, no details, or the details have
 * another shape.
 */
package com.pritalia.datas.bean;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

/**
 * Orchestrator specific request/response.
 * The response contains a response object.
 * @param <T> Response object
 */
public class OrchestratorResponse<T>
{
    private int status;
    private T response;

    private OrchestratorError error;

    /**
     * Left as Object because its JSON shape is not fixed; callers must cast it themselves.
     */
    private Object info;

    public int getStatus()
    {
        return status;
    }

    public T getResponse()
    {
        return response;
    }

    public OrchestratorError getError()
    {
        return error;
    }

    public String getErrorMessage()
    {
        return (error != null) ? error.getMessage() : null;
    }

    public Object getErrorDetails()
    {
        return (error != null) ? error.getDetails() : null;
    }

    /**
     * Returns null when there is no error or no details. It also returns null when the cast fails,
     * because the exception is swallowed.
     */
    public ArrayList<String> getOrigins()
    {
        ArrayList<String> origins = null;

        if (error != null && error.getDetails() != null)
        {
            try
            {
                // Gson parses untyped JSON arrays into ArrayList, which is why the "origins" value
                // is cast to that type.
                origins = ((LinkedTreeMap<?, ArrayList<String>>) error.getDetails()).get("origins");
            }
            catch (Exception e)
            {
                // Nothing to do
            }
        }

        return origins;
    }



    /**
     * Get the customer status on partial information error (customer already exist)
     */
    public String getStatusCustomer()
    {
        String status = null;

        if (error != null && error.getDetails() != null)
        {
            try
            {
                // A missing "status" key yields null, the same result as a failed cast.
                status = ((LinkedTreeMap<?, String>) error.getDetails()).get("status");
            }
            catch (Exception e)
            {
                // Nothing to do
            }
        }

        return status;
    }


    /**
     * Get the current registration step when missing information happened
     */
    public int getCurrentStep()
    {
        try
        {
            if (error != null && error.getDetails() != null)
            {
                // Gson reads untyped JSON numbers as Double, so a step of 2 arrives as 2.0 and
                // intValue gives 2. A missing key makes the cast yield null, so intValue throws a
                // NullPointerException, which lands in the catch.
                return ((Double)(((LinkedTreeMap<?, ?>)error.getDetails()).get("currentRegistrationStep"))).intValue();
            }
        }
        catch (Exception e)
        {
            // Prints an empty line instead of "null" when the exception carries no message, which
            // is common for a NullPointerException.
            System.err.println( e.getLocalizedMessage() == null ? "" : e.getLocalizedMessage());
        }
        // 0 is shared by "no error", "no details" and "unreadable step", so callers cannot tell
        // these apart.
        return 0;
    }


    /**
     * Get error code
     */
    public String getErrorCode()
    {
        // Stays "" when there is no error, no details or the cast fails. If the details lack a
        // "code" key, get returns null, so the result can also be null.
        String code = "";

        if (error != null && error.getDetails() != null)
        {
            try
            {
                code = ((LinkedTreeMap<?, String>) error.getDetails()).get("code");
            }
            catch (Exception e)
            {
                // Nothing to do
            }
        }

        return code;
    }

    public Object getInfo()
    {
        return info;
    }
}
