/*
 * Drives the card holder screen end to end under Robolectric against a local test server, which is
 * restarted from its seed before each test so every test sees the same three cards. Helpers open
 * the holder through the My tab, then read the RecyclerView by scrolling each adapter position
 * into layout, which turns the rows into a flat list of bracketed group titles and names that
 * tests compare whole. Changes made "elsewhere" go straight to the server with the stored token
 * and skip the UI, so tests can check how the screen reacts to state it did not cause itself. Two
 * tests hold the server's lock so that a UI step lands before the server answers.
 */
package com.qk.wsq.app.jobs;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.wsq.library.utils.SharedTools;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.qk.wsq.app.AppTestBase;
import com.qk.wsq.app.R;
import com.qk.wsq.app.activity.MainActivity;
import com.qk.wsq.app.bean.ParamsBean;
import com.qk.wsq.app.constant.Urls;
import com.qk.wsq.app.fragment.WebFragment;
import com.qk.wsq.app.fragment.scan.BusinessCardCameraFragment;
import com.qk.wsq.app.fragment.scan.ScanCameraResultFragment;
import com.qk.wsq.app.fragment.scan.ScanFragment;
import com.qk.wsq.app.fragment.user.LoginFragment;
import com.qk.wsq.app.fragment.user.contact.ContactDetailsFragment;
import com.qk.wsq.app.fragment.user.contact.ContactEditFragment;
import com.qk.wsq.app.fragment.user.contact.ContactFragment;
import com.qk.wsq.app.mvp.model.impl.RequestHttpModelImpl;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.qk.wsq.app.jobs.ToolboxTest.click;
import static com.qk.wsq.app.jobs.ToolboxTest.swipeOpen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 49–57: the card holder (My → ll_my_contact, page 9). Seed: 王芳 (entered by hand),
 * 张伟 (collected, special focus, a website link), 赵敏 (collected, format 3).
 */
public class CardHolderTest extends AppTestBase {

    /**
     * The rows as the seed shows them: the focus group with its one card, then the collected group
     * in pinyin order. Tests compare against this after actions that should leave the list as it
     * was.
     */
    private static final List<String> SEED = List.of("[特别关注]", "张伟", "[我的收藏]", "王芳", "赵敏");

    /** Every test starts from the seed. */
    @Before
    public void freshServer() throws Exception {
        // Stopping before starting throws away whatever an earlier test wrote, so the seed is the
        // only state a test begins with.
        stopServer();
        startServer();
    }

    /**
     * Child 4 of the bottom menu is the My tab, and its contact entry pushes the holder. The
     * holder loads asynchronously, so this waits until the adapter holds at least one item; a
     * holder with no cards would make this wait time out.
     */
    private static ContactFragment openHolder(MainActivity main) {
        click(((ViewGroup) main.findViewById(R.id.rg_menu)).getChildAt(4));
        click(main.findViewById(R.id.ll_my_contact));
        ContactFragment holder = (ContactFragment) top(main);
        waitFor(() -> list(holder).getAdapter().getItemCount() > 0);
        return holder;
    }

    /**
     * The list is the first child of the rv_RecyclerView container, not the container itself, so
     * the cast holds only while that layout keeps the RecyclerView at index 0.
     */
    private static RecyclerView list(ContactFragment holder) {
        return (RecyclerView) ((ViewGroup) holder.getView().findViewById(R.id.rv_RecyclerView)).getChildAt(0);
    }

    private static MainActivity startMainLoggedIn() throws Exception {
        MainActivity main = startMain();
        login(main);
        return main;
    }

    /**
     * Waits for an exact count, because after a change the adapter can still hold the old data for
     * a moment; for example, it holds 3 cards before an added one makes 4.
     */
    private static void loaded(ContactFragment holder, int count) {
        waitFor(() -> list(holder).getAdapter().getItemCount() == count);
    }

    /** All rows top down, as "[group title]" and names. */
    private static List<String> rows(ContactFragment holder) {
        List<String> rows = new ArrayList<>();
        visit(holder, null, rows);
        return rows;
    }

    /**
     * Throws instead of returning null, so a missing card fails at the lookup with its name in the
     * message.
     */
    private static View row(ContactFragment holder, String name) {
        View row = visit(holder, name, null);
        if (row == null) throw new AssertionError("no row " + name);
        return row;
    }

    /** Scrolls through the list, reading each row while it is laid out; then back to the top. */
    private static View visit(ContactFragment holder, String name, List<String> rows) {
        RecyclerView rv = list(holder);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // RecyclerView keeps view holders only for laid-out positions, so an off-screen row is
            // scrolled to first. The 50 ms idle lets the main looper run the layout pass before
            // the holder is read.
            if (rv.findViewHolderForAdapterPosition(i) == null) rv.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            View item = rv.findViewHolderForAdapterPosition(i).itemView;
            // When a name is given, the scan stops at the first matching row and does not scroll
            // back. The list stays where that row is laid out, so the caller can tap it.
            if (name != null && name.equals(field(item, R.id.tvName))) return item;
            if (rows == null) continue;
            // A row shows its group title only when it is the first of its group, so each title is
            // recorded once, just before that row's name. The seed gives "[特别关注]", the focused
            // card, "[我的收藏]", then the two collected cards.
            if (item.findViewById(R.id.ll_content_title).getVisibility() == View.VISIBLE) rows.add("[" + field(item, R.id.tv_title) + "]");
            rows.add(field(item, R.id.tvName));
        }
        // Only a full scan, or a lookup that found nothing, ends here. Returning to the top keeps
        // later position-based assertions from depending on how far the scan scrolled.
        rv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return null;
    }

    private static String field(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Swipes the row open and taps one of its buttons. */
    private static void swipeTap(View row, int button) {
        swipeOpen(row.findViewById(R.id.sil_item_swipe_root));
        click(row.findViewById(button));
    }

    /** The TextView showing exactly this text under root. */
    static TextView text(View root, String text) {
        // Depth-first search in child order. It returns the first TextView whose whole text equals
        // the argument, or null when none does.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Robolectric's latest popup for the application: the one most recently shown, which is not
     * necessarily still showing.
     */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A request of the user made elsewhere (another device), straight to the server. */
    private static void elsewhere(MainActivity main, String api, String... keyValues) throws Exception {
        // The request body is the saved login token plus the varargs, read as alternating keys and
        // values. With an odd count, the last key has no value and indexing it throws.
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedTools.getInstance(main).onGetString("token"));
        for (int i = 0; i < keyValues.length; i += 2) params.put(keyValues[i], keyValues[i + 1]);
        // A one-element array lets the lambda set a flag it captures as effectively final. The
        // wait ends once the callback runs, whatever the answer was.
        final boolean[] done = new boolean[1];
        new RequestHttpModelImpl().onSendPostHttp(main, Urls.HOST + api, params, data -> done[0] = true);
        waitFor(() -> done[0]);
    }

    /** Touches a letter of the index bar (# A..Z) and lifts the finger. */
    private static void touchLetter(View bar, int index) {
        // The bar is split into 27 equal slots, # then A to Z, and the touch lands in the middle
        // of slot index. For example, index 4 on a 540-pixel bar gives y = 4.5 × 540 / 27 = 90,
        // the centre of D.
        float y = (index + 0.5f) * bar.getHeight() / 27f;
        // Both events share one down time, and the up follows 50 ms later, so the bar receives a
        // complete tap at the same y.
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        awaitAnswers();
    }

    @Test
    public void browseSortedByPinyinWithFocusFirstAndLetterIndex() throws Exception {
        MainActivity main = startMainLoggedIn();
        // Eight hand-entered cards (type 2) added on the server spread the collected group over
        // many initials, so the pinyin order shows once the holder loads.
        for (String name : new String[]{"孙俪", "安琪", "黄磊", "邓超", "白雪", "李娜", "高峰", "陈静"}) {
            elsewhere(main, Urls.addBCInCardList, "name", name, "type", "2");
        }
        ContactFragment holder = openHolder(main);
        // The focused card stays alone under its title. The collected group follows the pinyin of
        // each name (An, Bai, Chen, Deng, Gao, Huang, Li, Sun, Wang, Zhao), not the code-point
        // order of the characters.
        assertEquals(List.of("[特别关注]", "张伟", "[我的收藏]", "安琪", "白雪", "陈静", "邓超", "高峰", "黄磊", "李娜", "孙俪",
                "王芳", "赵敏"), rows(holder));
        RecyclerView rv = list(holder);
        LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
        View bar = holder.getView().findViewById(R.id.ws_sideBar);
        // The rows show their group titles; over the list only the title of the group scrolled under the top.
        assertEquals(Collections.emptyList(), drawnTexts(rv));
        // Adapter position 0 is the focused card and positions 1 to 3 are A, B and C, so touching
        // D puts position 4 first on screen.
        touchLetter(bar, 4); // D
        assertEquals(4, manager.findFirstVisibleItemPosition());
        assertEquals("邓超", field(rv.findViewHolderForAdapterPosition(4).itemView, R.id.tvName));
        // Once a collected row sits under the top, the list draws that group's floating title
        // itself.
        assertEquals(List.of("我的收藏"), drawnTexts(rv));
        touchLetter(bar, 0); // # = 特别关注
        assertEquals(0, manager.findFirstVisibleItemPosition());
        // No card's pinyin starts with Q, so this touch leaves the scroll position where the #
        // touch put it.
        touchLetter(bar, 17); // Q: no one, the list stays
        assertEquals(0, manager.findFirstVisibleItemPosition());
    }

    /** The plain strings the list draws itself (its rows' texts are drawn by their TextViews). */
    private static List<String> drawnTexts(RecyclerView rv) {
        List<String> drawn = new ArrayList<>();
        // The Canvas subclass records the strings passed to this drawText overload and draws
        // nothing for them. The bitmap only gives the canvas the list's size.
        rv.draw(new Canvas(Bitmap.createBitmap(rv.getWidth(), rv.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        return drawn;
    }

    private static List<String> search(ContactFragment holder, String key) {
        // Setting the text triggers the list's filtering, and awaitAnswers lets any server work it
        // started finish before the rows are read.
        type(holder.getView(), R.id.et_search, key);
        awaitAnswers();
        return rows(holder);
    }

    @Test
    public void liveSearchByChineseInitialsAndFullPinyin() throws Exception {
        ContactFragment holder = openHolder(startMainLoggedIn());
        // A key can match the characters, uppercase initials, a single initial (z matches a
        // focused card and a collected one), or a full pinyin syllable anywhere in the name.
        assertEquals(List.of("[我的收藏]", "王芳"), search(holder, "王"));
        assertEquals(List.of("[特别关注]", "张伟"), search(holder, "ZW"));
        assertEquals(List.of("[特别关注]", "张伟", "[我的收藏]", "赵敏"), search(holder, "z"));
        assertEquals(List.of("[我的收藏]", "赵敏"), search(holder, "zhao"));
        assertEquals(List.of("[我的收藏]", "王芳"), search(holder, "fang"));
        // The matched part of the name, 芳, is in the highlight colour.
        Spanned name = (Spanned) ((TextView) row(holder, "王芳").findViewById(R.id.tvName)).getText();
        // The name carries more than one colour span, and index 1 is the one for the match.
        ForegroundColorSpan match = name.getSpans(0, name.length(), ForegroundColorSpan.class)[1];
        assertEquals(0xFF27B6E2, match.getForegroundColor());
        // Start 1 and end 2: only the second character, the one "fang" matched, is coloured.
        assertEquals(List.of(1, 2), List.of(name.getSpanStart(match), name.getSpanEnd(match)));

        // A key that matches nothing empties the list and shows the no-data layout. Clearing the
        // key afterwards brings back the full seed.
        assertEquals(Collections.emptyList(), search(holder, "xyz"));
        assertEquals(View.VISIBLE, holder.getView().findViewById(R.id.ll_layout_no_data).getVisibility());
        assertEquals(SEED, search(holder, ""));
    }

    @Test
    public void addACardByHand() throws Exception {
        MainActivity main = startMainLoggedIn();
        ContactFragment holder = openHolder(main);
        // The search bar's add entry opens a popup with three choices. Its first choice pushes the
        // add form as the new top fragment.
        click(holder.getView().findViewById(R.id.ll_search));
        assertEquals("手动输入\n拍照识别\n取消\n", visibleTexts(popup().getContentView()));
        click(text(popup().getContentView(), "手动输入"));
        View form = top(main).getView();
        assertEquals("添加名片", field(form, R.id.tv_title));
        type(form, R.id.et_userName, "陈静");
        type(form, R.id.et_mobile, "13911112222");
        type(form, R.id.et_companyName, "杭州青禾文化有限公司");
        type(form, R.id.et_duty, "编辑");
        click(form.findViewById(R.id.tv_submit_card));
        // The toast shows that the save finished; only after it has the form popped back to the
        // holder.
        waitFor(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(top(main) instanceof ContactFragment);
        // Four cards: the three seeded ones plus the new one, placed by its pinyin (Chen) ahead of
        // the other collected cards.
        loaded(holder, 4);
        assertEquals(List.of("[特别关注]", "张伟", "[我的收藏]", "陈静", "王芳", "赵敏"), rows(holder));
        assertEquals("编辑", field(row(holder, "陈静"), R.id.tv_duty));
        assertEquals("杭州青禾文化有限公司", field(row(holder, "陈静"), R.id.tv_companyName));
    }

    /** A photo of a card: a PNG holding a QR code with the card as a vCard. */
    private static File cardPhoto(MainActivity main, String vcard) throws Exception {
        // ZXing encodes the vCard with the UTF-8 character set so the Chinese fields survive. The
        // 400×400 matrix is then copied pixel by pixel: index i gives x = i % 400 and y = i / 400,
        // with set modules black and the rest white.
        BitMatrix matrix = new QRCodeWriter().encode(vcard, BarcodeFormat.QR_CODE, 400, 400,
                Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 400 * 400; i++) {
            image.setRGB(i % 400, i / 400, matrix.get(i % 400, i / 400) ? 0 : 0xFFFFFF);
        }
        // The file goes into the app's external pictures directory under a fixed name, so a second
        // call in the same test overwrites the first.
        File file = new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "card_1.png");
        ImageIO.write(image, "png", file);
        return file;
    }

    @Test
    public void addACardByPhotographingIt() throws Exception {
        MainActivity main = startMainLoggedIn();
        // Granting both permissions up front keeps the scan page from asking for them at runtime.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ContactFragment holder = openHolder(main);
        click(holder.getView().findViewById(R.id.ll_search));
        click(text(popup().getContentView(), "拍照识别"));
        // The scan page hosts the card camera as a tagged fragment, so the camera is found by its
        // tag rather than as the top fragment.
        assertEquals("名片", field(main.getSupportFragmentManager().findFragmentByTag(ScanFragment.TAG).getView(), R.id.tv_title));
        BusinessCardCameraFragment camera = (BusinessCardCameraFragment) main.getSupportFragmentManager()
                .findFragmentByTag(BusinessCardCameraFragment.TAG);
        // No camera here: the shutter can't take a picture.
        click(camera.getView().findViewById(R.id.iv_camera));
        assertEquals("无法打开相机", ShadowToast.getTextOfLatestToast());

        // What the camera hands over: the saved photo.
        camera.onSuccess(cardPhoto(main, "BEGIN:VCARD\nVERSION:3.0\nFN:刘洋\nTITLE:产品经理\nORG:上海云图科技有限公司\n"
                + "TEL:13912345678\nEMAIL:liuyang@yuntu.example\nADR:上海市浦东新区世纪大道88号\nEND:VCARD").getAbsolutePath());
        // The result page loads the photo asynchronously; once that is done, its image view holds
        // a BitmapDrawable.
        awaitAnswers();
        View result = top(main).getView();
        assertTrue(top(main) instanceof ScanCameraResultFragment);
        assertTrue(((ImageView) result.findViewById(R.id.iv_camera_result)).getDrawable() instanceof BitmapDrawable);
        // Recognition reads the QR code and opens the add form, filled from the vCard's FN, TITLE,
        // ORG, TEL, EMAIL and ADR fields. The loop below reads them back in the form's order.
        click(result.findViewById(R.id.tv_start_recognize));
        waitFor(() -> top(main) instanceof ContactEditFragment);
        View form = top(main).getView();
        List<String> filled = new ArrayList<>();
        for (int id : new int[]{R.id.tv_title, R.id.et_userName, R.id.et_duty, R.id.et_companyName, R.id.et_mobile,
                R.id.et_email, R.id.tv_address}) {
            filled.add(field(form, id));
        }
        assertEquals(List.of("添加名片", "刘洋", "产品经理", "上海云图科技有限公司", "13912345678", "liuyang@yuntu.example",
                "上海市浦东新区世纪大道88号"), filled);
        // The form's background templates have arrived before it is left.
        awaitAnswers();

        // Saving returns to the result page, not to the holder. Its back button then leads to the
        // holder, which reloads with four cards.
        click(form.findViewById(R.id.tv_submit_card));
        waitFor(() -> top(main) instanceof ScanCameraResultFragment);
        click(top(main).getView().findViewById(R.id.ll_back));
        loaded(holder, 4);
        assertEquals(List.of("[特别关注]", "张伟", "[我的收藏]", "刘洋", "王芳", "赵敏"), rows(holder));
    }

    @Test
    public void editCollectedAndHandEnteredCards() throws Exception {
        MainActivity main = startMainLoggedIn();
        ContactFragment holder = openHolder(main);
        // 张伟 was collected (type 1): the full form, filled from the card's details.
        swipeTap(row(holder, "张伟"), R.id.ll_contacts_edit);
        View form = top(main).getView();
        assertEquals("编辑名片", field(form, R.id.tv_title));
        // The form fills its fields from a request, so the name is awaited before the duty is
        // read.
        waitFor(() -> field(form, R.id.et_userName).equals("张伟"));
        assertEquals("技术总监", field(form, R.id.et_duty));
        type(form, R.id.et_duty, "首席技术官");
        click(form.findViewById(R.id.tv_submit_card));
        waitFor(() -> top(main) instanceof ContactFragment);
        // Still three cards: the edit replaces the card in place and adds none.
        loaded(holder, 3);
        assertEquals("首席技术官", field(row(holder, "张伟"), R.id.tv_duty));

        // 王芳 was entered by hand (type 2): the short form for another's card.
        swipeTap(row(holder, "王芳"), R.id.ll_contacts_edit);
        View other = top(main).getView();
        // A hand-entered card gets the other-card section, which has its own name and company
        // fields.
        assertEquals(View.VISIBLE, other.findViewById(R.id.ll_edit_othercard).getVisibility());
        assertEquals("王芳", field(other, R.id.et_other_name));
        assertEquals("广州华南贸易有限公司", field(other, R.id.et_other_companyName));
        type(other, R.id.et_other_companyName, "广州华南国际贸易有限公司");
        click(other.findViewById(R.id.tv_submit_card));
        waitFor(() -> top(main) instanceof ContactFragment);
        loaded(holder, 3);
        assertEquals("广州华南国际贸易有限公司", field(row(holder, "王芳"), R.id.tv_companyName));
        // The duty is not edited on this short form and keeps its earlier value, so saving changed
        // only the company.
        assertEquals("采购经理", field(row(holder, "王芳"), R.id.tv_duty));
    }

    @Test
    public void deleteACardAfterConfirming() throws Exception {
        MainActivity main = startMainLoggedIn();
        ContactFragment holder = openHolder(main);
        swipeTap(row(holder, "王芳"), R.id.ll_contacts_delete);
        // The dialog names the card being deleted. Cancelling with the negative button leaves
        // every row as seeded.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定要删除 王芳 的名片吗？", shadowOf(confirm).getMessage().toString());
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(SEED, rows(holder));

        swipeTap(row(holder, "王芳"), R.id.ll_contacts_delete);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The row leaves the list without the holder being reopened.
        assertEquals(List.of("[特别关注]", "张伟", "[我的收藏]", "赵敏"), rows(holder));
        // Nor does the search find it.
        assertEquals(Collections.emptyList(), search(holder, "王"));
        // Opened again, the list comes from the server: gone there too.
        click(holder.getView().findViewById(R.id.ll_back));
        assertEquals(List.of("[特别关注]", "张伟", "[我的收藏]", "赵敏"), rows(openHolder(main)));
    }

    @Test
    public void aSearchClearedWhileADeleteIsPendingKeepsTheOtherCards() throws Exception {
        ContactFragment holder = openHolder(startMainLoggedIn());
        assertEquals(List.of("[特别关注]", "张伟", "[我的收藏]", "赵敏"), search(holder, "z"));
        swipeTap(row(holder, "赵敏"), R.id.ll_contacts_delete);
        // The server answers one request at a time under its own lock: while it is held, the
        // search is cleared before the delete is answered.
        synchronized (server) {
            // performClick and idle are used instead of click, so nothing waits for the server.
            // The delete is sent but stays unanswered while this block holds the lock.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The search is cleared while the delete is still pending. Afterwards the full list
            // must lack only the deleted card, with the card the filter had hidden back in place.
            type(holder.getView(), R.id.et_search, "");
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("[特别关注]", "张伟", "[我的收藏]", "王芳"), rows(holder));
    }

    @Test
    public void markAndUnmarkSpecialFocusFromTheList() throws Exception {
        MainActivity main = startMainLoggedIn();
        ContactFragment holder = openHolder(main);
        // A card outside the focus group offers 置顶. Tapping it moves the card into that group,
        // ahead of the card already there by pinyin, and the label switches to 取消置顶.
        assertEquals("置顶", field(row(holder, "王芳"), R.id.tv_stick_text));
        swipeTap(row(holder, "王芳"), R.id.ll_contacts_stick);
        waitFor(() -> rows(holder).equals(List.of("[特别关注]", "王芳", "张伟", "[我的收藏]", "赵敏")));
        assertEquals("取消置顶", field(row(holder, "王芳"), R.id.tv_stick_text));
        // Unpinning the seeded focus card moves it back into the collected group, at its pinyin
        // place.
        swipeTap(row(holder, "张伟"), R.id.ll_contacts_stick);
        waitFor(() -> rows(holder).equals(List.of("[特别关注]", "王芳", "[我的收藏]", "张伟", "赵敏")));

        click(holder.getView().findViewById(R.id.ll_back));
        // Reopening the holder reloads from the server, which shows the new order was stored
        // there.
        assertEquals(List.of("[特别关注]", "王芳", "[我的收藏]", "张伟", "赵敏"), rows(openHolder(main)));
    }

    /** Taps a card in the list: its details page (21), once loaded. */
    private static View details(MainActivity main, ContactFragment holder, String name) {
        // Taps the row's content area, not its swipe buttons. The details page fetches the card,
        // so the name is awaited before the page is returned.
        click(row(holder, name).findViewById(R.id.ll_layout));
        assertTrue(top(main) instanceof ContactDetailsFragment);
        View page = top(main).getView();
        waitFor(() -> name.equals(field(page, R.id.tv_userName)));
        return page;
    }

    @Test
    public void focusBoxOnTheDetailsPageAndItsRevertOnRefusal() throws Exception {
        MainActivity main = startMainLoggedIn();
        ContactFragment holder = openHolder(main);
        View page = details(main, holder, "王芳");
        CheckBox focus = page.findViewById(R.id.cb_check_focus);
        assertFalse(focus.isChecked());
        // Checking the box sends the change, and a toast confirms it.
        click(focus);
        waitFor(() -> "已设为特别关注".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(focus.isChecked());
        click(page.findViewById(R.id.ll_back));
        loaded(holder, 3);
        // Back in the list, the card now sits in the focus group, sorted by pinyin ahead of the
        // other focused card.
        assertEquals(List.of("[特别关注]", "王芳", "张伟", "[我的收藏]", "赵敏"), rows(holder));

        // Removed from the holder elsewhere meanwhile: the server refuses and the box goes back.
        CheckBox box = details(main, holder, "张伟").findViewById(R.id.cb_check_focus);
        assertTrue(box.isChecked());
        // Deletes the card directly on the server, so the app still shows it while the server no
        // longer holds it.
        elsewhere(main, Urls.DELETE_BUSNESS + "/7");
        // The toast record is reset so the count below covers only what this tap causes.
        ShadowToast.reset();
        box.performClick();
        // The box flips at once, before the server has answered.
        assertFalse(box.isChecked());
        waitFor(() -> "请先收藏该名片".equals(ShadowToast.getTextOfLatestToast()));
        awaitAnswers();
        // Put back once, without sending the restored value again.
        assertTrue(box.isChecked());
        // Only one toast: putting the box back did not send a second request.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void detailsPageWithItsActions() throws Exception {
        MainActivity main = startMainLoggedIn();
        ContactFragment holder = openHolder(main);
        // 分享 tapped before the card has arrived does nothing
        View page;
        // Holding the server lock keeps the card's details unanswered, so the share tap lands on a
        // page with no card yet.
        synchronized (server) {
            row(holder, "张伟").findViewById(R.id.ll_layout).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            page = top(main).getView();
            page.findViewById(R.id.ll_share_card).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitFor(() -> "张伟".equals(field(page, R.id.tv_userName)));
        assertEquals("张伟名片,敬请惠存", field(page, R.id.tv_title));
        String texts = visibleTexts(page);
        // the card has no official account, mini program or app: none of their rows shows
        assertFalse(texts, texts.matches("(?s).*(公众号|小程序|APP下载).*"));
        assertTrue(texts, texts.contains("张伟\n技术总监\n13700000002\nzhangwei@yunfan.example\n北京市海淀区中关村大街1号\n"
                + "北京云帆网络有限公司\n"));
        assertTrue(((CheckBox) page.findViewById(R.id.cb_check_focus)).isChecked());
        // Website rows are for VIP viewers only: the seed user has level 0.
        assertFalse(texts.contains("云帆官网"));

        // Tapping the number opens a popup of actions. 拨号 starts an ACTION_DIAL intent with a tel:
        // URI, which only opens the dialer and places no call.
        click(text(page, "13700000002"));
        assertEquals("拨号\n复制\n添加手机通讯录\n取消\n", visibleTexts(popup().getContentView()));
        click(text(popup().getContentView(), "拨号"));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000002", dial.getData().toString());

        // Share: the QR code of the card's page.
        click(page.findViewById(R.id.ll_share_card));
        View share = popup().getContentView();
        assertTrue(visibleTexts(share).contains("张伟\n技术总监\n北京云帆网络有限公司\n"));
        // Decoding the QR bitmap in the share popup gives the address of the card's detail page,
        // carrying the card's id.
        assertEquals("https://www.cardshare.example/home/b_card_detail?id=5", ToolboxTest.decode(
                ((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_code)).getDrawable()).getBitmap()));
        click(share.findViewById(R.id.ll_share_wechat));
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        click(share.findViewById(R.id.tv_cancel));

        // A VIP viewer (level stored at login) sees the website rows; one opens its page.
        click(page.findViewById(R.id.ll_back));
        loaded(holder, 3);
        // Raising the stored level to 1 before reopening lets the details page show the website
        // rows. Tapping one pushes a WebFragment with the site's address in its "url" argument.
        SharedTools.getInstance(main).onPutData("business_card_vip_level", 1);
        click(text(details(main, holder, "张伟"), "云帆官网"));
        assertTrue(top(main) instanceof WebFragment);
        assertEquals("http://www.yunfan.example", top(main).getArguments().getString("url"));
    }

    @Test
    public void aCustomCardOpensItsWebPage() throws Exception {
        MainActivity main = startMainLoggedIn();
        // The format-3 seed card opens a web page when tapped, instead of the details page.
        click(row(openHolder(main), "赵敏").findViewById(R.id.ll_layout));
        WebFragment web = (WebFragment) top(main);
        assertEquals("https://www.appserver.example/home/myCard/6", web.getArguments().getString("url"));
        ParamsBean params = (ParamsBean) web.getArguments().getSerializable("data");
        // The ParamsBean handed to the page carries type 1, the card id as a string, and an
        // unchecked focus flag.
        assertEquals(List.of(1, "8", false), List.of(params.getType(), params.getId(), params.isFocus()));
        View page = web.getView();
        assertEquals("https://www.appserver.example/home/myCard/6",
                shadowOf((WebView) page.findViewById(R.id.wv_WebView)).getLastLoadedUrl());
        // On this page the share entry shows and the collect entry is gone.
        assertEquals(List.of(View.VISIBLE, View.GONE), List.of(page.findViewById(R.id.ll_share_card).getVisibility(),
                page.findViewById(R.id.ll_collect_card).getVisibility()));
        assertFalse(((CheckBox) page.findViewById(R.id.cb_check_focus)).isChecked());
    }

    @Test
    public void withoutATokenTheHolderAndRecognitionAskForLogin() throws Exception {
        // Started without login, so there is no stored token and the holder entry leads to the
        // login page.
        MainActivity main = startMain();
        click(((ViewGroup) main.findViewById(R.id.rg_menu)).getChildAt(4));
        click(main.findViewById(R.id.ll_my_contact));
        assertTrue(top(main) instanceof LoginFragment);

        // Opens the recognition page directly with a photo path. Starting recognition without a
        // token then asks for login instead of reading the code.
        openPage(34, cardPhoto(main, "BEGIN:VCARD\nFN:刘洋\nEND:VCARD").getAbsolutePath());
        click(top(main).getView().findViewById(R.id.tv_start_recognize));
        assertTrue(top(main) instanceof LoginFragment);
    }
}
