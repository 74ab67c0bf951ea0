/*
 * Runs the app's account flows against the test server: password and SMS-code login, WeChat
 * sign-in with phone binding, registration, password reset and change, logout, and the agreement
 * links. Small static helpers wrap tapping and typing. Every tap goes through idle, which waits
 * for all HTTP answers. settle also waits until no LoadingDialog is showing, so a step never races
 * a pending request. Results are read from the latest toast, from the SharedTools store (an empty
 * token means logged out) and from the fragment on top of MainActivity's stack. SMS codes are
 * taken from the server, as a phone would receive them.
 */
package com.qk.wsq.app.jobs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.view.loadding.LoadingDialog;
import com.qk.wsq.app.AppTestBase;
import com.qk.wsq.app.R;
import com.qk.wsq.app.activity.MainActivity;
import com.qk.wsq.app.constant.Urls;
import com.qk.wsq.app.fragment.WebFragment;
import com.qk.wsq.app.fragment.tab.MyFragment;
import com.qk.wsq.app.fragment.user.LoginFragment;
import com.qk.wsq.app.fragment.user.RegisterFragment;
import com.qk.wsq.app.fragment.user.setting.ForGetPasswordFragment;
import com.qk.wsq.app.fragment.user.setting.UpdatePasswordFragment;
import com.qk.wsq.app.mvp.model.impl.RequestHttpModelImpl;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 19–26: log in by password and by SMS code, WeChat sign-in with phone binding, register,
 * reset and change the password, log out, the agreement pages.
 */
public class AccountTest extends AppTestBase {

    /**
     * Every tap helper calls this, so a step's HTTP answers have already run when the test reads
     * the screen.
     */
    static void idle() {
        awaitAnswers();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /**
     * Sets the text without idling; the click that follows does the idling.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static SharedTools shared(MainActivity main) {
        return SharedTools.getInstance(main);
    }

    /** Waits until every answer has arrived and the loading dialog the requests show is gone. */
    static void settle() {
        awaitAnswers();
        // waitFor keeps idling the main looper until no shown LoadingDialog is still showing, and
        // fails the test after 20 seconds.
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof LoadingDialog && d.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    static void waitToast(String expected) {
        // Polls rather than asserting once, because the toast may come from an answer that arrives
        // later. If the latest toast already has this text, it passes at once.
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void back(MainActivity main) {
        // Calls onKeyDown directly with a back key-down event rather than pressing back through
        // the window.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** The My tab, chosen in the bottom menu (from the first tab, so it becomes visible anew). */
    static MyFragment myTab(MainActivity main) {
        RadioGroup menu = main.findViewById(R.id.rg_menu);
        ((RadioButton) menu.getChildAt(0)).performClick();
        // Going through tab 0 makes the My tab show again even if it was already selected; job24
        // relies on this to make the tab send its user request again.
        idle();
        ((RadioButton) menu.getChildAt(4)).performClick();
        idle();
        // Found by its tag, whatever fragment top would return.
        return (MyFragment) main.getSupportFragmentManager().findFragmentByTag(MyFragment.TAG);
    }

    /** Taps the button of the latest AlertDialog. */
    static void dialogButton(int which) {
        // which is a DialogInterface button constant such as BUTTON_POSITIVE, and the latest
        // AlertDialog is taken to be the one just shown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    /** Waits for an SMS code to this mobile other than the one before, as the phone receives it. */
    static String sms(String mobile, String before) {
        // Comparing with before lets a test that already holds a code for this number wait for a
        // new one; null accepts any code. The code is read after settle, once the request's
        // loading dialog is gone.
        waitFor(() -> server.getLastCode(mobile) != null && !server.getLastCode(mobile).equals(before));
        settle();
        return server.getLastCode(mobile);
    }

    /** A new account made with the server's REGIST code, logged in and stored as LoginFragment stores it. */
    static void signUp(MainActivity main, String mobile, String password) throws Exception {
        RequestHttpModelImpl http = new RequestHttpModelImpl();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("type", "REGIST");
        // A one-element array lets the lambda store the answer, which arrives on the main looper
        // while waitFor idles it.
        final Map<String, Object>[] answer = new Map[1];
        http.onSendPostHttp(main, Urls.HOST + Urls.GET_VALIDATE_CODE, params, data -> answer[0] = data);
        waitFor(() -> answer[0] != null);
        // The REGIST answer's data carries verificationCode_key. The register request sends it
        // back in place of the type, together with the code the server last issued to this number.
        params.remove("type");
        params.put("verificationCode_key", "" + ((Map<String, Object>) answer[0].get("data")).get("verificationCode_key"));
        params.put("sms_code", server.getLastCode(mobile));
        // substring(7) keeps the last four digits of an eleven-digit number: ending 0025 gives
        // 用户0025, the name job24 stores again later.
        params.put("name", "用户" + mobile.substring(7));
        params.put("password", password);
        // Cleared so the next waitFor waits for the register answer, not the code answer already
        // held.
        answer[0] = null;
        http.onSendPostHttp(main, Urls.HOST + Urls.REGISTER, params, data -> answer[0] = data);
        waitFor(() -> answer[0] != null);
        // Every field of the answer's data goes into SharedTools under its own key, so token, name
        // and mobile are all set.
        for (Map.Entry<String, Object> e : ((Map<String, Object>) answer[0].get("data")).entrySet()) {
            shared(main).onPutData(e.getKey(), e.getValue());
        }
        settle();
    }

    /** The login page, opened by the My tab's 立即登录. */
    static LoginFragment openLogin(MainActivity main) {
        MyFragment my = myTab(main);
        // The text reads 立即登录 only while logged out. Logged in, it reads 安全退出 and tapping it asks
        // to log out, as job25 shows.
        assertEquals("立即登录", text(my.getView(), R.id.tv_login));
        click(my.getView(), R.id.tv_login);
        return (LoginFragment) top(main);
    }

    /** Fills the password form, ticks the agreement and logs in. */
    static void passwordLogin(MainActivity main, String mobile, String password) {
        View v = openLogin(main).getView();
        type(v, R.id.et_mobile, mobile);
        type(v, R.id.et_password, password);
        // rb_Male is this page's agreement tick; without it the login stops with a toast.
        click(v, R.id.rb_Male);
        click(v, R.id.tv_login);
        settle();
    }

    @Test
    public void job19_logInWithPhoneAndPassword() {
        MainActivity main = startMain();
        // settle lets the startup requests and their loading dialog finish before the My tab is
        // opened.
        settle();
        View v = openLogin(main).getView();
        type(v, R.id.et_mobile, "13800000000");
        type(v, R.id.et_password, "123456");
        click(v, R.id.tv_login);
        // Refused before any login happens: the toast is read at once, without waiting, and no
        // token has been stored.
        assertEquals("请阅读并同意以下协议", ShadowToast.getTextOfLatestToast());
        assertEquals("", shared(main).onGetString("token"));

        click(v, R.id.rb_Male);
        click(v, R.id.tv_login);
        waitToast("登录成功");
        // A successful login leaves LoginFragment. The My page on top then shows the logged-in
        // name and the logout text.
        assertFalse(top(main) instanceof LoginFragment);
        assertFalse(shared(main).onGetString("token").isEmpty());
        assertEquals("演示用户", shared(main).onGetString("name"));
        assertEquals("13800000000", shared(main).onGetString("mobile"));
        View my = top(main).getView();
        assertEquals("演示用户", text(my, R.id.tv_user_name));
        assertEquals("安全退出", text(my, R.id.tv_login));
    }

    /** The field rules checked before sending, and the server's refusal of a wrong password. */
    @Test
    public void passwordLoginChecksTheFieldsAndThePassword() {
        MainActivity main = startMain();
        settle();
        View v = openLogin(main).getView();
        click(v, R.id.rb_Male);
        // Each row holds mobile, password and expected toast. The first four rows hit local checks
        // in this order: empty number, short number, then a password of 5 and one of 19 characters
        // against the 6 to 18 limit. The last row is the server refusing a wrong password.
        String[][] cases = {{"", "123456", "手机号码不能为空"}, {"1380000", "123456", "请输入正确的手机号码"},
                {"13800000000", "12345", "密码最少为6位"}, {"13800000000", "1234567890123456789", "密码最大为18位"},
                {"13800000000", "654321", "账号或密码错误"}};
        for (String[] c : cases) {
            type(v, R.id.et_mobile, c[0]);
            type(v, R.id.et_password, c[1]);
            click(v, R.id.tv_login);
            waitToast(c[2]);
            // settle between rows, so no request or loading dialog of one row is still pending
            // when the next row is typed.
            settle();
        }
        assertTrue(top(main) instanceof LoginFragment);
        assertEquals("", shared(main).onGetString("token"));
    }

    @Test
    public void job20_logInWithAnSmsCode() {
        MainActivity main = startMain();
        settle();
        View v = openLogin(main).getView();
        click(v, R.id.tv_cut_login_type);
        assertEquals(View.GONE, v.findViewById(R.id.ll_password_layout).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_validate_layout).getVisibility());
        assertEquals("使用账号密码登录>>", text(v, R.id.tv_cut_login_type));

        type(v, R.id.et_mobile, "13800000000");
        click(v, R.id.tv_get_validate_code);
        // The app also shows the code in an AlertDialog, which is checked and dismissed before
        // typing.
        String code = sms("13800000000", null);
        assertEquals("验证码：" + code, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        dialogButton(DialogInterface.BUTTON_POSITIVE);

        type(v, R.id.et_validate_code, code);
        click(v, R.id.rb_Male);
        click(v, R.id.tv_login);
        waitToast("登录成功");
        assertFalse(top(main) instanceof LoginFragment);
        assertEquals("13800000000", shared(main).onGetString("mobile"));
        assertFalse(shared(main).onGetString("token").isEmpty());
    }

    /** Code login: an empty or wrong code, a code for an unknown number; the countdown on the button. */
    @Test
    public void smsLoginRefusesWrongCodesAndUnknownNumbers() {
        MainActivity main = startMain();
        settle();
        View v = openLogin(main).getView();
        click(v, R.id.tv_cut_login_type);
        click(v, R.id.rb_Male);
        type(v, R.id.et_mobile, "13800000000");
        click(v, R.id.tv_login);
        // Code login refuses an empty code before sending anything.
        waitToast("验证码不可为空");

        click(v, R.id.tv_get_validate_code);
        String code = sms("13800000000", null);
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        // One second after the code request the button reads 59, one tick into a countdown from
        // 60.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("59秒后重发", text(v, R.id.tv_get_validate_code));
        // Picks a six-digit code that surely differs from the real one, using 111111 when the real
        // code happens to be 000000.
        type(v, R.id.et_validate_code, code.equals("000000") ? "111111" : "000000");
        click(v, R.id.tv_login);
        waitToast("验证码错误或已过期");
        settle();

        // A number with no account is already refused when the code is asked for.
        type(v, R.id.et_mobile, "13812340020");
        click(v, R.id.tv_get_validate_code);
        waitToast("该手机号未注册");
        assertEquals("", shared(main).onGetString("token"));
    }

    @Test
    public void job21_wechatSignInBindsAPhone() {
        MainActivity main = startMain();
        settle();
        LoginFragment login = openLogin(main);
        // The stand-in of the WeChat client can't sign in: the code reports it.
        click(login.getView(), R.id.ll_wechat_login);
        waitToast("登录失败");

        // What the signed-in client hands over, given to the view as the presenter gives it.
        login.onWechatAuth("wx-union-21", "微信用户", "http://img.example/21.png", "1");
        // The bind dialog is recognised by its et_phone_num field, since another dialog, such as
        // the loading dialog, may be the latest for a while.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_phone_num) != null);
        Dialog bind = ShadowDialog.getLatestDialog();
        ((EditText) bind.findViewById(R.id.et_phone_num)).setText("13812340021");
        bind.findViewById(R.id.tv_get_validate).performClick();
        String code = sms("13812340021", null);
        assertEquals("验证码：" + code, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        ((EditText) bind.findViewById(R.id.et_validate_code)).setText(code);
        bind.findViewById(R.id.tv_confirm).performClick();
        // The dialog closes on confirm, before the bind answer's toast arrives.
        assertFalse(bind.isShowing());
        waitToast("绑定成功");
        assertEquals("微信用户", shared(main).onGetString("name"));
        assertEquals("13812340021", shared(main).onGetString("mobile"));
        String token = shared(main).onGetString("token");
        assertFalse(token.isEmpty());
        // Back on the page the login was opened from.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof LoginFragment));
        assertEquals("微信用户", text(top(main).getView(), R.id.tv_user_name));

        // Bound now: the next WeChat sign-in logs in at once and leaves the page.
        openPage(4, "");
        ((LoginFragment) top(main)).onWechatAuth("wx-union-21", "微信用户", "http://img.example/21.png", "1");
        waitFor(() -> !(top(main) instanceof LoginFragment));
        // The second sign-in issues a fresh token, so it must differ from the one stored after
        // binding.
        assertNotEquals(token, shared(main).onGetString("token"));
        assertEquals("13812340021", shared(main).onGetString("mobile"));
    }

    @Test
    public void job22_register() {
        MainActivity main = startMain();
        settle();
        click(openLogin(main).getView(), R.id.tv_register);
        RegisterFragment register = (RegisterFragment) top(main);
        View v = register.getView();
        type(v, R.id.et_userName, "新用户");
        type(v, R.id.et_mobile, "13812340022");
        // sms waits for the code and its loading dialog, and its result goes straight into the
        // code field.
        click(v, R.id.tv_get_validate_code);
        type(v, R.id.et_validate_code, sms("13812340022", null));
        type(v, R.id.et_password, "abc123");
        type(v, R.id.et_password2, "abc123");
        click(v, R.id.tv_register);
        // Like login, registering is refused at once while the agreement is unticked.
        assertEquals("请阅读并同意以下协议", ShadowToast.getTextOfLatestToast());

        click(v, R.id.rb_Male);
        click(v, R.id.tv_register);
        waitToast("注册成功");
        assertTrue(top(main) instanceof MyFragment);
        // The register page is removed from the fragment manager, not only hidden.
        assertFalse(main.getSupportFragmentManager().getFragments().contains(register));
        assertEquals("新用户", shared(main).onGetString("name"));
        assertEquals("13812340022", shared(main).onGetString("mobile"));
        assertFalse(shared(main).onGetString("token").isEmpty());
    }

    /** Register: the local rules in order, a number already taken, a wrong code. */
    @Test
    public void registerChecksItsFields() {
        MainActivity main = startMain();
        settle();
        // Page 5 opens the register page without going through the login page.
        openPage(5, "");
        View v = top(main).getView();
        click(v, R.id.rb_Male);
        // Columns are user name, mobile, code, password, repeat and expected toast. Each row
        // breaks only the next rule, so the rows pin the order of the checks. The last row passes
        // every local rule and fails at the server on code 1.
        String[][] cases = {{"", "13812340023", "1", "abc123", "abc123", "用户名不可为空"},
                {"甲", "1381234", "1", "abc123", "abc123", "请输入正确的手机号码"},
                {"甲", "13812340023", "", "abc123", "abc123", "验证码不可为空"},
                {"甲", "13812340023", "1", "abc12", "abc12", "密码最少为6位"},
                {"甲", "13812340023", "1", "abc123", "abc124", "两次密码不一致"},
                {"甲", "13812340023", "1", "abc123", "abc123", "验证码错误或已过期"}};
        for (String[] c : cases) {
            type(v, R.id.et_userName, c[0]);
            type(v, R.id.et_mobile, c[1]);
            type(v, R.id.et_validate_code, c[2]);
            type(v, R.id.et_password, c[3]);
            type(v, R.id.et_password2, c[4]);
            click(v, R.id.tv_register);
            waitToast(c[5]);
            settle();
        }
        // A registered number is refused already when the code is asked for.
        type(v, R.id.et_mobile, "13800000000");
        click(v, R.id.tv_get_validate_code);
        waitToast("该手机号已注册");
        assertEquals("", shared(main).onGetString("token"));
    }

    @Test
    public void job23_resetAForgottenPassword() throws Exception {
        MainActivity main = startMain();
        settle();
        // signUp leaves the new user logged in; clearing MainActivity.clearUserInfo logs out, so
        // the My tab offers 立即登录 again.
        signUp(main, "13812340023", "old123");
        assertFalse(shared(main).onGetString("token").isEmpty());
        shared(main).onClearUserInfo(MainActivity.clearUserInfo);

        click(openLogin(main).getView(), R.id.tv_forget_password);
        View v = top(main).getView();
        assertEquals("忘记密码", text(v, R.id.tv_title));
        type(v, R.id.et_mobile, "13812340023");
        // The code from signUp is still the server's last one for this number, so sms must wait
        // for a different one.
        String before = server.getLastCode("13812340023");
        click(v, R.id.tv_get_validate_code);
        type(v, R.id.et_validate_code, sms("13812340023", before));
        type(v, R.id.et_password_0, "new456");
        type(v, R.id.et_password_1, "new456");
        // A token stored just before submitting must be gone afterwards, which shows that a
        // successful reset clears the stored login.
        shared(main).onPutData("token", "stale");
        click(v, R.id.tv_submit);
        waitToast("密码重置成功");
        assertTrue(top(main) instanceof MyFragment);
        assertEquals("", shared(main).onGetString("token"));

        // The old password is refused, and the new one then works on the same login page, which
        // stays open after the failure.
        passwordLogin(main, "13812340023", "old123");
        waitToast("账号或密码错误");
        type(top(main).getView(), R.id.et_password, "new456");
        click(top(main).getView(), R.id.tv_login);
        waitToast("登录成功");
        assertEquals("13812340023", shared(main).onGetString("mobile"));
    }

    /** Reset: a code asked for an unknown number, a wrong code, passwords that differ. */
    @Test
    public void resetRefusesWrongInput() {
        MainActivity main = startMain();
        settle();
        // Page 22 opens ForGetPasswordFragment, as the last assertion checks.
        openPage(22, "");
        View v = top(main).getView();
        type(v, R.id.et_mobile, "13812340024");
        click(v, R.id.tv_get_validate_code);
        waitToast("该手机号未注册");
        settle();
        type(v, R.id.et_mobile, "13800000000");
        // Code 1 passes the local checks but never matches, so once the passwords agree the server
        // refuses the code.
        type(v, R.id.et_validate_code, "1");
        type(v, R.id.et_password_0, "new456");
        type(v, R.id.et_password_1, "new457");
        click(v, R.id.tv_submit);
        waitToast("两次密码不一致");
        type(v, R.id.et_password_1, "new456");
        click(v, R.id.tv_submit);
        waitToast("验证码错误或已过期");
        assertTrue(top(main) instanceof ForGetPasswordFragment);
    }

    @Test
    public void job24_changePassword() throws Exception {
        MainActivity main = startMain();
        settle();
        signUp(main, "13812340025", "old123");
        String oldToken = shared(main).onGetString("token");
        // Settings is reached from the My tab, and its password entry opens
        // UpdatePasswordFragment.
        click(myTab(main).getView(), R.id.ll_setting);
        click(top(main).getView(), R.id.ll_update_password);
        View v = top(main).getView();
        assertTrue(top(main) instanceof UpdatePasswordFragment);

        // First round: the two new passwords differ and are refused locally. Second round: they
        // match, but the server refuses the wrong old password.
        type(v, R.id.et_password_old, "bad123");
        type(v, R.id.et_password, "new456");
        type(v, R.id.et_password2, "new457");
        click(v, R.id.tv_submit);
        waitToast("两次密码不一致");
        type(v, R.id.et_password2, "new456");
        click(v, R.id.tv_submit);
        waitToast("原密码错误");
        settle();

        type(v, R.id.et_password_old, "old123");
        click(v, R.id.tv_submit);
        // On success the stored login is cleared and the login page is put on top.
        waitToast("密码修改成功，请重新登录");
        assertTrue(top(main) instanceof LoginFragment);
        assertEquals("", shared(main).onGetString("token"));
        assertEquals("", shared(main).onGetString("name"));

        // The old token is refused: the My tab's user request sends it, and the app asks to log in again.
        back(main);
        back(main);
        assertTrue(top(main) instanceof MyFragment);
        shared(main).onPutData("token", oldToken);
        shared(main).onPutData("name", "用户0025");
        myTab(main);
        // Waits because the refusal of the old token arrives as an answer; handling it empties the
        // stored token.
        waitFor(() -> shared(main).onGetString("token").isEmpty());
        assertTrue(top(main) instanceof LoginFragment);
    }

    @Test
    public void job25_logOut() throws Exception {
        MainActivity main = startMain();
        // login stores the seed user's data straight into SharedTools, so the My tab opens already
        // logged in.
        login(main);
        MyFragment my = myTab(main);
        settle();
        assertEquals("安全退出", text(my.getView(), R.id.tv_login));

        click(my.getView(), R.id.tv_login);
        assertEquals("您确定退出当前用户？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Cancelling the confirmation keeps the login.
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(shared(main).onGetString("token").isEmpty());

        click(my.getView(), R.id.tv_login);
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        // Each key is passed as the assertion message, so a failure names the key that was left
        // behind.
        for (String key : new String[]{"token", "name", "mobile", "password", "avatar"}) {
            assertEquals(key, "", shared(main).onGetString(key));
        }
        // id is read as an int, so after logout it reads as the default 0.
        assertEquals(0, shared(main).onGetInt("id"));
        assertTrue(top(main) instanceof LoginFragment);
    }

    /** Taps each agreement link of the page's tv_service and checks the web page it opens. */
    private static void checkAgreements(MainActivity main, Fragment page, String... urls) {
        TextView service = page.getView().findViewById(R.id.tv_service);
        // The links are the ClickableSpans of the text, in the order getSpans returns them,
        // matched to urls by index.
        ClickableSpan[] spans = ((Spanned) service.getText()).getSpans(0, service.length(), ClickableSpan.class);
        assertEquals(urls.length, spans.length);
        for (int i = 0; i < spans.length; i++) {
            spans[i].onClick(service);
            idle();
            WebFragment web = (WebFragment) top(main);
            WebView webView = web.getView().findViewById(R.id.wv_WebView);
            // The WebView's last loaded URL is read from its Robolectric shadow.
            assertEquals(urls[i], shadowOf(webView).getLastLoadedUrl());
            back(main);
            // Back must return to the same page object, so the next link can be tapped from it.
            assertEquals(page, top(main));
        }
    }

    @Test
    public void job26_agreementPages() {
        MainActivity main = startMain();
        LoginFragment login = openLogin(main);
        checkAgreements(main, login, "https://www.app-portal.example/tools/app/202201/index.html",
                "https://app-portal.example/mobile/protocol/protocol_sy.html");
        // The register page has its own pair of agreement links, different from the login page's
        // pair.
        click(login.getView(), R.id.tv_register);
        checkAgreements(main, top(main), "https://www.company.example/privacy.html",
                "https://www.company.example/protocol.html");
    }
}
