/* Stand-in for the EJS library (org.colos.ejs.library), which no registry here serves. */
package org.colos.ejs.library.control.swing;

import javax.swing.JRadioButton;

/**
 * A radio button bound to a boolean variable, with the properties of a check box.
 */
public class ControlRadioButton extends ControlCheckBox {
  public ControlRadioButton () { super(new JRadioButton()); }
}
