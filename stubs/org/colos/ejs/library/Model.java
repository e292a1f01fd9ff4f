/* Stand-in for the EJS library (org.colos.ejs.library), which no registry here serves. */
package org.colos.ejs.library;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;

/**
 * The base of an EJS model: the generated model fills in the abstract methods.
 */
public abstract class Model {
  static public TranslatorUtil __translatorUtil;
  static public String[] __theArguments;
  static public LauncherApplet __theApplet;
  static public boolean __shouldBreak;

  public abstract HtmlPageInfo _getHtmlPageInfo (String name, LocaleItem locale);
  public abstract String _getClassEjsModel();
  public abstract java.util.Set<String> _getClassEjsResources();
  public abstract String _getClassModelDirectory();
  public abstract View _getView();
  public abstract Simulation _getSimulation();
  public abstract int _getPreferredStepsPerDisplay();
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _automaticResetSolvers();
  public abstract void _resetSolvers();
  public abstract void _stepModel();
  public abstract void _updateModel();
  public abstract void _freeMemory();

  public Simulation getSimulation() { return _getSimulation(); }
  public void _play() { getSimulation().play(); }
  public void _pause() { getSimulation().pause(); }
  public void _step() { getSimulation().step(); }
  public void _reset() { getSimulation().reset(); }
  public void _initialize() { getSimulation().initialize(); }
  /** Whether the model was handed an applet */
  public boolean _isApplet() { return __theApplet!=null; }
  public LauncherApplet _getApplet() { return __theApplet; }
}
