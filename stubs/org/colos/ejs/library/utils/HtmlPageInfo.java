/* Stand-in for the EJS library (org.colos.ejs.library), which no registry here serves. */
package org.colos.ejs.library.utils;

/**
 * The title and link of an HTML page in one language.
 */
public class HtmlPageInfo {
  private final LocaleItem locale;
  private final String title, link;

  public HtmlPageInfo (LocaleItem locale, String title, String link) {
    this.locale = locale;
    this.title = title;
    this.link = link;
  }

  public LocaleItem getLocaleItem () { return locale; }
  public String getTitle () { return title; }
  public String getLink () { return link; }
}
