/*
 * These Robolectric tests cover the toolbox link list reached from the fifth bottom tab. They log
 * in, add links through the page's dialog, delete a row by swiping it open, and reopen the page to
 * see what the server kept. They also open a link in the web page and try each share target. Every
 * tap goes through click, which drains posted work before the next assertion runs. openTools
 * returns only once the list has rows, because the list is filled from a server answer after the
 * page shows. The tests assume the server starts with one link, named 公司官网.
 */
package com.qk.wsq.app.jobs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.qk.wsq.app.AppTestBase;
import com.qk.wsq.app.R;
import com.qk.wsq.app.activity.MainActivity;
import com.qk.wsq.app.bean.ParamsBean;
import com.qk.wsq.app.fragment.WebFragment;
import com.qk.wsq.app.fragment.user.LoginFragment;
import com.qk.wsq.app.fragment.user.ToolsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.qk.wsq.app.jobs.CardHolderTest.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 33–34: the toolbox links (My → 工具箱, page 24); opening and sharing one.
 */
public class ToolboxTest extends AppTestBase {

    /**
     * Tab index 4 of rg_menu, then the tools entry. The cast to ToolsFragment throws if the login
     * gate put LoginFragment on top instead, so callers must log in first.
     */
    private static ToolsFragment openTools(MainActivity main) {
        click(((ViewGroup) main.findViewById(R.id.rg_menu)).getChildAt(4));
        click(main.findViewById(R.id.ll_tools_package));
        ToolsFragment tools = (ToolsFragment) top(main);
        // Reading the item count before this would see zero, since rows arrive with the server's
        // answer.
        waitFor(() -> list(tools).getAdapter().getItemCount() > 0);
        return tools;
    }

    private static RecyclerView list(ToolsFragment tools) {
        return tools.getView().findViewById(R.id.rv_RecyclerView);
    }

    /** The + icon, then the presenter's dialog filled in and confirmed. */
    private static void addLink(ToolsFragment tools, String name, String url) {
        click(tools.getView().findViewById(R.id.iv_details));
        // The dialog is taken as the latest AlertDialog shown, so the + icon must be the last
        // thing to open one. Its form has the name field at child 0 and the URL field at child 1;
        // if that order changed, each value would land in the wrong field.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup form = (ViewGroup) shadowOf(dialog).getView();
        ((EditText) form.getChildAt(0)).setText(name);
        ((EditText) form.getChildAt(1)).setText(url);
        // The positive button runs the input checks, and a refused input shows a toast instead of
        // adding a row.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** A tap, then the main looper runs what it posted (ButterKnife re-enables clicks by a post). */
    static void click(View view) {
        view.performClick();
        awaitAnswers();
    }

    /** Drags a swipe row to the left so that its menu shows. */
    static void swipeOpen(View row) {
        // The finger goes down 10 px inside the right edge at mid-height. Five moves follow, each
        // 60 px further left and 10 ms later, so the last move sits 300 px left of the start. The
        // finger lifts at that same point at t + 60.
        long t = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f, x = row.getWidth() - 10;
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 60, y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x - 300, y, 0));
        // Advancing the main looper by 300 ms lets the row's opening animation finish before the
        // caller checks that the menu is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * The ARGB pixels are copied row by row with stride w, turned into luminance, binarized with
     * HybridBinarizer and read by QRCodeReader. If no QR code is found in the bitmap, the call
     * throws.
     */
    static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    @Test
    public void listAddAndDeleteLinks() throws Exception {
        MainActivity main = startMain();
        login(main);
        ToolsFragment tools = openTools(main);
        // The list starts with exactly one row.
        assertEquals(1, list(tools).getAdapter().getItemCount());
        assertTrue(visibleTexts(tools.getView()).contains("公司官网"));

        addLink(tools, "云帆商城", "https://shop.yunfan.example");
        waitFor(() -> visibleTexts(tools.getView()).contains("云帆商城"));
        assertEquals(2, list(tools).getAdapter().getItemCount());

        // Later assertions show which row this is. After the delete, the server keeps 云帆商城 and not
        // 公司官网, so position 0 held the original link.
        View row = list(tools).findViewHolderForAdapterPosition(0).itemView;
        swipeOpen(row);
        assertTrue(row.findViewById(R.id.ll_contacts_delete).isShown());
        click(row.findViewById(R.id.ll_contacts_delete));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> list(tools).getAdapter().getItemCount() == 1);
        // Opened again, the page shows what the server now holds.
        click(tools.getView().findViewById(R.id.ll_back));
        // Opening through openTools again waits for a fresh load, so the text reflects the server
        // rather than the old adapter.
        String again = visibleTexts(openTools(main).getView());
        assertTrue(again.contains("云帆商城"));
        assertFalse(again.contains("公司官网"));
    }

    @Test
    public void addRefusesBadInputAndTheGateAsksForLogin() throws Exception {
        MainActivity main = startMain();
        // Without a login, the tools entry puts LoginFragment on top instead of the list.
        click(((ViewGroup) main.findViewById(R.id.rg_menu)).getChildAt(4));
        click(main.findViewById(R.id.ll_tools_package));
        assertTrue(top(main) instanceof LoginFragment);
        // The back key goes straight to the activity to pop the login page; awaitAnswers then lets
        // the pop settle before logging in.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        awaitAnswers();

        login(main);
        ToolsFragment tools = openTools(main);
        // A URL without a scheme is refused. A name of only a space is then refused as empty, so
        // whitespace-only names count as blank.
        addLink(tools, "百度", "www.baidu.com");
        assertEquals("请输入正确的链接地址", ShadowToast.getTextOfLatestToast());
        addLink(tools, " ", "https://www.baidu.com");
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        // Idling 500 ms gives any request from a wrongly accepted add time to land before the
        // count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, list(tools).getAdapter().getItemCount());
    }

    @Test
    public void openAndShareALink() throws Exception {
        MainActivity main = startMain();
        login(main);
        // Tapping the first row opens WebFragment with the link's URL under "url" and a ParamsBean
        // under "data" that carries type 4 and the link's name.
        click(list(openTools(main)).findViewHolderForAdapterPosition(0).itemView);
        WebFragment web = (WebFragment) top(main);
        assertEquals("http://www.xinghe.example", web.getArguments().getString("url"));
        ParamsBean params = (ParamsBean) web.getArguments().getSerializable("data");
        assertEquals(4, params.getType());
        assertEquals("公司官网", params.getName());
        View page = web.getView();
        assertEquals("http://www.xinghe.example", shadowOf((WebView) page.findViewById(R.id.wv_WebView)).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.ll_down_layout).getVisibility());

        click(page.findViewById(R.id.ll_share));
        // popup() comes from CardHolderTest and returns the latest popup window.
        View share = popup().getContentView();
        assertEquals(View.GONE, share.findViewById(R.id.ll_codeshare).getVisibility());
        // The iv_code bitmap must decode back to the link's URL, so the QR code encodes exactly
        // that string.
        assertEquals("http://www.xinghe.example",
                decode(((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_code)).getDrawable()).getBitmap()));
        for (int id : new int[]{R.id.ll_share_wechat, R.id.ll_share_friends, R.id.ll_share_qq, R.id.ll_share_qzone, R.id.ll_share_sina}) {
            // Resetting before each tap ensures the toast checked belongs to this button and not
            // to the one before it.
            ShadowToast.reset();
            click(share.findViewById(id));
            // The ShareSDK stand-in has no client installed: each share reports an error.
            assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        }
        // tv_cancel must dismiss the share popup.
        click(share.findViewById(R.id.tv_cancel));
        assertFalse(popup().isShowing());
    }
}
