/*
 * Tests the card manager's pages, the phone row's popup, the address row and sharing, and holds
 * the static helpers that MyCardsEditTest imports. click taps and then lets the main looper run.
 * text searches a view tree depth-first for an exact text. api posts straight to the server with
 * the stored token and waits for the callback. answerPermissions completes the permission request
 * Robolectric records as a started activity. openMyCards walks 我的 → 名片 and returns once the pager
 * has more than one page.
 */
package com.qk.wsq.app.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.wsq.library.utils.SharedTools;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.qk.wsq.app.AppTestBase;
import com.qk.wsq.app.R;
import com.qk.wsq.app.activity.MainActivity;
import com.qk.wsq.app.constant.Urls;
import com.qk.wsq.app.fragment.user.card.CardManagerFragment;
import com.qk.wsq.app.fragment.user.LoginFragment;
import com.qk.wsq.app.mvp.model.impl.RequestHttpModelImpl;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 35–38: my cards in the card manager (我的 → 名片), their phone and address rows, sharing.
 */
public class MyCardsTest extends AppTestBase {

    /** Each test starts from the seed: the seed user owns card 1 (李明). */
    @Before
    public void freshServer() throws Exception {
        // A restart before each test gives every test the seed user's card 1 again, whatever an
        // earlier test added.
        stopServer();
        startServer();
    }

    /** 我的 → 名片 (logged in): the card manager with its pages loaded. */
    static CardManagerFragment openMyCards(MainActivity main) {
        RadioGroup tabs = main.findViewById(R.id.rg_menu);
        // Child 4 of the bottom menu is 我的.
        click(tabs.getChildAt(4));
        // The 名片 entry exists only once the 我的 page has been built, so the tap waits for it.
        waitFor(() -> main.findViewById(R.id.ll_card_page) != null);
        click(main.findViewById(R.id.ll_card_page));
        waitFor(() -> top(main) instanceof CardManagerFragment);
        CardManagerFragment f = (CardManagerFragment) top(main);
        // More than one page means the cards have loaded: the add page alone gives 1.
        waitFor(() -> pager(f).getAdapter().getCount() > 1);
        return f;
    }

    static ViewPager pager(CardManagerFragment f) {
        return f.getView().findViewById(R.id.vp_ViewPager);
    }

    /** The view showing exactly this text under root, or null. */
    static View text(View root, String text) {
        // The match is on the whole text, and the first hit in depth-first child order wins.
        // Visibility is not checked, which is why one test asks isShown separately.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = text(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** A tap; then the main looper runs (ButterKnife takes the next tap only after that). */
    static void click(View view) {
        view.performClick();
        // Draining after every tap keeps steps in order: a popup, toast or page change caused by
        // the tap is present before the next line reads it.
        awaitAnswers();
    }

    static PopupWindow latestPopup() {
        // Returns the same object until another popup is shown, which lets a test prove that
        // nothing new appeared.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static String latestToast() {
        // Queued work runs first, so a toast posted by it is counted; the result is null when no
        // toast was shown.
        awaitAnswers();
        return ShadowToast.getTextOfLatestToast();
    }

    /** A request of the logged-in user straight to an endpoint (for data no screen of the app makes). */
    static Map<String, Object> api(MainActivity main, String endpoint, String... keysAndValues) throws Exception {
        // keysAndValues alternate key and value and must have an even length, since the loop reads
        // index i + 1. A key given twice keeps its last value, and a token key here would replace
        // the stored one.
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedTools.getInstance(main).onGetString("token"));
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // A one-element array serves as a holder the lambda can write into.
        final Map<String, Object>[] answer = new Map[1];
        new RequestHttpModelImpl().onSendPostHttp(main, Urls.HOST + endpoint, params, data -> answer[0] = data);
        // The call returns only once the callback has delivered a non-null answer.
        waitFor(() -> answer[0] != null);
        return answer[0];
    }

    /** The user's answer in the system's permission dialog to the latest request. */
    static String answerPermissions(MainActivity main, int result) {
        // The request may be posted on the main looper, so it is run first and the intent is
        // queued when read.
        awaitAnswers();
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // Every requested permission gets the same answer.
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Only a grant is recorded on the activity, so later permission checks by the app
            // agree with the answer given here.
            shadowOf(main).grantPermissions(names);
        }
        // The result carries the permission names and results under the same extra keys the
        // request used.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        awaitAnswers();
        // The names joined by commas, for example android.permission.READ_CONTACTS when only that
        // one was asked.
        return String.join(",", names);
    }

    /** The app started, its start-up permissions refused, the seed user logged in. */
    static MainActivity startLoggedIn() throws Exception {
        MainActivity main = startMain();
        // Refusing the start-up request consumes it, so later permission intents are the ones the
        // test causes.
        answerPermissions(main, PackageManager.PERMISSION_DENIED);
        login(main);
        return main;
    }

    @Test
    public void viewMyCardsShowsEachCardAndTheAddPage() throws Exception {
        MainActivity main = startMain();
        answerPermissions(main, PackageManager.PERMISSION_DENIED);
        // not logged in: 名片 leads to the login page
        click(((RadioGroup) main.findViewById(R.id.rg_menu)).getChildAt(4));
        click(main.findViewById(R.id.ll_card_page));
        assertTrue(top(main) instanceof LoginFragment);
        // The back key leaves the login page before logging in through the normal helper.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        awaitAnswers();
        login(main);
        // a custom-made card (format 3) as the server hands it out after a custom order
        api(main, Urls.ADD_BUSNESS_CARD, "id", "", "name", "定制名片", "format_type", "3");
        CardManagerFragment f = openMyCards(main);
        ViewPager pager = pager(f);
        // Card 1, the custom card and the add page.
        assertEquals(3, pager.getAdapter().getCount());
        String card = visibleTexts(pager.getChildAt(0));
        for (String s : new String[]{"李明", "市场总监", "13800000000", "075586001234", "liming@xinghe.example",
                "深圳市南山区科技园南区8栋", "深圳星河科技有限公司", "个人简介", "十年互联网市场经验。", "星河科技专注于企业数字化名片与信息服务。"}) {
            // Each expected text must appear as a whole visible text, shown by the newline after
            // it.
            assertTrue(s, card.contains(s + "\n"));
        }
        assertEquals("个人名片", ((TextView) f.getView().findViewById(R.id.tv_title)).getText().toString());

        // the custom card shows its own web page instead of the rows
        View custom = pager.getChildAt(1);
        assertEquals(View.GONE, custom.findViewById(R.id.ll_layout_card_details).getVisibility());
        assertEquals(View.VISIBLE, custom.findViewById(R.id.rl_web_layout).getVisibility());
        String url = shadowOf((WebView) custom.findViewById(R.id.wv_WebView)).getLastLoadedUrl();
        // The loaded address ends in the card's numeric id.
        assertTrue(url, url.matches("https://www\\.appserver\\.example/home/myCard/\\d+"));

        // next, next: the add page is last and hides the next arrow
        click(f.getView().findViewById(R.id.iv_next_page));
        click(f.getView().findViewById(R.id.iv_next_page));
        // Two steps from page 0 reach page 2, the add page, where the next arrow is hidden.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, f.getView().findViewById(R.id.iv_next_page).getVisibility());
        assertTrue(text(pager, "+ 添加名片").isShown());
        click(f.getView().findViewById(R.id.iv_up_page));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void phoneRowDialsCopiesAndAddsToThePhoneBook() throws Exception {
        MainActivity main = startLoggedIn();
        View page = pager(openMyCards(main)).getChildAt(0);

        click(text(page, "075586001234"));
        // The popup lists exactly these four texts in this order.
        assertEquals("拨号\n复制\n添加手机通讯录\n取消\n", visibleTexts(latestPopup().getContentView()));
        click(text(latestPopup().getContentView(), "拨号"));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:075586001234"), dial.getData());
        // Choosing an entry closes the popup.
        assertFalse(latestPopup().isShowing());

        click(text(page, "13800000000"));
        click(text(latestPopup().getContentView(), "复制"));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13800000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", latestToast());

        // the phone book: no one with this number yet
        RoboCursor none = new RoboCursor();
        none.setResults(new Object[0][]);
        Uri filter = Uri.parse("content://com.android.contacts/data/phones/filter/13800000000");
        shadowOf(main.getContentResolver()).setCursor(filter, none);
        // READ_CONTACTS refused: the user is sent to the settings
        click(text(page, "13800000000"));
        click(text(latestPopup().getContentView(), "添加手机通讯录"));
        // Only READ_CONTACTS is asked for, shown by the joined names holding that one permission.
        assertEquals(Manifest.permission.READ_CONTACTS, answerPermissions(main, PackageManager.PERMISSION_DENIED));
        assertEquals("请在设置中打开通讯录的权限", latestToast());
        // A refusal starts no activity; the toast is the only response.
        assertNull(shadowOf(main).getNextStartedActivity());
        // granted: the system's new-contact screen, filled from the card
        click(text(page, "13800000000"));
        click(text(latestPopup().getContentView(), "添加手机通讯录"));
        answerPermissions(main, PackageManager.PERMISSION_GRANTED);
        // After the grant, the insert screen is filled from the card's name, phone, company and
        // email.
        Intent insert = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("李明", insert.getStringExtra("name"));
        assertEquals("13800000000", insert.getStringExtra("phone"));
        assertEquals("深圳星河科技有限公司", insert.getStringExtra("company"));
        assertEquals("liming@xinghe.example", insert.getStringExtra("email"));

        // already in the phone book: nothing opens
        RoboCursor known = new RoboCursor();
        // One row with a display_name makes the number count as already saved.
        known.setColumnNames(Arrays.asList("display_name"));
        known.setResults(new Object[][]{{"李明"}});
        shadowOf(main.getContentResolver()).setCursor(filter, known);
        click(text(page, "13800000000"));
        click(text(latestPopup().getContentView(), "添加手机通讯录"));
        assertEquals("联系人已存在！", latestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void addressRowGetsNoNavigationOffline() throws Exception {
        MainActivity main = startLoggedIn();
        View page = pager(openMyCards(main)).getChildAt(0);
        PopupWindow before = latestPopup();
        // AMap's geocoder can't reach its service here and answers an error code, which the
        // listener drops: no 高德/百度 choice and no message. It runs on AMap search's own pool
        // (ThreadPoolExecutorUtil of search 7.9.0), which posts the answer before the task ends.
        Class<?> util = Class.forName("com.amap.api.col.s.an");
        Field executor = util.getDeclaredField("b");
        executor.setAccessible(true);
        // The pool is read once, before the tap, so its counter can be compared afterwards.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) executor.get(util.getMethod("a").invoke(null));
        // The count before the tap is recorded so the wait below ends only when a task started by
        // the tap has finished.
        long done = pool.getCompletedTaskCount();
        click(text(page, "深圳市南山区科技园南区8栋"));
        waitFor(() -> pool.getCompletedTaskCount() > done);
        // The answer is posted to the main looper, so it is run before checking that nothing was
        // shown.
        awaitAnswers();
        // The same popup object as before the tap means no navigation choice was offered.
        assertSame(before, latestPopup());
        assertNull(latestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void shareMyCardShowsTheQrOfItsLink() throws Exception {
        MainActivity main = startLoggedIn();
        CardManagerFragment f = openMyCards(main);
        click(f.getView().findViewById(R.id.ll_share_card));
        View share = latestPopup().getContentView();
        assertTrue(latestPopup().isShowing());
        String texts = visibleTexts(share);
        assertTrue(texts, texts.contains("李明\n") && texts.contains("市场总监\n") && texts.contains("深圳星河科技有限公司\n"));
        // The code image is read back as a bitmap from the share popup's ImageView.
        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        // One ARGB int per pixel, in row order, which is the input RGBLuminanceSource expects.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String link = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The code holds the share link ending in id=1, the seed card.
        assertEquals("https://www.cardshare.example/home/b_card_detail?id=1", link);
        // no WeChat client here: the share reports its error
        click(share.findViewById(R.id.ll_share_wechat));
        assertEquals("操作失败", latestToast());
        // Cancel closes the share popup.
        click(share.findViewById(R.id.tv_cancel));
        assertFalse(latestPopup().isShowing());

        // on the add page there is no card to share
        click(f.getView().findViewById(R.id.iv_next_page));
        click(f.getView().findViewById(R.id.ll_share_card));
        // The share button answers with an AlertDialog, and no share popup opens.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请选择名片", shadowOf(dialog).getMessage().toString());
        assertFalse(latestPopup().isShowing());
    }
}
