/*
 * Starts CloudServer, MqttBroker and an MqttDevice, launches SplashActivity and follows each
 * activity the app starts, up to 20 hops, until none is started. It then prints the final
 * activity's class and its visible texts and writes a PNG of its decor view to
 * target/screenshot.png. Native graphics mode and the fixed screen qualifiers are needed for the
 * drawn screenshot.
 */
package com.rallabex.epd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rallabex.epd.stub.cloud.CloudServer;
import com.rallabex.epd.ui.splash.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.MqttBroker;
import standin.MqttDevice;

/**
 * The README's start command (mvn -B -q test -Dtest=AppStart; the normal test run leaves it out):
 * starts the stand-ins, launches the app from its launcher, follows the screens it opens, prints
 * the screen shown with its visible texts and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        CloudServer.start();
        MqttBroker.start();
        // The servers and the device are left running for the rest of the test.
        new MqttDevice("tcp://127.0.0.1:1883", "XT_S0001").start();

        Activity shown = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Caps the walk at 20 screens so a loop of launches cannot run forever.
        for (int i = 0; i < 20; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                // When no activity is pending yet, the looper is idled and 100 ms allowed for
                // background work before a single retry; if still nothing is pending, the current
                // screen is the last one.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null) {
                    break;
                }
            }
            // The next activity is built from the class the intent names and set up with that
            // intent, so it sees the extras it was started with.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(type, next).setup().get();
        }
        // Lets pending main-thread work settle before the screen is read and drawn.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Activity shown: " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        printTexts(root);
        File png = new File("target/screenshot.png");
        // The decor view must already have been laid out, since createBitmap rejects a zero width
        // or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the view tree depth first and prints each shown TextView's text; a view that is not
     * shown is skipped together with its whole subtree.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty EditText prints its hint instead, since that is what appears on screen.
            CharSequence shownText = text.getText().length() == 0 && view instanceof EditText ? text.getHint() : text.getText();
            if (shownText != null && shownText.length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shownText);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
