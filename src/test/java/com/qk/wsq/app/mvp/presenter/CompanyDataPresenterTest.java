package com.qk.wsq.app.mvp.presenter;

import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.StringToMap;
import com.qk.wsq.app.AppTestBase;
import com.qk.wsq.app.mvp.view.CompanyDataView;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The banner answer is kept as the raw JSON text under "banner", which the four tabs parse.
 */
public class CompanyDataPresenterTest extends AppTestBase {

    static class Home extends FakeView implements CompanyDataView {
        public void onShowCompany(Map<String, Object> data) { onAnswer("onShowCompany", data); }
        public void onBannerResponse(Map<String, Object> data) { onAnswer("onBannerResponse", data); }
        public void onCollectResponse(Map<String, Object> data) { onAnswer("onCollectResponse", data); }
        public void onAppList(Map<String, Object> data) { onAnswer("onAppList", data); }
    }

    @Test
    public void bannerIsStoredAsRawJson() throws Exception {
        Home view = new Home();
        CompanyDataPresenter<Home> presenter = new CompanyDataPresenter<>();
        presenter.attachView(view);
        presenter.onLoadBannerData();
        waitFor(() -> view.callback != null);

        assertEquals("onBannerResponse", view.callback);
        String stored = SharedTools.getInstance(view.getContext()).onGetString("banner");
        assertTrue(stored.startsWith("{"));
        Map<String, Object> data = (Map<String, Object>) StringToMap.onString2Map(stored).get("data");
        for (String key : new String[]{"HOME_TOP_SLIDE_NEW", "WHOLESALE_TOP_SLIDE", "HR_TOP_SLIDE", "ATTRACTBUSINESS_TOP_SLIDE"}) {
            assertTrue(key, data.containsKey(key));
        }
    }
}
