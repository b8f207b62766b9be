// Stand-in for App Inventor's runtime, the host program that loads this extension; not served by any registry.
package com.google.appinventor.components.runtime.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import com.google.appinventor.components.runtime.Form;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class MediaUtil {
  private MediaUtil() {}

  /** Loads an image from a URL (http, https, file), an absolute file path, or else an asset. */
  public static BitmapDrawable getBitmapDrawable(Form form, String path) throws IOException {
    Bitmap bitmap;
    // A content URI is opened here as an asset name; App Inventor's MediaUtil reads it through the
    // content resolver.
    try (InputStream in = path.matches("(?i)(https?|file)://.*") ? new URL(path).openStream()
        : path.startsWith("/") ? new FileInputStream(path) : form.getAssets().open(path)) {
      bitmap = BitmapFactory.decodeStream(in);
    }
    if (bitmap == null) {
      throw new IOException("Not an image: " + path);
    }
    return new BitmapDrawable(form.getResources(), bitmap);
  }
}
