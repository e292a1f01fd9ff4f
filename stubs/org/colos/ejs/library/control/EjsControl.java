/* Stand-in for the EJS library (org.colos.ejs.library), which no registry here serves. */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlWindow;

/**
 * Holds the elements of a view and the variables they are bound to. The generated view
 * pushes the model's values with setValue() in propagateValues(), and reads back what the
 * user changes in read(String).
 */
public class EjsControl {
  static private int defaultScreen = 0;

  private final String replaceName;
  private final Map<String,ControlElement> elements = new LinkedHashMap<String,ControlElement>();
  private final Map<String,Object> values = new HashMap<String,Object>();
  private final Map<String,Object> targets = new HashMap<String,Object>();
  private final Set<String> listeners = new HashSet<String>();

  /**
   * @param replaceName the window that the caller hosts: it never shows as a window of its own
   */
  public EjsControl (Simulation simulation, String replaceName, Frame frame) {
    this.replaceName = replaceName;
    addTarget("_simulation", simulation);
  }

  /** The screen device that windows go on */
  static public void setDefaultScreen (int screen) { defaultScreen = screen; }
  static public int getDefaultScreen () { return defaultScreen; }

  public void addTarget (String name, Object target) { targets.put(name, target); }

  public ControlElement addElement (ControlElement element, String name) {
    element.control = this;
    if (name.equals(replaceName)) ((ControlWindow) element).setHosted();
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement (String name) { return elements.get(name); }
  public ControlElement getConfigurableElement (String name) { return elements.get(name); }

  /** The component of an element: for a window, its content pane */
  public Component getComponent (String name) { return elements.get(name).getComponent(); }

  /** Names the variables that the view reads back into the model */
  public void addListener (String name) { listeners.add(name); }

  boolean isVariable (String name) { return values.containsKey(name); }
  Object getValue (String name) { return values.get(name); }

  /** Gives a variable of the view a value: the properties bound to it follow */
  public void setValue (String name, Object value) {
    values.put(name, value);
    for (ControlElement element : elements.values()) element.variableChanged(name, value);
  }

  public boolean getBoolean (String name) { return ControlElement.toBoolean(values.get(name)); }
  public int getInt (String name) { return ControlElement.toInt(values.get(name)); }
  public double getDouble (String name) { return ControlElement.toDouble(values.get(name)); }
  public String getString (String name) { return values.get(name).toString(); }

  /** The user gave a variable a new value: the model reads it */
  void userChanged (String name, Object value) {
    setValue(name, value);
    if (listeners.contains(name)) read(name);
  }

  /** Invokes target.method() for a text such as _model.method(); with no target, on the simulation */
  Object invoke (String text) {
    int dot = text.indexOf('.');
    Object target = targets.get(dot<0 ? "_simulation" : text.substring(0, dot));
    try {
      return target.getClass().getMethod(text.substring(dot+1, text.indexOf('('))).invoke(target);
    }
    catch (Exception exc) {
      exc.printStackTrace();
      return null;
    }
  }

  /** Pushes the variables to the elements, evaluates the properties bound to methods and repaints */
  public void update () {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  /** Clears the elements marked to clear at input */
  public void initialize () {
    for (ControlElement element : elements.values()) element.initialize();
  }

  /** Clears every trace and histogram */
  public void resetTraces () {
    for (ControlElement element : elements.values()) element.resetTraces();
  }

  public void reset () { } // the generated view puts its default values back itself

  public void setUpdateSimulation (boolean update) { }
  public void setUserCodebase (java.net.URL codebase) { }
  public void addElementsMenuEntries () { }

  // Hooks that the generated view overrides
  public void read () { }
  public void read (String name) { }
  public void propagateValues () { }
  public void blockVariable (String name) { }
}
