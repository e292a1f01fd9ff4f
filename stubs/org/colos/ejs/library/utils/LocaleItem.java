/* Stand-in for the EJS library (org.colos.ejs.library), which no registry here serves. */
package org.colos.ejs.library.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * A language a page or a view is given in: "_default_" is the default one.
 * There is one item for each name, so that equal names give equal items.
 */
public class LocaleItem {
  static private final Map<String,LocaleItem> items = new HashMap<String,LocaleItem>();
  private final String name;

  private LocaleItem (String name) { this.name = name; }

  static public LocaleItem getLocaleItem (String name) {
    return items.computeIfAbsent(name, LocaleItem::new);
  }

  public boolean isDefaultItem () { return "_default_".equals(name); }
}
