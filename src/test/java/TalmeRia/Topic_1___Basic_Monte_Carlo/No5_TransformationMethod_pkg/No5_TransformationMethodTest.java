package TalmeRia.Topic_1___Basic_Monte_Carlo.No5_TransformationMethod_pkg;

import static org.junit.Assert.*;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the program through its model, simulation and view, as a user does through the controls.
 */
public class No5_TransformationMethodTest {
  private No5_TransformationMethod model;
  private No5_TransformationMethodView view;

  @Before
  public void start() {
    // Initialisation must succeed before the model is built, and the view is then taken from the
    // model rather than built separately.
    assertTrue(No5_TransformationMethod._common_initialization(new String[0]));
    model = new No5_TransformationMethod(new String[0]);
    view = model._view;
  }

  @After
  public void close() throws Exception {
    // The timer is stopped first so no step runs while windows go; disposing, unlike closing,
    // fires no windowClosing, so the main frame's EXIT_ON_CLOSE never ends the test run.
    onEdt(() -> { model._pause(); for (Window window : Window.getWindows()) window.dispose(); });
  }

  static void onEdt(Runnable action) throws Exception {
    // invokeAndWait returns only after the action has run, so the assertions that follow see its
    // effects.
    SwingUtilities.invokeAndWait(action);
  }

  /** Types a text in a field and presses Enter */
  static void enter(JTextField field, String text) throws Exception {
    // postActionEvent fires the field's action listeners just as pressing Enter would.
    onEdt(() -> { field.setText(text); field.postActionEvent(); });
  }

  @Test
  public void startsWithThreeWindowsAndANormalisedDefault() {
    assertEquals("Transformation Sampling Method - Main Frame", ((JFrame) view.MainFrame).getTitle());
    assertTrue(view.MainFrame.isShowing() && view.PlottingFrame.isShowing() && view.HistogramFrame.isShowing());
    assertEquals(1258, view.MainFrame.getWidth());
    assertEquals("Math.exp(-y)/0.993", view.SampleDistrFunction.getText());
    assertEquals("-Math.log(1-x*0.993)", view.TransformationFunction.getText());
    assertTrue(view.CheckNormBox.isSelected());
    assertEquals("1.0003", view.ProbNormField.getText());
    assertFalse(view.SampleNormalisationWarning.isVisible());
    assertTrue(view.StartPauseButton.isVisible() && view.StepButton.isVisible() && view.ResetButton.isVisible());
    assertEquals("Start Sampling", view.StartPauseButton.getText());
    assertEquals("0", view.TrialCounterField.getText());
    assertFalse(view.MaxAxisField.isVisible());
  }

  @Test
  public void anUnnormalisedDensityIsFlaggedUntilTheCheckIsOff() throws Exception {
    // Without the /0.993 the integral is 1-exp(-5), about 0.9933, so the run is blocked and the
    // transformation is cleared until the check is turned off.
    enter(view.SampleDistrFunction, "Math.exp(-y)");
    assertEquals("0.9933", view.ProbNormField.getText());
    assertTrue(view.SampleNormalisationWarning.isVisible());
    assertEquals("", view.TransformationFunction.getText());
    assertFalse(view.StartPauseButton.isVisible() || view.StepButton.isVisible());
    onEdt(view.CheckNormBox::doClick);
    assertFalse(model.CheckNorm);
    assertTrue(view.StartPauseButton.isVisible() && view.StepButton.isVisible());
  }

  @Test
  public void theNormalisationThresholdIsHalfAThousandth() throws Exception {
    // A constant 1.0004/5 integrated over the width 5 gives 1.0004, within 0.0005 of one; 1.0006
    // is 0.0006 off, so it is flagged.
    enter(view.SampleDistrFunction, "1.0004/5");
    assertFalse(model.ProbNormFlag);
    assertTrue(model.CanRun);
    enter(view.SampleDistrFunction, "1.0006/5");
    assertTrue(model.ProbNormFlag);
    assertFalse(model.CanRun);
  }

  @Test
  public void aNewIntervalOrLawIsIntegratedAndRestartsTheCount() throws Exception {
    onEdt(view.StepButton::doClick);
    assertEquals(1, model.Ntrials);
    // With ymin 1 the integral is (exp(-1)-exp(-5))/0.993, about 0.36114/0.993 = 0.3637, and the
    // trial count goes back to zero.
    enter(view.MinYField, "1");
    assertEquals(1.0, model.ymin, 0);
    assertEquals("0.3637", view.ProbNormField.getText());
    assertEquals("0", view.TrialCounterField.getText());
    enter(view.MaxYField, "3");
    assertEquals((Math.exp(-1)-Math.exp(-3))/0.993, model.ProbNorm, 1e-6);
    // Over [1,3] the density is far from normalised, so the check is turned off before a
    // transformation is typed and a step is taken.
    onEdt(view.CheckNormBox::doClick);
    enter(view.TransformationFunction, "-Math.log(1-x)");
    onEdt(view.StepButton::doClick);
    assertEquals(1, model.Ntrials);
    enter(view.TransformationFunction, "-Math.log(1-x*0.993)");
    assertEquals(0, model.Ntrials);
  }

  @Test
  public void anInfiniteRangeShowsTheMaximumDisplayed() throws Exception {
    // An infinite range locks both range fields, hides and clears the normalisation check, and
    // shows a maximum displayed y of 100.
    onEdt(view.InfiniteRangeButton::doClick);
    assertTrue(model.DefinedToInfinity);
    assertFalse(view.MinYField.isEditable() || view.MaxYField.isEditable());
    assertFalse(view.CheckNormBox.isVisible());
    assertTrue(view.MaxAxisLabel.isVisible() && view.MaxAxisField.isVisible());
    assertEquals("100", view.MaxAxisField.getText());
    assertEquals(0, model.yAxisMin, 0);
    assertEquals(100, model.yAxisMax, 0);
    assertFalse(model.CheckNorm);
    onEdt(view.StepButton::doClick);
    // Changing the displayed maximum after a step also restarts the count.
    enter(view.MaxAxisField, "20");
    assertEquals(20, model.yAxisMax, 0);
    assertEquals(0, model.Ntrials);
  }

  @Test
  public void startKeepsSamplingUntilPaused() throws Exception {
    onEdt(view.StartPauseButton::doClick);
    assertEquals("Pause", view.StartPauseButton.getText());
    // Polls for up to 600 times 50 ms; the empty event-thread call lets pending timer steps run
    // before the count is read.
    for (int i=0; i<600 && model.Ntrials<2; i++) { Thread.sleep(50); onEdt(() -> {}); } // the timer's samples, however busy the machine
    assertTrue(model.Ntrials>=2);
    onEdt(view.StartPauseButton::doClick);
    int count = model.Ntrials;
    assertEquals("Start Sampling", view.StartPauseButton.getText());
    // After the pause, 200 ms and a flushed event queue must add no samples, showing that the
    // timer is stopped.
    Thread.sleep(200);
    onEdt(() -> {});
    assertEquals(count, model.Ntrials);
  }

  @Test
  public void stepTakesOneSampleAndResetPutsTheDefaultsBack() throws Exception {
    onEdt(view.StepButton::doClick);
    assertEquals("1", view.TrialCounterField.getText());
    enter(view.SampleDistrFunction, "Math.exp(-y)");
    onEdt(view.StartPauseButton::doClick);
    // Reset pauses the running simulation before putting back the default density, transformation
    // and normalisation.
    onEdt(view.ResetButton::doClick);
    assertTrue(model._simulation.isPaused());
    assertEquals("0", view.TrialCounterField.getText());
    assertEquals("Math.exp(-y)/0.993", view.SampleDistrFunction.getText());
    assertEquals("-Math.log(1-x*0.993)", view.TransformationFunction.getText());
    assertEquals("1.0003", view.ProbNormField.getText());
    assertTrue(view.CheckNormBox.isSelected());
  }

  @Test
  public void anEmptyOrInvalidExpressionIsNaN() throws Exception {
    enter(view.SampleDistrFunction, ""); // the integrator fails on NaN: the action prints it and the integral stays
    assertEquals("1.0003", view.ProbNormField.getText());
    assertTrue(Double.isNaN(model.SampleDistr(1)));
    // A background other than white marks the expression as unreadable; a valid text turns it
    // white again.
    assertNotEquals(java.awt.Color.WHITE, view.SampleDistrFunction.getBackground());
    onEdt(() -> view.SampleDistrFunction.setText("Math.exp(-y"));
    assertTrue(Double.isNaN(model.SampleDistr(1)));
    onEdt(() -> view.SampleDistrFunction.setText("Math.exp(-y)"));
    assertEquals(Math.exp(-1), model.SampleDistr(1), 1e-12);
    assertEquals(java.awt.Color.WHITE, view.SampleDistrFunction.getBackground());
  }

  @Test
  public void aDisabledEvolutionPageDoesNotSample() throws Exception {
    // With the evolution page disabled a step takes no sample; an unknown page name is reported on
    // System.out, which is captured and restored in finally so later output is not lost.
    model._setPageEnabled("Evol Page", false);
    onEdt(view.StepButton::doClick);
    assertEquals(0, model.Ntrials);
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed));
    try { model._setPageEnabled("No Page", false); }
    finally { System.setOut(out); }
    assertTrue(printed.toString().contains("Page not found: No Page"));
  }

  @Test
  public void theLookAndFeelIsChosenByArgument() throws Exception {
    try {
      // The look and feel is restored in finally so that later tests keep the cross-platform one.
      No5_TransformationMethod._common_initialization(new String[] { "-_lookAndFeel", "Nimbus" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    }
    finally { UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName()); }
    assertEquals(JFrame.EXIT_ON_CLOSE, ((JFrame) view.MainFrame).getDefaultCloseOperation());
  }

  @Test
  public void eachSampleReachesThePlotsAndHistogramsUntilReset() throws Exception {
    for (int i=0; i<3; i++) onEdt(view.StepButton::doClick);
    assertEquals(3, view.xSampleTrace.getPoints().size());
    for (int i=0; i<3; i++) {
      double x = view.xSampleTrace.getPoints().get(i)[0], y = view.ySampleTrace.getPoints().get(i)[0];
      // The transformation inverts the cumulative law: (1-exp(-y))/0.993 = x gives y =
      // -log(1-0.993x), and each plotted point pairs y with its density.
      assertEquals(-Math.log(1-x*0.993), y, 1e-12);
      assertEquals(Math.exp(-y)/0.993, view.ySampleTrace.getPoints().get(i)[1], 1e-12);
      assertTrue(view.xSampleHistogram.getCount(x)>=1 && view.ySampleHistogram.getCount(y)>=1);
    }
    // The line segment follows the last sample's y, and after three samples the x segment stands
    // at 3/60.
    assertEquals(view.ySampleTrace.getPoints().get(2)[0], view.LineSegment.getY(), 0);
    assertEquals(3/60.0, view.xSegment.getY(), 1e-12);
    // Reset empties both traces and the histograms, so the last y no longer has a count.
    onEdt(view.ResetButton::doClick);
    assertTrue(view.xSampleTrace.getPoints().isEmpty() && view.ySampleTrace.getPoints().isEmpty());
    assertEquals(0, view.ySampleHistogram.getCount(view.LineSegment.getY()));
  }

  @Test
  public void theComparisonCurveScalesAWholeSum() throws Exception {
    // 0.04y+0.1 integrates to 0.02*25+0.5 = 1 on [0,5]; solving 0.02y²+0.1y = x gives y =
    // -2.5+sqrt(6.25+50x).
    enter(view.SampleDistrFunction, "0.04*y+0.1");
    enter(view.TransformationFunction, "(-2.5+Math.sqrt(6.25+50*x))");
    assertTrue(model.CanRun);
    for (int i=0; i<10; i++) onEdt(view.StepButton::doClick);
    // After ten samples the comparison expression scales the whole density by 10 and 5/60, so at
    // y=5 the curve is 10*(5/60)*0.3.
    assertEquals("10.0*"+5/60.0+"*(0.04*y+0.1)", model.yHistComparison);
    double[][] curve = view.yAnalyticCurve.getData();
    assertEquals(5, curve[curve.length-1][0], 1e-12);
    assertEquals(10*5/60.0*0.3, curve[curve.length-1][1], 1e-12);
  }

  @Test
  public void theIntroPageIsFoundAndShown() throws Exception {
    // A locale with no page of its own still gets the Intro link, while an unknown page name gives
    // null.
    org.colos.ejs.library.utils.LocaleItem unknown = org.colos.ejs.library.utils.LocaleItem.getLocaleItem("xx");
    assertEquals("./No5_TransformationMethod_Intro 1.html", No5_TransformationMethod._getHtmlPageClassInfo("Intro Page", unknown).getLink());
    assertNull(No5_TransformationMethod._getHtmlPageClassInfo("No Page", unknown));
    JFrame intro = null;
    // The description window is found by title and has the width and height its page was added
    // with.
    for (Window window : Window.getWindows()) if (window.isShowing() && window instanceof JFrame && "Intro Page".equals(((JFrame) window).getTitle())) intro = (JFrame) window;
    assertEquals(new java.awt.Dimension(647, 300), intro.getSize());
    // The page sits in an editor pane inside a scroll pane's viewport, as the description windows
    // are built.
    javax.swing.JEditorPane page = (javax.swing.JEditorPane) ((javax.swing.JScrollPane) intro.getContentPane().getComponent(0)).getViewport().getView();
    assertTrue(page.getDocument().getText(0, page.getDocument().getLength()).contains("transformation law"));
  }

  static JFrame showing(String title) {
    // Returns the first showing window with that title, or null when none is showing.
    for (Window window : Window.getWindows()) if (window.isShowing() && title.equals(((JFrame) window).getTitle())) return (JFrame) window;
    return null;
  }

  /** The text fields in a component, in the order they were added */
  static java.util.List<JTextField> fields(java.awt.Container container, java.util.List<JTextField> found) {
    // Depth first in component order; a text field's own children are not searched.
    for (java.awt.Component child : container.getComponents()) {
      if (child instanceof JTextField) found.add((JTextField) child);
      else if (child instanceof java.awt.Container) fields((java.awt.Container) child, found);
    }
    return found;
  }

  @Test
  public void theAppletRunsInTheViewersFrameUntilItCloses() throws Exception {
    // Each argument is split at its first '=' into an applet parameter.
    No5_TransformationMethodAppletViewer.main(new String[] { "locale=en", "moodle_upload_file=f", "ejsapp_id=1", "user_id=2", "context_id=3", "language=en", "username=u" });
    JFrame frame = showing("No5_TransformationMethodApplet");
    No5_TransformationMethodApplet applet = (No5_TransformationMethodApplet) frame.getContentPane().getComponent(0);
    No5_TransformationMethod appletModel = (No5_TransformationMethod) applet._model;
    assertNotNull(appletModel._simulation.eMersion);
    // The applet hosts the main window's content, so that window stays hidden while its fields sit
    // inside the viewer's frame.
    assertFalse(appletModel._view.MainFrame.isShowing());
    assertTrue(SwingUtilities.isDescendingFrom(appletModel._view.SampleDistrFunction, frame));
    enter(appletModel._view.SampleDistrFunction, "Math.exp(-y)");
    assertEquals("0.9933", appletModel._view.ProbNormField.getText());
    onEdt(applet::_reset);
    assertEquals("Math.exp(-y)/0.993", appletModel._view.SampleDistrFunction.getText());
    onEdt(appletModel._view.StartPauseButton::doClick);
    // Closing the frame runs the applet's stop() and destroy(), which must end the run and hide
    // every frame of the model.
    onEdt(() -> frame.dispatchEvent(new java.awt.event.WindowEvent(frame, java.awt.event.WindowEvent.WINDOW_CLOSING)));
    assertFalse(appletModel._simulation.isPlaying());
    assertFalse(frame.isShowing() || appletModel._view.PlottingFrame.isShowing() || appletModel._view.HistogramFrame.isShowing());
  }

  @Test
  public void theModelPaneWorksInACallersFrame() throws Exception {
    JFrame frame = new JFrame("Caller");
    JFrame started = showing("Transformation Sampling Method - Main Frame");
    // Getting the pane must not open a second main frame; the one opened by start() is still the
    // same window.
    javax.swing.JComponent pane = No5_TransformationMethod.getModelPane(null, frame);
    onEdt(() -> { frame.add(pane); frame.setSize(1258, 220); frame.setVisible(true); });
    assertTrue(SwingUtilities.isDescendingFrom(pane, frame) && pane.isShowing());
    assertSame(started, showing("Transformation Sampling Method - Main Frame"));
    java.util.List<JTextField> fields = fields(pane, new java.util.ArrayList<JTextField>());
    // The density field is the first text field in the order the pane's components were added.
    assertEquals("Math.exp(-y)/0.993", fields.get(0).getText());
    enter(fields.get(0), "Math.exp(-y)");
    assertTrue(fields.stream().anyMatch(field -> field.getText().equals("0.9933")));
  }
}
