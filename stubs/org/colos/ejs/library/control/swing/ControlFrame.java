/* Stand-in for the EJS library (org.colos.ejs.library), which no registry here serves. */
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.EjsControl;

/**
 * A frame: closing it hides it, or ends the program where its property exit is true.
 */
public class ControlFrame extends ControlWindow {
  private final JFrame frame;

  public ControlFrame () {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    GraphicsConfiguration screen = screens[Math.max(0, Math.min(EjsControl.getDefaultScreen(), screens.length-1))].getDefaultConfiguration();
    frame = new JFrame(screen);
    frame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
  }

  @Override
  public Object getObject () { return frame; }

  @Override
  public Component getComponent () { return frame.getContentPane(); }

  @Override
  protected void setValue (String property, Object value) {
    switch (property) {
      case "title" : frame.setTitle(value.toString()); break;
      case "size" : frame.setSize(toDimension(value)); break;
      case "location" :
        int[] location = toInts(value);
        java.awt.Rectangle bounds = frame.getGraphicsConfiguration().getBounds();
        frame.setLocation(bounds.x+location[0], bounds.y+location[1]);
        break;
      case "exit" : frame.setDefaultCloseOperation(toBoolean(value) ? WindowConstants.EXIT_ON_CLOSE : WindowConstants.HIDE_ON_CLOSE); break;
      default : super.setValue(property, value);
    }
  }
}
