/*
 * Builds and shows Android toasts for an App Inventor app, either a plain text toast or a custom
 * one made from views the caller supplies. Callers make TextView and ImageView objects with
 * CreateTextView and createImageView, then pass them as a list to Show. Show stacks them
 * vertically on the background kept by Background and uses the duration and position stored by
 * NotifierLength and setGravity, so those setters must run before Show for their values to apply.
 * The remaining properties return Android Toast length and Gravity constants for use as block
 * values.
 */
package cn.brisaria.Toast;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.util.MediaUtil;
import com.google.appinventor.components.runtime.util.YailList;

import gnu.math.IntNum;

import java.io.IOException;

 /**
  * Registers the class as a non-visible extension. INTERNET is declared because the description
  * allows image paths to be URLs.
  */
 @DesignerComponent(version = 1,category = ComponentCategory.EXTENSION, nonVisible = true  ,iconName = "images/extension.png",description = "Fully encapsulated native Android Toast class，Contains two delay constants（LENGTH_LONG，LENGTH_SHORT）" +
        "，27 position constants (the rest)，Its use of reference android Toast" +
        "In addition，The Component can show information with picture.Path can fill in the local path, absolute path or URL." +
        "And all property of background can fill in the color and can fill in the picture path")
 @SimpleObject(external = true)
 @UsesPermissions(permissionNames ="android.permission.INTERNET" )

public class Toast extends AndroidNonvisibleComponent {
    /**
     * Context for every view and toast built here; it is the same form handed to the superclass
     * constructor.
     */
    private Form activity;
    /**
     * Position and duration used only by Show; ShowSimpleToast ignores these fields.
     */
    private int gravity = Gravity.NO_GRAVITY;
    private int xOffset = 0;
    private int yOffset = 0;
    private int duration = android.widget.Toast.LENGTH_SHORT;

    /**
     * Layout background for Show, stored as given by Background. Only an IntNum (a color) or a
     * String (an image path) is applied; null or any other type leaves the layout with no
     * background.
     */
    Object back;
    public Toast(ComponentContainer container) {
        super(container.$form());
        activity = container.$form();
    }


    @SimpleFunction(description = "CreateText")
    public Object CreateTextView(String text, int textColor,int textSize,int gravity, Object background) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setGravity(gravity);
        textView.setTextSize(textSize);
        // The color check tests for gnu.math.IntNum, not Number, so a java.lang.Integer matches
        // neither branch and no background is set.
        if(background instanceof IntNum){
            textView.setBackgroundColor(((Number) background).intValue());
        }else if (background instanceof String) {
            // When the image cannot be loaded, getDrawable returns null, and setBackground(null)
            // leaves the view without a background.
            textView.setBackground(getDrawable((String) background));
        }
        return textView;
    }

    @SimpleFunction(description = "CreateImage")
    public Object createImageView(String path) {
        ImageView imageView = new ImageView(activity);
        imageView.setImageDrawable(getDrawable(path));
        return imageView;
    }

    @SimpleProperty(description = "Set Background.You can set picture path or color ")
    public void Background(Object color) {
        back = color;
    }




    @SimpleFunction(description ="Show the toast,you should create a list by creating view.The order of views depends on the order of the listings.")
    public void Show(YailList content) {
        // A new layout is built on every call, so changes to the background or list apply to the
        // next toast only.
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        if(back instanceof IntNum){
            layout.setBackgroundColor(((Number) back).intValue());
        }else if (back instanceof String) {
            layout.setBackground(getDrawable((String) back));
        }
        // Views are added in list order, top to bottom. Each element is cast to View, so a
        // non-View item throws ClassCastException. A view from an earlier Show still has that
        // layout as its parent, so adding it again makes addView throw IllegalStateException;
        // create new views for each toast.
        for (int i = 0; i < content.size(); i++) {

            layout.addView((View) content.getObject(i));
        }
        // Uses the constructor plus setView for a custom layout, not makeText.
        android.widget.Toast toast = new android.widget.Toast(activity);
        toast.setDuration(duration);
        // The offsets are in pixels and are measured from the edge that the gravity selects.
        toast.setGravity(gravity, xOffset, yOffset);
        toast.setView(layout);
        toast.show();

    }



    @SimpleProperty(description = "set Duration(Only set the property LENGTH_LONG or SHORT[1,0])")
    @DesignerProperty(defaultValue = "", editorType = "toast_length")
    public void NotifierLength(int duration) {
        this.duration = duration;
    }


    @SimpleProperty(description = "set Duration")
    public int NotifierLength() {
        return duration;
    }
    /**
     * MediaUtil resolves the path against the form, whether it is an asset, a file or a URL. On
     * IOException it logs the path and returns null. Callers pass that null straight to
     * setBackground or setImageDrawable.
     */
    private Drawable getDrawable(final String path) {
        Drawable drawable = null;
        try {
            drawable = MediaUtil.getBitmapDrawable(form, path);
        } catch (IOException ioe) {
            Log.e("Image", "Unable to load " + path);
        }
        return drawable;
    }
    @SimpleFunction(description = "set toast location")
    public void setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }
    @SimpleFunction(description = "Directly according to the specified text and delay to display a simple Toast")
    public void ShowSimpleToast(String text,int Duration){
        android.widget.Toast.makeText(activity,text,Duration).show();
    }
    @SimpleProperty
    public int LENGTH_LONG() {
        return android.widget.Toast.LENGTH_LONG;
    }

    @SimpleProperty
    public int LENGTH_SHORT() {
        return android.widget.Toast.LENGTH_SHORT;
    }
    @SimpleProperty(description = "/** Constant indicating that no gravity has been set **/")
    public int NO_GRAVITY() {
        return Gravity.NO_GRAVITY;
    }
    @SimpleProperty(description = "/** Raw bit indicating the gravity for an axis has been specified. */")
    public int AXIS_SPECIFIED() {
        return Gravity.AXIS_SPECIFIED;
    }
    @SimpleProperty(description = " /** Raw bit controlling how the left/top edge is placed. */")
    public int AXIS_PULL_BEFORE() {
        return Gravity.AXIS_PULL_BEFORE;
    }
    @SimpleProperty(description = "/** Raw bit controlling how the right/bottom edge is placed. */")
    public int AXIS_PULL_AFTER() {
        return Gravity.AXIS_PULL_AFTER;
    }
    @SimpleProperty(description = "/** Raw bit controlling whether the right/bottom edge is clipped to its container, based on the gravity direction being applied. */")
    public int AXIS_CLIP() {
        return Gravity.AXIS_CLIP;
    }
    @SimpleProperty(description = "/** Bits defining the horizontal axis. */")
    public int AXIS_X_SHIFT() {
        return Gravity.AXIS_X_SHIFT;
    }
    @SimpleProperty(description = "/** Bits defining the vertical axis. */")
    public int AXIS_Y_SHIFT() {
        return Gravity.AXIS_Y_SHIFT;
    }
    @SimpleProperty(description = "/** Push object to the top of its container, not changing its size. */")
    public int TOP() {
        return Gravity.TOP;
    }
    @SimpleProperty(description = "/** Push object to the bottom of its container, not changing its size. */")
    public int BOTTOM() {
        return Gravity.BOTTOM;
    }
    @SimpleProperty(description = "/** Push object to the left of its container, not changing its size. */")
    public int LEFT() {
        return Gravity.LEFT;
    }
    @SimpleProperty(description = "/** Push object to the right of its container, not changing its size. */")
    public int RIGHT() {
        return Gravity.RIGHT;
    }
    @SimpleProperty(description = "/** Place object in the vertical center of its container, not changing its size. */")
    public int CENTER_VERTICAL() {
        return Gravity.CENTER_VERTICAL;
    }
    @SimpleProperty(description = "    /** Grow the vertical size of the object if needed so it completely fill its container. */")
    public int FILL_VERTICAL() {
        return Gravity.FILL_VERTICAL;
    }
    @SimpleProperty(description = "    /** Place object in the horizontal center of its container, not changing its size. */")
    public int CENTER_HORIZONTAL() {
        return Gravity.CENTER_HORIZONTAL;
    }
    @SimpleProperty(description = "  /** Grow the horizontal size of the object if needed so it completely fills its container. */")
    public int FILL_HORIZONTAL() {
        return Gravity.FILL_HORIZONTAL;
    }
    @SimpleProperty(description = "    /** Place the object in the center of its container in both the vertical and horizontal axis, not changing its size. */")
    public int CENTER() {
        return Gravity.CENTER;
    }
    @SimpleProperty(description = "    /** Grow the horizontal and vertical size of the object if needed so it completely fills its container. */")
    public int FILL() {
        return Gravity.FILL;
    }
    @SimpleProperty(description = "    /** Flag to clip the edges of the object to its container along the  vertical axis. */")
    public int CLIP_VERTICAL() {
        return Gravity.CLIP_VERTICAL;
    }
    @SimpleProperty(description = "    /** Flag to clip the edges of the object to its container along the horizontal axis. */")
    public int CLIP_HORIZONTAL() {
        return Gravity.CLIP_HORIZONTAL;
    }
    @SimpleProperty(description = "    /** Raw bit controlling whether the layout direction is relative or not (START/END instead of absolute LEFT/RIGHT)./")
    public int RELATIVE_LAYOUT_DIRECTION() {
        return Gravity.RELATIVE_LAYOUT_DIRECTION;
    }
    @SimpleProperty(description = "    /** Binary mask to get the absolute horizontal gravity of a gravity.*/")
    public int HORIZONTAL_GRAVITY_MASK() {
        return Gravity.HORIZONTAL_GRAVITY_MASK;
    }
    @SimpleProperty(description = "    /** Binary mask to get the vertical gravity of a gravity./")
    public int VERTICAL_GRAVITY_MASK() {
        return Gravity.VERTICAL_GRAVITY_MASK;
    }
    @SimpleProperty(description = "    /** Special constant to enable clipping to an overall display along the vertical dimension.  This is not applied by default by {@link #apply(int, int, int, Rect, int, int, Rect)}; you must do so  yourself by calling {@link #applyDisplay}./")
    public int DISPLAY_CLIP_VERTICAL() {
        return Gravity.DISPLAY_CLIP_VERTICAL;
    }
    @SimpleProperty(description = "    /** Special constant to enable clipping to an overall display along the horizontal dimension.  This is not applied by default by {@link #apply(int, int, int, Rect, int, int, Rect)}; you must do so  yourself by calling {@link #applyDisplay}./")
    public int DISPLAY_CLIP_HORIZONTAL() {
        return Gravity.DISPLAY_CLIP_HORIZONTAL;
    }
    @SimpleProperty(description = " /** Push object to x-axis position at the start of its container, not changing its size. */")
    public int START() {
        return Gravity.START;
    }
    @SimpleProperty(description = "    /** Push object to x-axis position at the end of its container, not changing its size. */")
    public int END() {
        return Gravity.END;
    }
    @SimpleProperty(description = "/** Binary mask for the horizontal gravity and script specific direction bit. */")
    public int RELATIVE_HORIZONTAL_GRAVITY_MASK() {
        return Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
    }

}
