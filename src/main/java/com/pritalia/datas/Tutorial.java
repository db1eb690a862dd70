/*
 * Holds one tutorial definition: id, name, targets, delay, repeat count, image, background colour,
 * and styled title, content and call-to-action texts. Each text keeps a list of per-language
 * values. Every accessor stores or returns values as they are, with no validation or defaults. The
 * nested text classes are non-static inner classes, so creating one by hand needs an enclosing
 * Tutorial instance, as in tutorial.new LangText().
 */
package com.pritalia.datas;

import java.util.List;

public class Tutorial {

  private String id;
  private String name;
  /**
   * The list is stored and returned by reference, so changes made by a caller show up here.
   */
  private List<String> targets;
  private int delay;
  private int repeat;
  private String image;
  private String backgroundColor;
  private TutorialText title;
  private TutorialText content;
  private TutorialCTA cta;

  public String getId() {
    return id;
  }

  public List<String> getTargets() {
    return targets;
  }

  public int getDelay() {
    return delay;
  }

  public int getRepeat() {
    return repeat;
  }

  public String getImage() {
    return image;
  }

  public String getBackgroundColor() {
    return backgroundColor;
  }

  public TutorialText getTitle() {
    return title;
  }

  public TutorialText getContent() {
    return content;
  }

  public TutorialCTA getCta() {
    return cta;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setTargets(List<String> targets) {
    this.targets = targets;
  }

  public void setDelay(int delay) {
    this.delay = delay;
  }

  public void setRepeat(int repeat) {
    this.repeat = repeat;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setBackgroundColor(String backgroundColor) {
    this.backgroundColor = backgroundColor;
  }

  public void setTitle(TutorialText title) {
    this.title = title;
  }

  public void setContent(TutorialText content) {
    this.content = content;
  }

  public void setCta(TutorialCTA cta) {
    this.cta = cta;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * One colour applies to the whole text, while each LangText entry in the list carries the
   * wording for one lang value.
   */
  public class TutorialText {

    private List<LangText> text;
    private String color;

    public List<LangText> getText() {
      return text;
    }

    public String getColor() {
      return color;
    }

    public void setText(List<LangText> text) {
      this.text = text;
    }

    public void setColor(String color) {
      this.color = color;
    }
  }

  /**
   * Pairs a lang string with its value. Nothing here prevents two entries with the same lang in
   * one list.
   */
  public class LangText {

    private String lang;
    private String value;

    public String getLang() {
      return lang;
    }

    public String getValue() {
      return value;
    }

    public void setLang(String lang) {
      this.lang = lang;
    }

    public void setValue(String value) {
      this.value = value;
    }
  }

  /**
   * Inherits the text list and colour from TutorialText and adds the link url and the button
   * background and border values.
   */
  public class TutorialCTA extends TutorialText {

    private String url;
    private String background;
    private String border;

    public String getBorder() {
      return border;
    }

    public String getBackground() {
      return background;
    }

    public String getUrl() {
      return url;
    }

    public void setBorder(String border) {
      this.border = border;
    }

    public void setBackground(String background) {
      this.background = background;
    }

    public void setUrl(String url) {
      this.url = url;
    }
  }

}
