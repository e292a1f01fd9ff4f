/* Stand-in for the EJS library (org.colos.ejs.library), which no registry here serves. */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;
import javax.swing.JToggleButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A check box bound to a boolean variable: a click writes it back, runs actionon when it
 * becomes selected, actionoff when it does not, and action at any click.
 */
public class ControlCheckBox extends ControlElement {
  private final JToggleButton button;

  public ControlCheckBox () { this(new JCheckBox()); }

  protected ControlCheckBox (JToggleButton button) {
    this.button = button;
    button.addActionListener(e -> userChanged("variable", button.isSelected(), button.isSelected() ? "actionon" : "actionoff", "action"));
  }

  @Override
  public Object getObject () { return button; }

  @Override
  protected void setValue (String property, Object value) {
    if (property.equals("variable") || property.equals("selected")) button.setSelected(toBoolean(value));
    else super.setValue(property, value);
  }
}
