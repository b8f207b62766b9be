// Starts the extension as App Inventor would, under Robolectric: makes the screen, the component
// and its blocks' calls, then prints what Android was asked to show. Run with: mvn test -Pexample
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brisaria.Toast.Toast;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.util.YailList;

import gnu.math.IntNum;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastExample {
    @Test
    public void main() {
        // setup() takes the activity through create, start and resume, so the Form has resources
        // and assets before the component is built.
        Form screen = Robolectric.buildActivity(Form.class).setup().get();
        Toast toast = new Toast(screen);
        // An absolute path, so the stub MediaUtil reads it as a file rather than as an asset.
        String image = new File("example/placeholder.png").getAbsolutePath();

        // An IntNum background becomes a colour fill on the text view, as ToastTest checks.
        Object text = toast.CreateTextView("Hello from Toast", Color.WHITE, 18, toast.CENTER(), IntNum.make(Color.DKGRAY));
        Object picture = toast.createImageView(image);
        // Stored only; it is applied when Show runs, never to ShowSimpleToast.
        toast.Background(image);
        toast.NotifierLength(toast.LENGTH_LONG());
        // Gravity flags are ORed; the custom toast appears at top left, 16 px across and 32 px
        // down.
        toast.setGravity(toast.TOP() | toast.LEFT(), 16, 32);
        toast.Show(new YailList(text, picture));
        // Ignores the background, gravity and offsets set above, so it prints default gravity and
        // offset 0.
        toast.ShowSimpleToast("Saved", toast.LENGTH_SHORT());

        // Every toast shown is listed in order, so this prints the Show toast first and the simple
        // one second.
        for (android.widget.Toast shown : shadowOf(screen.getApplication()).getShownToasts()) {
            System.out.printf("toast: duration %d, gravity %d, offsets %d,%d%n",
                    shown.getDuration(), shown.getGravity(), shown.getXOffset(), shown.getYOffset());
            View view = shown.getView();
            if (view == null) { // a text toast; Robolectric keeps the text of the latest one
                System.out.println("  text \"" + ShadowToast.getTextOfLatestToast() + "\"");
                continue;
            }
            System.out.println("  background " + describe(view.getBackground()));
            // The cast holds because Show always wraps its items in a LinearLayout.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View item = ((ViewGroup) view).getChildAt(i);
                // Any item that is not a TextView is assumed to be an ImageView; another view type
                // would throw ClassCastException here.
                System.out.println("  view " + i + ": " + (item instanceof TextView
                        ? "text \"" + ((TextView) item).getText() + "\", background " + describe(item.getBackground())
                        : describe(((ImageView) item).getDrawable())));
            }
        }
    }

    /**
     * Prints a colour as eight hex ARGB digits; for example, Color.DKGRAY gives colour #FF444444.
     * A null drawable fails both instanceof tests and prints none.
     */
    private static String describe(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return String.format("colour #%08X", ((ColorDrawable) drawable).getColor());
        }
        if (drawable instanceof BitmapDrawable) {
            return "image " + drawable.getIntrinsicWidth() + "x" + drawable.getIntrinsicHeight();
        }
        return "none";
    }
}
