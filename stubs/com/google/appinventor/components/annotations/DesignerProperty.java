// Stand-in for App Inventor's runtime, the host program that loads this extension; not served by any registry.
package com.google.appinventor.components.annotations;

public @interface DesignerProperty {
  String defaultValue();
  String editorType();
}
