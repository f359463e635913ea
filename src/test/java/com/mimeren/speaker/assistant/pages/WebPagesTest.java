/*
 * Walks a table of the web control page classes across the pub, bbs, myt and mw packages. Each
 * activity is started, its WebView's last loaded URL is compared with the expected bundled asset
 * or remote address, its link handling is checked, and its title is compared with the expected
 * text. The three columns of PAGES are the class name after P, the asset path (or the "https:"
 * prefix for album pages), and the title; the mw album page's title is expected to be empty.
 */
package com.mimeren.speaker.assistant.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.mimeren.speaker.assistant.R;
import com.mimeren.speaker.assistant.SpeakerTestBase;

import org.junit.Test;

import java.io.InputStream;

/** Each web page class loads its bundled page (or the album's address) and shows its title. */
public class WebPagesTest extends SpeakerTestBase {
    /**
     * Joined with the first column of a row to give the full class name passed to Class.forName.
     */
    private static final String P = "com.mimeren.speaker.assistant.pages.";

    private static final String[][] PAGES = {
            {"pub.web.basic.BasicWebControlPanelActivity", "basic_control/basic_control.html", "基础控制"},
            {"pub.web.bg.BgWebControlPanelActivity", "background_list/background_list.html", "主题背景"},
            {"pub.web.font.FontWebControlPanelActivity", "font_list/font_list.html", "字体选择"},
            {"pub.web.clock.ClockWebControlPanelActivity", "clock_selection/clock_selection.html", "时钟选择"},
            {"pub.web.time.TimeSettingWebControlPaneActivity", "time_setting/time_setting.html", "时间设置"},
            {"pub.web.album.AlbumWebControlPanelActivity", "https:", "电子相册"},
            {"bbs.web.basic.BasicWebControlPanelActivity", "basic_control/basic_control.html", "基础控制"},
            {"bbs.web.bg.BgWebControlPanelActivity", "background_list/background_list.html", "主题背景"},
            {"bbs.web.font.FontWebControlPanelActivity", "font_list/font_list.html", "字体选择"},
            {"bbs.web.clock.ClockWebControlPanelActivity", "clock_selection/clock_selection.html", "时钟选择"},
            {"bbs.web.time.TimeSettingWebControlPaneActivity", "time_setting/time_setting.html", "时间设置"},
            {"bbs.web.alarm.AlarmClockWebControlPaneActivity", "alarm_clock/alarm_clock.html", "闹钟设置"},
            {"bbs.web.album.AlbumWebControlPanelActivity", "https:", "电子相册"},
            {"myt.web.basic.BasicWebControlPanelActivity", "basic_control/basic_control.html", "基础控制"},
            {"myt.web.bg.BgWebControlPanelActivity", "background_list/background_list.html", "主题背景"},
            {"myt.web.font.FontWebControlPanelActivity", "font_list/font_list.html", "字体选择"},
            {"myt.web.clock.ClockWebControlPanelActivity", "clock_selection/clock_selection.html", "时钟选择"},
            {"myt.web.healing.HealingWebControlPanelActivity", "white_noise_list/white_noise_list.html", "白噪音"},
            {"myt.web.album.AlbumWebControlPanelActivity", "https:", "电子相册"},
            {"mw.web.album.AlbumWebControlPanelActivity", "https:", ""},
    };

    @Test
    public void eachPageLoadsItsPageAndShowsItsTitle() throws Exception {
        linkedSpeaker(PUB_SERVICE);
        for (String[] page : PAGES) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(P + page[0]);
            Activity activity = start(type, new Intent());
            // On these pages the WebView has the id rv_control_panel, the same id the control
            // panel gives its list.
            WebView webView = activity.findViewById(R.id.rv_control_panel);
            String url = shadowOf(webView).getLastLoadedUrl();
            // the page's own links load in this view, another site's don't
            assertFalse(page[0], shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url + "?next"));
            assertTrue(page[0], shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://elsewhere.example/"));
            // Album rows load a remote address, so only its "https:" prefix is checked.
            if (page[1].startsWith("https:")) {
                assertTrue(page[0], url.startsWith(page[1]));
            } else {
                assertEquals(page[0], "file:///android_asset/" + page[1], url);
                try (InputStream bundled = app.getAssets().open(page[1])) {
                    assertTrue(page[1], bundled.read() > 0);
                }
            }
            assertEquals(page[0], page[2], ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        }
    }
}
