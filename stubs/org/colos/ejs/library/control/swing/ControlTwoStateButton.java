/* Stand-in for the EJS library (org.colos.ejs.library), which no registry here serves. */
package org.colos.ejs.library.control.swing;

import java.awt.Color;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A button with two states, given by its boolean variable: true shows textOn and a click
 * runs actionOn, false shows textOff and a click runs actionOff.
 */
public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private boolean state = true;
  private String textOn = "", textOff = "";
  private Color backgroundOn, backgroundOff;

  public ControlTwoStateButton () {
    button.addActionListener(e -> userChanged(null, null, state ? "actionOn" : "actionOff"));
  }

  @Override
  public Object getObject () { return button; }

  @Override
  protected void setValue (String property, Object value) {
    switch (property) {
      case "variable" : state = toBoolean(value); break;
      case "textOn" : textOn = value.toString(); break;
      case "textOff" : textOff = value.toString(); break;
      case "background" : backgroundOn = toColor(value); break;
      case "backgroundOff" : backgroundOff = toColor(value); break;
      default : super.setValue(property, value); return;
    }
    button.setText(state ? textOn : textOff);
    button.setBackground(state ? backgroundOn : backgroundOff);
  }
}
