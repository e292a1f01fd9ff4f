/* Stand-in for the Open Source Physics library (org.opensourcephysics), which no registry here serves. */
package org.opensourcephysics.display;

import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * What a plotting panel draws.
 */
public interface Drawable {
  void draw (PlottingPanel2D panel, Graphics2D g);

  /** Widens the bounds {xmin, xmax, ymin, ymax} to hold the data, with PlottingPanel2D.include */
  void addBounds (double[] bounds);
}
