/*
 * Builds and runs the three windows of a Monte Carlo sampling demonstration: a uniform x in [0,1)
 * is mapped through a typed law y(x), and the results are shown beside a typed density p(y). The
 * constructor links itself to the model, whose _view field points back here. It then resets the
 * model, creates every widget on the Swing event thread through createControl and createControl50,
 * and registers eighteen variable names as listeners. Widget edits arrive through read(String),
 * which writes the matching public model field and re-arms that variable's flag. propagateValues
 * sends model fields back out, skipping any variable that blockVariable has disarmed, and reset
 * restores the fixed look of every element and re-arms all flags before handing over to the
 * superclass.
 */
package TalmeRia.Topic_1___Basic_Monte_Carlo.No5_TransformationMethod_pkg;

/**
 * A class to display a simple control interface for a program.
 */

//ControlWindow
class No5_TransformationMethodView extends org.colos.ejs.library.control.EjsControl implements org.colos.ejs.library.View {

	//private variables
	private No5_TransformationMethodSimulation _simulation;
	/**
	 * Model whose public fields mirror the eighteen listened variables; it is obtained by casting
	 * the simulation's model, so read and propagateValues assign and read those fields directly.
	 */
	private No5_TransformationMethod _model;

	/**
	 * First window, the input form: it holds InputPanel with the p(y) expression, its y interval,
	 * the y(x) law and the normalisation check.
	 */
	public java.awt.Component MainFrame;
	public javax.swing.JPanel InputPanel;
	public javax.swing.JPanel SampleFunctionPanel;
	public javax.swing.JLabel InputLabel;
	public javax.swing.JLabel DistributionNameLabel;
	/**
	 * Editable expression of p(y) in the independent variable y; its text is the model's ProbDistr
	 * string, which ProbDistrCurve also plots.
	 */
	public org.colos.ejs.library.control.swing.FunctionTextField SampleDistrFunction;
	public javax.swing.JPanel SampleRangePanel;
	public javax.swing.JLabel MinYLabel;
	public javax.swing.JTextField MinYField;
	public javax.swing.JLabel MaxYLabel;
	public javax.swing.JTextField MaxYField;
	public javax.swing.JLabel YRangeLabel;
	/**
	 * Radio button bound to DefinedToInfinity; the same flag shows or hides MaxAxisLabel and
	 * MaxAxisField in the plotting window.
	 */
	public javax.swing.JRadioButton InfiniteRangeButton;
	public javax.swing.JPanel TransformFunctionPanel;
	public javax.swing.JLabel TransformLabel;
	public javax.swing.JLabel TransformNameLabel;
	/**
	 * Editable expression of y(x) in the independent variable x; it is bound to TransFunction,
	 * which TransformCurve plots over x in [0,1].
	 */
	public org.colos.ejs.library.control.swing.FunctionTextField TransformationFunction;
	public javax.swing.JPanel SampleDistrNormWarningPanel;
	public javax.swing.JLabel SampleNormalisationWarning;
	public javax.swing.JLabel SampleNormalisationLabel;
	/**
	 * Read-only display of ProbNorm, placed inside a panel that is visible only while CheckNorm is
	 * true.
	 */
	public javax.swing.JTextField ProbNormField;
	public javax.swing.JPanel CheckNormPanel;
	/**
	 * Check box bound to CheckNorm; the same variable makes the whole normalisation warning row
	 * visible.
	 */
	public javax.swing.JCheckBox CheckNormBox;
	
	/**
	 * Second window: the p(y) curve with its y markers on one panel, the y(x) curve with its x
	 * markers on another, and the Start/Pause, Step and Reset buttons.
	 */
	public java.awt.Component PlottingFrame;
	public javax.swing.JPanel TitlePanel;
	public javax.swing.JPanel ContainerPanel;
	public javax.swing.JLabel pLabel;
	public javax.swing.JLabel TransformFunctionLabel;
	public javax.swing.JPanel AxisRangePanel;
	public javax.swing.JLabel MaxAxisLabel;
	public javax.swing.JTextField MaxAxisField;
	public javax.swing.JPanel FunctionPlotContainerPanel;
	/**
	 * Panel for the p(y) curve; its horizontal axis is titled y, the sampled variable.
	 */
	public org.opensourcephysics.drawing2d.PlottingPanel2D SamplePlottingPanel;
	public org.opensourcephysics.drawing2d.ElementPolygon ProbDistrCurve;
	/**
	 * Red markers drawn over the p(y) plot, not joined by lines, with clearAtInput set to true.
	 */
	public org.opensourcephysics.displayejs.InteractiveTrace ySampleTrace;
	public org.opensourcephysics.drawing2d.PlottingPanel2D TransformPlottingPanel;
	public org.opensourcephysics.drawing2d.ElementPolygon TransformCurve;
	/**
	 * Green counterpart of ySampleTrace, drawn over the y(x) plot instead.
	 */
	public org.opensourcephysics.displayejs.InteractiveTrace xSampleTrace;
	/**
	 * Red segment on the y(x) panel; only its x and sizeY are given, both 0.
	 */
	public org.opensourcephysics.drawing2d.ElementSegment LineSegment;
	
	public javax.swing.JPanel StartPanel;
	public javax.swing.JPanel ButtonPanel;
	public javax.swing.JButton StartPauseButton;
	public javax.swing.JButton StepButton;
	public javax.swing.JButton ResetButton;
	
	/**
	 * Third window: the trial counter on top, the x and y histograms side by side, and a caption
	 * under each histogram.
	 */
	public java.awt.Component HistogramFrame;
	public javax.swing.JPanel TopPanel;
	public javax.swing.JLabel TrialsCompletedLabel;
	public javax.swing.JTextField TrialCounterField;
	public javax.swing.JPanel HistogramContainerPanel;
	public javax.swing.JPanel SampleContainerPanel;
	public org.opensourcephysics.drawing2d.PlottingPanel2D xHistogramPlottingPanel;
	public org.opensourcephysics.display.Histogram xSampleHistogram;
	/**
	 * Orange reference line across the x histogram, at a height given by a model method.
	 */
	public org.opensourcephysics.drawing2d.ElementSegment xSegment;
	public org.opensourcephysics.drawing2d.PlottingPanel2D yHistogramPlottingPanel;
	public org.opensourcephysics.display.Histogram ySampleHistogram;
	/**
	 * Curve drawn on the y histogram from the model's yHistComparison expression.
	 */
	public org.opensourcephysics.drawing2d.ElementPolygon yAnalyticCurve;
	
	public javax.swing.JPanel BottomPanel;
	public javax.swing.JLabel xLabel;
	public javax.swing.JLabel yLabel;
	
	//constructor	
	
	public No5_TransformationMethodView (	No5_TransformationMethodSimulation simulation, String _name, java.awt.Frame _frame) {
		
		// Hands the simulation, name and owner frame to the EjsControl superclass before any field
		// of this class is set.
		super (simulation, _name, _frame);
		_simulation = simulation;
		// The cast assumes the simulation's model is a No5_TransformationMethod; any other model
		// type throws ClassCastException here, before any widget exists.
		_model = (No5_TransformationMethod) _simulation.getModel ();
		// Gives the model a back-reference to this view before _resetModel runs, so the model's
		// reset code can already reach this object, although none of its elements has been created
		// yet.
		_model._view = this;
		// These target names are the prefixes used in the action and property strings of
		// createControl, such as _model._method_for_StepButton_action(), so the two must stay
		// spelt alike.
		addTarget ("_simulation", _simulation);
		addTarget ("_model", _model);
		// The model is reset before initialize and before the first update, so its fields already
		// hold starting values when the elements are first bound to them.
		_model._resetModel(); // execute the statements that reset your controller
		initialize(); // the EJS initializations
		// Held false through construction and set back to true only after the elements exist and
		// the second update has run.
		setUpdateSimulation (false);
		
		// When the jnlp.codebase property is absent, System.getProperty returns null, the URL
		// constructor throws, and the empty catch leaves the user codebase unset without stopping
		// construction.
		try {
			setUserCodebase (new java.net.URL (System.getProperty ("jnlp.codebase")));
		} catch (Exception e) {}
		// First update, run while no element has been created yet.
		update(); 
		
		// Swing components are built on the event dispatch thread. If the constructor already runs
		// there, createControl is called directly; otherwise invokeAndWait blocks this thread
		// until createControl has finished, so every element field is set before the code below
		// runs.
		if (javax.swing.SwingUtilities.isEventDispatchThread ())
			createControl ();
		else {
			try {
				javax.swing.SwingUtilities.invokeAndWait (new Runnable () {
					public void run () {
						createControl ();
					}
				});
			}
			catch (java.lang.reflect.InvocationTargetException exc) {
				exc.printStackTrace ();
			}
			catch (InterruptedException exc) {
				exc.printStackTrace ();
			}
		}
		
		// Runs after createControl, so every element already exists when menu entries are added
		// for the elements.
		addElementsMenuEntries ();
		
		// Second update, this time with all elements present to receive the values.
		update();
		setUpdateSimulation (true);
		
		// Each name registered here needs four matching pieces: a branch in read, a branch in
		// propagateValues, a branch in blockVariable and its own canBeChanged flag. Without the
		// read branch, widget edits never reach the model; without the propagateValues branch,
		// model values never reach the widget.
		addListener("ProbNorm");
		addListener("ProbNormFlag");
		addListener("Npoints");
		addListener("ProbDistr");
		addListener("yAxisMin");
		addListener("yAxisMax");
		addListener("yUpperLimit");
		addListener("ymin");
		addListener("ymax");
		addListener("TransFunction");
		addListener("CanRun");
		addListener("Nbins");
		addListener("Ntrials");
		addListener("xBinWidth");
		addListener("yBinWidth");
		addListener("yHistComparison");
		addListener("CheckNorm");
		addListener("DefinedToInfinity");
	}
	
	//controller methods
	
	public void read () {	}
	
	/**
	 * Copies the one variable named by _find from the control into the model field of the same
	 * name, then re-arms that variable's flag. Each comparison is written with the constant first,
	 * so a null or unknown _find matches no branch and the call changes nothing. For example,
	 * after 2.5 is entered in MaxYField, which is bound to ymax, read("ymax") sets _model.ymax to
	 * 2.5 and __ymax_canBeChanged__ to true.
	 */
	public void read(String _find) {
		
		// Eight variables are read with getDouble, Npoints, Nbins and Ntrials with getInt, the
		// three expression strings with getString and the four flags with getBoolean; each getter
		// has to match the type of the model field it assigns.
		if ("ProbNorm".equals(_find)) {
			_model.ProbNorm = getDouble("ProbNorm");
            // Setting the flag back to true means the next propagateValues writes this value out
            // again, undoing an earlier blockVariable for it.
            __ProbNorm_canBeChanged__ = true;
        }
		
		if ("ProbNormFlag".equals(_find)) {
			_model.ProbNormFlag = getBoolean("ProbNormFlag");
            __ProbNormFlag_canBeChanged__ = true;
        }
		
		if ("Npoints".equals(_find)) {
			_model.Npoints = getInt("Npoints");
            __Npoints_canBeChanged__ = true;
        }
		
		// ProbDistr holds the p(y) expression text, the same string shown by SampleDistrFunction
		// and plotted by ProbDistrCurve.
		if ("ProbDistr".equals(_find)) {
			_model.ProbDistr = getString("ProbDistr");
            __ProbDistr_canBeChanged__ = true;
        }
		
		// yAxisMin and yAxisMax set the display range of the p(y) panel, the vertical axis of the
		// y(x) panel, the y histogram panel and the comparison curve.
		if ("yAxisMin".equals(_find)) {
			_model.yAxisMin = getDouble("yAxisMin");
            __yAxisMin_canBeChanged__ = true;
        }
		
		if ("yAxisMax".equals(_find)) {
			_model.yAxisMax = getDouble("yAxisMax");
            __yAxisMax_canBeChanged__ = true;
        }
		
		// yUpperLimit is the value edited in MaxAxisField, which is shown only while
		// DefinedToInfinity is true.
		if ("yUpperLimit".equals(_find)) {
			_model.yUpperLimit = getDouble("yUpperLimit");
            __yUpperLimit_canBeChanged__ = true;
        }
		
		if ("ymin".equals(_find)) {
			_model.ymin = getDouble("ymin");
            __ymin_canBeChanged__ = true;
        }
		
		if ("ymax".equals(_find)) {
			_model.ymax = getDouble("ymax");
            __ymax_canBeChanged__ = true;
        }
		
		if ("TransFunction".equals(_find)) {
			_model.TransFunction = getString("TransFunction");
            __TransFunction_canBeChanged__ = true;
        }
		
		// CanRun sets the visibility of StartPauseButton and StepButton.
		if ("CanRun".equals(_find)) {
			_model.CanRun = getBoolean("CanRun");
            __CanRun_canBeChanged__ = true;
        }
		
		if ("Nbins".equals(_find)) {
			_model.Nbins = getInt("Nbins");
            __Nbins_canBeChanged__ = true;
        }
		
		// Ntrials is shown by the read-only TrialCounterField, yet it is listened to and read like
		// the editable variables.
		if ("Ntrials".equals(_find)) {
			_model.Ntrials = getInt("Ntrials");
            __Ntrials_canBeChanged__ = true;
        }
		
		// xBinWidth and yBinWidth give the bar widths of the x and y histograms.
		if ("xBinWidth".equals(_find)) {
			_model.xBinWidth = getDouble("xBinWidth");
            __xBinWidth_canBeChanged__ = true;
        }
		
		if ("yBinWidth".equals(_find)) {
			_model.yBinWidth = getDouble("yBinWidth");
            __yBinWidth_canBeChanged__ = true;
        }
		
		if ("yHistComparison".equals(_find)) {
			_model.yHistComparison = getString("yHistComparison");
            __yHistComparison_canBeChanged__ = true;
        }
		
		if ("CheckNorm".equals(_find)) {
			_model.CheckNorm = getBoolean("CheckNorm");
            __CheckNorm_canBeChanged__ = true;
        }
		
		// DefinedToInfinity is set by InfiniteRangeButton and also sets the visibility of
		// MaxAxisLabel and MaxAxisField.
		if ("DefinedToInfinity".equals(_find)) {
			_model.DefinedToInfinity = getBoolean("DefinedToInfinity");
            __DefinedToInfinity_canBeChanged__ = true;
        }
		
	}
	
	/**
	 * Sends model state out to the elements. It always writes the simulation's playing and paused
	 * states first, then each model field whose canBeChanged flag is true. A variable disarmed by
	 * blockVariable keeps whatever value its elements last received until read or reset re-arms
	 * it.
	 */
	public void propagateValues() {

		// _isPaused is the variable of StartPauseButton, so this unconditional write keeps the
		// two-state button in step with the simulation even though it is not among the listened
		// names.
		setValue("_isPlaying", _simulation.isPlaying ());
		setValue("_isPaused", _simulation.isPaused ());
		
		// Each guarded write below follows the same pattern; since every flag starts true, a
		// variable that has never been blocked is written on every call.
		if (__ProbNorm_canBeChanged__) {
			setValue("ProbNorm", _model.ProbNorm);
        }
		
		if (__ProbNormFlag_canBeChanged__) {
			setValue("ProbNormFlag", _model.ProbNormFlag);
        }
		
		if (__Npoints_canBeChanged__) {
			setValue("Npoints", _model.Npoints);
        }
		
		if (__ProbDistr_canBeChanged__) {
			setValue("ProbDistr", _model.ProbDistr);
        }
		
		if (__yAxisMin_canBeChanged__) {
			setValue("yAxisMin", _model.yAxisMin);
        }
		
		if (__yAxisMax_canBeChanged__) {
			setValue("yAxisMax", _model.yAxisMax);
        }
		
		if (__yUpperLimit_canBeChanged__) {
			setValue("yUpperLimit", _model.yUpperLimit);
        }
		
		if (__ymin_canBeChanged__) {
			setValue("ymin", _model.ymin);
        }
		
		if (__ymax_canBeChanged__) {
			setValue("ymax", _model.ymax);
        }
		
		if (__TransFunction_canBeChanged__) {
			setValue("TransFunction", _model.TransFunction);
        }
		
		if (__CanRun_canBeChanged__) {
			setValue("CanRun", _model.CanRun);
        }
		
		if (__Nbins_canBeChanged__) {
			setValue("Nbins", _model.Nbins);
        }
		
		if (__Ntrials_canBeChanged__) {
			setValue("Ntrials", _model.Ntrials);
        }
		
		if (__xBinWidth_canBeChanged__) {
			setValue("xBinWidth", _model.xBinWidth);
        }
		
		if (__yBinWidth_canBeChanged__) {
			setValue("yBinWidth", _model.yBinWidth);
        }
		
		if (__yHistComparison_canBeChanged__) {
			setValue("yHistComparison", _model.yHistComparison);
        }
		
		if (__CheckNorm_canBeChanged__) {
			setValue("CheckNorm", _model.CheckNorm);
        }
		
		if (__DefinedToInfinity_canBeChanged__) {
			setValue("DefinedToInfinity", _model.DefinedToInfinity);
        }
	
	}
	
	/**
	 * One flag per listened variable, all starting true so the first propagateValues writes every
	 * variable; blockVariable clears a flag, and read or reset sets it again.
	 */
	private boolean __ProbNorm_canBeChanged__ = true; 
	private boolean __ProbNormFlag_canBeChanged__ = true; 
	private boolean __Npoints_canBeChanged__ = true; 
	private boolean __ProbDistr_canBeChanged__ = true; 
	private boolean __yAxisMin_canBeChanged__ = true; 
	private boolean __yAxisMax_canBeChanged__ = true; 
	private boolean __yUpperLimit_canBeChanged__ = true; 
	private boolean __ymin_canBeChanged__ = true; 
	private boolean __ymax_canBeChanged__ = true; 
	private boolean __TransFunction_canBeChanged__ = true; 
	private boolean __CanRun_canBeChanged__ = true; 
	private boolean __Nbins_canBeChanged__ = true; 
	private boolean __Ntrials_canBeChanged__ = true; 
	private boolean __xBinWidth_canBeChanged__ = true; 
	private boolean __yBinWidth_canBeChanged__ = true; 
	private boolean __yHistComparison_canBeChanged__ = true; 
	private boolean __CheckNorm_canBeChanged__ = true; 
	private boolean __DefinedToInfinity_canBeChanged__ = true; 
	
	/**
	 * Disarms the flag of the named variable so that propagateValues stops writing it; a null or
	 * unknown name matches nothing and changes no flag. The flag stays false until a read of the
	 * same name or a reset.
	 */
	public void blockVariable(String _name) {     
		
		if ("ProbNorm".equals(_name)) {
            __ProbNorm_canBeChanged__ = false;
        }
		
		if ("ProbNormFlag".equals(_name)) {
            __ProbNormFlag_canBeChanged__ = false;
        }
		
		if ("Npoints".equals(_name)) {
            __Npoints_canBeChanged__ = false;
        }
		
		if ("ProbDistr".equals(_name)) {
            __ProbDistr_canBeChanged__ = false;
        }
		
		if ("yAxisMin".equals(_name)) {
            __yAxisMin_canBeChanged__ = false;
        }
		
		if ("yAxisMax".equals(_name)) {
            __yAxisMax_canBeChanged__ = false;
        }
		
		if ("yUpperLimit".equals(_name)) {
            __yUpperLimit_canBeChanged__ = false;
        }
		
		if ("ymin".equals(_name)) {
            __ymin_canBeChanged__ = false;
        }
		
		if ("ymax".equals(_name)) {
            __ymax_canBeChanged__ = false;
        }
		
		if ("TransFunction".equals(_name)) {
            __TransFunction_canBeChanged__ = false;
        }
		
		if ("CanRun".equals(_name)) {
            __CanRun_canBeChanged__ = false;
        }
		
		if ("Nbins".equals(_name)) {
            __Nbins_canBeChanged__ = false;
        }
		
		if ("Ntrials".equals(_name)) {
            __Ntrials_canBeChanged__ = false;
        }
		
		if ("xBinWidth".equals(_name)) {
            __xBinWidth_canBeChanged__ = false;
        }
		
		if ("yBinWidth".equals(_name)) {
            __yBinWidth_canBeChanged__ = false;
        }
		
		if ("yHistComparison".equals(_name)) {
            __yHistComparison_canBeChanged__ = false;
        }
		
		if ("CheckNorm".equals(_name)) {
            __CheckNorm_canBeChanged__ = false;
        }
		
		if ("DefinedToInfinity".equals(_name)) {
            __DefinedToInfinity_canBeChanged__ = false;
        }
		
	}
	
	/**
	 * Creates every element of the first two windows and the top of the third, then finishes by
	 * calling createControl50. Each element names its container through its parent property, given
	 * as a string, and every container here is added before the elements that name it. Values that
	 * are listened names, such as ymin or CanRun, bind a property to that model variable.
	 * Percent-wrapped values name either a listened variable or a model method call, and action
	 * values call model methods through the _model target. The first frame added is invisible, 100
	 * by 100 pixels, and kept in no field.
	 */
	private void createControl () {

		//Reset
		addElement(new org.colos.ejs.library.control.swing.ControlFrame(),
				"_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false").setProperty("background",
				"green").setProperty("size", "100,100");
		//MainControl Frame
		MainFrame = (java.awt.Component)addElement(new org.colos.ejs.library.control.swing.ControlFrame(),
				"MainFrame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit",
				"true").setProperty("waitForReset", "true").setProperty("title",
				"Transformation Sampling Method - Main Frame").setProperty("layout", "border").setProperty("visible",
				"true").setProperty("location", "48,3").setProperty("size", "1258,220").setProperty("background",
				"WHITE").getObject();
		// Five rows, one for each of the five panels that name InputPanel as parent: the p(y)
		// expression, the y interval, the y(x) law, the normalisation warning and the check box.
		InputPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),
				"InputPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position",
				"center").setProperty("parent", "MainFrame").setProperty("layout", "GRID:5,1,0,0").setProperty("font",
				"Monospaced,PLAIN,16").getObject();
		SampleFunctionPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),
				"SampleFunctionPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"InputPanel").setProperty("layout", "FLOW:center,0,0").setProperty("background", "255,255,192").getObject();
		InputLabel = (javax.swing.JLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(),
				"InputLabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"SampleFunctionPanel").setProperty("text", "Distribution to be sampled : ").getObject();
		DistributionNameLabel = (javax.swing.JLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(),
				"DistributionNameLabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"SampleFunctionPanel").setProperty("text", " p(y) =  ").setProperty("foreground", "RED").getObject();
		// Stores its text in ProbDistr, with y as the independent variable and Java syntax, and
		// runs a model method on action. ProbDistrCurve uses the same ProbDistr string as its
		// functiony, so the curve follows whatever is typed here.
		SampleDistrFunction = (org.colos.ejs.library.control.swing.FunctionTextField)addElement(new org.colos.ejs.library.control.swing.ControlFunction(),
				"SampleDistrFunction").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"SampleFunctionPanel").setProperty("variable", "%ProbDistr%").setProperty("independent",
				"y").setProperty("editable", "true").setProperty("javaSyntax", "true").setProperty("action",
				"_model._method_for_SampleDistrFunction_action()").setProperty("columns", "30").setProperty("background",
				"WHITE").getObject();
		SampleRangePanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),
				"SampleRangePanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"InputPanel").setProperty("layout", "FLOW:center,0,10").setProperty("background", "255,255,192").getObject();
		MinYLabel = (javax.swing.JLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(),
				"MinYLabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position",
				"center").setProperty("parent", "SampleRangePanel").setProperty("text",
				"  with y in interval  [ ").getObject();
		// Bound to ymin, which is also the lower end of ProbDistrCurve; whether the field can be
		// edited is decided by a model method, unlike the always-editable expression fields.
		MinYField = (javax.swing.JTextField)addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),
				"MinYField").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"SampleRangePanel").setProperty("variable", "ymin").setProperty("editable",
				"%_model._method_for_MinYField_editable()%").setProperty("action", "_model._method_for_MinYField_action()").setProperty("background",
				"WHITE").getObject();
		MaxYLabel = (javax.swing.JLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(),
				"MaxYLabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"SampleRangePanel").setProperty("text", " , ").getObject();
		// Upper-end counterpart of MinYField, bound to ymax, which is where ProbDistrCurve ends.
		MaxYField = (javax.swing.JTextField)addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),
				"MaxYField").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"SampleRangePanel").setProperty("variable", "ymax").setProperty("editable",
				"%_model._method_for_MaxYField_editable()%").setProperty("action", "_model._method_for_MaxYField_action()").setProperty("background",
				"WHITE").getObject();
		YRangeLabel = (javax.swing.JLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(),
				"YRangeLabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"SampleRangePanel").setProperty("text", " ] or ").getObject();
		// Offers the half-line [0,+infinity) as an alternative to the [ymin, ymax] interval; it
		// writes DefinedToInfinity and runs a model method on action.
		InfiniteRangeButton = (javax.swing.JRadioButton)addElement(new org.colos.ejs.library.control.swing.ControlRadioButton(),
				"InfiniteRangeButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"SampleRangePanel").setProperty("variable", "DefinedToInfinity").setProperty("selected",
				"false").setProperty("text", "y defined over [0,+infinity)").setProperty("action",
				"_model._method_for_InfiniteRangeButton_action()").getObject();
		TransformFunctionPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),
				"TransformFunctionPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"InputPanel").setProperty("layout", "FLOW:center,0,0").setProperty("background", "WHITE").getObject();
		TransformLabel = (javax.swing.JLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(),
				"TransformLabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"TransformFunctionPanel").setProperty("text", "Enter transformation law for p(y) from uniform x in [0,1) :").getObject();
		TransformNameLabel = (javax.swing.JLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(),
				"TransformNameLabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"TransformFunctionPanel").setProperty("text", " y(x) = ").setProperty("foreground",
				"BLUE").getObject();
		TransformationFunction = (org.colos.ejs.library.control.swing.FunctionTextField)addElement(new org.colos.ejs.library.control.swing.ControlFunction(),
				"TransformationFunction").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"TransformFunctionPanel").setProperty("variable", "%TransFunction%").setProperty("independent",
				"x").setProperty("editable", "true").setProperty("javaSyntax", "true").setProperty("action",
				"_model._method_for_TransformationFunction_action()").setProperty("columns", "30").getObject();
		// The whole warning row is visible only while CheckNorm is true. Inside it the caution
		// label also needs ProbNormFlag, so that text appears only when both are true, while the
		// integral label and its value show whenever CheckNorm is true.
		SampleDistrNormWarningPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),
				"SampleDistrNormWarningPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"InputPanel").setProperty("layout", "FLOW:center,0,0").setProperty("visible",
				"CheckNorm").getObject();
		SampleNormalisationWarning = (javax.swing.JLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(),
				"SampleNormalisationWarning").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position",
				"center").setProperty("parent", "SampleDistrNormWarningPanel").setProperty("text",
				"Caution: p(y) not normalised!  ").setProperty("alignment", "CENTER").setProperty("visible",
				"ProbNormFlag").setProperty("foreground", "RED").setProperty("font",
				"Monospaced,BOLD,16").getObject();
		SampleNormalisationLabel = (javax.swing.JLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(),
				"SampleNormalisationLabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"SampleDistrNormWarningPanel").setProperty("text", "Integral of p(y) over interval defined = ").setProperty("alignment",
				"CENTER").getObject();
		// Shows ProbNorm with the pattern #.####, at most four decimal places, and cannot be
		// edited.
		ProbNormField = (javax.swing.JTextField)addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),
				"ProbNormField").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"SampleDistrNormWarningPanel").setProperty("variable", "ProbNorm").setProperty("format",
				"#.####").setProperty("editable", "false").setProperty("columns", "10").setProperty("foreground",
				"BLACK").getObject();
		CheckNormPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),
				"CheckNormPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"InputPanel").setProperty("layout", "FLOW:center,0,0").getObject();
		// The check box's own visibility comes from a model method, and its actionon handler runs
		// a model method when the box is ticked.
		CheckNormBox = (javax.swing.JCheckBox)addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(),
				"CheckNormBox").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position",
				"center").setProperty("parent", "CheckNormPanel").setProperty("variable", "CheckNorm").setProperty("selected",
				"false").setProperty("text", " Check Probability Normalisation").setProperty("actionon",
				"_model._method_for_CheckNormBox_actionon()").setProperty("visible", "%_model._method_for_CheckNormBox_visible()%").getObject();
		
		//PlottingFrame
		PlottingFrame = (java.awt.Component)addElement(new org.colos.ejs.library.control.swing.ControlFrame(),
				"PlottingFrame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("waitForReset",
				"true").setProperty("title", "Transformation Sampling Method - Distribution & Transformation Function Frame").setProperty("layout",
				"BORDER:0,0").setProperty("visible", "true").setProperty("location", "30,266").setProperty("size",
				"524,411").getObject();
		// Two rows: the coloured p(y) and y(x) title labels first, then the axis-range row.
		TitlePanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),
				"TitlePanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position",
				"north").setProperty("parent", "PlottingFrame").setProperty("layout", "GRID:2,1,0,0").setProperty("background",
				"WHITE").getObject();
		ContainerPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),
				"ContainerPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"TitlePanel").setProperty("layout", "FLOW:center,0,0").getObject();
		pLabel = (javax.swing.JLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(),
				"pLabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position",
				"center").setProperty("parent", "ContainerPanel").setProperty("text", " p(y) ").setProperty("foreground",
				"RED").setProperty("font", "Monospaced,BOLD,18").getObject();
		TransformFunctionLabel = (javax.swing.JLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(),
				"TransformFunctionLabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"ContainerPanel").setProperty("text", "y(x)").setProperty("foreground", "BLUE").setProperty("font",
				"Monospaced,BOLD,18").getObject();
		AxisRangePanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),
				"AxisRangePanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"TitlePanel").setProperty("layout", "FLOW:center,0,10").setProperty("font",
				"Monospaced,PLAIN,16").getObject();
		// This label and the field after it are shown only while DefinedToInfinity is true, that
		// is while the infinite-range option is chosen.
		MaxAxisLabel = (javax.swing.JLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(),
				"MaxAxisLabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position",
				"center").setProperty("parent", "AxisRangePanel").setProperty("text",
				" Maximum y displayed: ").setProperty("visible", "DefinedToInfinity").getObject();
		// Edits yUpperLimit and runs a model method on action.
		MaxAxisField = (javax.swing.JTextField)addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),
				"MaxAxisField").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position",
				"north").setProperty("parent", "AxisRangePanel").setProperty("variable", "yUpperLimit").setProperty("action",
				"_model._method_for_MaxAxisField_action()").setProperty("visible", "DefinedToInfinity").getObject();
		FunctionPlotContainerPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),
				"FunctionPlotContainerPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position",
				"center").setProperty("parent", "PlottingFrame").setProperty("layout", "VBOX").getObject();
		// Autoscaled on both axes, with minimumX and maximumX taken from yAxisMin and yAxisMax.
		SamplePlottingPanel = (org.opensourcephysics.drawing2d.PlottingPanel2D)addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(),
				"SamplePlottingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position",
				"center").setProperty("parent", "FunctionPlotContainerPanel").setProperty("autoscaleX",
				"true").setProperty("autoscaleY", "true").setProperty("minimumX", "yAxisMin").setProperty("maximumX",
				"yAxisMax").setProperty("menuName", "Sampled Distribution Plotting Panel").setProperty("titleX",
				"y").setProperty("background", "WHITE").setProperty("font", "Monospaced,PLAIN,14").getObject();
		
		// Draws p(y) from Npoints samples of y between ymin and ymax, using the ProbDistr
		// expression as the vertical coordinate.
		ProbDistrCurve = (org.opensourcephysics.drawing2d.ElementPolygon)addElement(new org.colos.ejs.library.control.drawing2d.ControlAnalyticCurve2D(),
				"ProbDistrCurve").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"SamplePlottingPanel").setProperty("points", "Npoints").setProperty("min", "ymin").setProperty("max",
				"ymax").setProperty("variable", "y").setProperty("functionx", "y").setProperty("functiony",
				"%ProbDistr%").setProperty("javaSyntax", "true").setProperty("lineColor", "RED").getObject();
		ySampleTrace = (org.opensourcephysics.displayejs.InteractiveTrace)addElement(new org.colos.ejs.library.control.displayejs.ControlTrace(),
				"ySampleTrace").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"SamplePlottingPanel").setProperty("clearAtInput", "true").setProperty("norepeat",
				"false").setProperty("connected", "false").setProperty("color", "RED").setProperty("style",
				"POST").setProperty("markersize", "4").setProperty("secondaryColor", "RED").getObject();
		// Fixed axes: x runs from 0 to 1, the range of the uniform variable, and y runs from
		// yAxisMin to yAxisMax, the same range used for the horizontal axis of the p(y) panel, so
		// both panels share one y scale.
		TransformPlottingPanel = (org.opensourcephysics.drawing2d.PlottingPanel2D)addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(),
				"TransformPlottingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position",
				"north").setProperty("parent", "FunctionPlotContainerPanel").setProperty("autoscaleX",
				"false").setProperty("autoscaleY", "false").setProperty("minimumX", "0").setProperty("maximumX",
				"1").setProperty("minimumY", "yAxisMin").setProperty("maximumY", "yAxisMax").setProperty("menuName",
				"Transformation Function Plotting Panel").setProperty("title", "").setProperty("titleX",
				"x").setProperty("background", "WHITE").setProperty("font", "Monospaced,PLAIN,14").getObject();
		// Plots the TransFunction expression at Npoints values of x from 0 to 1, using the same
		// point count as ProbDistrCurve.
		TransformCurve = (org.opensourcephysics.drawing2d.ElementPolygon)addElement(new org.colos.ejs.library.control.drawing2d.ControlAnalyticCurve2D(),
				"TransformCurve").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"TransformPlottingPanel").setProperty("points", "Npoints").setProperty("min", "0.").setProperty("max",
				"1.").setProperty("variable", "x").setProperty("functionx", "x").setProperty("functiony",
				"%TransFunction%").setProperty("javaSyntax", "true").setProperty("lineColor", "BLUE").getObject();
		xSampleTrace = (org.opensourcephysics.displayejs.InteractiveTrace)addElement(new org.colos.ejs.library.control.displayejs.ControlTrace(),
				"xSampleTrace").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"TransformPlottingPanel").setProperty("clearAtInput", "true").setProperty("norepeat",
				"false").setProperty("connected", "false").setProperty("color", "0,128,0").setProperty("style",
				"POST").setProperty("markersize", "4").setProperty("secondaryColor", "0,128,0").getObject();
		// With x and sizeY both 0, the red segment is horizontal and starts at the left edge of
		// the 0-to-1 x axis; its y and sizeX are not set here.
		LineSegment = (org.opensourcephysics.drawing2d.ElementSegment)addElement(new org.colos.ejs.library.control.drawing2d.ControlSegment2D(),
				"LineSegment").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"TransformPlottingPanel").setProperty("x", "0").setProperty("sizeY", "0").setProperty("lineColor",
				"RED").getObject();
		// Button area at the bottom of the plotting window, holding ButtonPanel.
		StartPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),
				"StartPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position",
				"south").setProperty("parent", "PlottingFrame").setProperty("layout", "VBOX").setProperty("background",
				"255,255,192").setProperty("foreground", "BLACK").setProperty("font", "Monospaced,PLAIN,16").getObject();
		ButtonPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),
				"ButtonPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"StartPanel").setProperty("layout", "FLOW:center,20,5").getObject();
		// Two-state button bound to _isPaused, which propagateValues writes on every call; its
		// texts Start Sampling and Pause and its two model actions switch with that state. It and
		// StepButton are visible only while CanRun is true, whereas ResetButton has no visibility
		// binding.
		StartPauseButton = (javax.swing.JButton)addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(),
				"StartPauseButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position",
				"center").setProperty("parent", "ButtonPanel").setProperty("variable", "_isPaused").setProperty("visible",
				"CanRun").setProperty("size", "200,40").setProperty("textOn", "Start Sampling").setProperty("actionOn",
				"_model._method_for_StartPauseButton_actionOn()").setProperty("background", "LIGHTGRAY").setProperty("textOff",
				"Pause").setProperty("actionOff", "_model._method_for_StartPauseButton_actionOff()").setProperty("backgroundOff",
				"LIGHTGRAY").getObject();
		StepButton = (javax.swing.JButton)addElement(new org.colos.ejs.library.control.swing.ControlButton(),
				"StepButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"ButtonPanel").setProperty("text", "Step").setProperty("action", "_model._method_for_StepButton_action()").setProperty("visible",
				"CanRun").setProperty("size", "100,40").setProperty("background", "LIGHTGRAY").getObject();
		// Runs a model method on action and is always shown, whatever CanRun holds.
		ResetButton = (javax.swing.JButton)addElement(new org.colos.ejs.library.control.swing.ControlButton(),
				"ResetButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"ButtonPanel").setProperty("text", "Reset").setProperty("action", "_model._method_for_ResetButton_action()").setProperty("size",
				"200,40").setProperty("background", "LIGHTGRAY").getObject();
		//HistogramFrame
		HistogramFrame = (java.awt.Component)addElement(new org.colos.ejs.library.control.swing.ControlFrame(),
				"HistogramFrame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("waitForReset",
				"true").setProperty("title", "Transformation Sampling Method - Results Frame").setProperty("layout",
				"BORDER:0,0").setProperty("visible", "true").setProperty("location", "616,280").setProperty("size",
				"696,384").setProperty("background", "WHITE").setProperty("font", "Monospaced,PLAIN,16").getObject();
		TopPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),
				"TopPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position",
				"north").setProperty("parent", "HistogramFrame").setProperty("layout", "FLOW:center,0,0").setProperty("background",
				"255,255,192").getObject();
		TrialsCompletedLabel = (javax.swing.JLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(),
				"TrialsCompletedLabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"TopPanel").setProperty("text", "Number of Trials: ").getObject();
		// Read-only display of Ntrials in the whole-number format ##.
		TrialCounterField = (javax.swing.JTextField)addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),
				"TrialCounterField").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"TopPanel").setProperty("variable", "Ntrials").setProperty("format", "##").setProperty("editable",
				"false").setProperty("columns", "8").setProperty("background", "WHITE").getObject();
		
		// Runs after HistogramFrame is added above, because the top-level panels built in
		// createControl50 name that frame as their parent.
		createControl50();
		
	}
	
	/**
	 * Adds the histogram panels, their overlay curve and line, and the captions, all inside
	 * HistogramFrame.
	 */
	private void createControl50() {
		
		// Horizontal box holding the single grid panel added next.
		HistogramContainerPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),
				"HistogramContainerPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position",
				"center").setProperty("parent", "HistogramFrame").setProperty("layout", "HBOX").getObject();
		// One row and two columns with 5-pixel gaps; the x histogram panel, added first, sits on
		// the left and the y histogram panel on the right.
		SampleContainerPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),
				"SampleContainerPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"HistogramContainerPanel").setProperty("layout", "GRID:1,2,5,5").setProperty("font",
				"Monospaced,PLAIN,12").getObject();
		// x is fixed to [0,1], matching the uniform variable, while y autoscales to the bar
		// heights.
		xHistogramPlottingPanel = (org.opensourcephysics.drawing2d.PlottingPanel2D)addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(),
				"xHistogramPlottingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"SampleContainerPanel").setProperty("autoscaleX", "false").setProperty("autoscaleY",
				"true").setProperty("minimumX", "0").setProperty("maximumX", "1").setProperty("menuName",
				"x Distribution Plotting Panel").setProperty("background", "WHITE").setProperty("font",
				"Monospaced,PLAIN,16").getObject();
		// Green, unnormalised histogram of the x values, with its bin width taken from xBinWidth.
		xSampleHistogram = (org.opensourcephysics.display.Histogram)addElement(new org.colos.ejs.library.control.drawables.ControlHistogram(),
				"xSampleHistogram").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"xHistogramPlottingPanel").setProperty("discrete", "false").setProperty("normalized",
				"false").setProperty("binWidth", "xBinWidth").setProperty("lineColor", "BLACK").setProperty("fillColor",
				"0,128,0").getObject();
		// Starts at x 0 and spans 1 unit with zero height, so it is a horizontal line across the
		// whole 0-to-1 range; its y comes from a model method.
		xSegment = (org.opensourcephysics.drawing2d.ElementSegment)addElement(new org.colos.ejs.library.control.drawing2d.ControlSegment2D(),
				"xSegment").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"xHistogramPlottingPanel").setProperty("x", "0.").setProperty("y", "%_model._method_for_xSegment_y()%").setProperty("sizeX",
				"1.").setProperty("sizeY", "0.").setProperty("lineColor", "ORANGE").getObject();
		// x is fixed to [yAxisMin, yAxisMax], the same range the plotting window uses for y, while
		// the vertical axis autoscales.
		yHistogramPlottingPanel = (org.opensourcephysics.drawing2d.PlottingPanel2D)addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(),
				"yHistogramPlottingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"SampleContainerPanel").setProperty("autoscaleX", "false").setProperty("autoscaleY",
				"true").setProperty("minimumX", "yAxisMin").setProperty("maximumX", "yAxisMax").setProperty("menuName",
				"y Distribution Plotting Panel").setProperty("background", "WHITE").setProperty("font",
				"Monospaced,PLAIN,16").getObject();
		// Red, unnormalised histogram of the y values with bin width yBinWidth; clearAtInput is
		// set to false for it.
		ySampleHistogram = (org.opensourcephysics.display.Histogram)addElement(new org.colos.ejs.library.control.drawables.ControlHistogram(),
				"ySampleHistogram").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"yHistogramPlottingPanel").setProperty("clearAtInput", "false").setProperty("discrete",
				"false").setProperty("normalized", "false").setProperty("binWidth", "yBinWidth").setProperty("lineColor",
				"BLACK").setProperty("fillColor", "RED").getObject();
		// Evaluates yHistComparison at a fixed 1000 points across [yAxisMin, yAxisMax],
		// independent of Npoints, and overlays the curve on the y histogram; no line colour is
		// set.
		yAnalyticCurve = (org.opensourcephysics.drawing2d.ElementPolygon)addElement(new org.colos.ejs.library.control.drawing2d.ControlAnalyticCurve2D(),
				"yAnalyticCurve").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"yHistogramPlottingPanel").setProperty("points", "1000").setProperty("min", "yAxisMin").setProperty("max",
				"yAxisMax").setProperty("variable", "y").setProperty("functionx", "y").setProperty("functiony",
				"%yHistComparison%").setProperty("javaSyntax", "true").getObject();
		// Caption row under the histograms: two columns 20 pixels apart, 40 pixels tall.
		BottomPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),
				"BottomPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position",
				"south").setProperty("parent", "HistogramFrame").setProperty("layout", "GRID:1,2,20,0").setProperty("size",
				"0,40").setProperty("background", "WHITE").getObject();
		// The captions are added in the same order as the histogram panels, so each one sits under
		// its own histogram.
		xLabel = (javax.swing.JLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(),
				"xLabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"BottomPanel").setProperty("text", "x uniform over [0,1)").setProperty("alignment",
				"CENTER").setProperty("font", "Monospaced,BOLD,16").getObject();
		yLabel = (javax.swing.JLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(),
				"yLabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent",
				"BottomPanel").setProperty("text", "y sampled according to p(y)").setProperty("alignment",
				"CENTER").setProperty("foreground", "RED").setProperty("font", "Monospaced,BOLD,16").getObject();
		
	}
	
	/**
	 * Restores the fixed display properties of the elements, such as texts, colours, fonts, sizes
	 * and formats, to the values given in createControl. Properties bound to model variables or
	 * methods, such as variable, parent, action and the percent-wrapped ones, are left as
	 * createControl set them. It then re-arms every canBeChanged flag and calls super.reset last.
	 */
	public void reset() {
		
		// Reset only default values
		getElement("MainFrame").setProperty("title", "Transformation Sampling Method - Main Frame").setProperty("visible",
				"true").setProperty("background", "WHITE");
		getElement("InputPanel").setProperty("font", "Monospaced,PLAIN,16");
		getElement("SampleFunctionPanel").setProperty("background", "255,255,192");
		getElement("InputLabel").setProperty("text", "Distribution to be sampled : ");
		getElement("DistributionNameLabel").setProperty("text", " p(y) =  ").setProperty("foreground", "RED");
		// Restores the editing options of the p(y) field but not its variable, so the text shown
		// afterwards still comes from ProbDistr.
		getElement("SampleDistrFunction").setProperty("independent", "y").setProperty("editable", "true").setProperty("javaSyntax",
				"true").setProperty("columns", "30").setProperty("background", "WHITE");
		getElement("SampleRangePanel").setProperty("background", "255,255,192");
		getElement("MinYLabel").setProperty("text", "  with y in interval  [ ");
		getElement("MinYField").setProperty("background", "WHITE");
		getElement("MaxYLabel").setProperty("text", " , ");
		getElement("MaxYField").setProperty("background", "WHITE");
		getElement("YRangeLabel").setProperty("text", " ] or ");
		// Sets the radio button's selected property back to false, its value at creation; its
		// DefinedToInfinity binding is left alone.
		getElement("InfiniteRangeButton").setProperty("selected", "false").setProperty("text", "y defined over [0,+infinity)");
		getElement("TransformFunctionPanel").setProperty("background", "WHITE");
		getElement("TransformLabel").setProperty("text", "Enter transformation law for p(y) from uniform x in [0,1) :");
		getElement("TransformNameLabel").setProperty("text", " y(x) = ").setProperty("foreground", "BLUE");
		getElement("TransformationFunction").setProperty("independent", "x").setProperty("editable", "true").setProperty("javaSyntax",
				"true").setProperty("columns", "30");
		getElement("SampleDistrNormWarningPanel");
		getElement("SampleNormalisationWarning").setProperty("text", "Caution: p(y) not normalised!  ").setProperty("alignment",
				"CENTER").setProperty("foreground", "RED").setProperty("font", "Monospaced,BOLD,16");
		getElement("SampleNormalisationLabel").setProperty("text", "Integral of p(y) over interval defined = ").setProperty("alignment",
				"CENTER");
		getElement("ProbNormField").setProperty("format", "#.####").setProperty("editable", "false").setProperty("columns",
				"10").setProperty("foreground", "BLACK");
		getElement("CheckNormPanel");
		// Same treatment for the check box: selected goes back to false and its text is restored,
		// while its CheckNorm binding and model-driven visibility stay as created.
		getElement("CheckNormBox").setProperty("selected", "false").setProperty("text", " Check Probability Normalisation");
		getElement("PlottingFrame").setProperty("title", "Transformation Sampling Method - Distribution & Transformation Function Frame").setProperty("visible",
				"true");
		getElement("TitlePanel").setProperty("background", "WHITE");
		getElement("ContainerPanel");
		getElement("pLabel").setProperty("text", " p(y) ").setProperty("foreground", "RED").setProperty("font",
				"Monospaced,BOLD,18");
		getElement("TransformFunctionLabel").setProperty("text", "y(x)").setProperty("foreground", "BLUE").setProperty("font",
				"Monospaced,BOLD,18");
		getElement("AxisRangePanel").setProperty("font", "Monospaced,PLAIN,16");
		getElement("MaxAxisLabel").setProperty("text", " Maximum y displayed: ");
		getElement("MaxAxisField");
		getElement("FunctionPlotContainerPanel");
		// Both axes return to autoscaling; the yAxisMin and yAxisMax bounds are not set again
		// here.
		getElement("SamplePlottingPanel").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("menuName",
				"Sampled Distribution Plotting Panel").setProperty("titleX", "y").setProperty("background",
				"WHITE").setProperty("font", "Monospaced,PLAIN,14");
		getElement("ProbDistrCurve").setProperty("variable", "y").setProperty("functionx", "y").setProperty("javaSyntax",
				"true").setProperty("lineColor", "RED");
		getElement("ySampleTrace").setProperty("clearAtInput", "true").setProperty("norepeat", "false").setProperty("connected",
				"false").setProperty("color", "RED").setProperty("style", "POST").setProperty("markersize",
				"4").setProperty("secondaryColor", "RED");
		// The x axis is restored to the fixed 0-to-1 range of the uniform variable; the y bounds
		// stay bound to yAxisMin and yAxisMax.
		getElement("TransformPlottingPanel").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX",
				"0").setProperty("maximumX", "1").setProperty("menuName", "Transformation Function Plotting Panel").setProperty("title",
				"").setProperty("titleX", "x").setProperty("background", "WHITE").setProperty("font",
				"Monospaced,PLAIN,14");
		getElement("TransformCurve").setProperty("min", "0.").setProperty("max", "1.").setProperty("variable", "x").setProperty("functionx",
				"x").setProperty("javaSyntax", "true").setProperty("lineColor", "BLUE");
		getElement("xSampleTrace").setProperty("clearAtInput", "true").setProperty("norepeat", "false").setProperty("connected",
				"false").setProperty("color", "0,128,0").setProperty("style", "POST").setProperty("markersize",
				"4").setProperty("secondaryColor", "0,128,0");
		// Puts the segment back at x 0 with zero height, as created; its other coordinates are not
		// touched.
		getElement("LineSegment").setProperty("x", "0").setProperty("sizeY", "0").setProperty("lineColor", "RED");
		getElement("StartPanel").setProperty("background", "255,255,192").setProperty("foreground", "BLACK").setProperty("font",
				"Monospaced,PLAIN,16");
		getElement("ButtonPanel");
		// Restores the button's size, texts and backgrounds; its _isPaused binding, CanRun
		// visibility and model actions stay as created.
		getElement("StartPauseButton").setProperty("size", "200,40").setProperty("textOn", "Start Sampling").setProperty("background",
				"LIGHTGRAY").setProperty("textOff", "Pause").setProperty("backgroundOff", "LIGHTGRAY");
		getElement("StepButton").setProperty("text", "Step").setProperty("size", "100,40").setProperty("background",
				"LIGHTGRAY");
		getElement("ResetButton").setProperty("text", "Reset").setProperty("size", "200,40").setProperty("background",
				"LIGHTGRAY");
		getElement("HistogramFrame").setProperty("title", "Transformation Sampling Method - Results Frame").setProperty("visible",
				"true").setProperty("background", "WHITE").setProperty("font", "Monospaced,PLAIN,16");
		getElement("TopPanel").setProperty("background", "255,255,192");
		getElement("TrialsCompletedLabel").setProperty("text", "Number of Trials: ");
		getElement("TrialCounterField").setProperty("format", "##").setProperty("editable", "false").setProperty("columns",
				"8").setProperty("background", "WHITE");
		getElement("HistogramContainerPanel");
		getElement("SampleContainerPanel").setProperty("font", "Monospaced,PLAIN,12");
		getElement("xHistogramPlottingPanel").setProperty("autoscaleX", "false").setProperty("autoscaleY", "true").setProperty("minimumX",
				"0").setProperty("maximumX", "1").setProperty("menuName", "x Distribution Plotting Panel").setProperty("background",
				"WHITE").setProperty("font", "Monospaced,PLAIN,16");
		// Only the appearance is restored; the bin width stays bound to xBinWidth.
		getElement("xSampleHistogram").setProperty("discrete", "false").setProperty("normalized", "false").setProperty("lineColor",
				"BLACK").setProperty("fillColor", "0,128,0");
		getElement("xSegment").setProperty("x", "0.").setProperty("sizeX", "1.").setProperty("sizeY", "0.").setProperty("lineColor",
				"ORANGE");
		getElement("yHistogramPlottingPanel").setProperty("autoscaleX", "false").setProperty("autoscaleY", "true").setProperty("menuName",
				"y Distribution Plotting Panel").setProperty("background", "WHITE").setProperty("font",
				"Monospaced,PLAIN,16");
		// clearAtInput goes back to false along with the appearance, while the bin width stays
		// bound to yBinWidth.
		getElement("ySampleHistogram").setProperty("clearAtInput", "false").setProperty("discrete", "false").setProperty("normalized",
				"false").setProperty("lineColor", "BLACK").setProperty("fillColor", "RED");
		// Restores the fixed 1000-point resolution of the comparison curve; its range and
		// expression stay bound to yAxisMin, yAxisMax and yHistComparison.
		getElement("yAnalyticCurve").setProperty("points", "1000").setProperty("variable", "y").setProperty("functionx",
				"y").setProperty("javaSyntax", "true");
		getElement("BottomPanel").setProperty("size", "0,40").setProperty("background", "WHITE");
		getElement("xLabel").setProperty("text", "x uniform over [0,1)").setProperty("alignment", "CENTER").setProperty("font",
				"Monospaced,BOLD,16");
		getElement("yLabel").setProperty("text", "y sampled according to p(y)").setProperty("alignment", "CENTER").setProperty("foreground",
				"RED").setProperty("font", "Monospaced,BOLD,16");
		
		// Re-arms every flag, including any that was blocked before the reset, so the next
		// propagateValues writes all eighteen variables again.
		__ProbNorm_canBeChanged__ = true;
		__ProbNormFlag_canBeChanged__ = true;
		__Npoints_canBeChanged__ = true;
		__ProbDistr_canBeChanged__ = true;
		__yAxisMin_canBeChanged__ = true;
		__yAxisMax_canBeChanged__ = true;
		__yUpperLimit_canBeChanged__ = true;
		__ymin_canBeChanged__ = true;
		__ymax_canBeChanged__ = true;
		__TransFunction_canBeChanged__ = true;
		__CanRun_canBeChanged__ = true;
		__Nbins_canBeChanged__ = true;
		__Ntrials_canBeChanged__ = true;
		__xBinWidth_canBeChanged__ = true;
		__yBinWidth_canBeChanged__ = true;
		__yHistComparison_canBeChanged__ = true;
		__CheckNorm_canBeChanged__ = true;
		__DefinedToInfinity_canBeChanged__ = true;
		// The superclass reset runs only after the element defaults and the flags are back in
		// place.
		super.reset();
	}
	
}
