/* Stand-in for the Open Source Physics library (org.opensourcephysics), which no registry here serves. */
package org.opensourcephysics.display;

import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * Settings of the runtime: the look and feel, and whether a launcher runs the program.
 */
public class OSPRuntime {
  static public boolean loadTranslatorTool = true;
  static public boolean loadExportTool = true;
  static private boolean launcherMode = false;

  /**
   * Sets the installed look and feel of that name or class name (Nimbus, Metal...),
   * or SYSTEM or CROSS_PLATFORM, and whether it decorates the windows.
   */
  static public void setLookAndFeel (boolean decorate, String name) {
    String className = name.equals("SYSTEM") ? UIManager.getSystemLookAndFeelClassName()
      : name.equals("CROSS_PLATFORM") ? UIManager.getCrossPlatformLookAndFeelClassName() : name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    }
    try { UIManager.setLookAndFeel(className); }
    catch (Exception exc) { System.err.println("Look and feel not found: "+name); }
    JFrame.setDefaultLookAndFeelDecorated(decorate);
  }

  static public void setLauncherMode (boolean mode) { launcherMode = mode; }
  static public boolean isLauncherMode () { return launcherMode; }
}
