/* Stand-in for the Open Source Physics library (org.opensourcephysics), which no registry here serves. */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.display.Drawable;

/**
 * A line through points (x, y), broken where a point is not finite.
 */
public class ElementPolygon implements Drawable {
  private double[][] data = new double[0][];
  private Color lineColor = Color.BLACK;

  public void setData (double[][] points) { data = points; }
  public double[][] getData () { return data; }
  public void setLineColor (Color color) { lineColor = color; }

  public void addBounds (double[] bounds) {
    for (double[] point : data) PlottingPanel2D.include(bounds, point[0], point[1]);
  }

  public void draw (PlottingPanel2D panel, Graphics2D g) {
    Path2D.Double path = new Path2D.Double();
    boolean broken = true;
    for (double[] point : data) {
      boolean finite = Double.isFinite(point[0]) && Double.isFinite(point[1]);
      if (finite && broken) path.moveTo(panel.xToPix(point[0]), panel.yToPix(point[1]));
      else if (finite) path.lineTo(panel.xToPix(point[0]), panel.yToPix(point[1]));
      broken = !finite;
    }
    g.setColor(lineColor);
    g.draw(path);
  }
}
