/*
 * Checks the cold start. Building SplashActivity with Robolectric must finish it right away and
 * leave one started intent. That intent leads to LoginActivity when no session is saved, and to
 * MainActivity when a saved login has not yet expired. The login button must stay disabled until
 * both fields hold more than blank text.
 */
package com.rallabex.epd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.rallabex.epd.app.MyApplication;
import com.rallabex.epd.entity.LoginInfo;
import com.rallabex.epd.entity.response.LoginRes;
import com.rallabex.epd.ui.login.activity.LoginActivity;
import com.rallabex.epd.ui.main.activity.MainActivity;
import com.rallabex.epd.ui.splash.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher, as the manifest joins MyApplication and SplashActivity. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Shared by both tests. setup() takes the splash through create, start and resume, so by the
     * time it returns the splash has already picked its next screen. The assertion checks that it
     * closed itself rather than staying open.
     */
    private static Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void withoutSessionOpensLoginWithLoginDisabled() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Intent next = launch();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertFalse(login.binding.btnLogin.isEnabled());
        login.binding.etUsername.setText("alice1");
        // A password made only of spaces still leaves the button disabled, so blank input does not
        // count as filled in.
        login.binding.etPwd.setText("   ");
        assertFalse(login.binding.btnLogin.isEnabled());
        login.binding.etPwd.setText("secret1");
        assertTrue(login.binding.btnLogin.isEnabled());
    }

    @Test
    public void unexpiredSessionGoesToMainWithoutNetwork() {
        // Expiry is one hour ahead of now (3 600 000 ms). The saved session therefore counts as
        // unexpired, and the splash routes straight to MainActivity.
        long expireTime = System.currentTimeMillis() + 3_600_000L;
        LoginInfo.saveLoginInfo("secret1", new Gson().fromJson(
                "{\"userName\":\"alice1\",\"token\":\"t\",\"expireTime\":" + expireTime + "}", LoginRes.class));
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
