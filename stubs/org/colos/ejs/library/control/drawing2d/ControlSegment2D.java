/* Stand-in for the EJS library (org.colos.ejs.library), which no registry here serves. */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementSegment;

/**
 * A segment from (x, y) to (x+sizeX, y+sizeY).
 */
public class ControlSegment2D extends ControlElement {
  private final ElementSegment segment = new ElementSegment();

  @Override
  public Object getObject () { return segment; }

  @Override
  protected void setValue (String property, Object value) {
    switch (property) {
      case "x" : segment.setX(toDouble(value)); break;
      case "y" : segment.setY(toDouble(value)); break;
      case "sizeX" : segment.setSizeX(toDouble(value)); break;
      case "sizeY" : segment.setSizeY(toDouble(value)); break;
      case "lineColor" : segment.setLineColor(toColor(value)); break;
      default : super.setValue(property, value);
    }
  }
}
