/*
 * These Robolectric tests follow the VIP purchase flows from the card manager: the type pages,
 * buying a plan, renewing a card, and the outcome pages. The app stores the payment result under
 * the SharedTools key "openVipType", and the page reads it on resume. That is why leaveAndReturn
 * pauses and resumes the activity before each outcome is checked. Server-side results are checked
 * through checkOrderStatus in orderInfo, and for the renewal also by reading BackendServer's
 * private orders list. orderId reads the pay page's private field, so the tests depend on that
 * field's name.
 */
package com.qk.wsq.app.jobs;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.example.wsq.library.struct.FunctionsManage;
import com.example.wsq.library.utils.SharedTools;
import com.qk.wsq.app.AppTestBase;
import com.qk.wsq.app.R;
import com.qk.wsq.app.activity.MainActivity;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.constant.Urls;
import com.qk.wsq.app.fragment.WebFragment;
import com.qk.wsq.app.fragment.user.card.CardBillManagerFragment;
import com.qk.wsq.app.fragment.user.card.CardManagerFragment;
import com.qk.wsq.app.fragment.user.vip.NewOpenVipFragment;
import com.qk.wsq.app.fragment.user.vip.OpenFailureFragment;
import com.qk.wsq.app.fragment.user.vip.OpenVipFragment;
import com.qk.wsq.app.fragment.user.vip.OrderCancelFragment;
import com.qk.wsq.app.fragment.user.vip.VipRenewFragment;
import com.qk.wsq.app.mvp.model.impl.RequestHttpModelImpl;
import com.qk.wsq.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 41, 42, 44 and 48: the type pages, buying a VIP plan, renewing a card and the outcome pages.
 * Billing answers unpaid: WeChat can't be started here, the Alipay stand-in answers 4000.
 */
public class VipPayTest extends AppTestBase {

    private static void click(MainActivity main, int id) {
        top(main).getView().findViewById(id).performClick();
        awaitAnswers();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) top(main).getView().findViewById(id)).getText().toString();
    }

    /** The user leaves for the payment app and comes back: the page's onResume reads the outcome. */
    private static void leaveAndReturn(MainActivity main) {
        // Pausing and then resuming through the instrumentation runs the real lifecycle callbacks.
        // awaitAnswers then lets any request started in onResume finish.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        awaitAnswers();
    }

    /** The order id the pay page keeps from the server's createBusinessCardOrder answer. */
    private static int orderId(Fragment page) throws Exception {
        // getDeclaredField looks only at the page's own class, so the field must be declared there
        // and not in a superclass. Otherwise NoSuchFieldException is thrown. It reads 0 while no
        // order has been created.
        Field f = page.getClass().getDeclaredField("orderId");
        f.setAccessible(true);
        return f.getInt(page);
    }

    /** The server's order state, asked through the app's HTTP layer as onOrderState asks it. */
    private static Map<String, Object> orderInfo(MainActivity main, int orderId) throws Exception {
        Map<String, String> params = new HashMap<>();
        // The token is the one login stored, and the order id is sent as a string.
        params.put("token", SharedTools.getInstance(main).onGetString("token"));
        params.put("order_id", "" + orderId);
        final Map<String, Object>[] answer = new Map[1];
        // The one-element array holds the callback's answer, and waitFor polls until it arrives.
        new RequestHttpModelImpl().onSendGetHttp(main, Urls.HOST + Urls.checkOrderStatus, params, data -> answer[0] = data);
        waitFor(() -> answer[0] != null);
        // Only the answer's "data" map is returned, unchecked, so a missing key gives null.
        return (Map<String, Object>) answer[0].get("data");
    }

    private static MainActivity openCardManager(String mobile) throws Exception {
        MainActivity main = startMain();
        login(main, mobile);
        // Page 6 opens CardManagerFragment; the mobile argument selects which account's cards
        // appear.
        openPage(6, "");
        assertTrue(top(main) instanceof CardManagerFragment);
        return main;
    }

    private static OpenVipFragment openPlans(MainActivity main) {
        // ll_card_style opens NewOpenVipFragment, and its tv_open_vip opens OpenVipFragment. The
        // method returns only once all three plans are listed.
        click(main, R.id.ll_card_style);
        click(main, R.id.tv_open_vip);
        OpenVipFragment vip = (OpenVipFragment) top(main);
        RecyclerView plans = vip.getView().findViewById(R.id.rv_vip_state);
        waitFor(() -> plans.getAdapter().getItemCount() == 3);
        return vip;
    }

    @Test
    public void typePagesAndOpenLeadFromCardManagerToThePlans() throws Exception {
        MainActivity main = openCardManager("13800000000");
        click(main, R.id.ll_card_style);
        assertTrue(top(main) instanceof NewOpenVipFragment);
        // Each type button opens WebFragment on a page named by the matching entry of pages. Back
        // is sent through FunctionsManage's INTERFACE_BACK rather than a tap, so the loop starts
        // each turn on NewOpenVipFragment.
        int[] types = {R.id.tv_viptype_one, R.id.tv_viptype_two, R.id.tv_viptype_three};
        String[] pages = {"jyb", "zzb", "dzb"};
        for (int i = 0; i < 3; i++) {
            click(main, types[i]);
            assertTrue(top(main) instanceof WebFragment);
            assertEquals("https://vendor.example/mobile/codeInfo/" + pages[i] + ".html",
                    top(main).getArguments().getString("url"));
            FunctionsManage.getInstance().invokeFunction(BaseFragment.INTERFACE_BACK);
            awaitAnswers();
        }
        click(main, R.id.ll_back);
        assertTrue(top(main) instanceof CardManagerFragment);

        // the pager's last page is "add card": it opens the same page
        waitFor(() -> ((ViewPager) top(main).getView().findViewById(R.id.vp_ViewPager)).getAdapter().getCount() == 2);
        ViewPager pager = top(main).getView().findViewById(R.id.vp_ViewPager);
        // Item 1 is the last of the two pages. awaitAnswers lets it settle before the add-card
        // view is found through the pager.
        pager.setCurrentItem(1);
        awaitAnswers();
        pager.findViewById(R.id.iv_add_card).performClick();
        awaitAnswers();
        assertTrue(top(main) instanceof NewOpenVipFragment);
        click(main, R.id.tv_open_vip);
        assertTrue(top(main) instanceof OpenVipFragment);
    }

    @Test
    public void buyingAPlanCreatesAnUnpaidOrderAndEndsOnTheFailurePage() throws Exception {
        MainActivity main = openCardManager("13800000000");
        OpenVipFragment vip = openPlans(main);
        String texts = visibleTexts(vip.getView());
        assertTrue(texts, texts.contains("个人版名片\n￥98.00\n企业版名片\n￥298.00\n定制版名片\n￥998.00"));
        // The total starts at the first plan's price.
        assertEquals("￥98.00元", text(main, R.id.tv_vip_totalmoeny));

        // Try: the agreement is not ticked -> nothing is ordered
        click(main, R.id.tv_openvip_startpay);
        assertEquals("请阅读并同意示例云服务使用协议！", ShadowToast.getTextOfLatestToast());
        // 0 means the refused tap created no order.
        assertEquals(0, orderId(vip));

        // pick the second plan, tick the agreement, pay with WeChat (the default)
        RecyclerView plans = vip.getView().findViewById(R.id.rv_vip_state);
        plans.getChildAt(1).findViewById(R.id.cb_low_version).performClick();
        assertEquals("￥398.00", text(main, R.id.tv_open_vip_sum));
        click(main, R.id.cb_read);
        click(main, R.id.tv_openvip_startpay);
        // With WeChat unable to start, the app stores "-1"; waiting for it ensures the pay attempt
        // has ended before the return.
        waitFor(() -> "-1".equals(SharedTools.getInstance(main).onGetString("openVipType")));
        leaveAndReturn(main);
        assertTrue(top(main) instanceof OpenFailureFragment);
        // After the resume the key is empty again, so each result is read only once.
        assertEquals("", SharedTools.getInstance(main).onGetString("openVipType"));
        Map<String, Object> order = orderInfo(main, orderId(vip));
        assertEquals(false, order.get("is_paid"));
        // product_id 2 is the second plan, the one picked above.
        assertEquals(2, order.get("product_id"));
        assertEquals("unpaid", order.get("state"));

        // 重新支付 goes back to the plans; Alipay's answer (the stand-in: 4000) ends there too
        click(main, R.id.tv_re_pay);
        assertTrue(top(main) instanceof OpenVipFragment);
        click(main, R.id.rb_FeMale);
        click(main, R.id.tv_openvip_startpay);
        waitFor(() -> top(main) instanceof OpenFailureFragment);
        assertEquals("支付服务不可用", ShadowToast.getTextOfLatestToast());
        // The order stays unpaid after both pay methods fail.
        assertEquals(false, orderInfo(main, orderId(vip)).get("is_paid"));
        click(main, R.id.ll_back);
        assertTrue(top(main) instanceof CardManagerFragment);
    }

    @Test
    public void cancelInWeChatCancelsTheOrderAndShowsTheCancelPage() throws Exception {
        MainActivity main = openCardManager("13800000000");
        OpenVipFragment vip = openPlans(main);
        click(main, R.id.cb_read);
        click(main, R.id.tv_openvip_startpay);
        waitFor(() -> !SharedTools.getInstance(main).onGetString("openVipType").isEmpty());

        // WeChat's answer "user cancelled" (-2) reaches the app's pay-result activity
        Bundle bundle = new Bundle();
        PayResp resp = new PayResp();
        resp.errCode = -2;
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = main.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(main, args);
        follow(main, WXPayEntryActivity.class);
        assertEquals("-2", SharedTools.getInstance(main).onGetString("openVipType"));

        // On resume the stored −2 makes the app cancel the order. The server then reports the
        // state cancelled, and OrderCancelFragment shows.
        leaveAndReturn(main);
        waitFor(() -> top(main) instanceof OrderCancelFragment);
        assertEquals("cancelled", orderInfo(main, orderId(vip)).get("state"));
        assertEquals("订单详情", text(main, R.id.tv_title));
        click(main, R.id.ll_back);
        assertTrue(top(main) instanceof CardManagerFragment);
    }

    @Test
    public void renewingAVipCardOrdersTheChosenYearsAndEndsUnpaid() throws Exception {
        MainActivity main = openCardManager("13700000002");
        // This account's pager has three pages; ll_layout_vip opens the VIP card's bill page.
        waitFor(() -> ((ViewPager) top(main).getView().findViewById(R.id.vp_ViewPager)).getAdapter().getCount() == 3);
        click(main, R.id.ll_layout_vip);
        assertTrue(top(main) instanceof CardBillManagerFragment);
        waitFor(() -> text(main, R.id.tv_card_type).equals("个人版名片"));
        assertEquals("2026-03-01", text(main, R.id.tv_open_time));
        assertEquals("2027-03-01", text(main, R.id.tv_endtime));
        click(main, R.id.tv_card_gonovip);
        VipRenewFragment renew = (VipRenewFragment) top(main);
        // The renew page gets card 5 and type 1. It shows 50 per year: one year is ￥50, two are
        // ￥100 and three are ￥150, and the choice is left at two.
        assertEquals(5, renew.getArguments().getInt("cardId"));
        assertEquals(1, renew.getArguments().getInt("cardType"));
        assertEquals("￥50", text(main, R.id.tv_open_vip_sum));
        click(main, R.id.rb_twoyear);
        assertEquals("￥100", text(main, R.id.tv_open_vip_sum));
        click(main, R.id.rb_threeyear);
        assertEquals("￥150", text(main, R.id.tv_open_vip_sum));
        click(main, R.id.rb_twoyear);

        // rb_FeMale picks the other pay method, which fails and leaves billtype set to 普通发票.
        click(main, R.id.rb_FeMale);
        click(main, R.id.tv_openvip_startpay);
        waitFor(() -> top(main) instanceof OpenFailureFragment);
        assertEquals("支付服务不可用", ShadowToast.getTextOfLatestToast());
        assertEquals("普通发票", SharedTools.getInstance(main).onGetString("billtype"));
        Map<String, Object> order = orderInfo(main, orderId(renew));
        assertEquals(false, order.get("is_paid"));
        assertEquals(1, order.get("product_id"));
        // target_id comes back as the string "5", the renewed card's id, while product_id is the
        // number 1.
        assertEquals("5", order.get("target_id"));
        // The order is of the sum the page showed: two years at 50.00.
        Field orders = BackendServer.class.getDeclaredField("orders");
        orders.setAccessible(true);
        List<JSONObject> stored = (List<JSONObject>) orders.get(server);
        assertEquals(100.0, stored.get(stored.size() - 1).getDouble("total_amount"), 0);
        click(main, R.id.ll_back);
        assertTrue(top(main) instanceof CardManagerFragment);
        // Going back removes the renew page from the stack, not merely hiding it.
        assertFalse(renew.isAdded());
    }
}
