/* Stand-in for the Open Source Physics library (org.opensourcephysics), which no registry here serves. */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.display.Drawable;

/**
 * A panel that draws its drawables over axes with tick labels. Each axis spans its
 * minimum and maximum, or the bounds of the data where it autoscales.
 */
public class PlottingPanel2D extends JPanel {
  static private final int LEFT = 55, RIGHT = 15, TOP = 25, BOTTOM = 40;
  private final List<Drawable> drawables = new ArrayList<Drawable>();
  private final double[] limits = { 0, 1, 0, 1 }, range = new double[4];
  private boolean autoscaleX = false, autoscaleY = false;
  private String title = "", titleX = "";

  public void addDrawable (Drawable drawable) { drawables.add(drawable); }
  public void setAutoscaleX (boolean autoscale) { autoscaleX = autoscale; }
  public void setAutoscaleY (boolean autoscale) { autoscaleY = autoscale; }
  /** Sets the minimum X (0), maximum X (1), minimum Y (2) or maximum Y (3) */
  public void setLimit (int index, double value) { limits[index] = value; }
  public void setTitle (String text) { title = text; }
  public void setTitleX (String text) { titleX = text; }

  /** Widens the bounds {xmin, xmax, ymin, ymax} to hold the point, where it is finite */
  static public void include (double[] bounds, double x, double y) {
    if (!Double.isFinite(x) || !Double.isFinite(y)) return;
    bounds[0] = Math.min(bounds[0], x);
    bounds[1] = Math.max(bounds[1], x);
    bounds[2] = Math.min(bounds[2], y);
    bounds[3] = Math.max(bounds[3], y);
  }

  public int xToPix (double x) { return LEFT+(int) Math.round((x-range[0])/(range[1]-range[0])*(getWidth()-LEFT-RIGHT)); }
  public int yToPix (double y) { return getHeight()-BOTTOM-(int) Math.round((y-range[2])/(range[3]-range[2])*(getHeight()-TOP-BOTTOM)); }

  /** Sets the ranges of the axes from the limits, or from the data where they autoscale */
  private void scale () {
    double[] bounds = { Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
    for (Drawable drawable : drawables) drawable.addBounds(bounds);
    System.arraycopy(limits, 0, range, 0, 4);
    for (int axis=0; axis<2; axis++) {
      boolean autoscale = axis==0 ? autoscaleX : autoscaleY;
      if (autoscale && bounds[2*axis]<=bounds[2*axis+1]) System.arraycopy(bounds, 2*axis, range, 2*axis, 2);
      if (!(range[2*axis+1]>range[2*axis])) range[2*axis+1] = range[2*axis]+1;
    }
  }

  /** A step of 1, 2 or 5 times a power of ten that gives about five ticks over the range, 30 pixels apart at least */
  static private double tickStep (double width, int pixels) {
    double ticks = Math.max(1, Math.min(5, pixels/30)), step = Math.pow(10, Math.floor(Math.log10(width/ticks))), ratio = width/ticks/step;
    return step*(ratio>=5 ? 5 : ratio>=2 ? 2 : 1);
  }

  @Override
  protected void paintComponent (Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    scale();
    int right = getWidth()-RIGHT, bottom = getHeight()-BOTTOM;
    FontMetrics metrics = g.getFontMetrics();
    DecimalFormat format = new DecimalFormat("0.####");
    g.setColor(Color.BLACK);
    g.drawRect(LEFT, TOP, right-LEFT, bottom-TOP);
    for (int axis=0; axis<2; axis++) {
      double min = range[2*axis], max = range[2*axis+1], step = tickStep(max-min, axis==0 ? right-LEFT : bottom-TOP);
      for (double tick = Math.ceil(min/step)*step; tick<=max+step*1e-6; tick += step) {
        String label = format.format(Math.abs(tick)<step*1e-6 ? 0 : tick);
        if (axis==0) {
          int x = xToPix(tick);
          g.drawLine(x, bottom, x, bottom-5);
          g.drawString(label, x-metrics.stringWidth(label)/2, bottom+metrics.getAscent()+2);
        }
        else {
          int y = yToPix(tick);
          g.drawLine(LEFT, y, LEFT+5, y);
          g.drawString(label, LEFT-metrics.stringWidth(label)-3, y+metrics.getAscent()/2);
        }
      }
    }
    g.drawString(titleX, (LEFT+right-metrics.stringWidth(titleX))/2, getHeight()-4);
    g.drawString(title, (LEFT+right-metrics.stringWidth(title))/2, TOP-6);
    g.clipRect(LEFT, TOP, right-LEFT+1, bottom-TOP+1);
    for (Drawable drawable : drawables) drawable.draw(this, g);
    g.dispose();
  }
}
