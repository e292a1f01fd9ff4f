/*
 * Sets up and configures the simulation for the transformation-method sampling model. The
 * constructor links the model, the simulation and a newly built view to each other. It then sets
 * the frame rate and steps per display, resets, adds an intro page and applies a locale.
 * setViewLocale looks up the view's elements by name and sets their titles, label texts, number
 * formats and sizes before handing over to the superclass. The names MainFrame, PlottingFrame and
 * HistogramFrame are used by getWindowsList, getMainWindow and the applet window capture.
 * initEmersion adds a Moodle connection when the applet supplies all six required parameters.
 */
package TalmeRia.Topic_1___Basic_Monte_Carlo.No5_TransformationMethod_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * This class is the customized simulation class to run the EJS model No5_TransformationMethod defined at the ejs file. 
 */
class No5_TransformationMethodSimulation extends Simulation {
  /**
   * Built in the constructor and used afterwards only by setViewLocale, which finds view elements
   * in it by their string names.
   */
  private No5_TransformationMethodView mMainView;
  /**
   * No5_TransformationMethodSimulation Constructor which takes the main model class, and builds the simulation.
   * @param aModel No5_TransformationMethod
   */
  public No5_TransformationMethodSimulation (No5_TransformationMethod aModel, String simulationName, Frame frame, URL codeBase, boolean _runIfArgs) {
    videoUtil = new VideoUtilClass ();
    // Reading a system property can throw a security exception in a restricted runtime such as an
    // applet sandbox, so the catch falls back to not running under EJS instead of failing
    // construction.
    try {if("true".equals(System.getProperty("osp_ejs"))) setUnderEjs(true); else setUnderEjs(false);}
    catch(Exception exc) { setUnderEjs(false); } // security exception
    setCodebase(codeBase);
    // Cross-links the model and the simulation
    setModel(aModel);
    // The model gets back-references to the simulation here and to the view two lines below, so
    // the view must be created after this link exists.
    aModel._simulation = this;
    mMainView = new No5_TransformationMethodView (this, simulationName, frame);
    aModel._view = mMainView;
  	setView(aModel._view);
    // Uses the name "MainFrame", the same value getMainWindow returns.
    if(aModel._isApplet()) aModel._getApplet().captureWindow (aModel,"MainFrame");
  	setFPS(25);                                        // Initial fps = 25
  	// The steps per display come from the model, while the frame rate is fixed just above.
  	setStepsPerDisplay(aModel._getPreferredStepsPerDisplay());

    // Both branches reset and turn autoplay off and differ only in order: with _runIfArgs autoplay
    // is disabled before the reset, otherwise after it.
    if(_runIfArgs) { setAutoplay(false); reset(); }
    else { reset(); setAutoplay(false); }
          // Adds a description page named "Intro Page" sized 647 by 300, and the next line
          // rebuilds the description panel so the page appears.
          addDescriptionPage ("Intro Page", 647, 300, true);
      recreateDescriptionPanel ();
      
        // An applet "locale" parameter wins; without an applet or that parameter, the simulation's
        // current locale item is applied again.
        if ((aModel._getApplet() != null) && (aModel._getApplet().getParameter("locale") != null)) {// Locale given as applet parameter
      setLocaleItem (LocaleItem.getLocaleItem(aModel._getApplet().getParameter("locale")), false);
    }
    else setLocaleItem(getLocaleItem(), false);
  }
  
  /**
   * Returns a new list of three window names on each call, matching the three frame elements
   * configured in setViewLocale.
   */
  @Override  
  public List<String> getWindowsList() {
    List<String> windowsList =new ArrayList<String>();
    windowsList.add ("MainFrame");
    windowsList.add ("PlottingFrame");
    windowsList.add ("HistogramFrame");
    return windowsList;
  }

  @Override
  public String getMainWindow() { return "MainFrame"; }

  /**
   * Size values are "width,height" strings, for example "1258,220" for the main frame.
   */
  @Override  
  protected void setViewLocale() {
    mMainView.getConfigurableElement("MainFrame")
       .setProperty("title","Transformation Sampling Method - Main Frame")
       .setProperty("size","1258,220");
    // Lookups with no setProperty chain change nothing here; only the chained calls set
    // properties.
    mMainView.getConfigurableElement("InputPanel");
    mMainView.getConfigurableElement("SampleFunctionPanel");
    mMainView.getConfigurableElement("InputLabel")
       .setProperty("text","Distribution to be sampled : ");
    mMainView.getConfigurableElement("DistributionNameLabel")
       .setProperty("text"," p(y) =  ");
    mMainView.getConfigurableElement("SampleDistrFunction");
    mMainView.getConfigurableElement("SampleRangePanel");
    mMainView.getConfigurableElement("MinYLabel")
       .setProperty("text","  with y in interval  [ ");
    mMainView.getConfigurableElement("MinYField");
    mMainView.getConfigurableElement("MaxYLabel")
       .setProperty("text"," , ");
    mMainView.getConfigurableElement("MaxYField");
    mMainView.getConfigurableElement("YRangeLabel")
       .setProperty("text"," ] or ");
    mMainView.getConfigurableElement("InfiniteRangeButton")
       .setProperty("text","y defined over [0,+infinity)");
    mMainView.getConfigurableElement("TransformFunctionPanel");
    mMainView.getConfigurableElement("TransformLabel")
       .setProperty("text","Enter transformation law for p(y) from uniform x in [0,1) :");
    mMainView.getConfigurableElement("TransformNameLabel")
       .setProperty("text"," y(x) = ");
    mMainView.getConfigurableElement("TransformationFunction");
    mMainView.getConfigurableElement("SampleDistrNormWarningPanel");
    mMainView.getConfigurableElement("SampleNormalisationWarning")
       .setProperty("text","Caution: p(y) not normalised!  ");
    mMainView.getConfigurableElement("SampleNormalisationLabel")
       .setProperty("text","Integral of p(y) over interval defined = ");
    // The pattern shows the normalisation integral with at most four decimals, so 0.987654 is
    // shown as 0.9877.
    mMainView.getConfigurableElement("ProbNormField")
       .setProperty("format","#.####");
    mMainView.getConfigurableElement("CheckNormPanel");
    mMainView.getConfigurableElement("CheckNormBox")
       .setProperty("text"," Check Probability Normalisation");
    mMainView.getConfigurableElement("PlottingFrame")
       .setProperty("title","Transformation Sampling Method - Distribution & Transformation Function Frame")
       .setProperty("size","524,411");
    mMainView.getConfigurableElement("TitlePanel");
    mMainView.getConfigurableElement("ContainerPanel");
    mMainView.getConfigurableElement("pLabel")
       .setProperty("text"," p(y) ");
    mMainView.getConfigurableElement("TransformFunctionLabel")
       .setProperty("text","y(x)");
    mMainView.getConfigurableElement("AxisRangePanel");
    mMainView.getConfigurableElement("MaxAxisLabel")
       .setProperty("text"," Maximum y displayed: ");
    mMainView.getConfigurableElement("MaxAxisField");
    mMainView.getConfigurableElement("FunctionPlotContainerPanel");
    mMainView.getConfigurableElement("SamplePlottingPanel")
       .setProperty("menuName","Sampled Distribution Plotting Panel")
       .setProperty("titleX","y");
    mMainView.getConfigurableElement("ProbDistrCurve");
    mMainView.getConfigurableElement("ySampleTrace");
    mMainView.getConfigurableElement("TransformPlottingPanel")
       .setProperty("menuName","Transformation Function Plotting Panel")
       .setProperty("title","")
       .setProperty("titleX","x");
    mMainView.getConfigurableElement("TransformCurve");
    mMainView.getConfigurableElement("xSampleTrace");
    mMainView.getConfigurableElement("LineSegment");
    mMainView.getConfigurableElement("StartPanel");
    mMainView.getConfigurableElement("ButtonPanel");
    mMainView.getConfigurableElement("StartPauseButton")
       .setProperty("size","200,40")
       .setProperty("textOn","Start Sampling")
       .setProperty("textOff","Pause");
    mMainView.getConfigurableElement("StepButton")
       .setProperty("text","Step")
       .setProperty("size","100,40");
    mMainView.getConfigurableElement("ResetButton")
       .setProperty("text","Reset")
       .setProperty("size","200,40");
    mMainView.getConfigurableElement("HistogramFrame")
       .setProperty("title","Transformation Sampling Method - Results Frame")
       .setProperty("size","696,384");
    mMainView.getConfigurableElement("TopPanel");
    mMainView.getConfigurableElement("TrialsCompletedLabel")
       .setProperty("text","Number of Trials: ");
    // The pattern has no fractional part, so the trial count is shown as a whole number.
    mMainView.getConfigurableElement("TrialCounterField")
       .setProperty("format","##");
    mMainView.getConfigurableElement("HistogramContainerPanel");
    mMainView.getConfigurableElement("SampleContainerPanel");
    mMainView.getConfigurableElement("xHistogramPlottingPanel")
       .setProperty("menuName","x Distribution Plotting Panel");
    mMainView.getConfigurableElement("xSampleHistogram");
    mMainView.getConfigurableElement("xSegment");
    mMainView.getConfigurableElement("yHistogramPlottingPanel")
       .setProperty("menuName","y Distribution Plotting Panel");
    mMainView.getConfigurableElement("ySampleHistogram");
    mMainView.getConfigurableElement("yAnalyticCurve");
    mMainView.getConfigurableElement("BottomPanel")
       .setProperty("size","0,40");
    mMainView.getConfigurableElement("xLabel")
       .setProperty("text","x uniform over [0,1)");
    mMainView.getConfigurableElement("yLabel")
       .setProperty("text","y sampled according to p(y)");
		// Runs after all the names above are set, so the superclass works with the configured
		// elements.
		super.setViewLocale();
  }
  
  /**
   * With no applet, the superclass result is null and is returned without creating a connection.
   */
  @Override
  public LauncherApplet initEmersion () {
    LauncherApplet applet = super.initEmersion (); // will prepare the view taking into account the right locale
    if(applet!=null) {
      // All six applet parameters must be present. If any one is missing, eMersion is not assigned
      // here.
      if(applet.getParameter("moodle_upload_file")!=null && applet.getParameter("ejsapp_id")!=null && 
             applet.getParameter("user_id")!=null && applet.getParameter("context_id")!=null && 
             applet.getParameter("language")!=null && applet.getParameter("username")!=null) {
        eMersion = new MoodleConnection(applet,this);
      }
    }
    return applet;
  }

}
