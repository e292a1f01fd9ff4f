/* Stand-in for the EJS library (org.colos.ejs.library), which no registry here serves. */
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;

/**
 * An applet that runs a model: the applet subclass creates it in init().
 */
@SuppressWarnings("removal")
public class LauncherApplet extends javax.swing.JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The frame that holds the applet, or null */
  public Frame getParentFrame () {
    for (Component c = getParent(); c!=null; c = c.getParent()) if (c instanceof Frame) return (Frame) c;
    return null;
  }

  /** Puts the content of the model's window into the applet: the window itself stays hidden */
  public void captureWindow (Model model, String name) {
    EjsControl view = (EjsControl) model._getView();
    ((ControlWindow) view.getElement(name)).setHosted();
    setContentPane((Container) view.getComponent(name));
  }

  public void destroy () {
    _model._freeMemory();
  }
}
