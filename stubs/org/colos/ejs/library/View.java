/* Stand-in for the EJS library (org.colos.ejs.library), which no registry here serves. */
package org.colos.ejs.library;

/**
 * The view of a simulation: the generated view implements it through EjsControl.
 */
public interface View {
  java.awt.Component getComponent(String name);
  void reset();
  void initialize();
  void update();
  void resetTraces();
}
