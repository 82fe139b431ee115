package syradex.com.gradle7;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.NovelsServer;
import syradex.com.gradle7.drawer.drawer;

/**
 * Runs the app as a phone would under Robolectric: the stand-in novels server, the providers the
 * manifest declares, and activities started and closed through their whole lifecycle.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
    public static NovelsServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startApp() throws IOException {
        // Static, so the server is built once and shared by later tests. Each test points
        // MyApplication.server at its url again.
        if (server == null) {
            server = new NovelsServer(new File("stubs/data"));
        }
        MyApplication.server = server.url;
        // Set up before any activity is launched.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    /** Closes every activity, so the next test starts the process lifecycle afresh. */
    @After
    public void closeActivities() {
        for (ActivityController<?> controller : started) {
            // Skips activities already destroyed. The others end through pause, stop and destroy,
            // in the order the system uses.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // Lets work the closed activities posted run out before the next test.
        idle(1000);
    }

    /** Creates, starts and resumes an activity. */
    public <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent());
    }

    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() creates, starts and resumes the activity in one call.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle(100);
        return controller.get();
    }

    /** Leaves the activity for another screen and comes back to it. */
    public void comeBack(Activity activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                controller.pause().stop().restart().resume();
            }
        }
        idle(100);
    }

    /** Starts the activity that the given one asked for last, as the system would. */
    public Activity follow(Activity from) {
        // Each call takes the next started intent off the queue, so two follows open two different
        // screens.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main thread run for the given time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Runs the main thread until the condition holds, while background work goes on. */
    public static void until(BooleanSupplier condition) {
        // The 10 s limit is wall-clock time. Idle advances the main looper by 50 ms, and the sleep
        // gives background threads real time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The main screen, after the catalogue was loaded from the server. */
    public drawer loadedMain() {
        drawer main = launch(drawer.class);
        main.loadBooks();
        // The served catalogue holds 4 books; the wait ends once all of them are read.
        until(() -> main.books.size() == 4);
        return main;
    }

    public static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Whether the one-key preferences file holds its key. */
    public static boolean has(String name) {
        return prefs(name).contains(name);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(100);
    }

    /** Taps row position of a list, as its adapter binds it. */
    public static void tapRow(ListView list, int position) {
        ((BaseAdapter) list.getAdapter()).getView(position, null, list).performClick();
        // The row is bound fresh and its own click listener runs, not the list's item-click
        // listener.
        idle(100);
    }

    /** Presses a button (DialogInterface.BUTTON_*) of the dialog on top. */
    public static void press(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog may be either an AndroidX or a platform AlertDialog.
        View button = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        button.performClick();
        idle(100);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the app sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }
}
