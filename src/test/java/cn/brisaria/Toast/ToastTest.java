/*
 * Checks the Toast component under Robolectric by calling its block methods on a fresh Form. It
 * then reads back what Android was asked to show, through ShadowToast and the views themselves.
 * Text and image views are built first and passed to Show in a YailList. Background,
 * NotifierLength and setGravity store settings that only Show applies; ShowSimpleToast ignores
 * them. The background tests cover four cases: an integer colour, an image path that loads, a path
 * that fails, and a type that is neither.
 */
package cn.brisaria.Toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.util.YailList;

import gnu.math.DFloNum;
import gnu.math.IntNum;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastTest {
    /** A 4 x 2 PNG. */
    private static final String IMAGE = new File("src/test/resources/image.png").getAbsolutePath();
    /**
     * Absolute, so the stub MediaUtil opens it as a file; the open fails, and the component is
     * expected to show nothing rather than throw.
     */
    private static final String MISSING = "/no/such/image.png";

    private Form form;
    private Toast toast;

    @Before
    public void setUp() {
        // A new Form and component per test keep stored settings from leaking between tests;
        // Robolectric also clears the shown-toast record, so counts start at zero.
        form = Robolectric.buildActivity(Form.class).setup().get();
        toast = new Toast(form);
    }

    @Test
    public void createTextViewCarriesTextStyleAndColorBackground() {
        TextView view = (TextView) toast.CreateTextView("Hello", Color.RED, 20, toast.CENTER(), IntNum.make(Color.BLUE));
        assertEquals("Hello", view.getText().toString());
        assertEquals(Color.RED, view.getCurrentTextColor());
        // The size is given in sp, so the expected value is 20 sp converted to pixels with the
        // screen's display metrics, compared with a small float tolerance.
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, form.getResources().getDisplayMetrics());
        assertEquals(sp, view.getTextSize(), 0.01f);
        assertEquals(Gravity.CENTER, view.getGravity());
        assertEquals(Color.BLUE, ((ColorDrawable) view.getBackground()).getColor());
    }

    @Test
    public void createTextViewBackgroundBranches() {
        // A path that loads gives a BitmapDrawable, a missing file gives no background, and
        // DFloNum 1.5 (neither an integer colour nor a string) also gives none.
        assertTrue(background(IMAGE) instanceof BitmapDrawable);
        assertNull(background(MISSING));
        assertNull(background(DFloNum.make(1.5)));
    }

    /**
     * Builds a throwaway text view and returns only its background, so each branch above fits in
     * one assertion.
     */
    private Object background(Object background) {
        return ((TextView) toast.CreateTextView("x", Color.BLACK, 14, toast.NO_GRAVITY(), background)).getBackground();
    }

    @Test
    public void createImageViewLoadsTheImageOrNothing() {
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) toast.createImageView(IMAGE)).getDrawable();
        // The image file is 4 x 2, so these sizes prove the file itself was decoded.
        assertEquals(4, drawable.getBitmap().getWidth());
        assertEquals(2, drawable.getBitmap().getHeight());
        // A failed load leaves the image view empty instead of raising.
        assertNull(((ImageView) toast.createImageView(MISSING)).getDrawable());
    }

    @Test
    public void showStacksTheViewsWithTheStoredSettings() {
        // A null background is accepted and leaves the text view without one.
        Object text = toast.CreateTextView("Hello", Color.RED, 20, toast.CENTER(), null);
        Object image = toast.createImageView(IMAGE);
        toast.Background(IntNum.make(Color.GREEN));
        toast.NotifierLength(toast.LENGTH_LONG());
        toast.setGravity(toast.TOP() | toast.LEFT(), 10, 20);
        toast.Show(new YailList(text, image));

        android.widget.Toast shown = ShadowToast.getLatestToast();
        assertEquals(android.widget.Toast.LENGTH_LONG, shown.getDuration());
        assertEquals(Gravity.TOP | Gravity.LEFT, shown.getGravity());
        assertEquals(10, shown.getXOffset());
        assertEquals(20, shown.getYOffset());
        LinearLayout layout = (LinearLayout) shown.getView();
        assertEquals(LinearLayout.VERTICAL, layout.getOrientation());
        assertEquals(2, layout.getChildCount());
        // assertSame shows the very views passed in are added, in list order, not copies.
        assertSame(text, layout.getChildAt(0));
        assertSame(image, layout.getChildAt(1));
        assertEquals(Color.GREEN, ((ColorDrawable) layout.getBackground()).getColor());
    }

    @Test
    public void showBackgroundBranchesAndEmptyList() {
        // An empty list still shows one toast, whose layout has no children and, with no
        // Background set yet, no background.
        toast.Show(new YailList());
        assertEquals(1, ShadowToast.shownToastCount());
        LinearLayout layout = (LinearLayout) ShadowToast.getLatestToast().getView();
        assertEquals(0, layout.getChildCount());
        assertNull(layout.getBackground());

        // Background takes effect on the next Show, not on toasts already shown.
        toast.Background(IMAGE);
        toast.Show(new YailList());
        assertTrue(ShadowToast.getLatestToast().getView().getBackground() instanceof BitmapDrawable);
    }

    /**
     * Each list item is cast to a View, so a string fails the whole call instead of being skipped.
     */
    @Test(expected = ClassCastException.class)
    public void showRejectsAnItemThatIsNoView() {
        toast.Show(new YailList("not a view"));
    }

    @Test
    public void showSimpleToastIgnoresTheStoredSettings() {
        toast.Background(IntNum.make(Color.GREEN));
        toast.setGravity(toast.TOP() | toast.LEFT(), 10, 20);
        toast.ShowSimpleToast("Simple", toast.LENGTH_SHORT());
        assertEquals("Simple", ShadowToast.getTextOfLatestToast());
        android.widget.Toast shown = ShadowToast.getLatestToast();
        assertEquals(android.widget.Toast.LENGTH_SHORT, shown.getDuration());
        // The stored gravity and offsets from setGravity are not applied here, so the gravity
        // differs and the x offset stays 0.
        assertNotEquals(Gravity.TOP | Gravity.LEFT, shown.getGravity());
        assertEquals(0, shown.getXOffset());
    }
}
