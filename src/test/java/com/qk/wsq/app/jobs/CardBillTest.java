/*
 * Robolectric tests that drive MainActivity through card billing and deletion, the VIP card info
 * form with its QR and attachment uploads, and the general and special invoice forms. The small
 * helpers act on whatever fragment is on top at the moment of each call, and click waits for the
 * answers of any requests the tap sent, so the next assertion sees their effect. openCardManager
 * is the shared entry point: it logs in with a given mobile number and waits until the card pager
 * holds that account's card count. pick answers the file picker that a page has started.
 */
package com.qk.wsq.app.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.wsq.library.utils.SharedTools;
import com.qk.wsq.app.AppTestBase;
import com.qk.wsq.app.R;
import com.qk.wsq.app.activity.MainActivity;
import com.qk.wsq.app.fragment.user.card.CardBillManagerFragment;
import com.qk.wsq.app.fragment.user.card.CardManagerFragment;
import com.qk.wsq.app.fragment.user.card.EditCardFragment;
import com.qk.wsq.app.fragment.user.vip.AwaitServiceFragment;
import com.qk.wsq.app.fragment.user.vip.BillFragment;
import com.qk.wsq.app.fragment.user.vip.BillMessageFragment;
import com.qk.wsq.app.fragment.user.vip.OpenFailureFragment;
import com.qk.wsq.app.fragment.user.vip.OpenVipFragment;
import com.qk.wsq.app.fragment.user.vip.VipOpenCardFragment;
import com.qk.wsq.app.mvp.view.VipCardMessageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 43, 45, 46, 47 and the waiting page of job 48: card billing and management, the VIP card
 * info page with its uploads, and the two invoice pages.
 */
public class CardBillTest extends AppTestBase {

    /**
     * top(main) is evaluated again on every call, so after a navigation the same id is looked up
     * on the new page; an id missing from that page gives null, and the caller's cast or click
     * then throws.
     */
    private static View view(MainActivity main, int id) {
        return top(main).getView().findViewById(id);
    }

    private static void click(MainActivity main, int id) {
        view(main, id).performClick();
        // Without this wait, a check right after the tap could run before the server's answer has
        // reached the page.
        awaitAnswers();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) view(main, id)).getText().toString();
    }

    private static void type(MainActivity main, int id, String text) {
        ((EditText) view(main, id)).setText(text);
    }

    /**
     * pages is the number of cards the account should have: 2 for "13800000000" and 3 for
     * "13700000002" in these tests. The wait on the adapter count is what shows the card list has
     * loaded.
     */
    private static MainActivity openCardManager(String mobile, int pages) throws Exception {
        MainActivity main = startMain();
        login(main, mobile);
        openPage(6, "");
        waitFor(() -> ((ViewPager) view(main, R.id.vp_ViewPager)).getAdapter().getCount() == pages);
        return main;
    }

    /** The platform's picker answers the page's request with this file. */
    private static void pick(MainActivity main, File file) {
        // This takes the oldest start-for-result request not yet read; if the page started none it
        // is null, and asked.intent throws.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        // receiveResult finds the request code that belongs to this intent, so the page's result
        // handler gets its own code with RESULT_OK and a file: URI.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        awaitAnswers();
    }

    /** An order made by the user on the plan page (unpaid: the Alipay stand-in answers 4000). */
    private static int unpaidOrder(MainActivity main) throws Exception {
        click(main, R.id.ll_card_style);
        click(main, R.id.tv_open_vip);
        // The plan page is kept here because once payment fails it is no longer on top, yet its
        // orderId is still needed.
        OpenVipFragment vip = (OpenVipFragment) top(main);
        // The three plan rows have to load before the agreement box and the pay button are used.
        waitFor(() -> ((RecyclerView) view(main, R.id.rv_vip_state)).getAdapter().getItemCount() == 3);
        click(main, R.id.cb_read);
        click(main, R.id.rb_FeMale);
        click(main, R.id.tv_openvip_startpay);
        // The failure page shows the order was made but not paid.
        waitFor(() -> top(main) instanceof OpenFailureFragment);
        click(main, R.id.ll_back);
        // orderId is a private field, so it is read by reflection; getInt requires the field to be
        // declared as an int.
        Field f = OpenVipFragment.class.getDeclaredField("orderId");
        f.setAccessible(true);
        return f.getInt(vip);
    }

    @Test
    public void cardManagementShowsTheCardsStateAndDeletesIt() throws Exception {
        MainActivity main = openCardManager("13800000000", 2);
        click(main, R.id.ll_layout_vip);
        assertTrue(top(main) instanceof CardBillManagerFragment);
        // Here the card id is passed as an int argument, while the VIP info page at the second
        // card receives it as the String "6".
        assertEquals(1, top(main).getArguments().getInt("cardId"));
        waitFor(() -> text(main, R.id.tv_card_type).equals("免费版"));
        assertEquals("暂无支付记录", text(main, R.id.tv_pay_detail));
        // no paid order: invoice state 3, so 开发票 stays hidden and the warning folds out
        assertEquals(View.GONE, view(main, R.id.tv_canopen).getVisibility());
        assertEquals(View.VISIBLE, view(main, R.id.ll_timeout).getVisibility());
        assertEquals("暂无可开票的订单", text(main, R.id.tv_timeout));
        click(main, R.id.ll_timeout);
        assertEquals(View.VISIBLE, view(main, R.id.ll_timeout_message).getVisibility());
        assertEquals("发票在申请后7个工作日内开具", text(main, R.id.tv_timeout_message));
        click(main, R.id.ll_timeout);
        assertEquals(View.GONE, view(main, R.id.ll_timeout_message).getVisibility());

        // 删除: cancel keeps the card, confirm deletes it on the server
        click(main, R.id.tv_card_vipdele);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_cancel_dele).performClick();
        // Cancelling only closes the dialog, so the bill manager stays on top.
        assertTrue(top(main) instanceof CardBillManagerFragment);
        click(main, R.id.tv_card_vipdele);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_go_dele).performClick();
        waitFor(() -> top(main) instanceof CardManagerFragment);
        // The pager dropping from 2 cards to 1 confirms the delete reached the server, not just
        // the screen.
        waitFor(() -> ((ViewPager) view(main, R.id.vp_ViewPager)).getAdapter().getCount() == 1);
    }

    @Test
    public void vipCardInfoUploadsQrAndAttachmentsAndWaitsForService() throws Exception {
        // This account has three cards; the second one, selected next, leads to the VIP info form
        // rather than the card editor.
        MainActivity main = openCardManager("13700000002", 3);
        ((ViewPager) view(main, R.id.vp_ViewPager)).setCurrentItem(1);
        click(main, R.id.ll_card_edit);
        assertTrue(top(main) instanceof VipOpenCardFragment);
        assertEquals("6", top(main).getArguments().getString("cardId"));
        type(main, R.id.et_name, "赵敏");
        type(main, R.id.et_phone_num, "13700000003");
        type(main, R.id.et_public_name, "云帆科技");
        type(main, R.id.et_public_code, "gh_yunfan");

        // WeChat QR: 相册 -> the picked image is compressed and uploaded
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(main, R.id.ll_qrcode);
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        ((ViewGroup) popup.getContentView().findViewById(R.id.lib_ll_items)).getChildAt(0).performClick();
        File qr = new File(main.getCacheDir(), "qr.png");
        // A 200 by 200 black bitmap written as PNG gives the picker a real image file in the cache
        // directory to return.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        try (FileOutputStream out = new FileOutputStream(qr)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(main, qr);
        VipCardMessageView page = (VipCardMessageView) top(main);
        // The page's QR value becomes the upload URL once the compressed image has been sent and
        // answered.
        waitFor(() -> page.getQrCode().startsWith("https://www.app-host.example/upload/"));

        // three attachments, then the first is deleted (on the server too)
        File[] docs = {new File(main.getCacheDir(), "brochure.pdf"), new File(main.getCacheDir(), "price.DOCX"),
                new File(main.getCacheDir(), "map.png")};
        RecyclerView files = (RecyclerView) view(main, R.id.rc_file_list);
        for (int i = 0; i < docs.length; i++) {
            try (FileOutputStream out = new FileOutputStream(docs[i])) {
                // Each document gets a few bytes of content so that no uploaded file is empty.
                out.write(("content of " + docs[i].getName()).getBytes("UTF-8"));
            }
            click(main, R.id.tv_select_file);
            pick(main, docs[i]);
            // The count is copied into a final local for the lambda; each pick has to add exactly
            // one row before the next starts.
            final int count = i + 1;
            waitFor(() -> files.getAdapter().getItemCount() == count);
        }
        // The child count is checked as well as the adapter count because getChildAt below needs
        // the rows to be laid out.
        waitFor(() -> files.getAdapter().getItemCount() == 3 && files.getChildCount() == 3);
        // getAttach joins the uploaded URLs with commas in upload order, so index 0 is the PDF.
        String[] urls = page.getAttach().split(",");
        assertTrue(urls[0], urls[0].endsWith(".pdf"));
        // The file named price.DOCX ends up with a lower-case .docx URL.
        assertTrue(urls[1], urls[1].endsWith(".docx"));
        assertEquals(View.GONE, view(main, R.id.tv_upload_type).getVisibility());
        files.getChildAt(0).findViewById(R.id.tv_file_delete).performClick();
        waitFor(() -> files.getAdapter().getItemCount() == 2 && files.getChildCount() == 2);
        // Deleting the first row keeps the other two URLs in their original order.
        assertEquals(urls[1] + "," + urls[2], page.getAttach());
        // A 404 for the deleted URL and a 200 for a kept one show the delete reached the server.
        assertEquals(404, status(urls[0]));
        assertEquals(200, status(urls[1]));
        // both rows tapped before the server answers the first delete: each answer removes its own
        synchronized (server) {
            // Both taps happen inside synchronized(server), so if the server takes that lock to
            // answer, neither delete can be answered between the two taps.
            files.getChildAt(0).findViewById(R.id.tv_file_delete).performClick();
            files.getChildAt(1).findViewById(R.id.tv_file_delete).performClick();
        }
        waitFor(() -> files.getAdapter().getItemCount() == 0);
        // With every row deleted the attachment string is empty, not a lone comma.
        assertEquals("", page.getAttach());
        assertEquals(404, status(urls[2]));
        // Deleting attachments leaves the public account name unchanged.
        assertEquals("云帆科技", page.getPublicNum());

        click(main, R.id.tv_submit);
        waitFor(() -> top(main) instanceof AwaitServiceFragment);
        assertEquals("等待客服", text(main, R.id.tv_title));
        // tv_break takes the user straight back to the card manager.
        click(main, R.id.tv_break);
        assertTrue(top(main) instanceof CardManagerFragment);
        // the server holds the info now: the card's edit button opens the card editor instead
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((ViewPager) view(main, R.id.vp_ViewPager)).setCurrentItem(1);
        click(main, R.id.ll_card_edit);
        // Now that the info has been submitted, the same button on the same card opens
        // EditCardFragment.
        assertTrue(top(main) instanceof EditCardFragment);
    }

    /** The HTTP status the server answers for an uploaded file's URL (only its path counts). */
    private static int status(String url) throws Exception {
        // Only the part from "/upload/" onward is kept and sent to the test server, whatever host
        // the URL names; for example ".../upload/a.pdf" becomes base + "/upload/a.pdf". A URL
        // without "/upload/" makes indexOf return -1, and substring then throws.
        String path = url.substring(url.indexOf("/upload/"));
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        // getResponseCode returns 404 as a number instead of throwing, which lets the test compare
        // it.
        return c.getResponseCode();
    }

    @Test
    public void invoicesAreRecordedForTheOrder() throws Exception {
        MainActivity main = openCardManager("13800000000", 2);
        int orderId = unpaidOrder(main);
        // unpaidOrder ends by pressing back on the failure page, which leaves the card manager on
        // top.
        assertTrue(top(main) instanceof CardManagerFragment);

        openPage(40, orderId);
        assertTrue(top(main) instanceof BillFragment);
        type(main, R.id.et_bill_title, "深圳星河科技有限公司");
        type(main, R.id.et_peo_num, "91440300MA5EXAMPLE");
        type(main, R.id.et_peo_phone, "13800000000");
        // Try: a bad email -> nothing is sent
        type(main, R.id.et_peo_email, "liming@");
        // With a malformed email the page shows a toast and stays on the form.
        click(main, R.id.tv_seave);
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        assertTrue(top(main) instanceof BillFragment);
        type(main, R.id.et_peo_email, "liming@xinghe.example");
        click(main, R.id.tv_seave);
        waitFor(() -> top(main) instanceof CardManagerFragment);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        SharedTools shared = SharedTools.getInstance(main);
        assertEquals("深圳星河科技有限公司", shared.onGetString("billtype"));
        // The bill id saved after the first invoice is compared with the special invoice's id
        // later.
        int billId = shared.onGetInt("billid");
        assertTrue(billId > 0);

        // 专用: company details, then the mailing details on the next page
        openPage(40, orderId);
        click(main, R.id.rb_s_invoice);
        // Choosing the special invoice reveals the company detail block.
        assertEquals(View.VISIBLE, view(main, R.id.ll_s_bill).getVisibility());
        type(main, R.id.et_company_bill, "深圳星河科技股份有限公司");
        type(main, R.id.et_peo_billnum, "91440300MA5EXAMPLE");
        type(main, R.id.et_address_bill, "深圳市南山区科技园南区8栋");
        type(main, R.id.et_open_band, "招商银行深圳分行");
        type(main, R.id.et_bank_user, "755900000000001");
        type(main, R.id.et_regist_phone, "075586001234");
        click(main, R.id.et_com_seave);
        // A landline number is rejected with the mobile number toast, so the valid mobile number
        // is typed next.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(main, R.id.et_regist_phone, "13800000000");
        click(main, R.id.et_com_seave);
        // Valid company details move on to the mailing page instead of returning to the card
        // manager.
        assertTrue(top(main) instanceof BillMessageFragment);

        click(main, R.id.tv_seave_bill);
        // An empty name blocks saving with a toast.
        assertEquals("请填写售票人姓名", ShadowToast.getTextOfLatestToast());
        type(main, R.id.et_bill_name, "李明");
        type(main, R.id.et_bill_address, "深圳市南山区科技园南区8栋");
        type(main, R.id.et_bill_telenum, "13800000000");
        click(main, R.id.tv_seave_bill);
        waitFor(() -> top(main) instanceof CardManagerFragment);
        // the server names a special invoice after the company and keeps one invoice per order
        assertEquals("深圳星河科技股份有限公司", shared.onGetString("billtype"));
        // The same bill id for the same order shows the second save changed the existing invoice
        // instead of adding a new one.
        assertEquals(billId, shared.onGetInt("billid"));
    }
}
