/* Stand-in for the EJS library (org.colos.ejs.library), which no registry here serves. */
package org.colos.ejs.library.control.swing;

import java.awt.Color;

import javax.swing.JTextField;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.ScriptableObject;

/**
 * A text field that holds an expression of one independent variable, in Java syntax,
 * evaluated by Rhino: JavaScript's Math has the same functions and constants, in doubles.
 */
public class FunctionTextField extends JTextField {
  static private final ScriptableObject scope;
  static private final Color ERROR_COLOR = new Color(255, 192, 192);
  static {
    Context context = Context.enter();
    try { scope = context.initStandardObjects(null, true); }
    finally { Context.exit(); }
  }

  private String independent = "x", compiledText = null;
  private Function function = null;

  public void setIndependent (String name) {
    independent = name;
    compiledText = null;
  }

  /**
   * Evaluates the text with the independent variable set to the value.
   * An empty or invalid text gives NaN, and the field shows the error.
   */
  public double evaluate (double value) {
    if (!getText().equals(compiledText)) {
      compiledText = getText();
      function = compile(independent, compiledText);
      setBackground(function==null ? ERROR_COLOR : Color.WHITE);
    }
    return evaluate(function, value);
  }

  /** Compiles the text as a function of the variable, or returns null if the text is not valid */
  static public Function compile (String variable, String text) {
    Context context = Context.enter();
    try { return context.compileFunction(scope, "function("+variable+"){return ("+text+");}", text, 1, null); }
    catch (RhinoException exc) { return null; }
    finally { Context.exit(); }
  }

  /** The value of a compiled function, NaN for no function or an error */
  static public double evaluate (Function function, double value) {
    if (function==null) return Double.NaN;
    Context context = Context.enter();
    try { return Context.toNumber(function.call(context, scope, scope, new Object[] { value })); }
    catch (RhinoException exc) { return Double.NaN; }
    finally { Context.exit(); }
  }
}
