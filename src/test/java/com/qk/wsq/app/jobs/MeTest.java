/*
 * Tests the My tab's user header and the Setting page's avatar upload, nickname edit and cache
 * clearing, each through the UI against the test server. Helpers from AccountTest open the My tab,
 * tap views, press dialog buttons and read the SharedTools storage. Several tests write to that
 * storage first to show that a later server answer replaces it. New accounts from signUp give the
 * avatar and nickname tests a user of their own.
 */
package com.qk.wsq.app.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qk.wsq.app.AppTestBase;
import com.qk.wsq.app.R;
import com.qk.wsq.app.activity.MainActivity;
import com.qk.wsq.app.fragment.user.setting.SettingFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static com.qk.wsq.app.jobs.AccountTest.back;
import static com.qk.wsq.app.jobs.AccountTest.click;
import static com.qk.wsq.app.jobs.AccountTest.dialogButton;
import static com.qk.wsq.app.jobs.AccountTest.idle;
import static com.qk.wsq.app.jobs.AccountTest.myTab;
import static com.qk.wsq.app.jobs.AccountTest.settle;
import static com.qk.wsq.app.jobs.AccountTest.shared;
import static com.qk.wsq.app.jobs.AccountTest.signUp;
import static com.qk.wsq.app.jobs.AccountTest.text;
import static com.qk.wsq.app.jobs.AccountTest.waitToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 27, 30–32: the My tab's user, and the Setting page's avatar, nickname and cache.
 */
public class MeTest extends AppTestBase {

    /** The Setting page, opened by the My tab's 设置. */
    private static SettingFragment openSetting(MainActivity main) {
        // The cast holds only while tapping 设置 pushes the Setting page as the top fragment.
        click(myTab(main).getView(), R.id.ll_setting);
        return (SettingFragment) top(main);
    }

    @Test
    public void job27_myTabShowsTheUserFromGetUserInfo() throws Exception {
        MainActivity main = startMain();
        View my = myTab(main).getView();
        // Logged out, the header shows the login prompts instead of a user.
        assertEquals("请登录", text(my, R.id.tv_user_name));
        assertEquals("立即登录", text(my, R.id.tv_login));

        login(main);
        // What an earlier visit stored: the tab shows it at once and refreshes it from the server.
        shared(main).onPutData("name", "旧名字");
        shared(main).onPutData("avatar", "upload/old.png");
        // Calling myTab again shows the tab, which first reads the stored values and then
        // overwrites them with the getUserInfo answer. The seed user has no avatar, so the stored
        // one ends up empty.
        myTab(main);
        assertEquals("旧名字", text(my, R.id.tv_user_name));
        waitFor(() -> "演示用户".equals(shared(main).onGetString("name")));
        assertEquals("", shared(main).onGetString("avatar"));
        myTab(main);
        assertEquals("演示用户", text(my, R.id.tv_user_name));
        assertEquals("安全退出", text(my, R.id.tv_login));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void job30_changeAvatar() throws Exception {
        MainActivity main = startMain();
        signUp(main, "13812340030", "abc123");
        View v = openSetting(main).getView();
        // With no avatar yet, the upload prompt shows and the head image is hidden.
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_upload_head).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.iv_user_head).getVisibility());

        // Granting read permission lets the gallery choice open the picker without asking first.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(v, R.id.tv_upload_head);
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        ViewGroup items = popup.getContentView().findViewById(R.id.lib_ll_items);
        // The first item of the popup is the gallery; tapping it closes the popup and starts the
        // picker.
        TextView gallery = (TextView) items.getChildAt(0);
        assertEquals("相册", gallery.getText().toString());
        gallery.performClick();
        idle();
        assertFalse(popup.isShowing());

        // The platform's picker answers with the picked photo.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A 200×200 solid blue JPEG is written to the cache and handed back to the page as the
        // picker's result URI.
        File photo = new File(main.getCacheDir(), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitToast("修改成功");
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_user_head).getVisibility());
        String avatar = shared(main).onGetString("avatar");
        assertTrue(avatar, avatar.startsWith("upload/"));

        // The server serves the file the page wrote and sent, and its user answers with it.
        File[] sent = new File(Environment.getExternalStorageDirectory(), "qk100").listFiles();
        assertEquals(1, sent.length);
        try (InputStream in = new URL(server.getBaseUrl() + "/" + avatar).openStream()) {
            assertArrayEquals(Files.readAllBytes(sent[0].toPath()), in.readAllBytes());
        }
        back(main);
        // Clearing the stored avatar and reopening the My tab shows that the server kept the
        // uploaded path.
        shared(main).onPutData("avatar", "");
        myTab(main);
        waitFor(() -> avatar.equals(shared(main).onGetString("avatar")));
    }

    @Test
    public void job31_changeNickname() throws Exception {
        MainActivity main = startMain();
        signUp(main, "13812340031", "abc123");
        View v = openSetting(main).getView();
        assertEquals("用户0031", text(v, R.id.tv_user_name));

        click(v, R.id.tv_user_name);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修改昵称", shadowOf(dialog).getTitle().toString());
        EditText name = (EditText) shadowOf(dialog).getView();
        assertEquals("用户0031", name.getText().toString());
        // A name of only a space is refused with a toast, so blank input counts as empty.
        name.setText(" ");
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        click(v, R.id.tv_user_name);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("小明");
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        waitToast("修改成功");
        assertEquals("小明", text(v, R.id.tv_user_name));
        assertEquals("小明", shared(main).onGetString("name"));

        // The server holds it: the My tab's getUserInfo answers the new name.
        back(main);
        // Clearing the stored name and reopening the My tab shows that the server kept the change.
        shared(main).onPutData("name", "");
        myTab(main);
        waitFor(() -> "小明".equals(shared(main).onGetString("name")));
    }

    @Test
    public void job32_clearCache() throws Exception {
        MainActivity main = startMain();
        // Startup work settles before the 20 KB file is written, so the size the page shows
        // includes it.
        settle();
        File junk = new File(main.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[20 * 1024]);
        }
        View v = openSetting(main).getView();
        String before = text(v, R.id.tv_cache_size);
        assertNotEquals("0K", before);

        click(v, R.id.ll_clear_cache);
        assertEquals("您确定要清理缓存吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Cancelling leaves both the file and the shown size unchanged.
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(junk.exists());
        assertEquals(before, text(v, R.id.tv_cache_size));

        click(v, R.id.ll_clear_cache);
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(junk.exists());
        // Confirming deletes the cache files, and the size reads 0K.
        assertEquals("0K", text(v, R.id.tv_cache_size));
    }
}
