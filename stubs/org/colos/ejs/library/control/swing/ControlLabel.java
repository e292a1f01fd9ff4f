/* Stand-in for the EJS library (org.colos.ejs.library), which no registry here serves. */
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

/**
 * A label with a text, aligned LEFT, CENTER or RIGHT.
 */
public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  @Override
  public Object getObject () { return label; }

  @Override
  protected void setValue (String property, Object value) {
    if (!property.equals("alignment")) super.setValue(property, value);
    else {
      String alignment = value.toString().toUpperCase();
      label.setHorizontalAlignment(alignment.equals("LEFT") ? SwingConstants.LEFT : alignment.equals("RIGHT") ? SwingConstants.RIGHT : SwingConstants.CENTER);
    }
  }
}
