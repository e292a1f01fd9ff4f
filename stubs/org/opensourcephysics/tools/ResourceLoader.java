/* Stand-in for the Open Source Physics library (org.opensourcephysics), which no registry here serves. */
package org.opensourcephysics.tools;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds resources, such as the pages of a model, in the search paths added to it:
 * on the class path, in the working directory, or at a URL such as an applet's code base.
 */
public class ResourceLoader {
  static private final List<String> searchPaths = new ArrayList<String>();

  static public void addSearchPath (String path) { searchPaths.add(path); }

  /** A path on the class path, where an applet finds its resources */
  static public void addAppletSearchPath (String path) { searchPaths.add(path); }

  /** The first place in the search paths that holds the resource, or null */
  static public URL getResource (String name) {
    for (String path : searchPaths) {
      URL url = ResourceLoader.class.getResource((path.startsWith("/") ? "" : "/")+path+name);
      try {
        if (url==null && new File(path+name).isFile()) url = new File(path+name).toURI().toURL();
        if (url==null) {
          url = new URL(path+name);
          url.openStream().close();
        }
        return url;
      }
      catch (java.io.IOException exc) { } // not in this place
    }
    return null;
  }
}
