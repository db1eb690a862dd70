/*
 * Groups the center lexical, links, center info and loyalty configuration for the home screen.
 * These can be set one by one or all at once through setArgs, which sorts loosely typed results
 * into the matching fields by runtime type.
 */
package com.pritalia.datas.bean;

import com.prinedor.proxyclient.model.remote.CenterLexical;
import com.prinedor.proxyclient.model.remote.CenterLoyaltyConfig;

public class HomeWSBean {

  private CenterLexical lexical;
  private Links links;
  private CenterInfo centerInfo;
  private CenterLoyaltyConfig infoLP;

  public CenterLexical getLexical() {
    return lexical;
  }

  public void setLexical(CenterLexical lexical) {
    this.lexical = lexical;
  }

  public Links getLinks() {
    return links;
  }

  public void setLinks(Links links) {
    this.links = links;
  }

  public CenterInfo getCenterInfo() {
    return centerInfo;
  }

  public void setCenterInfo(CenterInfo centerInfo) {
    this.centerInfo = centerInfo;
  }

  public CenterLoyaltyConfig getInfoLP() {
    return infoLP;
  }

  public void setInfoLP(CenterLoyaltyConfig infoLP) {
    this.infoLP = infoLP;
  }

  /**
   * Each argument goes to the first type check it passes. Null and unrecognised objects are
   * ignored, and fields that no argument matches keep their old values. When two arguments share a
   * type, the later one wins; for example, setArgs(infoA, links, infoB) ends with infoB as the
   * center info.
   */
  public void setArgs(final Object... args) {
    for (Object obj : args) {
      if (obj instanceof CenterLexical) {
        setLexical((CenterLexical) obj);
      } else if (obj instanceof Links) {
        setLinks((Links) obj);
      } else if (obj instanceof CenterInfo) {
        setCenterInfo((CenterInfo) obj);
      } else if (obj instanceof CenterLoyaltyConfig) {
        setInfoLP((CenterLoyaltyConfig) obj);
      }
    }
  }

}
