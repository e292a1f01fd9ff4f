/* Stand-in for the Open Source Physics library (org.opensourcephysics), which no registry here serves. */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * The points added to it, each drawn as a marker, joined by lines where it is connected.
 */
public class InteractiveTrace implements Drawable {
  private final List<double[]> points = new ArrayList<double[]>();
  private Color color = Color.BLACK;
  private int markerSize = 4;
  private boolean connected = true;

  public void addPoint (double x, double y) { points.add(new double[] { x, y }); }
  public List<double[]> getPoints () { return points; }
  public void clear () { points.clear(); }
  public void setColor (Color value) { color = value; }
  public void setMarkerSize (int size) { markerSize = size; }
  public void setConnected (boolean value) { connected = value; }

  public void addBounds (double[] bounds) {
    for (double[] point : points) PlottingPanel2D.include(bounds, point[0], point[1]);
  }

  public void draw (PlottingPanel2D panel, Graphics2D g) {
    g.setColor(color);
    int[] last = null;
    for (double[] point : points) {
      int[] pix = { panel.xToPix(point[0]), panel.yToPix(point[1]) };
      g.fillRect(pix[0]-markerSize/2, pix[1]-markerSize/2, markerSize, markerSize);
      if (connected && last!=null) g.drawLine(last[0], last[1], pix[0], pix[1]);
      last = pix;
    }
  }
}
