/* Stand-in for the applet viewer of a web browser, which runs No5_TransformationMethodApplet in a page. */
package TalmeRia.Topic_1___Basic_Monte_Carlo.No5_TransformationMethod_pkg;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

/**
 * Does the applet viewer's part: a frame holding the applet at the model's applet size, with the
 * working directory as code base and the parameters given as name=value arguments; init() and
 * start(), then stop() and destroy() when the frame closes.
 */
@SuppressWarnings("removal")
public class No5_TransformationMethodAppletViewer {
  public static void main (String[] args) throws Exception {
    Map<String,String> parameters = new HashMap<String,String>();
    for (String arg : args) parameters.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=')+1));
    URL codeBase = new File("").getAbsoluteFile().toURI().toURL();
    No5_TransformationMethodApplet applet = new No5_TransformationMethodApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive () { return true; }
      public URL getDocumentBase () { return codeBase; }
      public URL getCodeBase () { return codeBase; }
      public String getParameter (String name) { return parameters.get(name); }
      public AppletContext getAppletContext () { return null; }
      public void appletResize (int width, int height) { }
    });
    JFrame frame = new JFrame("No5_TransformationMethodApplet");
    applet.setPreferredSize(No5_TransformationMethod._getEjsAppletDimension());
    frame.add(applet);
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing (java.awt.event.WindowEvent e) {
        applet.stop();
        applet.destroy();
      }
    });
    applet.init();
    frame.pack();
    frame.setVisible(true);
    applet.start();
  }
}
