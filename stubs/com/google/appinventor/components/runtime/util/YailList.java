// Stand-in for App Inventor's runtime, the host program that loads this extension; not served by any registry.
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.Arrays;

/** A list handed to blocks; items are numbered from 0. */
public class YailList extends ArrayList<Object> {
  /**
   * App Inventor's YailList is a Kawa Pair built by makeList, not an ArrayList.
   */
  public YailList(Object... items) {
    super(Arrays.asList(items));
  }

  public Object getObject(int index) {
    return get(index);
  }
}
