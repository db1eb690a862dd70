/*
 * Public-field tree for an FAQ reply: a response code and message, then categories that each hold
 * questions with their answers. Inside FAQ, the name Category refers to the inner class, not the
 * bean Category in the same package.
 */
package com.pritalia.datas.bean;

import java.util.List;

public class FAQ {

  public Response response;
  public List<Category> result;

  public class Response {
    public int code;
    public String message;
  }

  public class Category {

    public String id;
    public String category;
    public List<Question> questions;
  }

  public class Question {
    public String id;
    public String question;
    public String answer;
  }
}
