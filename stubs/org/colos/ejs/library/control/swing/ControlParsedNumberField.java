/* Stand-in for the EJS library (org.colos.ejs.library), which no registry here serves. */
package org.colos.ejs.library.control.swing;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

/**
 * A field for a number, bound to a numeric variable and shown in its format:
 * Enter parses the typed value, writes it back and runs the action.
 */
public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField();
  private DecimalFormat format = new DecimalFormat("0.###");
  private Object number = 0;

  public ControlParsedNumberField () {
    field.addActionListener(e -> {
      try { userChanged("variable", Double.parseDouble(field.getText().trim()), "action"); }
      catch (NumberFormatException exc) { show(); } // an unreadable text shows the value again
    });
    field.addKeyListener(new KeyAdapter() {
      public void keyTyped (KeyEvent e) { if (e.getKeyChar()!='\n') userTyping("variable"); }
    });
  }

  @Override
  public Object getObject () { return field; }

  private void show () {
    String text = format.format(number);
    if (!text.equals(field.getText())) field.setText(text);
  }

  @Override
  protected void setValue (String property, Object value) {
    if (property.equals("variable")) number = value;
    else if (property.equals("format")) {
      format = new DecimalFormat(value.toString());
      format.setMinimumIntegerDigits(1);
    }
    else {
      super.setValue(property, value);
      return;
    }
    show();
  }
}
