// Stand-in for App Inventor's runtime, the host program that loads this extension; not served by any registry.
package com.google.appinventor.components.common;

public enum ComponentCategory {
  EXTENSION
}
