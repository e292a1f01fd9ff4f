/* Stand-in for the EJS library (org.colos.ejs.library), which no registry here serves. */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * A trace of the points the model adds, cleared at input where clearAtInput is true.
 */
public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();
  private boolean clearAtInput = false;

  @Override
  public Object getObject () { return trace; }

  @Override
  public void initialize () { if (clearAtInput) trace.clear(); }

  @Override
  public void resetTraces () { trace.clear(); }

  @Override
  protected void setValue (String property, Object value) {
    switch (property) {
      case "color" : trace.setColor(toColor(value)); break;
      case "markersize" : trace.setMarkerSize(toInt(value)); break;
      case "connected" : trace.setConnected(toBoolean(value)); break;
      case "clearAtInput" : clearAtInput = toBoolean(value); break;
      default : super.setValue(property, value); // the style POST draws each point as a marker
    }
  }
}
