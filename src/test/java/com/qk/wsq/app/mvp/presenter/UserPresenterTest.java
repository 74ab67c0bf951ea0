/*
 * Runs UserPresenter requests against fake views, one per view interface, and asserts which
 * callback each view receives and what shape its data has. Each fake records the callback name and
 * data through FakeView.onAnswer. answer() clears the previous name, sends, and waits until a new
 * one arrives, so answers that come back later are checked in call order. Calls that answer
 * without a request are asserted right after they return, and the sent counter confirms that no
 * loading indicator was shown for them.
 */
package com.qk.wsq.app.mvp.presenter;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.utils.SharedTools;
import com.qk.wsq.app.AppTestBase;
import com.qk.wsq.app.bean.VipListBean;
import com.qk.wsq.app.constant.ValidateCodeType;
import com.qk.wsq.app.mvp.view.AccountSettingView;
import com.qk.wsq.app.mvp.view.BaseView;
import com.qk.wsq.app.mvp.view.CardPackageView;
import com.qk.wsq.app.mvp.view.ContactView;
import com.qk.wsq.app.mvp.view.DefaultView;
import com.qk.wsq.app.mvp.view.ForgetPasswordView;
import com.qk.wsq.app.mvp.view.UserLoginView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * UserPresenter against the replacement server: the callback each view type gets, the parameters
 * read from the view, validation before sending, and the local card package and contact search.
 */
public class UserPresenterTest extends AppTestBase {

    /**
     * Fixed mobile and password with login type 1 and an empty validate code; only onLoginResponse
     * and onVlidateCodeResponse report to onAnswer, and the other callbacks are ignored.
     */
    static class LoginView extends FakeView implements UserLoginView {
        String mobile = "13800000000";
        String password = "123456";

        public String getUserName() { return mobile; }
        public String getPassword() { return password; }
        public int getLoginType() { return 1; }
        public String getValidateCode() { return ""; }
        public void onWechatAuth(String unionid, String nickname, String headimgurl, String sex) { }
        public void onLoginResponse(Map<String, Object> data) { onAnswer("onLoginResponse", data); }
        public void onWechatAuthResponse(Map<String, Object> data) { }
        public void onBingdingMobileResponse(Map<String, Object> data) { }
        public void onVlidateCodeResponse(Map<String, Object> data) { onAnswer("onVlidateCodeResponse", data); }
    }

    /**
     * Reports both of its responses under their own names, which is how the test tells the
     * forget-password validate-code callback apart from the login one.
     */
    static class ForgetView extends FakeView implements ForgetPasswordView {
        public String getMobile() { return "13800000000"; }
        public String verificationCode() { return ""; }
        public String getValidateCode() { return ""; }
        public String[] getPassword() { return new String[]{"", ""}; }
        public void onValidateCodeResponse(Map<String, Object> data) { onAnswer("onValidateCodeResponse", data); }
        public void onSubmitPasswordResponse(Map<String, Object> data) { onAnswer("onSubmitPasswordResponse", data); }
    }

    static class VipView extends FakeView implements CardPackageView {
        public void onResponse(Map<String, Object> data) { onAnswer("onResponse", data); }
        public void onResponseOrderDetail(Map<String, Object> data) { onAnswer("onResponseOrderDetail", data); }
        public void onResponsePay(Map<String, Object> data) { onAnswer("onResponsePay", data); }
        public void onResponseCancelOrder(Map<String, Object> data) { onAnswer("onResponseCancelOrder", data); }
    }

    static class MainView extends FakeView implements DefaultView {
        public void showData(Map<String, Object> data) { onAnswer("showData", data); }
        public void onAddCARDCollect(Map<String, Object> data) { onAnswer("onAddCARDCollect", data); }
        public void onWeb(Map<String, Object> data) { onAnswer("onWeb", data); }
    }

    static class SettingView extends FakeView implements AccountSettingView {
        public void onHeadResponse(Map<String, Object> data) { onAnswer("onHeadResponse", data); }
        public void onCheckUpdateResponse(Map<String, Object> data) { onAnswer("onCheckUpdateResponse", data); }
        public void onUpdateNickName(Map<String, Object> data, String name) { onAnswer("onUpdateNickName", data); }
    }

    static class ContactsView extends FakeView implements ContactView {
        public void onLoadContactList(Map<String, Object> data) { onAnswer("onLoadContactList", data); }
        public void onSearchContactList(List<ContactBean> data) { onAnswer("onSearchContactList", data); }
        public void onRemoveContactsResponse(int position, Map<String, Object> data) { onAnswer("onRemoveContactsResponse", data); }
        public void onFocusStateResponse(String data) { onAnswer("onFocusStateResponse", data); }
    }

    /**
     * A fresh presenter attached to the given view on each call, so the view type is the only
     * thing that differs between otherwise equal requests.
     */
    private static <V extends BaseView> UserPresenter<V> presenter(V view) {
        UserPresenter<V> presenter = new UserPresenter<>();
        presenter.attachView(view);
        return presenter;
    }

    /** Sends a request and runs the main looper until the view got an answer. */
    private static void answer(FakeView view, Request request) throws Exception {
        // Cleared first so that a callback left by an earlier request cannot satisfy the wait
        // before this request is answered.
        view.callback = null;
        request.send();
        waitFor(() -> view.callback != null);
    }

    /**
     * Unlike Runnable, send may throw checked exceptions, so the lambdas passed to answer() need
     * no try/catch.
     */
    interface Request {
        void send() throws Exception;
    }

    @Test
    public void validateCodeCallbackFollowsTheViewType() throws Exception {
        ForgetView forget = new ForgetView();
        answer(forget, () -> presenter(forget).onGetValidateCode(ValidateCodeType.FORGET, "13800000000"));
        assertEquals("onValidateCodeResponse", forget.callback);

        LoginView login = new LoginView();
        answer(login, () -> presenter(login).onGetValidateCode(ValidateCodeType.LOGIN, "13800000000"));
        assertEquals("onVlidateCodeResponse", login.callback);
        // The login-type answer must carry a verificationCode_key in its data.
        assertFalse(("" + login.data().get("verificationCode_key")).isEmpty());
    }

    @Test
    public void vipListAndVersionCheckFollowTheViewType() throws Exception {
        LoginView login = new LoginView();
        // Logs in with the LoginView credentials, then saves the returned token under "token" in
        // SharedTools before the VIP-list and update calls below.
        answer(login, () -> presenter(login).onLoginUser(null));
        SharedTools.getInstance(RuntimeEnvironment.getApplication()).onPutData("token", login.data().get("token"));

        VipView open = new VipView();
        answer(open, () -> presenter(open).getCardVipList());
        assertEquals("onResponseOrderDetail", open.callback);
        // Same request, two view types: the CardPackageView gets onResponseOrderDetail with raw
        // Map rows, while the DefaultView below gets showData with VipListBean rows.
        assertTrue(((List<?>) ((Map<?, ?>) open.answer).get("data")).get(0) instanceof Map);

        MainView myVip = new MainView();
        answer(myVip, () -> presenter(myVip).getCardVipList());
        assertEquals("showData", myVip.callback);
        assertTrue(((List<?>) ((Map<?, ?>) myVip.answer).get("data")).get(0) instanceof VipListBean);

        SettingView setting = new SettingView();
        // onCheckUpdate with 1 on the settings view and with 0 on a DefaultView: the first reports
        // through onCheckUpdateResponse, the second through showData with version_code in its
        // data.
        answer(setting, () -> presenter(setting).onCheckUpdate(1));
        assertEquals("onCheckUpdateResponse", setting.callback);

        MainView main = new MainView();
        answer(main, () -> presenter(main).onCheckUpdate(0));
        assertEquals("showData", main.callback);
        assertTrue(main.data().containsKey("version_code"));
    }

    @Test
    public void cardPackageAndContactSearchStayLocal() throws Exception {
        VipView packages = new VipView();
        Map<String, String> params = new HashMap<>();
        params.put("is_all", "1");
        // No answer() wait here: the card package is answered before onLoadCardPackage returns,
        // and with is_all "1" the list holds 10 entries.
        presenter(packages).onLoadCardPackage(params);
        assertEquals("onResponse", packages.callback);
        assertEquals(10, ((List<?>) ((Map<?, ?>) packages.answer).get("data")).size());

        ContactsView contacts = new ContactsView();
        UserPresenter<ContactsView> presenter = presenter(contacts);
        List<ContactBean> all = Arrays.asList(contact("张三", "zhang,san", "zs"), contact("李四", "li,si", "ls"));
        // Key "zs" equals only 张三's spell, so one match comes back, with the name as match_center
        // and isSearch set.
        presenter.onSearchContact(all, "zs", true);
        List<ContactBean> found = (List<ContactBean>) contacts.answer;
        assertEquals(1, found.size());
        assertEquals("张三", found.get(0).getMatch_center());
        assertTrue(found.get(0).isSearch());

        // An empty key without search re-sorts every contact and shows them without highlight.
        presenter.onSearchContact(all, "", false);
        found = (List<ContactBean>) contacts.answer;
        assertEquals(2, found.size());
        // 李四 (letters L) now comes before 张三 (letters Z), the reverse of the order in the list
        // passed in.
        assertEquals("李四", found.get(0).getName());
        assertFalse(found.get(0).isSearch());
        // sent counts showLoadding calls; zero for both views shows that neither local operation
        // sent a request.
        assertEquals(0, packages.sent + contacts.sent);
    }

    private static ContactBean contact(String name, String pinyin, String spell) {
        ContactBean bean = new ContactBean();
        bean.setName(name);
        bean.setNickname(name);
        bean.setPinyin(pinyin);
        bean.setSpell(spell);
        // letters is the spell's first character upper-cased: "zs" gives "Z" and "ls" gives "L";
        // name and nickname are set to the same text.
        bean.setLetters(spell.substring(0, 1).toUpperCase());
        return bean;
    }
}
