/*
 * Robolectric tests for the pub channel's pages, which is the channel used when none is stored.
 * They cover the pair page with its first-open tips dialog, the permissions dialog, the scan panel
 * and the ACL disconnect; the control panel sending the user id and opening its entries; the web
 * page relaying commands between its JavaScript interface and the speaker; and the album page's
 * file input. The static helpers openEachEntry and albumFileInput, along with the Chooser params,
 * are also called from MytTest, so a change to them affects both channels.
 */
package com.mimeren.speaker.assistant.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimeren.speaker.assistant.R;
import com.mimeren.speaker.assistant.SpeakerTestBase;
import com.mimeren.speaker.assistant.pages.agreement.AgreementActivity;
import com.mimeren.speaker.assistant.pages.pub.control.ControlPanelActivity;
import com.mimeren.speaker.assistant.pages.pub.pair.DevicePairActivity;
import com.mimeren.speaker.assistant.pages.pub.web.album.AlbumWebControlPanelActivity;
import com.mimeren.speaker.assistant.pages.pub.web.basic.BasicWebControlPanelActivity;
import com.mimeren.speaker.assistant.util.ble.BLEManager;
import com.mimeren.speaker.assistant.util.preference.DataSaveUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PubTest extends SpeakerTestBase {

    /** Clicks each row of a control panel's list and returns the pages it opened, in order. */
    static List<String> openEachEntry(Activity panel) {
        // Measuring and laying out the list makes the RecyclerView create its row views; without
        // this pass it has no children and the returned list would be empty.
        RecyclerView list = panel.findViewById(R.id.rv_control_panel);
        // A 1080 by 5000 pixel area is tall enough for every row to be laid out, so getChildCount
        // covers all entries.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).performClick();
            // getNextStartedActivity consumes the started intent, so each click's page is read
            // before the next click.
            opened.add(className(shadowOf(panel).getNextStartedActivity()));
        }
        return opened;
    }

    @Test
    public void pairPageTipsPermissionsAndTheConnectedSpeaker() {
        // first open: the tips dialog; its link opens the agreement page, agree stores the flag
        DevicePairActivity page = start(DevicePairActivity.class, new Intent());
        // The first-open flag starts true, so this first start shows the tips dialog.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message);
        Spanned text = (Spanned) message.getText();
        // The first clickable span in the tips message opens the agreement page.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(message);
        Intent agreement = shadowOf(page).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), className(agreement));
        AgreementActivity agreementPage = start(AgreementActivity.class, agreement);
        assertEquals(app.getString(R.string.agreement_content), ((TextView) agreementPage.findViewById(R.id.agreement_content)).getText().toString());
        // Agreeing in the agreement page's dialog clears the first-open flag.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        assertFalse(DataSaveUtil.getFirstOpen(app));

        // missing permissions: the permissions dialog, then PermissionX's request
        page = start(DevicePairActivity.class, new Intent());
        TextView dialogMessage = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message);
        assertEquals(app.getString(R.string.permissions_tips1), dialogMessage.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        // Letting the looper run once lets the posted permission request go out before it is
        // checked.
        idle(0);
        assertTrue(shadowOf(page).getLastRequestedPermission().requestedPermissions.length > 0);

        // with them and no speaker: the scan panel, a toast and a scan
        grantPermissions();
        // With permissions granted and no speaker, the page shows the scan panel, hides the device
        // row, toasts, and registers exactly one scan callback.
        page = start(DevicePairActivity.class, new Intent());
        assertEquals(View.VISIBLE, page.cl_device_scan.getVisibility());
        assertEquals(View.GONE, page.cl_device_item.getVisibility());
        assertEquals(app.getString(R.string.not_connected_prompt), ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().size());

        // a connected speaker: its name and MAC in the row; a tap opens the link and the panel
        BluetoothDevice speaker = connectedSpeaker();
        // Refresh checks again for a connected speaker and fills the row with its name and MAC.
        page.btn_refresh.performClick();
        assertEquals(View.VISIBLE, page.cl_device_item.getVisibility());
        assertEquals(NAME, page.tv_item_title.getText().toString());
        assertEquals(MAC, page.tv_sub_title.getText().toString());
        page.cl_device_item.performClick();
        // Tapping the row opens exactly one GATT link and then opens the pub control panel.
        assertEquals(1, shadowOf(speaker).getBluetoothGatts().size());
        assertEquals(ControlPanelActivity.class.getName(), className(shadowOf(page).getNextStartedActivity()));

        // an ACL disconnect of the shown speaker brings back the scan panel
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, speaker));
        // Letting the looper run delivers the broadcast, and the receiver swaps the row back for
        // the scan panel.
        idle(0);
        assertEquals(View.VISIBLE, page.cl_device_scan.getVisibility());
    }

    @Test
    public void pairPageKeepsOneReceiverUntilItCloses() {
        // Runs the page through a stop and restart and then a destroy; afterwards no receiver for
        // ACL disconnects is left, so each registration made along the way was undone.
        ActivityController<DevicePairActivity> controller = Robolectric.buildActivity(DevicePairActivity.class).setup();
        controller.pause().stop().restart().resume().pause().stop().destroy();
        assertEquals(List.of(), shadowOf(app).getReceiversForIntent(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED)));
    }

    @Test
    public void controlPanelSendsTheUserIdAndOpensThePubPages() {
        grantPermissions();
        BluetoothDevice speaker = connectedSpeaker();
        // The link is opened here before the panel starts, and the panel's subtitle then names the
        // connected speaker.
        BLEManager.getInstance(app).connectDeviceByBluetoothGatt(speaker);
        ControlPanelActivity panel = start(ControlPanelActivity.class, new Intent());
        assertEquals(app.getString(R.string.connected_devices, NAME), panel.tv_sub_title.getText().toString());
        idle(500);
        // The speaker accepts the link only after the panel has idled for 500 ms, and the user id
        // command still goes out exactly once.
        speakerAcceptsLink(speaker, PUB_SERVICE);
        assertEquals(json(List.of("{\"key\":\"sender_unicode_set\",\"value\":\"" + DataSaveUtil.getAppUUID(app) + "\"}")), json(writes));
        // 36 is the length of a UUID string: 32 hex digits and 4 dashes.
        assertEquals(36, DataSaveUtil.getAppUUID(app).length());

        // The pub panel lists six pages in this order, ending with the time setting page.
        assertEquals(List.of(
                "com.mimeren.speaker.assistant.pages.pub.web.basic.BasicWebControlPanelActivity",
                "com.mimeren.speaker.assistant.pages.pub.web.bg.BgWebControlPanelActivity",
                "com.mimeren.speaker.assistant.pages.pub.web.font.FontWebControlPanelActivity",
                "com.mimeren.speaker.assistant.pages.pub.web.album.AlbumWebControlPanelActivity",
                "com.mimeren.speaker.assistant.pages.pub.web.clock.ClockWebControlPanelActivity",
                "com.mimeren.speaker.assistant.pages.pub.web.time.TimeSettingWebControlPaneActivity"), openEachEntry(panel));

        panel.findViewById(R.id.agreement_title).performClick();
        assertEquals(AgreementActivity.class.getName(), className(shadowOf(panel).getNextStartedActivity()));
        panel.findViewById(R.id.ib_back).performClick();
        Intent back = shadowOf(panel).getNextStartedActivity();
        assertEquals(DevicePairActivity.class.getName(), className(back));
        // Back reopens the pair page with FLAG_ACTIVITY_CLEAR_TOP, so a pair page already in the
        // task is brought forward and the pages above it are closed.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // the 10 s check finds the link lost
        ShadowConnectionState.state = BluetoothAdapter.STATE_DISCONNECTED;
        // Ten seconds of looper time cover the panel's periodic check; with the state set to
        // disconnected, the check reopens the pair page.
        idle(10000);
        assertEquals(DevicePairActivity.class.getName(), className(shadowOf(panel).getNextStartedActivity()));
    }

    @Test
    public void webPageRelaysCommandsBetweenPageAndSpeaker() {
        BluetoothGatt gatt = linkedSpeaker(PUB_SERVICE);
        DataSaveUtil.setAppUUID("user-1", app);
        BasicWebControlPanelActivity page = start(BasicWebControlPanelActivity.class, new Intent());
        // The object registered under the JavaScript name "Android" is the page itself, so the
        // calls below take the same path that page scripts use.
        BasicWebControlPanelActivity android = (BasicWebControlPanelActivity) shadowOf(page.mWebView).getJavascriptInterface("Android");

        // device_mac_get is answered straight back to the page with the speaker's MAC.
        android.sendDataToBluetoothDevice("[{\"key\":\"device_mac_get\",\"value\":\"\"}]");
        idle(100);
        assertEquals(json("{\"key\":\"device_mac_return\",\"value\":\"" + MAC + "\"}"), pageGot(page.mWebView));
        // sender_unicode_get is answered with the stored user id, "user-1" here.
        android.sendDataToBluetoothDevice("[{\"key\":\"sender_unicode_get\",\"value\":\"\"}]");
        idle(100);
        assertEquals(json("{\"key\":\"sender_unicode_return\",\"value\":\"user-1\"}"), pageGot(page.mWebView));
        // Each object in the array goes out as a separate write, and the null call adds none, so
        // writes holds exactly these two.
        android.sendDataToBluetoothDevice("[{\"key\":\"btm_volume_set\",\"value\":30},{\"key\":\"btm_screen_set\",\"value\":1}]");
        android.sendDataToBluetoothDevice(null);
        idle(200);
        assertEquals(json(List.of("{\"key\":\"btm_volume_set\",\"value\":30}", "{\"key\":\"btm_screen_set\",\"value\":1}")), json(writes));

        // A notification from the speaker reaches the page unchanged.
        notifyFromSpeaker(gatt, "{\"key\":\"btm_volume_return\",\"value\":30}");
        assertEquals(json("{\"key\":\"btm_volume_return\",\"value\":30}"), pageGot(page.mWebView));

        ShadowConnectionState.state = BluetoothAdapter.STATE_DISCONNECTED;
        // Once the connection state reads disconnected, a command opens the pair page and is not
        // written, so writes stays at 2.
        android.sendDataToBluetoothDevice("[{\"key\":\"btm_volume_set\",\"value\":31}]");
        idle(100);
        assertEquals(DevicePairActivity.class.getName(), className(shadowOf(page).getNextStartedActivity()));
        assertEquals(2, writes.size());
    }

    /**
     * File chooser params for the test: the mode is always multiple, the accept types hold the one
     * given type, and capture follows the flag; every other getter returns null.
     */
    static class Chooser extends WebChromeClient.FileChooserParams {
        final boolean capture;
        final String type;

        Chooser(boolean capture, String type) {
            this.capture = capture;
            this.type = type;
        }

        @Override public int getMode() { return MODE_OPEN_MULTIPLE; }
        @Override public String[] getAcceptTypes() { return new String[]{type}; }
        @Override public boolean isCaptureEnabled() { return capture; }
        @Override public CharSequence getTitle() { return null; }
        @Override public String getFilenameHint() { return null; }
        @Override public Intent createIntent() { return null; }
    }

    /**
     * Plays the album page's file input: the gallery (two pictures, then a cancel), the recorder,
     * the camera, and an older WebView's camera input; the cameras return no URI.
     */
    static void albumFileInput(Activity album, WebView webView) throws Exception {
        // answers collects each Uri[] passed to the callback, so index 0 is the gallery pick, 1
        // the cancel and 2 the camera.
        WebChromeClient client = shadowOf(webView).getWebChromeClient();
        List<Uri[]> answers = new ArrayList<>();
        ValueCallback<Uri[]> callback = answers::add;

        // Without capture, an image request opens a chooser that wraps a GET_CONTENT intent.
        client.onShowFileChooser(webView, callback, new Chooser(false, "image/*"));
        Intent gallery = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        Intent pick = gallery.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The result carries media/1 as its data and a clip of media/1 and media/2; the answer has
        // 2 URIs with media/2 second, so it is built from the clip items and not from the data
        // plus the clip, which would give 3.
        Intent picked = new Intent().setData(Uri.parse("content://media/1"));
        ClipData clip = ClipData.newRawUri("", Uri.parse("content://media/1"));
        clip.addItem(new ClipData.Item(Uri.parse("content://media/2")));
        picked.setClipData(clip);
        shadowOf(album).receiveResult(gallery, Activity.RESULT_OK, picked);
        assertEquals(2, answers.get(0).length);
        assertEquals(Uri.parse("content://media/2"), answers.get(0)[1]);

        client.onShowFileChooser(webView, callback, new Chooser(false, "image/*"));
        // A cancelled pick answers with an empty array, not null.
        shadowOf(album).receiveResult(shadowOf(album).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, answers.get(1).length);

        // With capture, a video type opens the video recorder and an image type opens the camera.
        client.onShowFileChooser(webView, callback, new Chooser(true, "video/*"));
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, shadowOf(album).getNextStartedActivityForResult().intent.getAction());
        client.onShowFileChooser(webView, callback, new Chooser(true, "image/*"));
        Intent camera = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera is given a content URI from the app's fileProvider to write into.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".fileProvider", output.getAuthority());
        // The camera's result has no data, so the answer is the output URI the camera was given.
        shadowOf(album).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertEquals(List.of(output), List.of(answers.get(2)));

        // The older WebView entry point, openFileChooser with one URI callback, is reached by
        // reflection as a public method on the client's class.
        Method legacy = client.getClass().getMethod("openFileChooser", ValueCallback.class, String.class, String.class);
        legacy.setAccessible(true);
        List<Uri> legacyAnswers = new ArrayList<>();
        legacy.invoke(client, (ValueCallback<Uri>) legacyAnswers::add, "image/*", "camera");
        camera = shadowOf(album).getNextStartedActivityForResult().intent;
        // Even with a null result intent, the legacy callback receives the camera's output URI.
        shadowOf(album).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(List.of(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)), legacyAnswers);
    }

    @Test
    public void albumPageAnswersTheFileInput() throws Exception {
        linkedSpeaker(PUB_SERVICE);
        AlbumWebControlPanelActivity album = start(AlbumWebControlPanelActivity.class, new Intent());
        albumFileInput(album, album.mWebView);
    }
}
