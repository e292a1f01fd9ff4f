package TalmeRia.Topic_1___Basic_Monte_Carlo.No5_TransformationMethod_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.apache.commons.math3.analysis.UnivariateFunction;
import org.apache.commons.math3.analysis.integration.LegendreGaussIntegrator;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Model class for sampling a probability distribution p(y) with the inverse transformation method:
 * uniform numbers x in [0,1) are mapped through a user supplied law y(x) and the resulting
 * samples are compared with p(y) in histograms.
 */
public class No5_TransformationMethod extends Model {
  public No5_TransformationMethodSimulation _simulation = null;
  public No5_TransformationMethodView _view = null;
  public No5_TransformationMethod _model = this;
  public double ProbNorm;// Integral of p(y) over [ymin, ymax]

  // Variables
  public boolean ProbNormFlag=true;// True when the normalisation check finds p(y) not normalised.
  public int Npoints=10000;
  /**
   * The default law below is the inverse of this pdf's cumulative on [0,y]: (1-exp(-y))/c = x
   * gives y = -ln(1-c*x).
   */
  public String ProbDistr="Math.exp(-y)/0.993";// Expression for the pdf p(y)
  public double yAxisMin;/** Minimum of function or histogram axes.*/
  public double yAxisMax;/** Maximum of function or histogram axes*/
  public double yUpperLimit=100.00; 
  public double ymin=0;// min value of variable y
  public double ymax=5.0;// max value of variable y
  public String TransFunction="-Math.log(1-x*0.993)";// Transformation law y(x)
  public boolean CanRun=false;// Flag indicating whether it is OK to run the simulation. 
  public int Nbins=60; // Number of histogram bins.
  public int Ntrials = 0;
  public double xBinWidth; /** x bin width used for counts on histogram to normalise to whole.*/
  public double yBinWidth; /** y bin width used for counts on histogram to normalise to whole.*/
  public String yHistComparison=""; /** Expression of p(y) scaled by the number of trials and the y bin width.*/
  public boolean CheckNorm=true;// Whether the normalisation of p(y) is checked.
  public boolean DefinedToInfinity=false;

static{
  org.opensourcephysics.tools.ToolForData.setTool(new org.opensourcephysics.tools.ToolForDataFull());
  __translatorUtil = new TranslatorUtil();
}

  public static void _addHtmlPageInfo (String name, String prefix, String title, String html)
  {
    Set<HtmlPageInfo> info = __htmlPagesMap.get(name);
    if(info==null) {
      info = new HashSet<HtmlPageInfo>(); 
      __htmlPagesMap.put (name, info);
    }  
    LocaleItem locale = LocaleItem.getLocaleItem (prefix);
    // Pages whose prefix maps to no locale are silently dropped.
    if(locale!=null) info.add (new HtmlPageInfo (locale, title, html));
  }
  public static HtmlPageInfo _getHtmlPageClassInfo (String name, LocaleItem locale)
  {
    Set<HtmlPageInfo> info = __htmlPagesMap.get(name);
    if(info==null) return null;
    HtmlPageInfo def = null;
    for(HtmlPageInfo i : info) {
      // An exact locale match is returned at once. Otherwise the default page is returned, or null
      // if neither exists.
      if(i.getLocaleItem().isDefaultItem()) def = i;
      if(i.getLocaleItem().equals(locale)) return i;
    }
    return def;
  }
  @Override
  public HtmlPageInfo _getHtmlPageInfo (String name, LocaleItem locale) {
    return _getHtmlPageClassInfo (name, locale);
  }

  public static String _getEjsModel () {
    return "/Honours Computational Physics/Topic 1 - Basic Monte Carlo/No5_TransformationMethod.ejs";
  }
  public static String _getModelDirectory () {
    return "Honours Computational Physics/Topic 1 - Basic Monte Carlo/";
  }
  public static java.awt.Dimension _getEjsAppletDimension () {
    return new java.awt.Dimension(1258,243);
  }
  public static java.util.Set<String> _getEjsResources () {
    return new java.util.HashSet<String>();
  }
  
  private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap=new HashMap<String,Set<HtmlPageInfo>>();

  public static boolean _common_initialization (String args[]) {
    String _lookAndFeel=null;
    boolean _decorateWindows=true;
    if(args!=null) for(int _i=0; _i<args.length;_i++) {
      // The following argument is taken as the look-and-feel name. If the flag comes last, an
      // ArrayIndexOutOfBoundsException is thrown.
      if(args[_i].equals("-_lookAndFeel")) _lookAndFeel = args[++_i];
      else if(args[_i].equals("-_decorateWindows")) _decorateWindows=true;
      else if(args[_i].equals("-_doNotDecorateWindows")) _decorateWindows=false;
    }
    if(_lookAndFeel!=null) OSPRuntime.setLookAndFeel (_decorateWindows, _lookAndFeel);
    ResourceLoader.addSearchPath ("Honours Computational Physics/Topic 1 - Basic Monte Carlo/");
    boolean _ejsPathSet = false, _ejsRunning=false;
    try {
      if("true".equals(System.getProperty("org.osp.launcher"))) OSPRuntime.setLauncherMode(true);
    }
    catch (Exception exc) { // security exception
    }

    try {
      // This property is present only when started from EJS.
      if(System.getProperty("osp_ejs")!=null) {// Tries to get a property which will cause a security exception if running as an applet.
        _ejsRunning = true;
        Simulation.setPathToLibrary ("C:/Program Files (x86)/EJS_5.0 beta/bin/config/");
        _ejsPathSet = true;
      }
    }
    catch (Exception exc) { // security exception
      _ejsPathSet=false; 
    }
    try {
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    }
    catch (Exception exc) { } // Security exception or exception during parsing
    if (!_ejsPathSet) {// use the default absolute path in the compiler computer
      Simulation.setPathToLibrary ("C:/Program Files (x86)/EJS_5.0 beta/bin/config/");
    }
    _addHtmlPageInfo("Intro Page","_default_","Intro Page","./No5_TransformationMethod_Intro 1.html");
    return true;
  }
  
  /** Starts the application as a standalone program.
   @param args Strings for runtime parameters
   @j2sIgnore
   */
  public static void main(String[] args) {
    // The shown initialisation always returns true. A failure would exit with -1 only outside
    // launcher mode.
    if(!_common_initialization(args)) { if(OSPRuntime.isLauncherMode()) return; else System.exit(-1); }
    new No5_TransformationMethod(args);
  }
  
  /** Creates the model using the given arguments and returns the main pane (that has to be added to a frame).
   @j2sIgnore
  */
  public static JComponent getModelPane (String args[], JFrame frame) {
    if(!_common_initialization(args)) return null;
    return (JComponent) new No5_TransformationMethod("MainFrame",frame,null,null,args,true)._getView().getComponent("MainFrame");
  }
  
  /**
   * Constructs a No5_TransformationMethod
   */
  public No5_TransformationMethod() {
    this(null,null,null,null,null,false);
  }

  /**
   * Constructs a No5_TransformationMethod and runs it if arguments are given
   * @param args runtime arguments
   */
  public No5_TransformationMethod(String args[]) {
    this(null,null,null,null,args,true);
  }

  /**
   * Constructs a No5_TransformationMethod
   */
  public No5_TransformationMethod(String _simName, Frame _frame, URL _codebase, LauncherApplet _applet, String args[], boolean _runIfArgs) {
    // Control windows are kept hidden while the simulation and view are being built, then released
    // below.
    ControlWindow.setKeepHidden(true);
    __theArguments=args;
    __theApplet = _applet;
    java.text.NumberFormat _numberFormat = java.text.NumberFormat.getInstance();
    // When the locale's decimal separator is not '.', the format locale falls back to ROOT. This
    // keeps number text consistent with the '.' used in the expressions.
    if(_numberFormat instanceof java.text.DecimalFormat && ((java.text.DecimalFormat)_numberFormat).getDecimalFormatSymbols().getDecimalSeparator()!='.') java.util.Locale.setDefault(java.util.Locale.Category.FORMAT,java.util.Locale.ROOT);
    _simulation=new No5_TransformationMethodSimulation(this,_simName,_frame, _codebase, _runIfArgs);
    _simulation.processArguments(args);
    ControlWindow.setKeepHidden(false);
  }
  
  @Override
  public String _getClassEjsModel() {
    return _getEjsModel();
  }
  @Override
  public java.util.Set<String> _getClassEjsResources() {
    return _getEjsResources();
  }
  @Override
  public String _getClassModelDirectory() {
    return _getModelDirectory();
  }
  
  @Override
  public View _getView() { return _view; }
  @Override
  public Simulation _getSimulation() { return _simulation; }
  @Override
  public int _getPreferredStepsPerDisplay() { 
    return 1;
  }
  
  @Override
  public void _resetModel() {
    _isEnabled_initialization1 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_constraints1 = true;
    ProbNormFlag=true;
    Npoints=10000;
    ProbDistr="Math.exp(-y)/0.993";
    yUpperLimit=100.00;
    ymin=0;// min value of variable y
    ymax=5.0;// max value of variable y
    TransFunction="-Math.log(1-x*0.993)";
    CanRun=false;
    Nbins=60; // Number of histogram bins.
    Ntrials = 0;
    CheckNorm=true;
    DefinedToInfinity=false;
    
  }
  public void _initializeSolvers() {
  }
  @Override
  public void _initializeModel() {
    __shouldBreak = false;
    if(_isEnabled_initialization1) _initialization1();
    if(__shouldBreak) return;
    _initializeSolvers ();
  }
  
  /** Script to reset the solvers whenever the value of a variable changes */
  @Override
  public void _automaticResetSolvers() {
    
  }
  /** Resets the solvers in the model and those in the model elements */
  @Override
  public void _resetSolvers() {
    
  }
  
  @Override
  public void _stepModel() {
    __shouldBreak = false;
    if(_isEnabled_evolution1) _evolution1();
    if(__shouldBreak) return;
  }
  
  @Override
  public void _updateModel() {
    __shouldBreak = false;
    if(_isEnabled_constraints1) _constraints1();
    if(__shouldBreak) return;
  } 
  @Override
  public void _freeMemory () {
    getSimulation().setEnded();// disable the view and stop all running threads
    System.gc();
  }
  
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;

  /**
   *  Allows Simulation to see which pages are enabled and disabled
   */
  public void _setPageEnabled(String name, boolean enable) {
    boolean found = false;
    if("Init Page".equals(name)) { found=true; _isEnabled_initialization1 = enable; }
    if("Evol Page".equals(name)) { found=true; _isEnabled_evolution1 = enable; }
    if("FixRel Page".equals(name)) { found=true; _isEnabled_constraints1 = enable; }
    if(!found) System.out.println("_setPageEnabled() warning. Page not found: "+name);
  }
  
    public void _initialization1() {
        // Sets ProbNormFlag at start-up. With the check off the flag keeps its value, and
        // _constraints1 ignores it.
        if (CheckNorm) {IntegrateSampleProb();}
    }
    
  public void _evolution1() {
    // Draws a uniform x, maps it through y(x) and records both samples.
    if (CanRun) {
            double xRand = Math.random();
            // The same y(x) is evaluated three times for one sample, so a law that is not
            // deterministic would give mismatched points.
            _view.xSampleTrace.addPoint(xRand, _view.TransformationFunction.evaluate(xRand));
            _view.LineSegment.setY(_view.TransformationFunction.evaluate(xRand));
            _view.LineSegment.setSizeX(xRand);
            double y=_view.TransformationFunction.evaluate(xRand);
            _view.ySampleTrace.addPoint(y, _view.SampleDistrFunction.evaluate(y));
        _view.xSampleHistogram.append(xRand);
        _view.ySampleHistogram.append(y);
            // Counts accepted samples. The comparison curve and the x-bin level both scale with
            // this value.
            Ntrials = Ntrials + 1;
            }
    } 
  
  public void _constraints1() {
/* Sampling is only allowed when the normalisation check is off or p(y) was found to be normalised. */
    if ((CheckNorm) && (ProbNormFlag)) {
            CanRun = false;
        } 
    else { CanRun = true; }

    // Because x is uniform on [0,1), each x bin expects Ntrials*xBinWidth counts. With 60 bins the
    // width is 1/60, about 0.0167.
    xBinWidth = 1/(1.0*Nbins);//The bin width of a unit range irrespective of y.
    if (DefinedToInfinity) {
      _view.SamplePlottingPanel.setAutoscaleX(false);
      _view.yHistogramPlottingPanel.setAutoscaleX(false);
            yAxisMin = 0;
            yAxisMax = yUpperLimit;
            // With an infinite range the check is switched off, so the next constraint pass sets
            // CanRun true whatever the last integral was.
            CheckNorm = false;
        }
    else { 
      _view.yHistogramPlottingPanel.setAutoscaleX(false);
            yAxisMin = ymin; 
            yAxisMax = ymax; 
        } 
    // Gives 5/60, about 0.0833, for the default [0,5], and 100/60 with an infinite range.
    yBinWidth = (yAxisMax - yAxisMin)/Nbins; //Bin width of the y histogram.
    // Expected count per y bin is N*Δy*p(y), for example
    // "600.0*0.08333333333333333*(Math.exp(-y)/0.993)". Double.toString always writes '.' as the
    // decimal separator.
    yHistComparison = Double.toString(Ntrials) + "*" + Double.toString(yBinWidth) + "*(" + ProbDistr + ")";
    }
  
  /**
   * Evaluates the pdf p(y) entered in the view.
   */
  public double SampleDistr(double y) {
    return _view.SampleDistrFunction.evaluate(y);
  }
  
  /**
   * Wraps p(y) as a function for the integrator.
   */
  private class SampleFunction implements UnivariateFunction {
    public double value (double y) { return SampleDistr (y);}
  }
  
  /**
   * Integrates p(y) over [ymin, ymax] with a Legendre-Gauss integrator and flags
   * whether the result deviates from one.
   */
  public void IntegrateSampleProb() {
    SampleFunction f1 = new SampleFunction();
    double lambda=0.001;
    // Five Legendre-Gauss points per interval, with relative and absolute accuracy both 0.001.
    LegendreGaussIntegrator Gauss1 = new LegendreGaussIntegrator(5,lambda,lambda);
    int iter = 100000;
    // Only [ymin, ymax] is integrated, never the infinite axis range. The integrator throws if it
    // needs more than iter evaluations.
    ProbNorm = Gauss1.integrate(iter, f1, ymin, ymax);
    // p(y) counts as normalised only within 0.0005 of 1.
    if (Math.abs(ProbNorm - 1) > 0.0005) {ProbNormFlag = true;}
    else {ProbNormFlag = false;}
        }
    
    public void Reset() { 
        // Traces and Ntrials are cleared together so histogram counts and the scaled p(y) start
        // from zero at the same time.
        _view.resetTraces();
        Ntrials=0; // Number of trials.
        _pause();
    }
    public void _method_for_SampleDistrFunction_action() {
    IntegrateSampleProb();
    // The previous law was built for the old p(y) or range, so it is cleared and must be entered
    // again.
    TransFunction = "";
        Reset();
    }
    /**
     * The range fields are locked while the infinite range is in use, because that range is fixed
     * at [0, yUpperLimit].
     */
    public boolean _method_for_MinYField_editable() {return !DefinedToInfinity;}
    
    public void _method_for_MinYField_action() {
        IntegrateSampleProb();
    TransFunction = "";
        Reset();
    }
    public boolean _method_for_MaxYField_editable() {return !DefinedToInfinity;}
    public void _method_for_MaxYField_action() {
      IntegrateSampleProb();
      TransFunction = "";
      Reset();
    }
    public void _method_for_InfiniteRangeButton_action() {
      IntegrateSampleProb();
    TransFunction = "";
    Reset();
    }
    public void _method_for_TransformationFunction_action() {
        IntegrateSampleProb();
        Reset();
    }
    public void _method_for_CheckNormBox_actionon() {
    IntegrateSampleProb();
    }
    public boolean _method_for_CheckNormBox_visible() {return !DefinedToInfinity;}
    public void _method_for_MaxAxisField_action() {
    // Unlike Reset, this does not pause a running simulation.
    _view.resetTraces();
    Ntrials=0; // Number of trials.
    }
    public void _method_for_StartPauseButton_actionOn() { _play(); }
    public void _method_for_StartPauseButton_actionOff() { _pause(); }
    public void _method_for_StepButton_action() {_step();}
    
    public void _method_for_ResetButton_action() {
    Reset();
      _reset();
    }
    /**
     * This is the expected count per x bin. For example, 600 trials with 60 bins gives a level of
     * 10.
     */
    public double _method_for_xSegment_y() { return (1 * xBinWidth * Ntrials); }
  }
