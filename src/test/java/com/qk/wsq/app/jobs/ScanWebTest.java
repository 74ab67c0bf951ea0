/*
 * Drives the scanner from Home, the web page a scan opens and that page's actions. grant gives
 * camera, storage, contacts and location to the application and sets an empty contacts cursor, so
 * no permission dialog interrupts. scan encodes text as a QR image, decodes it with zxing and
 * passes the result to the fragment's listener. page fetches the served HTML from the test server.
 * pageSavesContact takes the card JSON from that HTML and calls the contact bridge by reflection,
 * as the page's script would. The tests assert the resulting intents, toasts and loaded URLs.
 */
package com.qk.wsq.app.jobs;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.qk.wsq.app.AppTestBase;
import com.qk.wsq.app.R;
import com.qk.wsq.app.activity.MainActivity;
import com.qk.wsq.app.bean.ParamsBean;
import com.qk.wsq.app.fragment.WebFragment;
import com.qk.wsq.app.fragment.scan.QRcodeScanFragment;
import com.qk.wsq.app.fragment.user.LoginFragment;
import com.qk.wsq.app.fragment.user.contact.ContactFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 58–60: scan a QR code from Home, collect the scanned card, the card web page's actions.
 * No camera here: the scanner's decoding (zxing core) reads a QR image and the result goes to the
 * fragment's OnScannerCompletionListener as ScannerView hands it over. The WebView runs no JS: the
 * page's script is played by calling the `contact` bridge with the card the served page holds.
 */
public class ScanWebTest extends AppTestBase {

    /**
     * Share links end in the card's id, which the tests append.
     */
    private static final String SHARE = "https://www.cardshare.example/home/b_card_detail?id=";
    /**
     * Custom card links carry the card id as the last path part.
     */
    private static final String MY_CARD = "https://www.appserver.example/home/myCard/";

    @Before
    public void grant() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the application, so every activity's checks see them and no request intent is
        // queued.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // the phone's contacts: empty
        shadowOf(app.getContentResolver()).setCursor(new RoboCursor());
    }

    /** Home's scan icon → ScanFragment on its QR tab. */
    private static QRcodeScanFragment openScanner(MainActivity main) {
        main.findViewById(R.id.ll_scan_code).performClick();
        // The scanner is found by its tag once the transaction has run.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(QRcodeScanFragment.TAG) != null);
        QRcodeScanFragment f = (QRcodeScanFragment) main.getSupportFragmentManager().findFragmentByTag(QRcodeScanFragment.TAG);
        // The listener is only called once the fragment's view exists.
        waitFor(() -> f.getView() != null);
        assertTrue("" + top(main), top(main) instanceof QRcodeScanFragment);
        return f;
    }

    /** A QR image of the text, decoded by zxing and handed to the scanner's listener. */
    private static void scan(QRcodeScanFragment f, String text) throws Exception {
        // The UTF-8 hint keeps non-ASCII text such as 欢迎光临 intact through encoding and decoding.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        int w = matrix.getWidth(), h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            // Pixels are in row order: i % w is the column and i / w the row; a set module becomes
            // opaque black, and the rest white.
            pixels[i] = matrix.get(i % w, i / w) ? 0xFF000000 : 0xFFFFFFFF;
        }
        Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
        // parseResult classifies the text, for example as a URI or plain text, the form the
        // fragment receives with the raw result.
        f.onScannerCompletion(result, ResultParser.parseResult(result), Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888));
        awaitAnswers();
    }

    private static WebFragment web(MainActivity main) {
        waitFor(() -> top(main) instanceof WebFragment);
        return (WebFragment) top(main);
    }

    private static ShadowWebView webView(WebFragment f) {
        return shadowOf((WebView) f.getView().findViewById(R.id.wv_WebView));
    }

    /** The page as the server serves it for this link. */
    private static String page(String url) throws Exception {
        // Everything from /home/ on is kept and put after the test server's base URL, so share and
        // custom links both map to the server's pages. The link must contain /home/: otherwise
        // indexOf gives -1 and substring throws.
        return new String(new URL(server.getBaseUrl() + url.substring(url.indexOf("/home/"))).openStream().readAllBytes(), UTF_8);
    }

    private static String find(String regex, String html) {
        Matcher m = Pattern.compile(regex).matcher(html);
        // A missing match fails the test with the pattern as its message; otherwise group 1 of the
        // first match is returned.
        assertTrue(regex, m.find());
        return m.group(1);
    }

    /** The page's onSaveContact(): contact.onSaveContact(JSON.stringify(card)). */
    private static void pageSavesContact(WebFragment f, String html) throws Exception {
        Object bridge = webView(f).getJavascriptInterface("contact");
        // The method is looked up on the bridge's runtime class and made accessible, so the call
        // works even if that class is not public.
        Method m = bridge.getClass().getDeclaredMethod("onSaveContact", String.class);
        m.setAccessible(true);
        // The pattern takes the object literal after var card on a single line, up to the last });
        // before the line break. Undoing the HTML's script escaping of </ gives plain JSON.
        m.invoke(bridge, find("var card = (\\{.*\\});\\n", html).replace("<\\/", "</"));
        awaitAnswers();
    }

    private static View text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // The instanceof check is part of the loop condition, so a plain view skips the loop.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = text(((ViewGroup) root).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void scanACardCodeAndCollectTheCard() throws Exception {
        MainActivity main = startMain();
        login(main);
        scan(openScanner(main), SHARE + "9");
        WebFragment f = web(main);
        // The scanned share link is loaded as is.
        assertEquals(SHARE + "9", webView(f).getLastLoadedUrl());
        // A card link shows the collect button and hides the follow button.
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.ll_collect_card).getVisibility());
        assertEquals(View.GONE, f.getView().findViewById(R.id.ll_focus).getVisibility());

        f.getView().findViewById(R.id.ll_collect_card).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        openPage(9, "");
        // The contacts page lists 孙丽 once the collected card is in the holder.
        waitFor(() -> top(main) instanceof ContactFragment && visibleTexts(top(main).getView()).contains("孙丽"));
    }

    @Test
    public void scanResultsOtherThanACard() throws Exception {
        MainActivity main = startMain();
        QRcodeScanFragment scanner = openScanner(main);
        scan(scanner, "欢迎光临");
        // Plain text is shown as a toast, and the scanner stays on top.
        waitFor(() -> "欢迎光临".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(top(main) instanceof QRcodeScanFragment);

        scan(scanner, "https://www.example.org/news");
        WebFragment f = web(main);
        assertEquals("https://www.example.org/news", webView(f).getLastLoadedUrl());
        // A link that is not a card opens without the bottom bar.
        assertEquals(View.GONE, f.getView().findViewById(R.id.ll_down_layout).getVisibility());
    }

    @Test
    public void collectRules() throws Exception {
        MainActivity main = startMain();
        // not logged in: 收藏名片 opens Login
        QRcodeScanFragment scanner = openScanner(main);
        scan(scanner, SHARE + "5");
        web(main).getView().findViewById(R.id.ll_collect_card).performClick();
        // Without a login, collecting opens the login page instead.
        waitFor(() -> top(main) instanceof LoginFragment);

        // a custom card link (id from the path) that is already in the holder
        login(main);
        // The same scanner fragment is reused after logging in.
        scan(scanner, MY_CARD + "6");
        web(main).getView().findViewById(R.id.ll_collect_card).performClick();
        waitFor(() -> "该名片已在名片夹中".equals(ShadowToast.getTextOfLatestToast()));

        // a collect page for a link of another kind (the scanner sends none such: sent as it would)
        ParamsBean collect = new ParamsBean();
        collect.setType(2);
        // Type 2 with a link outside both card forms reaches the collect check with a source it
        // refuses.
        openPage(16, "https://www.example.org/card?id=9", collect);
        web(main).getView().findViewById(R.id.ll_collect_card).performClick();
        waitFor(() -> "请检查名片来源".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cardPageActions() throws Exception {
        MainActivity main = startMain();
        QRcodeScanFragment scanner = openScanner(main);
        scan(scanner, MY_CARD + "6");
        WebFragment f = web(main);
        String html = page(MY_CARD + "6");
        ShadowWebView wv = webView(f);

        // a tel: link: the app asks the page for its card, then offers 拨号/复制/添加手机通讯录
        String tel = find("href=\"(tel:[^\"]+)\"", html);
        // The tel link is handled by the app, which first asks the page for its card through the
        // script call checked next.
        assertTrue(wv.getWebViewClient().shouldOverrideUrlLoading((WebView) f.getView().findViewById(R.id.wv_WebView), tel));
        assertEquals("javascript:onSaveContact()", wv.getLastLoadedUrl());
        // The WebView runs no script, so the page's answer is delivered by hand.
        pageSavesContact(f, html);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        text(popup, "拨号").performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the tel link from the page unchanged.
        assertEquals(tel, dial.getData().toString());

        // Each action needs a fresh round: tap the link, then the page answers with its card.
        wv.getWebViewClient().shouldOverrideUrlLoading((WebView) f.getView().findViewById(R.id.wv_WebView), tel);
        pageSavesContact(f, html);
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        text(popup, "复制").performClick();
        waitFor(() -> "复制成功".equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied number is the tel link's number without its scheme.
        assertEquals("13700000003", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // mailto: opens the mail app; http links stay in the page
        WebView view = f.getView().findViewById(R.id.wv_WebView);
        assertTrue(wv.getWebViewClient().shouldOverrideUrlLoading(view, "mailto:zhaomin@yunfan.example"));
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals("mailto:zhaomin@yunfan.example", mail.getData().toString());
        // An http link also returns true but is loaded in the same WebView.
        assertTrue(wv.getWebViewClient().shouldOverrideUrlLoading(view, "http://www.yunfan.example/"));
        assertEquals("http://www.yunfan.example/", wv.getLastLoadedUrl());

        // 存入通讯录 on a custom (home/myCard) page: the phone's insert-contact screen, filled from the card
        f.getView().findViewById(R.id.ll_my_contact).performClick();
        // 存入通讯录 asks the page for its card first, like a tel link.
        assertEquals("javascript:onSaveContact()", wv.getLastLoadedUrl());
        pageSavesContact(f, html);
        Intent insert = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("赵敏", insert.getStringExtra("name"));
        assertEquals("13700000003", insert.getStringExtra("phone"));

        // on a shared card page it can't be saved
        scan(scanner, SHARE + "5");
        web(main).getView().findViewById(R.id.ll_my_contact).performClick();
        // A shared card page refuses to save with an alert, not an insert intent.
        assertEquals("该类型的名片不能保存到本地", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
