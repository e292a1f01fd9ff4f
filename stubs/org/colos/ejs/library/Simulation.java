/* Stand-in for the EJS library (org.colos.ejs.library), which no registry here serves. */
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Runs a model and keeps its view up to date: a Swing timer plays the model a number of frames a second.
 */
public abstract class Simulation {
  public VideoUtilClass videoUtil;
  public MoodleConnection eMersion;

  private Model model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean autoplay = false;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private final javax.swing.Timer timer = new javax.swing.Timer(40, e -> step());
  private final List<Object[]> descriptionPages = new ArrayList<Object[]>();
  private final List<Window> descriptionWindows = new ArrayList<Window>();

  static public void setPathToLibrary (String path) { } // No library of EJS is read here

  public void setUnderEjs (boolean underEjs) { }
  public void setCodebase (URL codebase) { }
  public void setModel (Model model) { this.model = model; }
  public Model getModel () { return model; }
  public void setView (View view) { this.view = view; }
  public void setFPS (int fps) { timer.setDelay(1000/fps); }
  public void setStepsPerDisplay (int steps) { stepsPerDisplay = steps; }
  public void setAutoplay (boolean play) { autoplay = play; }
  /** The simulation takes no arguments of its own */
  public void processArguments (String[] args) { }

  public void play () { timer.start(); }
  public void pause () { timer.stop(); }
  public boolean isPlaying () { return timer.isRunning(); }
  public boolean isPaused () { return !timer.isRunning(); }

  /** Runs one frame: the steps per display, then the fixed relations and the view */
  public void step () {
    for (int i=0; i<stepsPerDisplay; i++) model._stepModel();
    updateAfterModelAction();
  }

  public void reset () {
    pause();
    model._resetModel();
    view.reset();
    view.initialize();
    view.update(); // the controls hold the model's values before the initialization reads them
    initialize();
    if (autoplay) play();
  }

  public void initialize () {
    model._initializeModel();
    updateAfterModelAction();
  }

  public void updateAfterModelAction () {
    model._updateModel();
    view.update();
  }

  /** Stops the run and disables the view */
  public void setEnded () {
    pause();
    for (String name : getWindowsList()) disable(view.getComponent(name));
  }

  static private void disable (Component component) {
    component.setEnabled(false);
    if (component instanceof Container) for (Component child : ((Container) component).getComponents()) disable(child);
  }

  /** Stops the run and disposes the windows, those of the description pages too */
  public void onExit () {
    pause();
    for (String name : getWindowsList()) ((Window) ((EjsControl) view).getElement(name).getObject()).dispose();
    for (Window window : descriptionWindows) window.dispose();
  }

  public List<String> getWindowsList () { return new ArrayList<String>(); }
  public String getMainWindow () { return null; }

  protected void setViewLocale () { }

  public void setLocaleItem (LocaleItem item, boolean updateView) {
    localeItem = item;
    setViewLocale();
  }

  public LocaleItem getLocaleItem () { return localeItem; }

  /** Returns the applet the model runs in, or null for a program */
  public LauncherApplet initEmersion () { return model._getApplet(); }

  public void addDescriptionPage (String name, int width, int height, boolean visible) {
    descriptionPages.add(new Object[] { name, width, height, visible });
  }

  /**
   * Shows each description page in a window of its own, in the screen's bottom right corner, open where the page is added as visible.
   * The windows are built on the Swing event thread, which alone lays out the pages
   */
  public void recreateDescriptionPanel () {
    if (!javax.swing.SwingUtilities.isEventDispatchThread()) {
      try { javax.swing.SwingUtilities.invokeAndWait(this::recreateDescriptionPanel); }
      catch (Exception exc) { exc.printStackTrace(); }
      return;
    }
    for (Object[] page : descriptionPages) {
      HtmlPageInfo info = model._getHtmlPageInfo((String) page[0], getLocaleItem());
      URL url = info==null ? null : ResourceLoader.getResource(info.getLink().replaceFirst("^\\./", ""));
      if (url==null) { System.err.println("Description page not found: "+page[0]); continue; }
      JFrame window = new JFrame(info.getTitle());
      descriptionWindows.add(window);
      try (java.io.InputStream in = url.openStream()) {
        JEditorPane pane = new JEditorPane("text/html", new String(in.readAllBytes(), "UTF-8")); // loaded before it is laid out
        pane.setEditable(false);
        pane.setCaretPosition(0); // from the page's top
        window.add(new JScrollPane(pane));
      }
      catch (java.io.IOException exc) { exc.printStackTrace(); }
      window.setSize((Integer) page[1], (Integer) page[2]);
      java.awt.Rectangle screen = java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
      window.setLocation(screen.x+screen.width-window.getWidth(), screen.y+screen.height-window.getHeight()); // beside the view's windows
      window.setVisible((Boolean) page[3]);
    }
  }
}
