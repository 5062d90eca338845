package com.facebook.lite.util.LayoutBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.facebook.lite.widget.ScreenTransitionLoadingView;

import shared.IndicatorType;
import shared.LoadingRequest;
import shared.LoadingViewController;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every binder of this package builds its tree in code, the same way, so one loop tests them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewBindersTest {

    /** The binder classes beside AlbumGalleryActivityViewBinder in the compiled main code. */
    private static List<Class<?>> binders() throws Exception {
        String dir = AlbumGalleryActivityViewBinder.class.getPackage().getName().replace('.', '/');
        File classes = new File(ViewBindersTest.class.getClassLoader()
                .getResource(dir + "/AlbumGalleryActivityViewBinder.class").toURI()).getParentFile();
        List<Class<?>> binders = new ArrayList<>();
        for (String name : classes.list()) {
            if (name.endsWith("ViewBinder.class")) {
                binders.add(Class.forName(dir.replace('/', '.') + "." + name.replace(".class", "")));
            }
        }
        return binders;
    }

    /** The snack bars add their views straight into a LinearLayout; the rest go in a frame. */
    private static ViewGroup parentFor(Class<?> type, Context context) {
        return type == SnackBarViewBinder.class || type == SnackBarV2ViewBinder.class
                ? new LinearLayout(context) : new FrameLayout(context);
    }

    private static View root(Object binder, Context context, ViewGroup parent, boolean attach) {
        return binder instanceof common.LayoutBinder
                ? ((common.LayoutBinder) binder).getView(parent)
                : ((X.ViewBinder) binder).createView(context, parent, attach);
    }

    private static boolean within(View view, View root) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == root) {
                return true;
            }
        }
        return false;
    }

    /**
     * Attached: the root goes into the parent and every view field is built, in the root's tree and
     * found there by its id. Detached: the root stays out of the parent but takes the parent's kind
     * of params, as an inflated root does. Without a parent the root has no params.
     */
    @Test
    public void everyBinderBuildsItsTreeAndBindsItsViews() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Class<?>> binders = binders();
        assertEquals(44, binders.size());
        for (Class<?> type : binders) {
            String name = type.getSimpleName();
            Constructor<?> build = type.getConstructor(Context.class, ViewGroup.class, boolean.class);
            ViewGroup parent = parentFor(type, activity);
            Object binder = build.newInstance(activity, parent, true);
            View root = root(binder, activity, parent, true);
            assertTrue(name, root.getParent() == parent || root == parent);
            for (Field field : type.getFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    View view = (View) field.get(binder);
                    String what = name + "." + field.getName();
                    assertNotNull(what, view);
                    assertTrue(what, within(view, root));
                    if (view.getId() != View.NO_ID) {
                        assertSame(what, view, root.findViewById(view.getId()));
                    }
                }
            }
            if (root == parent) {
                // A merge binder: its views always go straight into the parent, which it hands back.
                assertTrue(name, parent.getChildCount() > 0);
                continue;
            }
            ViewGroup other = parentFor(type, activity);
            View detached = root(build.newInstance(activity, other, false), activity, other, false);
            assertNull(name, detached.getParent());
            assertEquals(name, 0, other.getChildCount());
            assertTrue(name, detached.getLayoutParams() instanceof FrameLayout.LayoutParams);
            View alone = root(build.newInstance(activity, null, false), activity, null, false);
            assertNull(name, alone.getParent());
            assertNull(name, alone.getLayoutParams());
        }
    }

    /** The floating text boxes draw typed text on a background of another colour. */
    @Test
    public void floatingTextBoxesShowWhatIsTyped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText[] fields = {new FloatingTextboxViewBinder(activity, null, false).editText,
            new FloatingTextboxNewViewBinder(activity, null, false).newTextView};
        for (EditText field : fields) {
            assertNotEquals(field.getCurrentTextColor(), ((ColorDrawable) field.getBackground()).getColor());
        }
    }

    /** In a 480 px row the snack bar's button and the banner's call to action leave room beside them. */
    @Test
    public void rowsLeaveRoomForTheTextBesideTheirButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout snackBarRow = new LinearLayout(activity);
        SnackBarViewBinder snackBar = new SnackBarViewBinder(activity, snackBarRow, true);
        snackBar.text.setText("Photo saved");
        snackBar.button.setText("Undo");
        FrameLayout bannerParent = new FrameLayout(activity);
        MediaPickerBannerViewBinder banner = new MediaPickerBannerViewBinder(activity, bannerParent, true);
        banner.bodyTextView.setText("Allow access to your photos");
        banner.ctaTextView.setText("Allow");
        for (View row : new View[] {snackBarRow, bannerParent}) {
            row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            row.layout(0, 0, 480, row.getMeasuredHeight());
        }
        assertTrue(snackBar.text.getWidth() > 0);
        assertTrue(banner.ctaTextView.getWidth() > 0);
    }

    /** The inflated twin of ScreenTransitionLoadingViewBinder: its bar creeps up, fills and hides. */
    @Test
    public void loadingViewShowsAdvancesAndHidesItsBar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScreenTransitionLoadingView view = new ScreenTransitionLoadingView(activity);
        view.setVisibility(View.GONE);
        LoadingViewController controller = (LoadingViewController) view.controller;
        ProgressBar bar = controller.horizontalProgress;

        view.showLoading(new LoadingRequest(IndicatorType.HORIZONTAL_BAR, 40f));
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(40f, view.getTranslationY(), 0);
        assertEquals(View.GONE, controller.spinner.getVisibility());
        int first = bar.getProgress();
        assertTrue(first > 0);
        tick(100);
        assertTrue(bar.getProgress() > first);
        // Without a server-given list of steps it stops at 90% until the load ends.
        tick(10_000);
        assertEquals(1800, bar.getProgress());

        view.hideLoading();
        assertEquals(2000, bar.getProgress());
        assertEquals(View.VISIBLE, view.getVisibility());
        tick(100);
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(View.GONE, bar.getVisibility());

        view.showLoading(new LoadingRequest(IndicatorType.SPINNER, 0f));
        assertEquals(View.VISIBLE, controller.spinner.getVisibility());
        // Already showing: another request changes nothing.
        view.showLoading(new LoadingRequest(IndicatorType.HORIZONTAL_BAR, 0f));
        assertEquals(View.GONE, bar.getVisibility());
    }

    private static void tick(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
