/*
 * Drives the card manager's delete, edit and add flows against a test server that is restarted
 * before each test, then checks both the screens and the stored card fetched back through api.
 * awaitAnswer polls until no LoadingDialog is showing. pick hands a file back as the result of the
 * app's ACTION_GET_CONTENT request. pickImage first taps 相册 and answers any pending storage
 * permission request. Uploads are small JPEGs written into the cache directory, and a video's
 * length is set through ShadowMediaMetadataRetriever, not read from the file. Most tests log in
 * and open my cards through the helpers imported from MyCardsTest.
 */
package com.qk.wsq.app.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.view.loadding.LoadingDialog;
import com.qk.wsq.app.AppTestBase;
import com.qk.wsq.app.R;
import com.qk.wsq.app.activity.MainActivity;
import com.qk.wsq.app.constant.Urls;
import com.qk.wsq.app.fragment.user.card.CardManagerFragment;
import com.qk.wsq.app.fragment.user.card.EditCardFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import static com.qk.wsq.app.jobs.MyCardsTest.api;
import static com.qk.wsq.app.jobs.MyCardsTest.click;
import static com.qk.wsq.app.jobs.MyCardsTest.latestPopup;
import static com.qk.wsq.app.jobs.MyCardsTest.latestToast;
import static com.qk.wsq.app.jobs.MyCardsTest.openMyCards;
import static com.qk.wsq.app.jobs.MyCardsTest.pager;
import static com.qk.wsq.app.jobs.MyCardsTest.startLoggedIn;
import static com.qk.wsq.app.jobs.MyCardsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 39–40: deleting, editing and adding my cards.
 */
public class MyCardsEditTest extends AppTestBase {

    /** Each test starts from the seed: the seed user owns card 1 (李明); the quota is 3. */
    @Before
    public void freshServer() throws Exception {
        // Stopping before starting gives every test the seed data again, so cards deleted or added
        // by an earlier test are gone and the add test reaches the quota of 3 after exactly two
        // adds.
        stopServer();
        startServer();
    }

    private static AlertDialog latestAlert() {
        // Returns null when no AlertDialog has been shown yet, which is why the quota check waits
        // for a non-null dialog before reading it.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Waits until the app's loading dialog is gone: the server answered. */
    private static void awaitAnswer() {
        waitFor(() -> {
            // The shown-dialog list can still hold dialogs that were closed, so isShowing decides;
            // only a loading dialog that is still visible keeps the wait going.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof LoadingDialog && d.isShowing()) {
                    return false;
                }
            }
            // If the app showed no loading dialog at all, this holds at once and the wait ends
            // without delay.
            return true;
        });
    }

    /** The user chooses this file in the system's picker that the app opened for a result. */
    private static void pick(MainActivity main, File file) {
        // getNextStartedActivity removes the intent from the queue, so later checks only see
        // activities started after the picker.
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Answers the picker's own intent with RESULT_OK and a file URI as data, the same shape a
        // real picker returns, so the app's result handling runs for that request.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The chosen file may be uploaded before the screen changes, so the helper returns only
        // once the loading dialog is gone.
        awaitAnswer();
    }

    /** 相册 in the app's image popup, then the picture (storage permission granted when asked). */
    private static void pickImage(MainActivity main, File file) {
        click(text(latestPopup().getContentView(), "相册"));
        // Peek leaves the intent queued. If it is a permission request, answerPermissions consumes
        // it and the picker follows. If the permission is already granted, the queued intent is
        // the picker, and pick consumes it.
        Intent next = shadowOf(main).peekNextStartedActivity();
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            MyCardsTest.answerPermissions(main, PackageManager.PERMISSION_GRANTED);
        }
        pick(main, file);
    }

    private static File image(String name) throws Exception {
        // Each call with the same name overwrites the earlier file in the cache directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40 by 40 bitmap compressed as a JPEG at quality 90: only a real, decodable
            // image file is needed, not its content.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * The id must name an EditText, otherwise the cast throws; tv_address is typed into this way,
     * so it is editable too.
     */
    private static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    private static String field(View root, int id) {
        // Works for plain TextViews and EditTexts alike, which is how the editor's title and its
        // prefilled inputs are both read.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Map<String, Object> myCard(MainActivity main, int index) throws Exception {
        // Each call asks the server again, so it sees saved state rather than the screen. The
        // tests rely on the list order: the first remaining card at index 0, added cards after it
        // in the order they were added.
        return ((List<Map<String, Object>>) api(main, Urls.BUSINESS_CARD).get("data")).get(index);
    }

    @Test
    public void deleteMyCardAfterConfirming() throws Exception {
        MainActivity main = startLoggedIn();
        // An empty id asks for a new card, and format_type 3 makes it custom-made; with 李明 and the
        // add page this gives the 3 pages checked next.
        api(main, Urls.ADD_BUSNESS_CARD, "id", "", "name", "定制名片", "format_type", "3");
        CardManagerFragment f = openMyCards(main);
        assertEquals(3, pager(f).getAdapter().getCount());

        // a custom-made card can't be deleted here
        click(f.getView().findViewById(R.id.iv_next_page));
        Dialog before = ShadowDialog.getLatestDialog();
        click(f.getView().findViewById(R.id.ll_delete_card));
        assertEquals("定制版名片不能删除！", latestToast());
        // The latest dialog is still the same object, so the refused delete opened no
        // confirmation.
        assertSame(before, ShadowDialog.getLatestDialog());

        // Back to page 0, 李明's card, which can be deleted.
        click(f.getView().findViewById(R.id.iv_up_page));
        click(f.getView().findViewById(R.id.ll_delete_card));
        assertEquals("您确定要删除 李明 的名片吗？", shadowOf(latestAlert()).getMessage().toString());
        click(latestAlert().getButton(AlertDialog.BUTTON_POSITIVE));
        // The page count drops from 3 to 2 only after the server confirms the delete: 定制名片 plus
        // the add page.
        waitFor(() -> pager(f).getAdapter().getCount() == 2);
        assertNull(text(pager(f), "李明"));

        // the server no longer lists it: leave and open my cards again
        click(f.getView().findViewById(R.id.ll_back));
        CardManagerFragment again = openMyCards(main);
        assertEquals(2, pager(again).getAdapter().getCount());
        assertNull(text(pager(again), "李明"));
        // With 李明 deleted, the custom card moves up to index 0.
        assertEquals("定制名片", myCard(main, 0).get("name"));
    }

    @Test
    public void editMyCardWithUploads() throws Exception {
        MainActivity main = startLoggedIn();
        CardManagerFragment f = openMyCards(main);
        // The edit button acts on the current page, here page 0, 李明's card, so the editor opens
        // prefilled with the seed data checked below.
        click(f.getView().findViewById(R.id.ll_card_edit));
        waitFor(() -> top(main) instanceof EditCardFragment);
        EditCardFragment edit = (EditCardFragment) top(main);
        View v = edit.getView();
        assertEquals("编辑名片", field(v, R.id.tv_title));
        assertEquals("李明", field(v, R.id.et_userName));
        assertEquals("13800000000", field(v, R.id.et_mobile));
        assertEquals("075586001234", field(v, R.id.et_mobileone));
        assertEquals("深圳市南山区科技园南区8栋", field(v, R.id.tv_address));

        type(v, R.id.et_duty, "销售总监");
        type(v, R.id.et_email, "li@xinghe.example");
        // Clearing the address is checked twice later: no address row on the card page and an
        // empty firm_add on the server.
        type(v, R.id.tv_address, "");
        // website rows: one to start with, at most five
        ViewGroup sites = v.findViewById(R.id.ll_website_content);
        // Each pass taps the add button of the last row. The row count goes from 1 to 5 after four
        // taps.
        for (int i = 1; i < 5; i++) {
            click(sites.getChildAt(sites.getChildCount() - 1).findViewById(R.id.ll_add_website));
        }
        assertEquals(5, sites.getChildCount());
        // A sixth row is refused with a toast, and the count stays at 5.
        click(sites.getChildAt(4).findViewById(R.id.ll_add_website));
        assertEquals("最多添加 5个", latestToast());
        assertEquals(5, sites.getChildCount());
        // Only the first row is filled; the saved name_url entry at index 0 is read back below.
        type(sites.getChildAt(0), R.id.et_address_name, "星河官网");
        type(sites.getChildAt(0), R.id.et_address, "www.xinghe.example");

        // uploads, each picked in the system's picker
        RecyclerView products = v.findViewById(R.id.rc_product);
        // In the editor the product list grows from 1 to 2 items after one upload, while the saved
        // card's page lists 1; both counts are asserted.
        click(products.getChildAt(0));
        pickImage(main, image("product.jpg"));
        assertEquals(2, products.getAdapter().getItemCount());
        RecyclerView honors = v.findViewById(R.id.rc_honor_show);
        click(honors.getChildAt(0));
        pickImage(main, image("honor.jpg"));
        assertEquals(2, honors.getAdapter().getItemCount());
        click(v.findViewById(R.id.tv_qcode));
        pickImage(main, image("wechat.jpg"));
        // Once a code image is chosen, the add hint hides.
        assertEquals(View.GONE, v.findViewById(R.id.tv_add_weacht_icon).getVisibility());
        click(v.findViewById(R.id.tv_addCard_bgk));
        // The background choice goes through its own popup, whose submit opens the same image
        // popup; this upload is checked below under the logo key.
        click(latestPopup().getContentView().findViewById(R.id.tv_submit));
        pickImage(main, image("background.jpg"));
        // the file's bytes don't matter: the media framework's answer for it is set here
        File video = image("intro.mp4");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getAbsolutePath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        // The video button goes straight to the picker, with no image popup and no permission
        // step.
        click(v.findViewById(R.id.tv_company_addvideo));
        pick(main, video);
        assertEquals(View.GONE, v.findViewById(R.id.tv_select_video).getVisibility());

        // Saving returns to the same card manager instance f, which is why the wait compares by
        // identity.
        click(v.findViewById(R.id.tv_submit_card));
        waitFor(() -> top(main) == f);
        assertEquals("保存成功！", latestToast());
        // The pager rebinds after the save; waiting for the new duty text keeps later reads off
        // the old page.
        waitFor(() -> text(pager(f), "销售总监") != null);
        View page = pager(f).getChildAt(0);
        String texts = visibleTexts(page);
        // The trailing newline makes each check match a whole visible text rather than the start
        // of a longer one.
        assertTrue(texts, texts.contains("li@xinghe.example\n") && texts.contains("星河官网\n"));
        // the address was cleared: no address row (so nothing to navigate to)
        assertFalse(texts, texts.contains("深圳市南山区"));
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rc_product)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rc_honor_show)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_qcode).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_video).getVisibility());

        Map<String, Object> saved = myCard(main, 0);
        // Escaped dots and a digits-only file name: the upload URL must have exactly this shape.
        String upload = "https://www\\.cardhost\\.example/upload/\\d+\\.jpg";
        // All four image uploads, the background under logo included, must have been replaced by
        // server URLs.
        for (String key : new String[]{"firm_dec_product_images", "firm_dec_firm_honor_images", "weixin_qrcode", "logo"}) {
            assertTrue(key + "=" + saved.get(key), saved.get(key).toString().matches(upload));
        }
        assertTrue(saved.get("firm_dec_firm_video").toString().matches("https://www\\.cardhost\\.example/upload/\\d+\\.mp4"));
        Map<String, Object> site = ((List<Map<String, Object>>) saved.get("name_url")).get(0);
        // Joining name, url and type lets one assert compare all three; type is checked as the
        // text 1.
        assertEquals("星河官网 www.xinghe.example 1", site.get("name") + " " + site.get("url") + " " + site.get("type"));
        // The cleared address is stored as an empty string, not dropped.
        assertEquals("", saved.get("firm_add"));
    }

    @Test
    public void choicesNotTakenLeaveTheEditedCard() throws Exception {
        MainActivity main = startLoggedIn();
        CardManagerFragment f = openMyCards(main);
        click(f.getView().findViewById(R.id.ll_card_edit));
        waitFor(() -> top(main) instanceof EditCardFragment);
        View v = top(main).getView();
        click(v.findViewById(R.id.tv_addCard_bgk));
        click(latestPopup().getContentView().findViewById(R.id.tv_submit));
        // A background is chosen first, so the dismissed picker below has an earlier choice it
        // must not erase.
        pickImage(main, image("background.jpg"));
        // the background picker opened again and closed without a choice
        click(v.findViewById(R.id.tv_addCard_bgk));
        // Dismissing the popup without a pick must leave the earlier background in place.
        latestPopup().dismiss();
        // a video of six minutes is refused
        File video = image("long.mp4");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getAbsolutePath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "360000");
        click(v.findViewById(R.id.tv_company_addvideo));
        pick(main, video);
        assertEquals("视频时长已超过5分钟，请重新选择", latestToast());
        // The select-video hint stays visible, so no video was taken.
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_select_video).getVisibility());

        click(v.findViewById(R.id.tv_submit_card));
        waitFor(() -> top(main) == f);
        Map<String, Object> saved = myCard(main, 0);
        // The background from before the dismissed popup was still uploaded and saved.
        assertTrue("" + saved.get("logo"), saved.get("logo").toString().matches("https://www\\.cardhost\\.example/upload/\\d+\\.jpg"));
        // Concatenating with an empty string turns a missing value into the text null, so this
        // check passes whether the video is absent or holds a non-video value.
        assertFalse("" + saved.get("firm_dec_firm_video"), ("" + saved.get("firm_dec_firm_video")).endsWith(".mp4"));
    }

    @Test
    public void theEditorComesBackWhenTheActivityIsRebuilt() throws Exception {
        SharedTools.getInstance(RuntimeEnvironment.getApplication()).onPutData("ISOk", true);
        // The controller is kept so the same activity can be recreated below; setup takes it
        // through creation to resumed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Start-up permissions are refused as in startLoggedIn.
        MyCardsTest.answerPermissions(main, PackageManager.PERMISSION_DENIED);
        login(main);
        click(openMyCards(main).getView().findViewById(R.id.ll_card_edit));
        waitFor(() -> top(main) instanceof EditCardFragment);
        // a setting change rebuilds the activity, which puts its pages back by their tags
        MainActivity again = controller.recreate().get();
        // Advancing the main looper by a second lets work posted during the rebuild run before the
        // top page is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The message shows the actual top page if the editor was not restored.
        assertTrue("" + top(again), top(again) instanceof EditCardFragment);
    }

    @Test
    public void addCardsUpToTheQuota() throws Exception {
        MainActivity main = startLoggedIn();
        CardManagerFragment f = openMyCards(main);
        String[] names = {"张三", "赵六"};
        for (int i = 0; i < names.length; i++) {
            // as the pay-success dialog's 编辑 opens it: a new card of my own
            openPage(8, null, 1);
            EditCardFragment edit = (EditCardFragment) top(main);
            View v = edit.getView();
            // The editor shows a loading dialog while it asks the server, and fields are read only
            // after that ends.
            awaitAnswer();
            assertEquals("添加名片", field(v, R.id.tv_title));
            type(v, R.id.et_userName, names[i]);
            // The index is appended to the number, giving 13900000000 for the first card, the
            // value checked below.
            type(v, R.id.et_mobile, "1390000000" + i);
            type(v, R.id.et_companyName, "新公司" + i);
            // Only the first new card gets a mini-program image and name, checked below on the
            // server's copy.
            if (i == 0) {
                click(v.findViewById(R.id.tv_small_qcode));
                pickImage(main, image("applet.jpg"));
                type(v, R.id.et_applet, "星河小程序");
            }
            click(v.findViewById(R.id.tv_submit_card));
            waitFor(() -> top(main) == f);
            // The pages are the cards plus the add page: 1 card and 2 pages at the start, so 3
            // pages after the first add and 4 after the second; a final copy is needed for the
            // lambda.
            final int pages = 3 + i;
            waitFor(() -> pager(f).getAdapter().getCount() == pages);
            // 李明 stays at index 0, so the i-th new card is at index 1 + i.
            assertEquals(names[i], myCard(main, 1 + i).get("name"));
        }
        Map<String, Object> first = myCard(main, 1);
        assertEquals("13900000000", first.get("phone"));
        assertEquals("星河小程序", first.get("firm_small_procedure_name"));
        assertTrue(first.get("firm_small_procedure_image").toString().matches("https://www\\.cardhost\\.example/upload/\\d+\\.jpg"));

        // three cards: the server refuses a fourth, and the screen goes back
        openPage(8, null, 1);
        assertTrue(top(main) instanceof EditCardFragment);
        waitFor(() -> latestAlert() != null && latestAlert().isShowing());
        assertEquals("您的名片数量已达上限（3张）", shadowOf(latestAlert()).getMessage().toString());
        // Confirming the refusal takes the user back to the same card manager, whose page count is
        // unchanged.
        click(latestAlert().getButton(AlertDialog.BUTTON_POSITIVE));
        assertSame(f, top(main));
        assertEquals(4, pager(f).getAdapter().getCount());
    }
}
