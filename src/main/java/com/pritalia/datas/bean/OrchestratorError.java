/*
 * Error payload with a message and an untyped details object. Equality and hash code both cover
 * exactly these two fields and treat nulls as equal to each other.
 */
package com.pritalia.datas.bean;

public class OrchestratorError {

    private String message;
    private Object details;

    public String getMessage() {
        return message;
    }

    public Object getDetails() {
        return details;
    }

    /**
     * Two errors are equal when their messages and details are both equal or both null; details
     * uses the equals of whatever object it holds.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrchestratorError that = (OrchestratorError) o;

        if (message != null ? !message.equals(that.message) : that.message != null)
            return false;
        return !(details != null ? !details.equals(that.details) : that.details != null);

    }

    /**
     * Combines the two field hashes, with 0 for null, as 31 × message hash + details hash, which
     * matches the fields that equals compares.
     */
    @Override
    public int hashCode() {
        int result = message != null ? message.hashCode() : 0;
        result = 31 * result + (details != null ? details.hashCode() : 0);
        return result;
    }
}
