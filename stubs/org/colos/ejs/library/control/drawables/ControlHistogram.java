/* Stand-in for the EJS library (org.colos.ejs.library), which no registry here serves. */
package org.colos.ejs.library.control.drawables;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display.Histogram;

/**
 * A histogram of the raw counts of the values the model appends, cleared at input where clearAtInput is true.
 */
public class ControlHistogram extends ControlElement {
  private final Histogram histogram = new Histogram();
  private boolean clearAtInput = true;

  @Override
  public Object getObject () { return histogram; }

  @Override
  public void initialize () { if (clearAtInput) histogram.clear(); }

  @Override
  public void resetTraces () { histogram.clear(); }

  @Override
  protected void setValue (String property, Object value) {
    switch (property) {
      case "binWidth" : histogram.setBinWidth(toDouble(value)); break;
      case "fillColor" : histogram.setFillColor(toColor(value)); break;
      case "lineColor" : histogram.setLineColor(toColor(value)); break;
      case "clearAtInput" : clearAtInput = toBoolean(value); break;
      default : super.setValue(property, value);
    }
  }
}
