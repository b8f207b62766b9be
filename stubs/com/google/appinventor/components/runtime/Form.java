// Stand-in for App Inventor's runtime, the host program that loads this extension; not served by any registry.
package com.google.appinventor.components.runtime;

import android.app.Activity;

/** The screen: the Activity that holds the components, and their container. */
public class Form extends Activity implements ComponentContainer {
  @Override
  public Form $form() {
    return this;
  }
}
