/* Stand-in for the EJS library (org.colos.ejs.library), which no registry here serves. */
package org.colos.ejs.library.control.swing;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import org.colos.ejs.library.control.ControlElement;

/**
 * A field for an expression, bound to a String variable: Enter writes the text back and runs the action.
 */
public class ControlFunction extends ControlElement {
  private final FunctionTextField field = new FunctionTextField();

  public ControlFunction () {
    field.addActionListener(e -> userChanged("variable", field.getText(), "action"));
    field.addKeyListener(new KeyAdapter() {
      public void keyTyped (KeyEvent e) { if (e.getKeyChar()!='\n') userTyping("variable"); }
    });
  }

  @Override
  public Object getObject () { return field; }

  @Override
  protected void setValue (String property, Object value) {
    if (property.equals("independent")) field.setIndependent(value.toString());
    else if (!property.equals("variable")) super.setValue(property, value);
    else if (!value.toString().equals(field.getText())) field.setText(value.toString());
  }
}
