/* Stand-in for the EJS library (org.colos.ejs.library), which no registry here serves. */
package org.colos.ejs.library.control.swing;

import java.awt.Window;
import java.util.LinkedHashSet;
import java.util.Set;

import org.colos.ejs.library.control.ControlElement;

/**
 * A window of a view. While windows are kept hidden, a window that is made visible waits,
 * and shows when they no longer are.
 */
public abstract class ControlWindow extends ControlElement {
  static private boolean keepHidden = false;
  static private final Set<ControlWindow> waiting = new LinkedHashSet<ControlWindow>();
  private boolean visible = false, hosted = false;

  static public void setKeepHidden (boolean keep) {
    keepHidden = keep;
    if (!keep) {
      for (ControlWindow window : waiting) window.show();
      waiting.clear();
    }
  }

  /** The caller hosts the content of this window: it never shows as a window of its own */
  public void setHosted () { hosted = true; }

  private void show () {
    Window window = (Window) getObject();
    if (window.isVisible()!=(visible && !hosted)) window.setVisible(visible && !hosted);
  }

  @Override
  protected void setValue (String property, Object value) {
    if (!property.equals("visible")) super.setValue(property, value);
    else {
      visible = toBoolean(value);
      if (keepHidden) waiting.add(this);
      else show();
    }
  }
}
