/* Stand-in for the EJS library (org.colos.ejs.library), which no registry here serves. */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.swing.FunctionTextField;
import org.mozilla.javascript.Function;
import org.opensourcephysics.drawing2d.ElementPolygon;

/**
 * A curve of points (functionx, functiony) as its variable runs from min to max,
 * computed again when one of these changes.
 */
public class ControlAnalyticCurve2D extends ControlElement {
  private final ElementPolygon curve = new ElementPolygon();
  private int points = 100;
  private double min = 0, max = 1;
  private String variable = "x", functionx = "x", functiony = "0", computed = null;

  @Override
  public Object getObject () { return curve; }

  @Override
  public void update () {
    super.update();
    String inputs = points+" "+min+" "+max+" "+variable+" "+functionx+" "+functiony;
    if (inputs.equals(computed)) return;
    computed = inputs;
    Function fx = FunctionTextField.compile(variable, functionx), fy = FunctionTextField.compile(variable, functiony);
    double[][] data = new double[points][];
    for (int i=0; i<points; i++) {
      double value = points>1 ? min+i*(max-min)/(points-1) : min;
      data[i] = new double[] { FunctionTextField.evaluate(fx, value), FunctionTextField.evaluate(fy, value) };
    }
    curve.setData(data);
  }

  @Override
  protected void setValue (String property, Object value) {
    switch (property) {
      case "points" : points = toInt(value); break;
      case "min" : min = toDouble(value); break;
      case "max" : max = toDouble(value); break;
      case "variable" : variable = value.toString(); break;
      case "functionx" : functionx = value.toString(); break;
      case "functiony" : functiony = value.toString(); break;
      case "lineColor" : curve.setLineColor(toColor(value)); break;
      default : super.setValue(property, value);
    }
  }
}
