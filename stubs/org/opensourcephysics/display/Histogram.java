/* Stand-in for the Open Source Physics library (org.opensourcephysics), which no registry here serves. */
package org.opensourcephysics.display;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Map;
import java.util.TreeMap;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Counts values in bins of a width, on multiples of that width, and draws the counts as bars.
 */
public class Histogram implements Drawable {
  private final Map<Long,Integer> bins = new TreeMap<Long,Integer>();
  private double binWidth = 1;
  private Color fillColor = Color.BLUE, lineColor = Color.BLACK;

  /** One count in the bin that holds the value: NaN is not counted */
  public void append (double value) {
    if (!Double.isNaN(value)) bins.merge((long) Math.floor(value/binWidth), 1, Integer::sum);
  }

  /** The count in the bin that holds the value */
  public int getCount (double value) { return bins.getOrDefault((long) Math.floor(value/binWidth), 0); }

  public void clear () { bins.clear(); }
  public void setBinWidth (double width) { binWidth = width; }
  public void setFillColor (Color color) { fillColor = color; }
  public void setLineColor (Color color) { lineColor = color; }

  public void addBounds (double[] bounds) {
    for (Map.Entry<Long,Integer> bin : bins.entrySet()) {
      PlottingPanel2D.include(bounds, bin.getKey()*binWidth, 0);
      PlottingPanel2D.include(bounds, (bin.getKey()+1)*binWidth, bin.getValue());
    }
  }

  public void draw (PlottingPanel2D panel, Graphics2D g) {
    for (Map.Entry<Long,Integer> bin : bins.entrySet()) {
      int left = panel.xToPix(bin.getKey()*binWidth), right = panel.xToPix((bin.getKey()+1)*binWidth);
      int top = panel.yToPix(bin.getValue()), bottom = panel.yToPix(0);
      g.setColor(fillColor);
      g.fillRect(left, top, right-left, bottom-top);
      g.setColor(lineColor);
      g.drawRect(left, top, right-left, bottom-top);
    }
  }
}
