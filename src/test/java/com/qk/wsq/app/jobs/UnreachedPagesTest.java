/*
 * These Robolectric tests open pages that no control of the app reaches, each through
 * AppTestBase's openPage with a page number and its arguments. MyVipFragment is the exception: it
 * is added by a fragment transaction. The local helpers text, type and click always act on the
 * fragment on top of the stack, so after each navigation they target the newest page. The tests
 * check form validation order and a 60 s countdown driven by advancing the main looper clock. They
 * also cover a long-press drag reorder, the pay-success page, and a map edit that is read back
 * from the server through RequestHttpModelImpl.
 */
package com.qk.wsq.app.jobs;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.qk.wsq.app.AppTestBase;
import com.qk.wsq.app.R;
import com.qk.wsq.app.activity.MainActivity;
import com.qk.wsq.app.bean.OrderDetailsBean;
import com.qk.wsq.app.bean.VipListBean;
import com.qk.wsq.app.constant.Urls;
import com.qk.wsq.app.fragment.MapFragment;
import com.qk.wsq.app.fragment.user.card.EditCardFragment;
import com.qk.wsq.app.fragment.user.vip.AwaitServiceFragment;
import com.qk.wsq.app.fragment.user.vip.MyVipFragment;
import com.qk.wsq.app.fragment.user.vip.OpenSucceedFragment;
import com.qk.wsq.app.mvp.model.impl.RequestHttpModelImpl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.example.wsq.library.utils.SharedTools;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 61–63, 67, 68: pages no control of the first commit opens, each opened by its page request
 * as a control sends it.
 */
public class UnreachedPagesTest extends AppTestBase {

    /**
     * Throws if the id is missing from the top page or if the view is not a TextView.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) top(main).getView().findViewById(id)).getText().toString();
    }

    private static void type(MainActivity main, int id, String value) {
        ((EditText) top(main).getView().findViewById(id)).setText(value);
    }

    /**
     * This matches ToolboxTest's click but finds the view by id on the top page: performClick,
     * then posted work is drained.
     */
    private static void click(MainActivity main, int id) {
        top(main).getView().findViewById(id).performClick();
        awaitAnswers();
    }

    /** MyVipFragment, a screen of another version with no page number, put on the stack by hand: it lists the plans. */
    @Test
    public void myVipListsThePlans() throws Exception {
        MainActivity main = startMain();
        login(main);
        // commitNow adds the page synchronously into layout_content, so top(main) returns it at
        // once; awaitAnswers lets its plan request finish.
        main.getSupportFragmentManager().beginTransaction().add(R.id.layout_content, MyVipFragment.getInstance(), MyVipFragment.TAG).commitNow();
        awaitAnswers();
        RecyclerView plans = top(main).getView().findViewById(R.id.rv_RecyclerView_vips);
        assertEquals(3, plans.getAdapter().getItemCount());
        // visibleTexts ends each text with a newline, which is why the expected string ends in
        // "\n".
        assertEquals("个人版\n￥98.00\n", visibleTexts(plans.getChildAt(0)));
    }

    @Test
    public void applyOnline() {
        MainActivity main = startMain();
        openPage(49, "");
        assertEquals("申请上线", text(main, R.id.tv_title));
        // each empty field is named in turn; the address form comes last
        Object[][] steps = {{"请输入公司名称", R.id.et_company_name, "星河科技"}, {"请输入上线网址", R.id.et_oneline_web, "www.xinghe.example"},
                {"请输入简单介绍", R.id.tv_introduce, "企业名片服务"}, {"请输入联系人", R.id.et_linkman, "李明"},
                {"请输入联系方式", R.id.et_linkphone, "13800000000"}, {"请输入验证码", R.id.et_check_num, "1234"}};
        // The table must follow the page's check order. Submit i shows row i's toast only when
        // rows 0 to i−1 are already filled, and each step fills its own field after checking.
        for (Object[] step : steps) {
            click(main, R.id.tv_sbumit_all);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            type(main, (int) step[1], (String) step[2]);
        }
        click(main, R.id.tv_sbumit_all);
        assertEquals("请输入正确的网址", ShadowToast.getTextOfLatestToast());
        type(main, R.id.et_oneline_web, "https://www.xinghe.example");
        click(main, R.id.tv_sbumit_all);
        // The success popup is found as the latest popup window recorded for the application.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(visibleTexts(popup.getContentView()).contains("提交成功，我们会尽快与您联系"));
        popup.getContentView().findViewById(R.id.tv_cancel).performClick();
        assertFalse(popup.isShowing());

        // 点击获取: a 60 s countdown, then it can be asked again
        click(main, R.id.tv_click_get);
        // After 1 s of looper time the label reads 59 and cannot be tapped. After 60 s more (61 in
        // all), it shows 点击获取 again and can be tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后重发", text(main, R.id.tv_click_get));
        assertFalse(top(main).getView().findViewById(R.id.tv_click_get).isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("点击获取", text(main, R.id.tv_click_get));
        assertTrue(top(main).getView().findViewById(R.id.tv_click_get).isClickable());
    }

    @Test
    public void customCardRowsAndDrag() {
        MainActivity main = startMain();
        openPage(35, "");
        assertEquals("添加名片", text(main, R.id.tv_title));
        RecyclerView rows = top(main).getView().findViewById(R.id.smrv_RecyclerView);
        // Ten rows, the first labelled 姓名0 and, from the later check, the second 姓名1.
        assertEquals(10, rows.getAdapter().getItemCount());
        View first = rows.getChildAt(0);
        assertTrue(visibleTexts(first).contains("姓名0"));

        // long press on the first row, then drag it below the second
        long t = SystemClock.uptimeMillis();
        float x = first.getWidth() / 2f, y = first.getHeight() / 2f;
        // The press starts at the centre of the first row. Idling a full second passes the
        // long-press timeout, so the following moves drag the row instead of scrolling.
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Ten moves, each 0.15 row heights lower and 20 ms apart, reach 1.5 row heights at i = 10.
        // The looper advances 20 ms after each move so the drag handler sees them one by one.
        for (int i = 1; i <= 10; i++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000 + i * 20, MotionEvent.ACTION_MOVE, x, y + i * first.getHeight() * 0.15f, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Lifting at 1.5 row heights, past the second row's middle, leaves the two rows swapped.
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, x, y + first.getHeight() * 1.5f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(visibleTexts(rows.findViewHolderForAdapterPosition(0).itemView).contains("姓名1"));
        assertTrue(visibleTexts(rows.findViewHolderForAdapterPosition(1).itemView).contains("姓名0"));
    }

    @Test
    public void cardPackage() {
        MainActivity main = startMain();
        // Page 12 takes the integer 1 as its argument.
        openPage(12, 1);
        assertEquals("卡", text(main, R.id.tv_title));
        RecyclerView list = top(main).getView().findViewById(R.id.rv_RecyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(visibleTexts(list).contains("端午节纪念卡"));

        // Page 25 is opened on top of the card page without going back first.
        openPage(25, "");
        assertEquals("名片列表", text(main, R.id.tv_title));
        assertEquals(10, ((RecyclerView) top(main).getView().findViewById(R.id.rv_RecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void paySucceeded() throws Exception {
        MainActivity main = startMain();
        login(main);
        // the plan as the pay page has it from the server
        Map<String, Object>[] answer = new Map[1];
        new RequestHttpModelImpl().onSendGetHttp(main, Urls.HOST + Urls.CARD_VIPLIST,
                Collections.singletonMap("token", SharedTools.getInstance(main).onGetString("token")), data -> answer[0] = data);
        waitFor(() -> answer[0] != null);
        VipListBean plan = new VipListBean();
        // The first entry of the answer's "data" list is mapped into the plan bean that page 28
        // expects.
        plan.onMapToBean(((List<Map<String, Object>>) answer[0].get("data")).get(0));
        OrderDetailsBean order = new OrderDetailsBean("个人版", "个人专属名片", R.mipmap.im_pay_s, "98.00",
                R.color.colorAccent, "98.00", "0.00", R.color.colorAccent, R.color.colorAccent);

        // Page 28 takes the order, the plan, 2 and "true". With these it shows the success page,
        // colouring the amount with the order's colour.
        openPage(28, order, plan, 2, "true");
        assertTrue(top(main) instanceof OpenSucceedFragment);
        assertEquals("微信支付", text(main, R.id.tv_pay_type));
        assertEquals("￥98.00", text(main, R.id.tv_sucess_money));
        assertEquals(main.getResources().getColor(R.color.colorAccent),
                ((TextView) top(main).getView().findViewById(R.id.tv_sucess_money)).getCurrentTextColor());
        // ll_setting leads on to AwaitServiceFragment.
        click(main, R.id.ll_setting);
        assertTrue(top(main) instanceof AwaitServiceFragment);
        assertEquals("等待客服", text(main, R.id.tv_title));
    }

    @Test
    public void aboutOcrAndProfile() throws Exception {
        MainActivity main = startMain();
        login(main);
        // Pages 15, 23 and 48 are stacked in turn. The back tap at the end returns to page 23,
        // which proves they stack rather than replace one another.
        openPage(15, "");
        assertEquals("关于我们", text(main, R.id.tv_title));
        assertEquals("版本号：1.0", text(main, R.id.tv_version));
        openPage(23, "");
        assertEquals("文字识别", text(main, R.id.tv_title));
        assertEquals("暂无识别结果", text(main, R.id.tv_words));
        openPage(48, "");
        assertEquals("个人资料", text(main, R.id.tv_title));
        assertEquals("姓名：演示用户", text(main, R.id.tv_name));
        assertEquals("手机号：13800000000", text(main, R.id.tv_mobile));
        click(main, R.id.ll_back);
        assertEquals("文字识别", text(main, R.id.tv_title));
    }

    @Test
    public void mapSetsTheEditedCardsPlace() throws Exception {
        MainActivity main = startMain();
        login(main);
        // 我的 → 名片 → 编辑 on the first card
        ((RadioButton) ((RadioGroup) main.findViewById(R.id.rg_menu)).getChildAt(4)).performClick();
        waitFor(() -> main.findViewById(R.id.ll_card_page) != null);
        main.findViewById(R.id.ll_card_page).performClick();
        // More than one pager page means the cards have loaded, so ll_card_edit exists on the
        // first card.
        waitFor(() -> main.findViewById(R.id.vp_ViewPager) != null
                && ((ViewPager) main.findViewById(R.id.vp_ViewPager)).getAdapter().getCount() > 1);
        click(main, R.id.ll_card_edit);
        assertTrue(top(main) instanceof EditCardFragment);

        // Page 38 takes the address, latitude and longitude as strings, and fills its fields from
        // them.
        openPage(38, "深圳市南山区科技园南区8栋", "22.5405", "113.9533");
        assertTrue(top(main) instanceof MapFragment);
        assertEquals("22.5405", text(main, R.id.et_latitude));
        // A non-numeric latitude is refused on confirm, and the map page stays on top.
        type(main, R.id.et_latitude, "北纬22度");
        click(main, R.id.tv_confirm);
        assertEquals("请输入正确的经纬度", ShadowToast.getTextOfLatestToast());
        type(main, R.id.et_address, "深圳市南山区科技园南区9栋");
        type(main, R.id.et_latitude, "22.5421");
        // A valid confirm pops back to EditCardFragment and writes the edited address into it.
        click(main, R.id.tv_confirm);
        assertTrue(top(main) instanceof EditCardFragment);
        assertEquals("深圳市南山区科技园南区9栋", text(main, R.id.tv_address));

        // Saving sends the card to the server. Card 1 is then read back to prove the new latitude
        // and firm_add were stored, not only shown.
        click(main, R.id.tv_submit_card);
        waitFor(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object>[] card = new Map[1];
        new RequestHttpModelImpl().onSendGetHttp(main, Urls.HOST + Urls.b_card_detail,
                Collections.singletonMap("id", "1"), data -> card[0] = (Map<String, Object>) data.get("data"));
        waitFor(() -> card[0] != null);
        assertEquals("22.5421", card[0].get("latitude"));
        assertEquals("深圳市南山区科技园南区9栋", card[0].get("firm_add"));
    }
}
