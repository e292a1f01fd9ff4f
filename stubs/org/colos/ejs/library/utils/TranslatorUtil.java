/* Stand-in for the EJS library (org.colos.ejs.library), which no registry here serves. Plain: nothing is translated or recorded here. */
package org.colos.ejs.library.utils;

public class TranslatorUtil { }
