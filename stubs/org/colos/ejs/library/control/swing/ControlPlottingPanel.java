/* Stand-in for the EJS library (org.colos.ejs.library), which no registry here serves. */
package org.colos.ejs.library.control.swing;

import java.util.Arrays;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * A plotting panel: its axes span the minimum and maximum given, or the data where they autoscale.
 */
public class ControlPlottingPanel extends ControlElement {
  static private final List<String> LIMITS = Arrays.asList("minimumX", "maximumX", "minimumY", "maximumY");
  private final PlottingPanel2D panel = new PlottingPanel2D();

  @Override
  public Object getObject () { return panel; }

  @Override
  public void update () {
    super.update();
    panel.repaint();
  }

  @Override
  protected void setValue (String property, Object value) {
    switch (property) {
      case "autoscaleX" : panel.setAutoscaleX(toBoolean(value)); break;
      case "autoscaleY" : panel.setAutoscaleY(toBoolean(value)); break;
      case "title" : panel.setTitle(value.toString()); break;
      case "titleX" : panel.setTitleX(value.toString()); break;
      default :
        if (LIMITS.contains(property)) panel.setLimit(LIMITS.indexOf(property), toDouble(value));
        else super.setValue(property, value);
    }
  }
}
