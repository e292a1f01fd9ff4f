/* Stand-in for the Open Source Physics library (org.opensourcephysics), which no registry here serves. */
package org.opensourcephysics.tools;

/**
 * Plain: no data tool is offered here.
 */
public class ToolForData {
  static public void setTool (ToolForData tool) { }
}
