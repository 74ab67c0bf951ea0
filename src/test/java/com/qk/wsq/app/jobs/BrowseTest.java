package com.qk.wsq.app.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.example.wsq.library.utils.SharedTools;
import com.qk.wsq.app.AppTestBase;
import com.qk.wsq.app.R;
import com.qk.wsq.app.activity.MainActivity;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.bean.ParamsBean;
import com.qk.wsq.app.constant.Urls;
import com.qk.wsq.app.fragment.WebFragment;
import com.qk.wsq.app.fragment.tab.HomeFragment;
import com.qk.wsq.app.fragment.user.LoginFragment;
import com.qk.wsq.app.mvp.model.impl.RequestHttpModelImpl;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 9–14 (the four list tabs, collecting from them, the partner apps), 28 (my collections) and
 * 29 (my web list), run from MainActivity against the replacement server.
 */
public class BrowseTest extends AppTestBase {

    /** Job 9: banner, first page, pull-to-refresh (sinceId), load-more (maxId), a row opens its page. */
    @Test
    public void homeListPagesAndOpensRows() throws Exception {
        MainActivity main = startMain();
        View home = tab(main, HomeFragment.TAG);
        RecyclerView rv = home.findViewById(R.id.rv_RecyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        settle();
        assertEquals(10, rv.getChildCount()); // every row is laid out in the scrolling page
        assertEquals(2, ((ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertTrue(SharedTools.getInstance(main).onGetString("banner").contains("HR_TOP_SLIDE"));

        pull(home, false);
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        assertEquals("东莞启明教育科技有限公司", name(rv, 11));
        pull(home, false);
        waitFor(BrowseTest::answered);
        settle();
        assertEquals(12, rv.getAdapter().getItemCount());
        pull(home, true);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);

        row(rv, 1).findViewById(R.id.ll_item_layout).performClick();
        settle();
        assertWeb(main, "https://www.appserver.example/home/firm/2");
    }

    /** Job 10: the collect box asks for a login first; with a token the server keeps the state. */
    @Test
    public void collectFollowsTheServer() throws Exception {
        MainActivity main = startMain();
        View home = tab(main, HomeFragment.TAG);
        RecyclerView rv = home.findViewById(R.id.rv_RecyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        row(rv, 0).findViewById(R.id.cb_collect).performClick();
        settle();
        assertTrue(top(main) instanceof LoginFragment);

        login(main);
        back();
        pull(home, true);
        waitFor(() -> !((CheckBox) row(rv, 0).findViewById(R.id.cb_collect)).isChecked());
        row(rv, 0).findViewById(R.id.cb_collect).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        pull(home, true);
        waitFor(() -> ((CheckBox) row(rv, 0).findViewById(R.id.cb_collect)).isChecked());

        row(rv, 0).findViewById(R.id.cb_collect).performClick();
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        pull(home, true);
        waitFor(() -> !((CheckBox) row(rv, 0).findViewById(R.id.cb_collect)).isChecked());
    }

    /** Job 11: 全国 lists the partner apps; an online one opens the browser, the others the web page. */
    @Test
    public void partnerAppsOpenBrowserOrWebPage() throws Exception {
        MainActivity main = startMain();
        View home = tab(main, HomeFragment.TAG);
        home.findViewById(R.id.rb_qg).performClick();
        RecyclerView apps = home.findViewById(R.id.rv_appdown);
        waitFor(() -> apps.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, home.findViewById(R.id.refreshLayout).getVisibility());
        assertTrue(texts(apps).contains("华南商城"));

        row(apps, 0).performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.appserver.example/download/app1.apk", browser.getDataString());
        row(apps, 1).performClick();
        settle();
        assertWeb(main, "https://www.appserver.example/home/app/2");
    }

    /** Job 12: the goods tab's type bar sends type 0–3 and shows what the server answers. */
    @Test
    public void goodsTypeTabsFilterTheGrid() throws Exception {
        MainActivity main = startMain();
        View goods = openTab(main, 1);
        RecyclerView rv = goods.findViewById(R.id.rv_RecyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
        assertEquals(1, ((ViewPager) ((ViewGroup) goods.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        int[] ids = {R.id.ll_wholesale, R.id.ll_retail, R.id.ll_message, R.id.ll_all};
        String[] first = {"无线蓝牙耳机", "纯棉毛巾礼盒", "办公打印纸采购信息", "无线蓝牙耳机"};
        int[] counts = {3, 2, 1, 6};
        for (int i = 0; i < ids.length; i++) {
            goods.findViewById(ids[i]).performClick();
            final int n = counts[i];
            waitFor(() -> rv.getAdapter().getItemCount() == n);
            assertEquals(first[i], name(rv, 0));
        }
        row(rv, 2).performClick();
        settle();
        assertWeb(main, "https://www.appserver.example/home/goods/3");
    }

    /**
     * Tester note: on a first start whose banner request failed nothing is cached under "banner";
     * tabs 2–4 read that cache in initView and still open, without a banner, and list their items.
     */
    @Test
    public void firstStartWithoutBannerStillOpensTheOtherTabs() throws Exception {
        String live = System.getProperty("wsq.server");
        System.setProperty("wsq.server", "http://127.0.0.1:1");
        MainActivity main = startMain();
        waitFor(() -> "请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
        System.setProperty("wsq.server", live);
        assertEquals("", SharedTools.getInstance(main).onGetString("banner"));
        for (int i = 1; i <= 3; i++) {
            View page = openTab(main, i);
            RecyclerView rv = page.findViewById(R.id.rv_RecyclerView);
            waitFor(() -> rv.getAdapter().getItemCount() > 0);
            assertNull(((ViewPager) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0)).getAdapter());
        }
    }

    /** Jobs 13 and 14: the attract tab opens url, the jobs tab opens detail_url. */
    @Test
    public void attractAndJobsTabsOpenTheirPages() throws Exception {
        MainActivity main = startMain();
        RecyclerView attract = openTab(main, 2).findViewById(R.id.rv_RecyclerView);
        waitFor(() -> attract.getAdapter().getItemCount() == 5);
        assertTrue(texts(attract).contains("天府火锅底料加盟"));
        row(attract, 1).performClick();
        settle();
        assertWeb(main, "https://www.appserver.example/home/attract/2");
        back();

        RecyclerView jobs = openTab(main, 3).findViewById(R.id.rv_RecyclerView);
        waitFor(() -> jobs.getAdapter().getItemCount() == 5);
        assertTrue(texts(jobs).contains("Android开发工程师"));
        row(jobs, 0).performClick();
        settle();
        assertWeb(main, "https://www.appserver.example/home/job/1");
    }

    /**
     * Jobs 28 and 29: the My tab's collect rows and web list need a token; with one, page 19 lists
     * the server's collections of that type, and uncollecting there empties it after a refresh.
     */
    @Test
    public void myCollectionsAndWebList() throws Exception {
        MainActivity main = startMain();
        View my = openTab(main, 4);
        RecyclerView types = my.findViewById(R.id.rv_RecyclerView);
        RecyclerView web = my.findViewById(R.id.rc_web);
        waitFor(() -> types.getAdapter().getItemCount() == 4 && web.getAdapter().getItemCount() == 2);
        assertEquals("[企业, 商品, 招商, 招募]", texts(types).toString());
        row(types, 0).performClick();
        settle();
        assertTrue(top(main) instanceof LoginFragment);
        back();
        row(web, 0).performClick();
        settle();
        assertTrue(top(main) instanceof LoginFragment);
        back();

        login(main);
        row(web, 1).performClick();
        settle();
        assertWeb(main, "https://www.appserver.example/home/web/2");
        assertEquals(6, ((ParamsBean) top(main).getArguments().getSerializable("data")).getType());
        back();

        // one item of each type collected on the server (type_id = TabType index 1, 2, 5, 4)
        String[][] items = {{"1", "3", "杭州云帆电子商务有限公司"}, {"2", "4", "智能保温杯"},
                {"5", "2", "天府火锅底料加盟"}, {"4", "5", "销售经理"}};
        for (String[] item : items) {
            collect(main, item[0], item[1]);
        }
        for (int i = 0; i < 4; i++) {
            row(types, i).performClick();
            settle();
            RecyclerView list = top(main).getView().findViewById(R.id.rv_RecyclerView);
            waitFor(() -> list.getAdapter().getItemCount() == 1);
            assertTrue(visibleTexts(list).contains(items[i][2]));
            if (i < 3) {
                back();
            }
        }
        RecyclerView hr = top(main).getView().findViewById(R.id.rv_RecyclerView);
        row(hr, 0).performClick();
        settle();
        assertWeb(main, "https://www.appserver.example/home/job/5");
        back();
        row(hr, 0).findViewById(R.id.cb_collect).performClick();
        waitFor(BrowseTest::answered);
        pull(top(main).getView(), true);
        waitFor(() -> hr.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, top(main).getView().findViewById(R.id.ll_layout_no_data).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    /** Lets animations, layout passes and posted work run, and the answers of the requests sent. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        awaitAnswers();
    }

    static void back() {
        com.example.wsq.library.struct.FunctionsManage.getInstance().invokeFunction(BaseFragment.INTERFACE_BACK);
        settle();
    }

    static View tab(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Taps bottom tab i and returns its page. */
    static View openTab(MainActivity main, int i) {
        ((RadioGroup) main.findViewById(R.id.rg_menu)).getChildAt(i).performClick();
        settle();
        Fragment f = null;
        for (Fragment g : main.getSupportFragmentManager().getFragments()) {
            if (g.isAdded() && !g.isHidden() && g.getView() != null && g.getView().getParent() == main.findViewById(R.id.ll_content)) {
                f = g;
            }
        }
        return f.getView();
    }

    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of all rows, in order. */
    static List<String> texts(RecyclerView rv) {
        settle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            for (String s : visibleTexts(rv.getChildAt(i)).split("\n")) {
                out.add(s);
            }
        }
        return out;
    }

    /** Collects an item on the server through the app's request layer, as onCollectState sends it. */
    static void collect(MainActivity main, String typeId, String id) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedTools.getInstance(main).onGetString("token"));
        params.put("id", id);
        params.put("type_id", typeId);
        params.put("is_collect", "1");
        final Object[] answer = new Object[1];
        new RequestHttpModelImpl().onSendPostHttp(main, Urls.HOST + Urls.COLLECT_STATE, params, data -> answer[0] = data);
        waitFor(() -> answer[0] != null);
    }

    /** The first text of row i. */
    static String name(RecyclerView rv, int i) {
        return visibleTexts(row(rv, i)).split("\n")[0];
    }

    /** The request's loading dialog is gone: the answer has been handled. */
    static boolean answered() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing();
    }

    static void assertWeb(MainActivity main, String url) {
        Fragment top = top(main);
        assertTrue(String.valueOf(top), top instanceof WebFragment);
        assertEquals(url, top.getArguments().getString("url"));
    }

    /**
     * Drags the page's refreshLayout with the finger: down from the top (refresh) or up from the
     * bottom (load more), past the header or footer, and lets go.
     */
    static void pull(View page, boolean down) {
        awaitAnswers();
        View layout = page.findViewById(R.id.refreshLayout);
        scrollAll(layout, down);
        settle();
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = down ? 5 : layout.getHeight() - 5;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            y += down ? 40 : -40;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 16, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y, 0));
        awaitAnswers();
    }

    private static void scrollAll(View v, boolean top) {
        if (v instanceof ScrollView) {
            v.scrollTo(0, top ? 0 : ((ScrollView) v).getChildAt(0).getHeight());
        } else if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            int n = ((RecyclerView) v).getAdapter().getItemCount();
            ((RecyclerView) v).scrollToPosition(top || n == 0 ? 0 : n - 1);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scrollAll(((ViewGroup) v).getChildAt(i), top);
            }
        }
    }
}
