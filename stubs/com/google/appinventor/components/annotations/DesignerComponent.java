// Stand-in for App Inventor's runtime, the host program that loads this extension; not served by any registry.
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;

public @interface DesignerComponent {
  int version();
  ComponentCategory category();
  boolean nonVisible();
  String iconName();
  String description();
}
