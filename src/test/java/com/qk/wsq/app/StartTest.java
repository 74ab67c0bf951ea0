/*
 * Drives the launch from StartActivity to MainActivity under native graphics, so the screenshots
 * hold drawn pixels. The privacy dialog is taken as the latest shown dialog, then printed and
 * saved. Tapping its OK button must store ISOk as true. The main looper is then advanced by fixed
 * amounts of time, and each next activity is followed through the intent the previous one started.
 * Finally the main window is printed and saved, and the last of the five tabs is checked to
 * switch.
 */
package com.qk.wsq.app;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.wsq.library.utils.SharedTools;
import com.qk.wsq.app.activity.MainActivity;
import com.qk.wsq.app.activity.StartActivity;
import com.qk.wsq.app.activity.WellcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher activity shows the privacy dialog; accepting it leads through
 * WellcomeActivity to MainActivity with its five tabs. Also the README's start command: it writes
 * target/start-privacy.png and target/start-main.png and prints the visible texts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {

    @Test
    public void acceptingPrivacyLeadsToTheFiveTabs() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        View dialogView = privacy.getWindow().getDecorView();
        System.out.println("== privacy dialog ==\n" + visibleTexts(dialogView));
        screenshot(dialogView, "start-privacy");

        dialogView.findViewById(R.id.tv_privacy_ok).performClick();
        assertTrue(SharedTools.getInstance(start).onGetBoolean("ISOk"));
        // Moves the looper clock two seconds, so work posted with a delay runs before follow looks
        // for a started intent; follow fails if none was started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        WellcomeActivity welcome = follow(start, WellcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = follow(welcome, MainActivity.class);
        // The content layout may not exist right after setup, so the looper runs until it does.
        // awaitAnswers then lets the first requests finish before the screenshot.
        waitFor(() -> main.findViewById(R.id.layout_content) != null);
        awaitAnswers();

        View content = main.getWindow().getDecorView();
        System.out.println("== main ==\n" + visibleTexts(content));
        screenshot(content, "start-main");
        RadioGroup tabs = main.findViewById(R.id.rg_menu);
        // Index 4 is the last of the five tabs.
        assertEquals(5, tabs.getChildCount());
        ((RadioButton) tabs.getChildAt(4)).performClick();
        assertTrue(((RadioButton) tabs.getChildAt(4)).isChecked());
    }
}
