/* Stand-in for the Open Source Physics library (org.opensourcephysics), which no registry here serves. */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.display.Drawable;

/**
 * A segment from (x, y) to (x+sizeX, y+sizeY).
 */
public class ElementSegment implements Drawable {
  private double x, y, sizeX, sizeY;
  private Color lineColor = Color.BLACK;

  public void setX (double value) { x = value; }
  public void setY (double value) { y = value; }
  public double getY () { return y; }
  public void setSizeX (double value) { sizeX = value; }
  public void setSizeY (double value) { sizeY = value; }
  public void setLineColor (Color color) { lineColor = color; }

  public void addBounds (double[] bounds) {
    PlottingPanel2D.include(bounds, x, y);
    PlottingPanel2D.include(bounds, x+sizeX, y+sizeY);
  }

  public void draw (PlottingPanel2D panel, Graphics2D g) {
    g.setColor(lineColor);
    g.drawLine(panel.xToPix(x), panel.yToPix(y), panel.xToPix(x+sizeX), panel.yToPix(y+sizeY));
  }
}
