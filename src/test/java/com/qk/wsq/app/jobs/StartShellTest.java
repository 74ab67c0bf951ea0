/*
 * Runs the app's start screens and the MainActivity shell under Robolectric, checking both what
 * the user sees and what gets stored. The areas covered are the privacy consent dialog and its
 * policy link, the offline warning, the update prompt built from a version answer, the permission
 * request and AMap location callback, card links opened by a wsqcard: URI, the five bottom tabs,
 * the exit dialog on Back, and the logout when the server no longer knows the token. State is
 * shared through SharedTools preferences: the ISOk consent flag, the token and user fields, and
 * the chosen and located city. It is also shared through the server, which keeps registered users
 * and collected cards across requests. Some tests reach into MainActivity by reflection to wrap or
 * read its location fields.
 */
package com.qk.wsq.app.jobs;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.view.alertdialog.CustomDefaultDialog;
import com.qk.wsq.app.AppTestBase;
import com.qk.wsq.app.R;
import com.qk.wsq.app.activity.MainActivity;
import com.qk.wsq.app.activity.StartActivity;
import com.qk.wsq.app.activity.WebActivity;
import com.qk.wsq.app.activity.WellcomeActivity;
import com.qk.wsq.app.constant.Urls;
import com.qk.wsq.app.fragment.MapFragment;
import com.qk.wsq.app.fragment.tab.AttractInvestFragment;
import com.qk.wsq.app.fragment.tab.HomeFragment;
import com.qk.wsq.app.fragment.tab.InviteFragment;
import com.qk.wsq.app.fragment.tab.MyFragment;
import com.qk.wsq.app.fragment.tab.WholesaleFragment;
import com.qk.wsq.app.fragment.user.LoginFragment;
import com.qk.wsq.app.fragment.user.RegisterFragment;
import com.qk.wsq.app.mvp.model.impl.RequestHttpModelImpl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1–8 (start and shell): privacy consent and policy page, offline warning, update check,
 * permissions and location, collecting a card from a link, the five tabs, the exit dialog; the
 * session timeout.
 */
public class StartShellTest extends AppTestBase {

    private static void idle() {
        // Short name used after each tap so pending server answers have arrived before the next
        // assertion.
        awaitAnswers();
    }

    /** The showing AlertDialog with this message, or null. */
    private static AlertDialog alert(String message) {
        // Scans every dialog Robolectric recorded as shown, skips ones no longer showing, and
        // matches the message exactly; returning null lets tests assert that a dialog is absent.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()
                    && message.equals(shadowOf((AlertDialog) d).getMessage().toString())) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    private static void back(MainActivity main) {
        // Back goes to the activity as a key-down event, so its own key handling chooses between
        // popping a page and asking to exit.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void declinedConsentClosesAndAsksAgain() {
        // With ISOk unset, the consent dialog appears as StartActivity starts.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // back leaves the dialog up: only its buttons answer it
        ShadowDialog.getLatestDialog().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Closing with tv_privacy_close and idling two seconds to run delayed work leaves the
        // activity finishing, the flag false and no next activity started.
        dialog.findViewById(R.id.tv_privacy_close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(start.isFinishing());
        assertFalse(SharedTools.getInstance(start).onGetBoolean("ISOk"));
        assertNull(shadowOf(start).getNextStartedActivity());

        // Next launch: the dialog is back; accepting it stores the flag and the launch after that skips it.
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        second.getWindow().getDecorView().findViewById(R.id.tv_privacy_ok).performClick();
        // The third launch happens after accepting. The latest dialog is still the second one, so
        // this launch showed none; after two seconds it moves on to WellcomeActivity.
        StartActivity third = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(second, ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(WellcomeActivity.class.getName(),
                shadowOf(third).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startScreensGoneWithinTheirSecondOpenNothing() {
        // Consent is stored first so StartActivity skips the dialog.
        SharedTools.getInstance(RuntimeEnvironment.getApplication()).onPutData("ISOk", true);
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        ActivityController<WellcomeActivity> welcome = Robolectric.buildActivity(WellcomeActivity.class).setup();
        // Both activities are destroyed before their two-second delay runs out; after idling that
        // long, neither has started a next activity.
        start.pause().stop().destroy();
        welcome.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(start.get()).getNextStartedActivity());
        assertNull(shadowOf(welcome.get()).getNextStartedActivity());
    }

    @Test
    public void policyLinkOpensThePolicyPage() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.getWindow().getDecorView().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // Exactly one clickable span is expected, covering only the policy title.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals("《隐私权政策》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // Taps reach the span through LinkMovementMethod.
        assertTrue(content.getMovementMethod() instanceof LinkMovementMethod);
        // Calling the span's onClick directly stands for a tap routed through LinkMovementMethod.
        links[0].onClick(content);

        // follow() picks up the activity that StartActivity started, so its title and loaded page
        // can be checked.
        WebActivity web = follow(start, WebActivity.class);
        assertEquals("隐私协议", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        WebView view = web.findViewById(R.id.wv_WebView);
        assertEquals("https://www.sample-office.example/tools/app/202201/index.html", shadowOf(view).getLastLoadedUrl());
        // ll_back finishes the web page while the consent dialog stays showing underneath.
        web.findViewById(R.id.ll_back).performClick();
        assertTrue(web.isFinishing());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void offlineStartWarnsAndGoesOn() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline; MainActivity still starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = startMain();
        AlertDialog warning = alert("请检查您的网络");
        assertNotNull(warning);
        assertEquals("请检查网络连接", ShadowToast.getTextOfLatestToast());
        // The positive button dismisses the warning and starts the wireless settings screen, while
        // the five-tab menu remains, so the app carries on offline.
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(warning.isShowing());
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());
        assertEquals(5, ((RadioGroup) main.findViewById(R.id.rg_menu)).getChildCount());
    }

    @Test
    public void onlyAConnectedNetworkCountsAsOnline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A Wi-Fi network that exists but is DISCONNECTED still brings up the warning; only a
        // CONNECTED one suppresses it.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        startMain();
        assertNotNull(alert("请检查您的网络"));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Clearing the recorded dialogs keeps the first run's warning from satisfying the second
        // check.
        ShadowDialog.reset();
        startMain();
        assertNull(alert("请检查您的网络"));
    }

    /** A version answer as the server's `version` endpoint gives it. */
    private static Map<String, Object> version(String name, String code, String validate, String force) {
        // All values are strings, as in the server's answer. From the assertion on the browser
        // intent, download_page is a relative path that the prompt appends to the download host.
        Map<String, Object> data = new HashMap<>();
        data.put("version", name);
        data.put("version_code", code);
        data.put("update_description", "修复问题");
        data.put("is_force", force);
        data.put("need_validate", validate);
        data.put("download_page", "download/app.apk");
        Map<String, Object> body = new HashMap<>();
        body.put("data", data);
        return body;
    }

    @Test
    public void updatePromptFollowsTheServersVersion() throws Exception {
        MainActivity main = startMain();
        // The seed's answer (need_validate "0", the app's own code 1): no prompt, at start or handed on.
        final Map<String, Object>[] seed = new Map[1];
        // The real CHECK_VERSION answer is fetched through the app's own HTTP model; the
        // one-element array carries the callback's result out of the lambda.
        new RequestHttpModelImpl().onSendGetHttp(main, Urls.HOST + Urls.CHECK_VERSION, new HashMap<>(), data -> seed[0] = data);
        waitFor(() -> seed[0] != null);
        assertEquals("0", ((Map) seed[0].get("data")).get("need_validate"));
        // showData is fed answers directly. The seed, code 2 without validation, and code 1 with
        // validation produce no 更新提示 dialog; only a validated answer with a code other than 1
        // prompts, as the next cases show.
        main.showData(seed[0]);
        main.showData(version("2.0", "2", "0", "0"));
        main.showData(version("1.0", "1", "1", "0"));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof AlertDialog && "更新提示".equals(shadowOf((AlertDialog) d).getTitle()));
        }

        main.showData(version("2.0", "2", "1", "0"));
        // The message is 版本号： plus the version, a newline, then 更新内容： plus the description. Not
        // forced, so the negative button reads 取消, and positive opens the download page with
        // ACTION_VIEW.
        AlertDialog prompt = alert("版本号：2.0\n更新内容：修复问题");
        assertEquals("取消", prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.app.example/download/app.apk", browser.getDataString());

        // A lower code prompts too (the codes are compared as text); forced: the second button exits.
        main.showData(version("0.9", "0", "1", "1"));
        AlertDialog forced = alert("版本号：0.9\n更新内容：修复问题");
        assertEquals("退出", forced.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // With is_force "1", the negative button reads 退出 and finishes the activity.
        forced.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void grantedPermissionsStartOneShotLocation() throws Exception {
        MainActivity main = startMain();
        // Watch what AMap hands the app's listener (onStartLocation reads the field when it starts).
        Field field = MainActivity.class.getDeclaredField("mLocationListener");
        field.setAccessible(true);
        AMapLocationListener app = (AMapLocationListener) field.get(main);
        AMapLocation[] reported = new AMapLocation[1];
        // The wrapper records each location and forwards it, so the app's own handling still runs.
        field.set(main, (AMapLocationListener) location -> {
            reported[0] = location;
            app.onLocationChanged(location);
        });

        // Three permissions are requested at startup, in this order.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // The user allows all three; the system grants the whole location group.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        // new int[3] is all zeros, which is PERMISSION_GRANTED for each.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[3]);
        idle();
        // Polled until the start of AMap's location service has been recorded.
        waitFor(() -> shadowOf(main.getApplication()).peekNextStartedService() != null);
        assertEquals("com.amap.api.location.APSService",
                shadowOf(main.getApplication()).getNextStartedService().getComponent().getClassName());

        // Offline the one-shot location ends in an error: nothing is stored, the city is picked by hand.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return reported[0] != null;
        });
        assertTrue(reported[0].getErrorCode() != 0);
        // The error leaves curLocationCode empty.
        assertEquals("", SharedTools.getInstance(main).onGetString("curLocationCode"));
        // CityDao copies the city database to the fixed /data/data/<package>/databases path of a device
        new File("/data/data/" + main.getPackageName() + "/databases").mkdirs();
        openPage(3, "");
        Fragment city = top(main);
        RecyclerView hot = city.getView().findViewById(R.id.rv_RecyclerView_hot);
        // The hot list has no child views until it is measured and laid out, so the test does it
        // by hand in a 1000-pixel box.
        hot.measure(0, 0);
        hot.layout(0, 0, 1000, 1000);
        // Child 3 is 深圳. Tapping it stores city_Id 440300 and the short name 深圳 as city_Name.
        View shenzhen = hot.getChildAt(3);
        assertEquals("深圳", ((TextView) shenzhen.findViewById(R.id.tv_city_name)).getText().toString());
        shenzhen.performClick();
        idle();
        assertEquals("440300", SharedTools.getInstance(main).onGetString("city_Id"));
        assertEquals("深圳", SharedTools.getInstance(main).onGetString("city_Name"));

        // A fix keeps the city level of the area code: 440305 -> 440300.
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setAdCode("440305");
        fix.setCity("深圳市");
        // The fix goes straight to the original listener. Area code 440305 is stored as 440300 in
        // curLocationCode, and the city name as curLocation.
        app.onLocationChanged(fix);
        assertEquals("440300", SharedTools.getInstance(main).onGetString("curLocationCode"));
        assertEquals("深圳市", SharedTools.getInstance(main).onGetString("curLocation"));
    }

    @Test
    public void deniedPermissionsStartNoLocation() throws Exception {
        MainActivity main = startMain();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Denying only the first permission, fine location, is enough to keep mLocationClient
        // null.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, 0, 0});
        idle();
        Field client = MainActivity.class.getDeclaredField("mLocationClient");
        client.setAccessible(true);
        assertNull(client.get(main));
    }

    /** Registers a second user through the server (SMS code, then register) and stores it as the app does. */
    private static void registerUser(MainActivity main, String mobile) throws Exception {
        // Registration takes two requests. GET_VALIDATE_CODE with type REGIST answers with the
        // code after the 验证码： prefix in message and a verificationCode_key in data. Both go to
        // REGISTER once type is removed.
        RequestHttpModelImpl http = new RequestHttpModelImpl();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("type", "REGIST");
        final Map<String, Object>[] answer = new Map[1];
        http.onSendPostHttp(main, Urls.HOST + Urls.GET_VALIDATE_CODE, params, data -> answer[0] = data);
        waitFor(() -> answer[0] != null);
        params.remove("type");
        params.put("sms_code", ("" + answer[0].get("message")).replace("验证码：", ""));
        params.put("verificationCode_key", "" + ((Map) answer[0].get("data")).get("verificationCode_key"));
        params.put("name", "赵强");
        params.put("password", "654321");
        answer[0] = null;
        http.onSendPostHttp(main, Urls.HOST + Urls.REGISTER, params, data -> answer[0] = data);
        waitFor(() -> answer[0] != null);
        // Every field of the register answer's data is copied into SharedTools, which leaves this
        // user logged in with a token.
        for (Map.Entry<String, Object> e : ((Map<String, Object>) answer[0].get("data")).entrySet()) {
            SharedTools.getInstance(main).onPutData(e.getKey(), e.getValue());
        }
    }

    /** MainActivity opened by a link, as the system opens it for a wsqcard: URI. */
    private static MainActivity openLink(String uri) {
        // The consent flag is stored before launch, as after a first start.
        SharedTools.getInstance(RuntimeEnvironment.getApplication()).onPutData("ISOk", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get();
        idle();
        return main;
    }

    /** The link's confirm dialog. */
    private static View collectDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The first showing CustomDefaultDialog is taken as the link's confirm dialog.
            if (d instanceof CustomDefaultDialog && d.isShowing()) {
                return d.getWindow().getDecorView();
            }
        }
        return null;
    }

    @Test
    public void linkCollectsTheCardIntoTheCardHolder() throws Exception {
        // The dialog names 李明 from the link's name parameter; registering a fresh user gives a
        // token before confirming.
        MainActivity main = openLink("wsqcard://card?name=李明&id=1");
        registerUser(main, "13900000009");
        View dialog = collectDialog();
        assertEquals("请确认收藏李明的名片吗？", ((TextView) dialog.findViewById(R.id.lib_tv_message)).getText().toString());
        dialog.findViewById(R.id.lib_tv_ok).performClick();
        waitFor(() -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        // After success the dialog is gone. Page 9, the card holder, then shows the card's owner
        // and company.
        assertNull(collectDialog());

        openPage(9, "");
        waitFor(() -> visibleTexts(top(main).getView()).contains("李明"));
        assertTrue(visibleTexts(top(main).getView()).contains("深圳星河科技有限公司"));
    }

    @Test
    public void linkWithoutParametersOrLogin() throws Exception {
        // Try: no parameters -> the dialog names "null"; the server finds no card for the missing id.
        MainActivity main = openLink("wsqcard://card");
        // A session is needed here so that the missing id, not a missing token, decides the
        // server's answer.
        login(main);
        View dialog = collectDialog();
        assertEquals("请确认收藏null的名片吗？", ((TextView) dialog.findViewById(R.id.lib_tv_message)).getText().toString());
        dialog.findViewById(R.id.lib_tv_ok).performClick();
        waitFor(() -> "名片不存在".equals(ShadowToast.getTextOfLatestToast()));

        // Not logged in: the map page is pushed, the request still goes out without a token, and its
        // answer (token unknown) opens the login page over it, once.
        MainActivity guest = openLink("wsqcard://card?name=李明&id=1");
        // onClearUserInfo removes the keys listed in MainActivity.clearUserInfo, so the guest
        // holds no token.
        SharedTools.getInstance(guest).onClearUserInfo(MainActivity.clearUserInfo);
        collectDialog().findViewById(R.id.lib_tv_ok).performClick();
        idle();
        assertTrue(top(guest) instanceof LoginFragment);
        // Counting checks that only one LoginFragment was added, while the MapFragment stays in
        // the stack beneath it.
        assertEquals(1, guest.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof LoginFragment).count());
        assertTrue(guest.getSupportFragmentManager().getFragments().stream().anyMatch(page -> page instanceof MapFragment));
    }

    @Test
    public void tabsShowTheirPages() {
        MainActivity main = startMain();
        RadioGroup menu = main.findViewById(R.id.rg_menu);
        // Pages are indexed by tab position, and each tab's fragment is found by its class name as
        // tag.
        Class<?>[] pages = {HomeFragment.class, WholesaleFragment.class, AttractInvestFragment.class,
                InviteFragment.class, MyFragment.class};
        // Tabs are visited out of order, ending on 0. After each switch, only the chosen tab's
        // page may be visible; the others are either not added or hidden.
        for (int tab : new int[]{4, 1, 2, 3, 0}) {
            menu.getChildAt(tab).performClick();
            idle();
            for (int i = 0; i < pages.length; i++) {
                Fragment page = main.getSupportFragmentManager().findFragmentByTag(pages[i].getName());
                assertEquals(pages[i].getSimpleName() + " after tab " + tab, i == tab, page != null && page.isVisible());
            }
        }
    }

    @Test
    public void backOnTheRootAsksToExit() throws Exception {
        MainActivity main = startMain();
        // Back on a page above the root only closes that page.
        openPage(5, "");
        assertTrue(top(main) instanceof RegisterFragment);
        back(main);
        assertNull(main.getSupportFragmentManager().findFragmentByTag(RegisterFragment.TAG));
        assertNull(alert("您确定退出应用吗？"));

        // A second Back on the root shows the exit dialog; its negative button keeps the activity
        // running.
        back(main);
        AlertDialog exit = alert("您确定退出应用吗？");
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(main.isFinishing());

        // On the login page while holding a token, Back asks to exit too.
        login(main);
        openPage(4, "");
        back(main);
        assertTrue(top(main) instanceof LoginFragment);
        // Confirming the exit dialog finishes the activity.
        alert("您确定退出应用吗？").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void unknownTokenSendsToLoginAndClearsTheUser() throws Exception {
        MainActivity main = startMain();
        login(main);
        // The password is changed on another device (to the same value): the server drops the user's tokens.
        Map<String, String> params = new HashMap<>();
        // Changing the password through UPDATE_PASSWORD, even to the same value, invalidates the
        // current token.
        params.put("token", SharedTools.getInstance(main).onGetString("token"));
        params.put("old_password", "123456");
        params.put("new_password", "123456");
        final Map<String, Object>[] answer = new Map[1];
        new RequestHttpModelImpl().onSendPostHttp(main, Urls.HOST + Urls.UPDATE_PASSWORD, params, data -> answer[0] = data);
        waitFor(() -> answer[0] != null);

        // Page 9 requests with the old token, and the answer sends the app to LoginFragment.
        openPage(9, "");
        waitFor(() -> top(main) instanceof LoginFragment);
        SharedPreferences stored = main.getSharedPreferences(SharedTools.SHARED_NAME, Context.MODE_PRIVATE);
        // Every key in clearUserInfo is removed, while business_card_vip_level and ISOk survive,
        // so the clearing is limited to that list.
        for (String key : MainActivity.clearUserInfo) {
            assertFalse(key, stored.contains(key));
        }
        assertTrue(stored.contains("business_card_vip_level"));
        assertTrue(stored.getBoolean("ISOk", false));
    }
}
