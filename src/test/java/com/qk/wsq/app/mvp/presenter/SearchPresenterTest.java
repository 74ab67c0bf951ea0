/*
 * Drives SearchPresenter through a hand-made SearchView and checks what one search from the filter
 * page leaves behind: the back function the test registers runs, the keywords are stored in
 * SharedTools, and the saved history returns them. The fake view's fields are defaults that each
 * test may overwrite before attachView, and the presenter sees them only through the view's
 * getters.
 */
package com.qk.wsq.app.mvp.presenter;

import com.example.wsq.library.struct.FunctionNoParamNoResult;
import com.example.wsq.library.struct.FunctionsManage;
import com.example.wsq.library.utils.SharedTools;
import com.qk.wsq.app.AppTestBase;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.bean.SearchRecordInf;
import com.qk.wsq.app.mvp.view.SearchView;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * SearchPresenter: searching saves the record locally and opens the result page (18), or goes back
 * to the filter page with the keywords; history is read and removed by type.
 */
public class SearchPresenterTest extends AppTestBase {

    /**
     * Answers the presenter from plain fields; getFunctionManager hands out the FunctionsManage
     * singleton, so a function the test adds there is the one reachable through the view.
     */
    static class Search extends FakeView implements SearchView {
        String type = "1";
        String keywords = "科技";
        String resultWith = "pres_test_withp";
        List<SearchRecordInf> records;

        public String getType() { return type; }
        public String getResultWithParam() { return resultWith; }
        public String onGetKeyWords() { return keywords; }
        public void onSetKeyWords(String keywords) { this.keywords = keywords; }
        public FunctionsManage getFunctionManager() { return FunctionsManage.getInstance(); }
        public void onResponse(Map<String, Object> data) { onAnswer("onResponse", data); }
        /**
         * Only keeps the list and does not call onAnswer, so callback and answer stay untouched
         * and the test reads records directly.
         */
        public void onGetSearchRecord(List<SearchRecordInf> result) { records = result; }
        public void onHotResponse(Map<String, Object> data) { onAnswer("onHotResponse", data); }
    }

    @Test
    public void searchFromTheFilterPageGoesBackWithTheKeywords() throws Exception {
        // A one-element array lets the anonymous function set a flag the test reads afterwards,
        // since a captured local must be effectively final.
        final boolean[] back = new boolean[1];
        FunctionsManage.getInstance().addFunction(new FunctionNoParamNoResult(BaseFragment.INTERFACE_BACK) {
            @Override
            public void function() {
                back[0] = true;
            }
        });
        Search view = new Search();
        view.type = "6";
        view.keywords = "贸易";
        view.resultWith = BaseFragment.INTERFACE_BACK;
        SearchPresenter<Search> presenter = new SearchPresenter<>();
        presenter.attachView(view);

        presenter.onSearch();
        assertTrue(back[0]);
        assertEquals("贸易", SharedTools.getInstance(view.getContext()).onGetString("search_keywords"));
        presenter.onGetSearchRecordData();
        assertEquals("贸易", view.records.get(0).getKeywords());
    }
}
