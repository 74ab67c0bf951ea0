/*
 * Drives the search screens of MainActivity end to end under Robolectric and checks them. Each
 * test opens a page from the Home or goods tab, or through openPage, and waits with waitFor or
 * awaitAnswers until the server's answers have filled a RecyclerView. It then asserts on row
 * texts, view visibility, toasts and the rows LitePal keeps for the search history. Views fetched
 * early, such as the search page's tag container and history list or the filter page's content
 * list, are reused after a page is pushed over them and popped with back(). The helpers at the end
 * wrap the recurring steps: opening result page 18 and waiting for a row count, finding a row by
 * its text, and tapping entries in the filter page's popups.
 */
package com.qk.wsq.app.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.wsq.library.utils.SharedTools;
import com.qk.wsq.app.AppTestBase;
import com.qk.wsq.app.R;
import com.qk.wsq.app.activity.MainActivity;
import com.qk.wsq.app.bean.SearchRecordInf;
import com.qk.wsq.app.constant.Urls;
import com.qk.wsq.app.fragment.search.CityFragment;
import com.qk.wsq.app.fragment.search.SearchFragment;
import com.qk.wsq.app.fragment.search.SearchResultFragment;
import com.qk.wsq.app.fragment.search.TypeFilerFragment;
import com.qk.wsq.app.fragment.tab.HomeFragment;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static com.qk.wsq.app.jobs.BrowseTest.assertWeb;
import static com.qk.wsq.app.jobs.BrowseTest.back;
import static com.qk.wsq.app.jobs.BrowseTest.name;
import static com.qk.wsq.app.jobs.BrowseTest.openTab;
import static com.qk.wsq.app.jobs.BrowseTest.pull;
import static com.qk.wsq.app.jobs.BrowseTest.row;
import static com.qk.wsq.app.jobs.BrowseTest.settle;
import static com.qk.wsq.app.jobs.BrowseTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 15–18: search with hot words and a local history, the result pages of the five types, the
 * type filter and the city picker, run from MainActivity against the replacement server.
 */
public class SearchTest extends AppTestBase {

    /** Job 15: hot words, a search opens page 18 and is kept in the history, one row is deleted. */
    @Test
    public void searchKeepsHistoryAndOpensResults() throws Exception {
        MainActivity main = startMain();
        // Tapping tv_search on Home pushes the search page; settle() lets the fragment transaction
        // and view creation run before top(main) is read.
        tab(main, HomeFragment.TAG).findViewById(R.id.tv_search).performClick();
        settle();
        View search = top(main).getView();
        ViewGroup tags = search.findViewById(R.id.tagcontainerLayout);
        // The hot words come in an answer of their own, so the count of four is awaited rather
        // than read at once; the expected string lists the four words, each followed by a newline.
        waitFor(() -> tags.getChildCount() == 4);
        assertEquals("科技\n贸易\n教育\n机械\n", visibleTexts(tags));

        EditText box = search.findViewById(R.id.et_search);
        TextView button = search.findViewById(R.id.tv_cancel);
        box.setText("科技");
        // Once the box holds text, the tv_cancel button reads 搜索 and acts as the submit button.
        assertEquals("搜索", button.getText().toString());
        button.performClick();
        settle();
        assertTrue(top(main) instanceof SearchResultFragment);
        RecyclerView results = top(main).getView().findViewById(R.id.rv_RecyclerView);
        // Two companies match 科技; only row 1 is checked by name.
        waitFor(() -> results.getAdapter().getItemCount() == 2);
        assertEquals("东莞启明教育科技有限公司", name(results, 1));
        // back() pops the result page, returning to the same search page whose views were fetched
        // above.
        back();

        // Tapping the second hot word searches without typing; waiting for the answer before going
        // back lets the history list it.
        tags.getChildAt(1).performClick();
        settle();
        assertTrue(top(main) instanceof SearchResultFragment);
        waitFor(BrowseTest::answered);
        back();
        // The history list uses the id rv_RecyclerView inside the search page's own view, so it is
        // looked up on search. The newest search comes first: 贸易, searched second, is row 0.
        RecyclerView history = search.findViewById(R.id.rv_RecyclerView);
        assertEquals("贸易", name(history, 0));
        assertEquals("科技", name(history, 1));

        // Deleting row 1 (科技) must remove it both from the adapter and from the LitePal table,
        // where this page's search records carry type "1".
        row(history, 1).findViewById(R.id.ll_delete).performClick();
        settle();
        assertEquals(1, history.getAdapter().getItemCount());
        List<SearchRecordInf> kept = DataSupport.where("type = ?", "1").find(SearchRecordInf.class);
        assertEquals(1, kept.size());
        assertEquals("贸易", kept.get(0).getKeywords());

        // Try: Enter on an empty box sends page 18 an empty keyword, which it refuses
        box.setText("");
        // Enter is sent to the EditText as a key-down event, the same way a keyboard submits.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(top(main) instanceof SearchFragment);
        // The refused search leaves the stored history at the single 贸易 row.
        assertEquals(1, DataSupport.where("type = ?", "1").find(SearchRecordInf.class).size());
    }

    /** Job 16: page 18 for the five types: rows, load-more, the no-data view, opening a row. */
    @Test
    public void resultPagesOfTheFiveTypes() throws Exception {
        MainActivity main = startMain();
        // results() opens page 18 with type "1" and waits for the first page of ten rows.
        RecyclerView firms = results(main, "1", "有限公司", 10);
        // The pull with false asks for more rows. The count grows from 10 to 12, so the second
        // page holds two rows, and the last one, index 11, is checked.
        pull(top(main).getView(), false);
        waitFor(() -> firms.getAdapter().getItemCount() == 12);
        assertEquals("东莞启明教育科技有限公司", name(firms, 11));
        back();

        RecyclerView goods = results(main, "2", "耳机", 1);
        assertEquals("无线蓝牙耳机", name(goods, 0));
        // Ticked, a goods result is collected as goods (type 2), not as a company
        login(main);
        row(goods, 0).findViewById(R.id.cb_collect).performClick();
        // awaitAnswers lets the collect request finish before the collection is read back through
        // MyCardsTest.api, once for each type_id.
        awaitAnswers();
        assertEquals(1, ((List<?>) MyCardsTest.api(main, Urls.COLLECT_LIST, "type_id", "2").get("data")).size());
        assertEquals(0, ((List<?>) MyCardsTest.api(main, Urls.COLLECT_LIST, "type_id", "1").get("data")).size());
        back();
        // The franchise results (type "5") are checked inline from the row returned by results().
        assertEquals("天府火锅底料加盟", name(results(main, "5", "加盟", 1), 0));
        back();
        RecyclerView jobs = results(main, "4", "工程师", 2);
        // Tapping job row 1 opens a web page for that job; assertWeb checks the address it loaded.
        // The two back() calls close the web page and then the results page.
        row(jobs, 1).performClick();
        settle();
        assertWeb(main, "https://www.appserver.example/home/job/3");
        back();
        back();

        // type 3 (trade shows) is requested, but the page has no adapter for it: nothing is listed
        openPage(18, "3", "展览会");
        // With no adapter there is no row count to wait for, so the test waits for the request to
        // be answered instead.
        waitFor(BrowseTest::answered);
        View shows = top(main).getView();
        assertEquals(null, ((RecyclerView) shows.findViewById(R.id.rv_RecyclerView)).getAdapter());
        assertEquals(View.GONE, shows.findViewById(R.id.ll_layout_no_data).getVisibility());
        back();

        // A keyword with no match shows the no-data layout and hides the list.
        openPage(18, "1", "没有这家公司");
        waitFor(BrowseTest::answered);
        assertEquals(View.VISIBLE, top(main).getView().findViewById(R.id.ll_layout_no_data).getVisibility());
        assertEquals(View.GONE, top(main).getView().findViewById(R.id.rv_RecyclerView).getVisibility());
    }

    /**
     * Job 17: 更多类型 on the Home tab: the first class is listed, another class, recommended and
     * latest, and the in-filter search (page 1 with index 6) that comes back with its keyword.
     */
    @Test
    public void filterByClassOrderAndKeyword() throws Exception {
        MainActivity main = startMain();
        // ll_more_type opens the type filter page. Its class list and content list load in
        // separate answers, so both counts are awaited together.
        tab(main, HomeFragment.TAG).findViewById(R.id.ll_more_type).performClick();
        settle();
        View filter = top(main).getView();
        RecyclerView classes = filter.findViewById(R.id.rv_RecyclerView_type);
        RecyclerView content = filter.findViewById(R.id.rv_RecyclerView_content);
        waitFor(() -> classes.getAdapter().getItemCount() == 4 && content.getAdapter().getItemCount() == 3);
        assertEquals("深圳星河科技有限公司", name(content, 0));

        // Tapping the name in class row 1 reloads the content for that class, five rows.
        row(classes, 1).findViewById(R.id.tv_type_name).performClick();
        waitFor(() -> content.getAdapter().getItemCount() == 5);
        // order() picks ll_recommend_item in the recommend popup, narrowing the list to one row;
        // ll_news then brings back five rows with a different first row.
        order(filter, R.id.ll_recommend_item);
        waitFor(() -> content.getAdapter().getItemCount() == 1);
        assertEquals("成都天府食品有限公司", name(content, 0));
        order(filter, R.id.ll_news);
        waitFor(() -> content.getAdapter().getItemCount() == 5);
        assertEquals("深圳前海供应链管理有限公司", name(content, 0));

        // ll_search opens the search page with type "6", which getType exposes; its hot-word
        // request is awaited before typing.
        filter.findViewById(R.id.ll_search).performClick();
        settle();
        assertEquals("6", ((SearchFragment) top(main)).getType());
        waitFor(BrowseTest::answered);
        EditText box = top(main).getView().findViewById(R.id.et_search);
        box.setText("食品");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Here Enter does not push result page 18: the filter page comes back on top, and its
        // content list, the same instance as before, reloads with the keyword's two matches.
        settle();
        assertTrue(top(main) instanceof TypeFilerFragment);
        waitFor(() -> content.getAdapter().getItemCount() == 2);
        assertEquals("青岛海川食品有限公司", name(content, 0));
    }

    /** Job 17 on the goods tab: the goods-type and class pickers (确定) narrow the grid. */
    @Test
    public void goodsFilterPickers() throws Exception {
        MainActivity main = startMain();
        // Tab 1 is the goods tab; its filter page hides the class column, which is checked first.
        openTab(main, 1).findViewById(R.id.ll_more_type).performClick();
        settle();
        View filter = top(main).getView();
        RecyclerView content = filter.findViewById(R.id.rv_RecyclerView_content);
        assertEquals(View.GONE, filter.findViewById(R.id.rv_RecyclerView_type).getVisibility());
        waitFor(() -> content.getAdapter().getItemCount() == 2);
        // The two pickers' lists come in answers of their own.
        awaitAnswers();

        // Entry 2 of the wholesale picker sets the label to 零售 and matches nothing, so the no-data
        // view shows.
        pick(filter, R.id.ll_wholesale, 2);
        waitFor(BrowseTest::answered);
        assertEquals("零售", ((TextView) filter.findViewById(R.id.tv_wholesale_sname)).getText().toString());
        assertEquals(View.VISIBLE, filter.findViewById(R.id.ll_layout_no_data).getVisibility());
        // Entry 1 of the ll_recommend picker selects the class 日用百货, and the grid returns to two
        // rows in the asserted order.
        pick(filter, R.id.ll_recommend, 1);
        waitFor(() -> content.getAdapter().getItemCount() == 2);
        assertEquals("日用百货", ((TextView) filter.findViewById(R.id.tv_select_name)).getText().toString());
        assertEquals("纯棉毛巾礼盒", name(content, 0));
        assertEquals("智能保温杯", name(content, 1));
    }

    /**
     * Job 18: the city picker reads assets/db/address.db; a city is stored as city_Id/city_Name and
     * the filter's list then holds that area only; 清除 (ll_setting) takes the choice back.
     */
    @Test
    public void cityNarrowsTheFilterAndCanBeCleared() throws Exception {
        // CityDao copies the database to the fixed /data/data/<package>/databases path of a device
        new File("/data/data/" + RuntimeEnvironment.getApplication().getPackageName() + "/databases").mkdirs();
        MainActivity main = startMain();
        tab(main, HomeFragment.TAG).findViewById(R.id.ll_more_type).performClick();
        settle();
        View filter = top(main).getView();
        RecyclerView content = filter.findViewById(R.id.rv_RecyclerView_content);
        waitFor(() -> content.getAdapter().getItemCount() == 3);

        // ll_location pushes CityFragment; row 0 of its province list is a fixed hot-and-used
        // entry placed ahead of the provinces.
        filter.findViewById(R.id.ll_location).performClick();
        settle();
        assertTrue(top(main) instanceof CityFragment);
        View city = top(main).getView();
        RecyclerView provinces = city.findViewById(R.id.rv_RecyclerView_province);
        assertEquals("热门&常用", name(provinces, 0));
        // find() locates rows by text, so the test doesn't depend on where 广东省 or 深圳市 sit in the
        // lists. Choosing the city pops back to the filter page.
        find(provinces, "广东省").findViewById(R.id.tv_type_name).performClick();
        find(city.findViewById(R.id.rv_RecyclerView_city), "深圳市").performClick();
        settle();
        // The choice is stored in SharedTools under city_Id and city_Name, and the filter list
        // reloads to the single company in that area.
        SharedTools shared = SharedTools.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("440300", shared.onGetString("city_Id"));
        assertEquals("深圳市", shared.onGetString("city_Name"));
        assertTrue(top(main) instanceof TypeFilerFragment);
        waitFor(() -> content.getAdapter().getItemCount() == 1);
        assertEquals("深圳星河科技有限公司", name(content, 0));

        // Reopening the picker shows the current city in tv_cur_selector_city. ll_setting resets
        // city_Id to an empty string, and the list returns to its three unfiltered rows.
        filter.findViewById(R.id.ll_location).performClick();
        settle();
        assertEquals("深圳市", ((TextView) top(main).getView().findViewById(R.id.tv_cur_selector_city)).getText().toString());
        top(main).getView().findViewById(R.id.ll_setting).performClick();
        settle();
        assertEquals("", shared.onGetString("city_Id"));
        waitFor(() -> content.getAdapter().getItemCount() == 3);
    }

    // ---------------------------------------------------------------- helpers

    /** Opens page 18 as SearchPresenter does and waits for n rows. */
    private static RecyclerView results(MainActivity main, String type, String keywords, int n) {
        // The wait is for an exact row count n, so callers pass the size of the first page the
        // server returns.
        openPage(18, type, keywords);
        assertTrue(top(main) instanceof SearchResultFragment);
        RecyclerView rv = top(main).getView().findViewById(R.id.rv_RecyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() == n);
        return rv;
    }

    /** The row showing the given text. */
    private static View find(RecyclerView rv, String text) {
        // Compares name(rv, i) with the text at each adapter position. The AssertionError names
        // the missing text, so a failed lookup reads plainly in the report.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (text.equals(name(rv, i))) {
                return row(rv, i);
            }
        }
        throw new AssertionError(text + " not listed");
    }

    /** Opens the recommend popup and taps one of its rows. */
    private static void order(View filter, int item) {
        // Popup content is not part of the fragment's view tree, so the item is looked up in the
        // latest popup's content view once settle has let it show.
        filter.findViewById(R.id.ll_recommend).performClick();
        settle();
        popup().getContentView().findViewById(item).performClick();
        settle();
    }

    /** Opens a picker popup, taps entry i and 确定. */
    private static void pick(View filter, int opener, int i) {
        // Entry i is tapped in the popup's list, and tv_submit (确定) then applies the choice;
        // settle lets the resulting request and view updates run.
        filter.findViewById(opener).performClick();
        settle();
        PopupWindow window = popup();
        row(window.getContentView().findViewById(R.id.rv_RecyclerView), i).performClick();
        window.getContentView().findViewById(R.id.tv_submit).performClick();
        settle();
    }

    private static PopupWindow popup() {
        // Robolectric's shadow of the application records popup windows; the latest one is the
        // popup just opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
