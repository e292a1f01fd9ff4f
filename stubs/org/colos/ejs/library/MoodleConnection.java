/* Stand-in for the EJS library (org.colos.ejs.library), which no registry here serves.
 * A plain stand-in for the connection to a Moodle server: no server is reached from here. */
package org.colos.ejs.library;

public class MoodleConnection {
  public MoodleConnection (LauncherApplet applet, Simulation simulation) { }
}
