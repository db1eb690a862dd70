package com.pritalia.datas.bean.queue;

import com.google.gson.annotations.SerializedName;

/**
 * The body of the queue service's error answers.
 */
public class ErrorResponse {
  @SerializedName("message") private String message = null;

  public String getMessage() {
    return message;
  }
}
