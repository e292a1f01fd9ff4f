/*
 * Runs the transformation-method model as an applet: the static block clears two OSPRuntime
 * tool-loading flags, init registers search paths and the intro page, then builds the model and
 * keeps its simulation and view, and stop ends the simulation.
 */
package TalmeRia.Topic_1___Basic_Monte_Carlo.No5_TransformationMethod_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * An EjsApplet to encapsulate the No5_TransformationMethodSimulation
 *
 * @j2sSuppress
 */
public class No5_TransformationMethodApplet extends LauncherApplet {
  static {
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadExportTool = false;
  }

  /**
   * Initialises the applet and creates the model
   */
  public void init() {
    super.init();
    // The model folder is registered under the applet root, the code base and a plain relative
    // path.
    ResourceLoader.addAppletSearchPath("/Honours Computational Physics/Topic 1 - Basic Monte Carlo/");
    ResourceLoader.addSearchPath(getCodeBase()+"Honours Computational Physics/Topic 1 - Basic Monte Carlo/");
    ResourceLoader.addSearchPath("Honours Computational Physics/Topic 1 - Basic Monte Carlo/");
    No5_TransformationMethod._addHtmlPageInfo ("Intro Page", "_default_", "Intro Page", "./No5_TransformationMethod_Intro 1.html");
    // With a parent frame the model is named "MainFrame" and attached to it; otherwise name and
    // frame stay null.
    if(getParentFrame()!=null) {
      _model = new No5_TransformationMethod("MainFrame",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    else {
      _model = new No5_TransformationMethod(null,null,getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    // Runs only once model, simulation and view are assigned.
    _simulation.initEmersion ();
  }
  /** Resets the model */
  public void _reset() {_model._reset();}
  /** Initializes the model */
  public void _initialize() {_model._initialize();}
  
  public void stop() {
    _model.getSimulation().onExit();
  }
}
