/* Stand-in for the EJS library (org.colos.ejs.library), which no registry here serves. */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A button that runs its action when pressed.
 */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton () {
    button.addActionListener(e -> userChanged(null, null, "action"));
  }

  @Override
  public Object getObject () { return button; }
}
