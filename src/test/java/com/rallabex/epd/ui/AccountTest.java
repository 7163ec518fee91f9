/*
 * Drives account and settings flows through real activities while a local CloudServer answers
 * their HTTP calls. setUp starts the server and points ServerConfig's primary host at it; tearDown
 * stops it and clears the upgrade info that AppUpdateViewModel caches in a static field. The
 * static helpers are also used by UpgradeTest. Background requests are waited out by pumping the
 * main looper, and screen changes are read from the activity the application last started. Dialog
 * rows are tapped by their text, and a session can be stored straight from the login API without
 * the login screen.
 */
package com.rallabex.epd.ui;

import static com.rallabex.epd.ui.Touch.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallabex.epd.databinding.ToastLayoutBinding;
import com.rallabex.epd.entity.LoginInfo;
import com.rallabex.epd.entity.request.LoginReq;
import com.rallabex.epd.stub.cloud.CloudServer;
import com.rallabex.epd.ui.login.activity.LoginActivity;
import com.rallabex.epd.ui.login.activity.RegisterActivity;
import com.rallabex.epd.ui.main.activity.MainActivity;
import com.rallabex.epd.ui.main.viewmodel.AppUpdateViewModel;
import com.rallabex.epd.ui.setting.activity.AboutActivity;
import com.rallabex.epd.ui.setting.activity.AppUpgradeActivity;
import com.rallabex.epd.ui.setting.activity.CommonSettingActivity;
import com.rallabex.epd.ui.setting.activity.UpdatePwdActivity;
import com.rallabex.epd.ui.setting.viewmodel.UpdatePwdViewModel;
import com.rallabex.epd.ui.splash.activity.SplashActivity;

import net.ServerConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import api.AccountApi;
import app.device.SessionManager;

/** The account, main-screen and settings jobs, each from its screen against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        // Port 0 lets the system pick a free port. The base URL that comes back becomes the host
        // for every API call in the test.
        ServerConfig.PrimaryHost.INSTANCE.set(CloudServer.start(0).getBaseUrl());
    }

    @After
    public void tearDown() {
        CloudServer.stop();
        // latestUpgradeInfo is static, so a later test would otherwise still see this test's
        // upgrade offer.
        AppUpdateViewModel.latestUpgradeInfo = null;
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 800 rounds of 25 ms, about 20 seconds in all. Each round first runs what the main
        // looper has queued, so results posted from background threads reach the UI before the
        // condition is checked.
        for (int i = 0; i < 800; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String nextName() {
        Intent next = next();
        // An intent built from an action alone has no component. Its action is returned instead,
        // so callers can still compare a single string.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    static String toast() {
        // Toasts here use a custom layout, so the text is read from its toastText view.
        return ToastLayoutBinding.bind(ShadowToast.getLatestToast().getView()).toastText.getText().toString();
    }

    /** Taps the shown dialog's row with this text, as a user picks from a popup list. */
    static void pick(String text) {
        // Fails at once if no shown row in the latest dialog's window starts with the text.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean click(View view, String text) {
        // Prefix match: a row whose text begins with the given text counts, so extra text after a
        // label still matches. A match that is not shown is not clicked.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return view.isShown() && view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth first; the first match in child order is clicked and the search stops.
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void logIn(String user, String pwd) {
        LoginReq req = new LoginReq();
        req.setUsername(user);
        req.setPassword(pwd);
        // blockingFirst waits for the login response on this thread. The response is saved with
        // the plain password, so a test starts already signed in without going through
        // LoginActivity.
        LoginInfo.saveLoginInfo(pwd, AccountApi.login(req).blockingFirst());
    }

    static <T extends Activity> T open(Class<T> type) {
        // setup() brings the activity through create, start and resume, so it is laid out and its
        // observers are attached when returned.
        return Robolectric.buildActivity(type).setup().get();
    }

    @Test
    public void loginShowsServerMessageThenOpensMain() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        login.binding.etUsername.setText("demo01");
        login.binding.etPwd.setText("wrong1");
        // The wrong password must bring the server's message as a toast and leave no session
        // stored.
        tap(login.binding.btnLogin);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong user name or password", toast());
        assertFalse(SessionManager.INSTANCE.isLoggedIn());

        login.binding.etPwd.setText("demo123");
        tap(login.binding.btnLogin);
        // The second attempt succeeds. The login screen finishes, MainActivity is started, and the
        // session keeps the password that was typed.
        waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextName());
        assertTrue(SessionManager.INSTANCE.isLoggedIn());
        assertEquals("demo123", SessionManager.INSTANCE.getLoginInfo().getPwd());
    }

    @Test
    public void languagePickerRestartsLoginInChosenLanguage() {
        LoginActivity login = open(LoginActivity.class);
        assertEquals("English", login.binding.tvLang.getText().toString());
        // Choosing the Chinese entry restarts LoginActivity. The new instance shows that language
        // in both the language label and the login button.
        tap(login.binding.flLang);
        pick("中文");
        Intent restart = next();
        assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, restart).setup().get();
        assertEquals("中文", again.binding.tvLang.getText().toString());
        assertEquals("登录", again.binding.btnLogin.getText().toString());
    }

    @Test
    public void registerChecksLiveThenShowsServerAnswer() throws Exception {
        RegisterActivity reg = open(RegisterActivity.class);
        // The error line updates as fields change. First a name with an underscore fails, then a
        // password with no digit, then a confirmation that differs. The button stays disabled
        // until all three are fine.
        reg.binding.etUsername.setText("new_1");
        assertEquals(reg.getString(com.rallabex.epd.R.string.register_error_username), reg.binding.tvError.getText().toString());
        reg.binding.etUsername.setText("newuser1");
        reg.binding.etPwd.setText("abcdef");
        assertEquals(reg.getString(com.rallabex.epd.R.string.register_error_pwd), reg.binding.tvError.getText().toString());
        reg.binding.etPwd.setText("abc123");
        reg.binding.etPwdConfirm.setText("abc124");
        assertEquals(reg.getString(com.rallabex.epd.R.string.register_error_pwd_confirm), reg.binding.tvError.getText().toString());
        assertFalse(reg.binding.btnRegister.isEnabled());
        reg.binding.etPwdConfirm.setText("abc123");
        assertTrue(reg.binding.btnRegister.isEnabled());
        tap(reg.binding.btnRegister);
        waitUntil(reg::isFinishing);
        assertEquals(reg.getString(com.rallabex.epd.R.string.register_success), toast());

        // A second attempt with the same name. With only the password fields filled the button
        // stays disabled, and the server's duplicate answer leaves the screen open.
        RegisterActivity twice = open(RegisterActivity.class);
        twice.binding.etPwd.setText("abc123");
        twice.binding.etPwdConfirm.setText("abc123");
        assertFalse(twice.binding.btnRegister.isEnabled());
        twice.binding.etUsername.setText("newuser1");
        tap(twice.binding.btnRegister);
        waitUntil(() -> toast().contains("already exists"));
        assertFalse(twice.isFinishing());
    }

    @Test
    public void expiredTokenLogsInAgainFromSplash() throws Exception {
        logIn("demo01", "demo123");
        LoginInfo info = SessionManager.INSTANCE.getLoginInfo();
        // Expiry is set one millisecond in the past. The splash then logs in again with the stored
        // password, and the new expiry must lie in the future.
        info.setExpireTime(System.currentTimeMillis() - 1);
        SessionManager.INSTANCE.saveInfo(info);
        SplashActivity splash = open(SplashActivity.class);
        waitUntil(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), nextName());
        assertTrue(SessionManager.INSTANCE.getLoginInfo().getExpireTime() > System.currentTimeMillis());
    }

    @Test
    public void mainShowsTabsOffersUpdateOnceADayAndBackMovesTaskBack() throws Exception {
        logIn("demo01", "demo123");
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(3, main.binding.ctlTab.getTabCount());
        main.binding.viewPager.setCurrentItem(2);
        // Moving the pager to page 2 moves the tab strip with it.
        assertEquals(2, main.binding.ctlTab.getCurrentTab());
        // Opening MainActivity fetches upgrade info; version 2 from the server leads to
        // AppUpgradeActivity being started.
        waitUntil(() -> AppUpgradeActivity.class.getName().equals(nextName()));
        assertEquals(2, AppUpdateViewModel.latestUpgradeInfo.getVersionNo());
        // Back is handled (true) and yet the activity is not finishing.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(main.isFinishing());
        controller.pause().stop().destroy();

        // The ignore time is set to now. The next MainActivity still fetches upgrade info, but
        // starts no upgrade screen.
        SessionManager.INSTANCE.setUpgradeIgnoreTime(System.currentTimeMillis());
        AppUpdateViewModel.latestUpgradeInfo = null;
        open(MainActivity.class);
        waitUntil(() -> AppUpdateViewModel.latestUpgradeInfo != null);
        assertNull(next());
    }

    @Test
    public void changePasswordLogsOutToLogin() throws Exception {
        logIn("demo01", "demo123");
        UpdatePwdActivity pwd = open(UpdatePwdActivity.class);
        // The user name is filled in from the session.
        assertEquals("demo01", pwd.binding.etUsername.getText().toString());
        pwd.binding.etCurrentPwd.setText("demo123");
        pwd.binding.etNewPwd.setText("demo456");
        pwd.binding.etNewPwdConfirm.setText("demo456");
        tap(pwd.binding.btnSave);
        waitUntil(() -> LoginActivity.class.getName().equals(nextName()));
        // A successful change clears the session and starts LoginActivity; the next login then
        // uses the new password.
        assertFalse(SessionManager.INSTANCE.isLoggedIn());
        logIn("demo01", "demo456");
    }

    @Test
    public void commonSettingsRowsWork() throws Exception {
        logIn("demo01", "demo123");
        CommonSettingActivity settings = open(CommonSettingActivity.class);
        assertEquals("1.0.0", settings.binding.tvVersion.getText().toString());
        assertFalse(settings.binding.tvVersion.isEnabled());

        tap(settings.binding.itemAboutWe);
        assertEquals(AboutActivity.class.getName(), nextName());
        assertEquals("V1.0.0", open(AboutActivity.class).binding.tvAppVersion.getText().toString());

        // A 4096-byte file in the cache directory gives the clear-cache row something to delete.
        // The deletion is waited for instead of being checked right after the tap.
        java.io.File junk = new java.io.File(settings.getCacheDir(), "junk.bin");
        java.nio.file.Files.write(junk.toPath(), new byte[4096]);
        tap(settings.binding.itemViewClearCache);
        waitUntil(() -> !junk.exists());

        // Changing language here restarts MainActivity and finishes the settings screen.
        tap(settings.binding.itemViewChangeLang);
        pick("中文");
        assertEquals(MainActivity.class.getName(), nextName());
        assertTrue(settings.isFinishing());

        settings = open(CommonSettingActivity.class);
        tap(settings.binding.itemEnv);
        // Picking the first environment logs out, starts LoginActivity and stores that
        // environment's name.
        pick(ServerConfig.INSTANCE.getEnvNames()[0]);
        assertEquals(LoginActivity.class.getName(), nextName());
        assertFalse(SessionManager.INSTANCE.isLoggedIn());
        assertEquals(ServerConfig.INSTANCE.getEnvNames()[0], SessionManager.INSTANCE.getEnvName());

        // The primary host is set again, to a newly started server, before logging back in. This
        // way the following calls still reach a running local server.
        ServerConfig.PrimaryHost.INSTANCE.set(CloudServer.start(0).getBaseUrl());
        logIn("demo01", "demo123");
        CommonSettingActivity again = open(CommonSettingActivity.class);
        tap(again.binding.itemLogout);
        waitUntil(() -> LoginActivity.class.getName().equals(nextName()));
        assertFalse(SessionManager.INSTANCE.isLoggedIn());
    }

    @Test
    public void rejectedTokenBringsLoginOnce() throws Exception {
        logIn("demo01", "demo123");
        LoginInfo info = SessionManager.INSTANCE.getLoginInfo();
        info.setToken("stale");
        SessionManager.INSTANCE.saveInfo(info);
        // The token cache is refreshed from the session just edited. Without this, requests would
        // keep the earlier token instead of the rejected one.
        app.auth.TokenManager.refreshCachedToken();
        UpdatePwdActivity pwd = open(UpdatePwdActivity.class);
        pwd.binding.etCurrentPwd.setText("demo123");
        pwd.binding.etNewPwd.setText("demo456");
        pwd.binding.etNewPwdConfirm.setText("demo456");
        tap(pwd.binding.btnSave);
        // Both taps send a request with the rejected token. Both show a toast, yet only one
        // LoginActivity may be started, which the null after it confirms.
        tap(pwd.binding.btnSave);
        waitUntil(() -> LoginActivity.class.getName().equals(nextName()));
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertNull(next());
        assertFalse(SessionManager.INSTANCE.isLoggedIn());
    }

    @Test
    public void registerRules() {
        RegisterActivity reg = open(RegisterActivity.class);
        // Usernames: 6 and 16 letters or digits pass, while 5, 17 or an underscore fail.
        assertTrue(reg.isUsernameValid("abc123") && reg.isUsernameValid("ABCDEFGH12345678"));
        assertFalse(reg.isUsernameValid("abc12") || reg.isUsernameValid("abc_123") || reg.isUsernameValid("abcdefgh123456789"));
        assertTrue(reg.isPasswordValid("abc123"));
        // Passwords need both letters and digits; a four-character one fails even though it has
        // both.
        assertFalse(reg.isPasswordValid("123456") || reg.isPasswordValid("abcdef") || reg.isPasswordValid("ab12"));
    }

    @Test
    public void passwordChangeChecksLocallyInOrder() {
        logIn("demo01", "demo123");
        UpdatePwdViewModel vm = new UpdatePwdViewModel();
        // Each case breaks one rule. The codes run -1 to -4 in the order wrong current password,
        // new equal to current, new too short, and confirmation differing. Each case returns its
        // own code, so the first failing check decides.
        String[][] cases = {{"demo999", "demo456", "demo456"}, {"demo123", "demo123", "demo123"},
                {"demo123", "d1", "d1"}, {"demo123", "demo456", "demo457"}};
        for (int i = 0; i < cases.length; i++) {
            vm.changePassword(cases[i][0], cases[i][1], cases[i][2]);
            assertEquals(-1 - i, vm.getPwdResult().getValue().getCode());
        }
    }
}
