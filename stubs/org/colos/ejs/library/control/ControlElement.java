/* Stand-in for the EJS library (org.colos.ejs.library), which no registry here serves. */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.JLabel;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * An element of a view: its properties are constants, bound to a variable of the view,
 * or bound to a method of a target, as EjsControl resolves them.
 */
public abstract class ControlElement {
  EjsControl control;
  private String position;
  private final Map<String,String> variables = new HashMap<String,String>(), methods = new HashMap<String,String>();
  private final Map<String,String> actions = new HashMap<String,String>();

  /** The object the view casts to */
  public abstract Object getObject();

  /** The component that holds the children of this element, null for a drawable */
  public Component getComponent() { return getObject() instanceof Component ? (Component) getObject() : null; }

  public ControlElement setProperty(String property, String value) {
    if (property.toLowerCase().startsWith("action") || property.equals("_ejs_SecondAction_")) {
      actions.put(property, value);
      return this;
    }
    variables.remove(property);
    methods.remove(property);
    String name = value.length()>1 && value.startsWith("%") && value.endsWith("%") ? value.substring(1, value.length()-1) : value;
    if (name.startsWith("_model.")) {
      methods.put(property, name);
      setValue(property, control.invoke(name));
    }
    else if (control.isVariable(name)) {
      variables.put(property, name);
      setValue(property, control.getValue(name));
    }
    else setValue(property, value);
    return this;
  }

  /** A variable of the view has a new value */
  void variableChanged(String variable, Object value) {
    for (Map.Entry<String,String> entry : variables.entrySet()) {
      if (entry.getValue().equals(variable)) setValue(entry.getKey(), value);
    }
  }

  /** Evaluates the properties bound to methods again */
  public void update() {
    for (Map.Entry<String,String> entry : methods.entrySet()) setValue(entry.getKey(), control.invoke(entry.getValue()));
  }

  /** Clears the element where it is marked to clear at input */
  public void initialize() { }

  /** Clears the data of a trace or histogram */
  public void resetTraces() { }

  /** The user changed a property: its variable is written back, then the actions run */
  protected void userChanged(String property, Object value, String... actionNames) {
    String variable = variables.get(property);
    if (variable!=null) control.userChanged(variable, value);
    for (String action : actionNames) if (actions.containsKey(action)) control.invoke(actions.get(action));
    if (actions.containsKey("_ejs_SecondAction_")) control.invoke(actions.get("_ejs_SecondAction_"));
  }

  /** Blocks the variable of a property while the user types its value */
  protected void userTyping(String property) {
    String variable = variables.get(property);
    if (variable!=null) control.blockVariable(variable);
  }

  /** Applies the value of a property: the common properties of Swing components */
  protected void setValue(String property, Object value) {
    Component component = getComponent();
    switch (property) {
      case "parent" :
        ControlElement parent = control.getElement(value.toString());
        if (parent.getObject() instanceof PlottingPanel2D) ((PlottingPanel2D) parent.getObject()).addDrawable((Drawable) getObject());
        else {
          Container container = (Container) parent.getComponent();
          container.add(component, position==null ? null : position.substring(0,1).toUpperCase()+position.substring(1));
          container.revalidate();
        }
        break;
      case "position" : position = value.toString(); break;
      case "visible" : component.setVisible(toBoolean(value)); break;
      case "size" : component.setPreferredSize(toDimension(value)); break;
      case "background" : component.setBackground(toColor(value)); break;
      case "foreground" : component.setForeground(toColor(value)); break;
      case "font" : component.setFont(toFont(value)); break;
      case "layout" : ((Container) component).setLayout(toLayout(value, (Container) component)); break;
      case "text" :
        if (component instanceof JLabel) ((JLabel) component).setText(value.toString());
        else if (component instanceof AbstractButton) ((AbstractButton) component).setText(value.toString());
        break;
      case "editable" : ((javax.swing.text.JTextComponent) component).setEditable(toBoolean(value)); break;
      case "columns" : ((javax.swing.JTextField) component).setColumns(toInt(value)); break;
      default : // properties with no effect here
    }
  }

  static public boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
  }

  static public double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  static public int toInt(Object value) { return (int) toDouble(value); }

  static public int[] toInts(Object value) {
    String[] parts = value.toString().split(",");
    int[] numbers = new int[parts.length];
    for (int i=0; i<parts.length; i++) numbers[i] = Integer.parseInt(parts[i].trim());
    return numbers;
  }

  static public Dimension toDimension(Object value) {
    int[] size = toInts(value);
    return new Dimension(size[0], size[1]);
  }

  /** A colour name such as RED or LIGHTGRAY, or r,g,b */
  static public Color toColor(Object value) {
    String name = value.toString().trim();
    if (name.contains(",")) {
      int[] rgb = toInts(name);
      return new Color(rgb[0], rgb[1], rgb[2]);
    }
    switch (name.toUpperCase()) {
      case "WHITE" : return Color.WHITE;
      case "RED" : return Color.RED;
      case "BLUE" : return Color.BLUE;
      case "GREEN" : return Color.GREEN;
      case "ORANGE" : return Color.ORANGE;
      case "LIGHTGRAY" : return Color.LIGHT_GRAY;
      default : return Color.BLACK;
    }
  }

  /** A font as Family,STYLE,size */
  static private Font toFont(Object value) {
    String[] parts = value.toString().split(",");
    int style = "BOLD".equals(parts[1]) ? Font.BOLD : "ITALIC".equals(parts[1]) ? Font.ITALIC : Font.PLAIN;
    return new Font(parts[0], style, Integer.parseInt(parts[2]));
  }

  /** A layout as border, BORDER:h,v, GRID:rows,cols,h,v, FLOW:align,h,v, HBOX or VBOX */
  static private LayoutManager toLayout(Object value, Container container) {
    String[] parts = value.toString().split(":");
    String kind = parts[0].toUpperCase();
    if (kind.equals("HBOX")) return new BoxLayout(container, BoxLayout.X_AXIS);
    if (kind.equals("VBOX")) return new BoxLayout(container, BoxLayout.Y_AXIS);
    if (kind.equals("GRID")) {
      int[] grid = toInts(parts[1]);
      return new GridLayout(grid[0], grid[1], grid[2], grid[3]);
    }
    if (kind.equals("FLOW")) {
      String align = parts[1].substring(0, parts[1].indexOf(',')).toUpperCase();
      int[] gaps = toInts(parts[1].substring(parts[1].indexOf(',')+1));
      return new FlowLayout(align.equals("LEFT") ? FlowLayout.LEFT : align.equals("RIGHT") ? FlowLayout.RIGHT : FlowLayout.CENTER, gaps[0], gaps[1]) {
        private int laidOutHeight = -1;

        /** As high as the rows that the components wrap onto in the width of the container */
        @Override
        public Dimension preferredLayoutSize (Container target) {
          Dimension size = super.preferredLayoutSize(target);
          if (target.getWidth()==0 || size.width<=target.getWidth()) return size;
          int x = 0, height = 0, rowHeight = 0;
          for (Component component : target.getComponents()) {
            if (!component.isVisible()) continue;
            Dimension preferred = component.getPreferredSize();
            if (x>0 && x+preferred.width+2*getHgap()>target.getWidth()) {
              height += rowHeight+getVgap();
              x = rowHeight = 0;
            }
            x += preferred.width+getHgap();
            rowHeight = Math.max(rowHeight, preferred.height);
          }
          return new Dimension(target.getWidth(), height+rowHeight+2*getVgap());
        }

        /** Lays out again once the width is known, if the components wrap onto more rows */
        @Override
        public void layoutContainer (Container target) {
          super.layoutContainer(target);
          int height = preferredLayoutSize(target).height;
          if (height!=laidOutHeight && target instanceof javax.swing.JComponent) javax.swing.SwingUtilities.invokeLater(((javax.swing.JComponent) target)::revalidate);
          laidOutHeight = height;
        }
      };
    }
    if (parts.length>1) {
      int[] gaps = toInts(parts[1]);
      return new BorderLayout(gaps[0], gaps[1]);
    }
    return new BorderLayout();
  }
}
