/*
 * Exercises the in-app campaign popups on a real FragmentActivity. addCampaign seeds the push
 * server with a one-message campaign, optionally with a PNG the server serves. show() asks the
 * manager to display a campaign and waits until the popup fragment is attached or the listener
 * hears something. The tests then click, touch or let the clock run out on the popup. Events
 * records each OnCampaignClickListener callback as a short string such as "click 11", so the order
 * of callbacks can be asserted. The message's vmode picks the popup: "cp" gives FPCenterPopup,
 * "bb" and "ba" give FPModalStylePopup, and "ps" gives FPPushStylePopup.
 */
package com.belnovex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.belnovex.android.interfaces.OnCampaignClickListener;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class InAppPushTest extends SdkTestSupport {
    /**
     * Kept so a test can recreate the activity as a rotation would.
     */
    ActivityController<FragmentActivity> controller;
    FragmentActivity activity;
    /**
     * One Events per test, so its seen list accumulates across every popup that test shows.
     */
    Events events = new Events();

    @Before
    public void openActivity() {
        // The device is registered before the activity opens, so campaigns and the read and
        // checked marks have a server record to land on.
        register();
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Returns "cIdx/mIdx", the form in which the server keeps read and checked marks. The title
     * holds the entity "&amp;", which the banner test expects to see decoded to "&".
     */
    String addCampaign(String cIdx, String mIdx, String mode, String target, boolean withImage) throws Exception {
        JSONObject message = new JSONObject().put("m_idx", mIdx).put("vmode", mode).put("m_title", "캠핑 &amp; 글램핑")
                .put("m_msg", "주말 특가").put("m_fontcolor", "#112233").put("m_bgcolor", "#FFEEDD");
        if (withImage) {
            // A blank 200 by 100 image is encoded as PNG; server.putImage returns the link that is
            // stored as m_img_link.
            BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            message.put("m_img_link", server.putImage(mIdx + ".png", png.toByteArray()));
        }
        server.addCampaign(APP_KEY, new JSONObject().put("c_idx", cIdx).put("target", target)
                .put("msglist", new JSONArray().put(message)));
        return cIdx + "/" + mIdx;
    }

    <T extends DialogFragment> T show(Class<T> type) {
        // Counting seen beforehand lets the wait also end when the only outcome is a callback such
        // as onFailed, in which case popup() returns null.
        int before = events.seen.size();
        BelnoVexManager.getInstance(activity).showInAppPush(events);
        until(() -> popup(type) != null || events.seen.size() > before);
        return popup(type);
    }

    <T extends DialogFragment> T popup(Class<T> type) {
        // Running the main looper commits pending fragment transactions before the lookup; popups
        // are found by their class's simple name used as the fragment tag.
        shadowOf(Looper.getMainLooper()).idle();
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    void advance(long ms) {
        // Moves the paused main looper's clock forward, which fires delayed posts such as the
        // banner's automatic close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void eachViewModeShowsItsPopupAndNothingToShowFails() throws Exception {
        // Campaigns pile up on the server; closing one with the today button stamps its message
        // for today, so the next show() turns to the next campaign.
        addCampaign("1", "11", "cp", "", true);
        FPCenterPopup center = show(FPCenterPopup.class);
        assertNotNull(center);
        center.getView().findViewById(R.id.btn_today_close).performClick();
        // The today button stamped message "11" and dismissed the popup.
        assertTrue(FPUtility.getInstance().isTimestampedToday("11"));
        assertNull(popup(FPCenterPopup.class));

        addCampaign("2", "21", "bb", "", true);
        FPModalStylePopup modal = show(FPModalStylePopup.class);
        assertNotNull(modal);
        // The "bb" modal's today-close control is a text view, unlike the center popup's button.
        modal.getView().findViewById(R.id.txtv_today_close).performClick();

        addCampaign("3", "31", "ps", "", false);
        assertNotNull(show(FPPushStylePopup.class));
        // The banner opens without any callback, so only the two today-closes were heard.
        assertEquals("[notToday 11, notToday 21]", events.seen.toString());

        // With all three campaigns already used, another request ends in onFailed with "404".
        BelnoVexManager.getInstance(activity).showInAppPush(events);
        until(() -> events.seen.size() == 3);
        assertEquals("failed 404", events.seen.get(2));
    }

    @Test
    public void deftAndTargetAskForTheirOwnCampaigns() throws Exception {
        // The campaign targets the tag "vip", so the default request finds nothing for this
        // untagged device and fails with "404".
        addCampaign("1", "11", "ps", "vip", false);
        BelnoVexManager.getInstance(activity).showInAppPushDeft(events);
        until(() -> !events.seen.isEmpty());
        assertEquals("failed 404", events.seen.get(0));

        call(r -> manager().addTag("vip", r));
        // Once the device carries "vip", the target request shows that campaign.
        BelnoVexManager.getInstance(activity).showInAppPushTarget(events);
        until(() -> popup(FPPushStylePopup.class) != null);
    }

    @Test
    public void centerPopupMarksReadAndReportsEachButton() throws Exception {
        String read = addCampaign("1", "11", "cp", "", true);
        FPCenterPopup popup = show(FPCenterPopup.class);
        // Showing the center popup marks "1/11" read; settle lets that report reach the server.
        settle();
        assertTrue(device().read.contains(read));
        // The image was fetched from the server link into the image view.
        assertNotNull(((ImageView) popup.getView().findViewById(R.id.imgv_image)).getDrawable());
        // a rotation destroys the shown popup after the activity saved its state
        activity = controller.recreate().get();
        // The recreated activity holds no popup, so the one shown before is not restored.
        assertNull(popup(FPCenterPopup.class));

        // Plain close does not stamp the message, so the same campaign can be shown again.
        popup = show(FPCenterPopup.class);
        // btn_close reports onClose with the message's m_idx and dismisses the popup.
        popup.getView().findViewById(R.id.btn_close).performClick();
        assertEquals("close 11", events.seen.get(0));
        assertNull(popup(FPCenterPopup.class));

        popup = show(FPCenterPopup.class);
        // Tapping the image reports onClick, marks "1/11" checked on the server and dismisses the
        // popup.
        popup.getView().findViewById(R.id.imgv_image).performClick();
        settle();
        assertEquals("click 11", events.seen.get(1));
        assertTrue(device().checked.contains(read));
        assertNull(popup(FPCenterPopup.class));

        // the tap recorded the message for today, so it is not shown again
        BelnoVexManager.getInstance(activity).showInAppPush(events);
        // The tap stamped "11" for today, so a fourth request fails with "404".
        until(() -> events.seen.size() == 3);
        assertEquals("failed 404", events.seen.get(2));
    }

    @Test
    public void modalShowsTheButtonBarForBaAndTheTextBarOtherwise() throws Exception {
        String read = addCampaign("1", "11", "ba", "", true);
        FPModalStylePopup popup = show(FPModalStylePopup.class);
        settle();
        assertTrue(device().read.contains(read));
        // The "ba" mode shows the button bar (rlContainer) and hides the text bar (llContainer);
        // "bb" below does the opposite.
        assertEquals(View.VISIBLE, popup.rlContainer.getVisibility());
        assertEquals(View.GONE, popup.llContainer.getVisibility());
        popup.getView().findViewById(R.id.btn_today_close).performClick();
        assertEquals("notToday 11", events.seen.get(0));

        addCampaign("2", "21", "bb", "", true);
        popup = show(FPModalStylePopup.class);
        assertEquals(View.GONE, popup.rlContainer.getVisibility());
        assertEquals(View.VISIBLE, popup.llContainer.getVisibility());
        // In the "bb" layout imgv_close closes the popup and reports onClose.
        popup.getView().findViewById(R.id.imgv_close).performClick();
        assertEquals("close 21", events.seen.get(1));
        assertNull(popup(FPModalStylePopup.class));
    }

    @Test
    public void bannerShowsTheMessageAndClosesByItselfAfterFourSeconds() throws Exception {
        addCampaign("1", "11", "ps", "", true);
        FPPushStylePopup popup = show(FPPushStylePopup.class);
        View view = popup.getView();
        TextView title = view.findViewById(R.id.txtv_title);
        // The entity in m_title is decoded, and m_fontcolor and m_bgcolor colour the title text
        // and the card background.
        assertEquals("캠핑 & 글램핑", title.getText().toString());
        assertEquals("주말 특가", ((TextView) view.findViewById(R.id.txtv_message)).getText().toString());
        assertEquals(Color.parseColor("#112233"), title.getCurrentTextColor());
        assertEquals(Color.parseColor("#FFEEDD"), ((CardView) view.findViewById(R.id.container)).getCardBackgroundColor().getDefaultColor());
        // The image loads asynchronously, so the test waits for the drawable rather than checking
        // at once.
        until(() -> ((ImageView) view.findViewById(R.id.imgv_image)).getDrawable() != null);

        // After 1000 ms the banner is still up; after 5000 ms in total it has closed by itself,
        // and that automatic close calls no listener method.
        advance(1000);
        assertNotNull(popup(FPPushStylePopup.class));
        advance(4000);
        assertNull(popup(FPPushStylePopup.class));
        assertTrue(events.seen.isEmpty());
    }

    @Test
    public void bannerWithoutImageHidesIt() throws Exception {
        addCampaign("1", "11", "ps", "", false);
        FPPushStylePopup popup = show(FPPushStylePopup.class);
        // Without m_img_link the image view is set to GONE.
        assertEquals(View.GONE, popup.getView().findViewById(R.id.imgv_image).getVisibility());
    }

    @Test
    public void bannerTapReportsTheCheckAndSwipeOrBackOnlyClose() throws Exception {
        String checked = addCampaign("1", "11", "ps", "", false);
        FPPushStylePopup popup = show(FPPushStylePopup.class);
        // Down and up at the same y of 100 count as a tap: onClick fires, "1/11" is checked on the
        // server and the banner is gone once 500 ms pass.
        touch(popup, MotionEvent.ACTION_DOWN, 100);
        touch(popup, MotionEvent.ACTION_UP, 100);
        settle();
        assertEquals("click 11", events.seen.get(0));
        assertTrue(device().checked.contains(checked));
        advance(500);
        assertNull(popup(FPPushStylePopup.class));

        addCampaign("2", "21", "ps", "", false);
        popup = show(FPPushStylePopup.class);
        // Down at y 300 then a move to y 0 is an upward drag of 300 px, which closes the banner
        // without any callback, so seen keeps its single entry.
        touch(popup, MotionEvent.ACTION_DOWN, 300);
        touch(popup, MotionEvent.ACTION_MOVE, 0);
        touch(popup, MotionEvent.ACTION_UP, 0);
        advance(500);
        assertNull(popup(FPPushStylePopup.class));
        assertEquals(1, events.seen.size());

        addCampaign("3", "31", "ps", "", false);
        popup = show(FPPushStylePopup.class);
        // A full back key press closes the banner without a checked mark or a callback.
        popup.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        popup.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        advance(500);
        assertNull(popup(FPPushStylePopup.class));
        assertFalse(device().checked.contains("3/31"));
        assertEquals(1, events.seen.size());
    }

    static void touch(FPPushStylePopup popup, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Synthetic events go straight to the popup's touchListener on cardContainer, with x fixed
        // at 10 and no meta state.
        popup.touchListener.onTouch(popup.cardContainer, MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    /**
     * Records each callback as "<kind> <m_idx>", or "failed <code>", in arrival order.
     */
    static class Events implements OnCampaignClickListener {
        final List<String> seen = new ArrayList<>();

        @Override
        public void onClick(JSONObject data) {
            seen.add("click " + data.optString("m_idx"));
        }

        @Override
        public void onClose(JSONObject data) {
            seen.add("close " + data.optString("m_idx"));
        }

        @Override
        public void onNotToday(JSONObject data) {
            seen.add("notToday " + data.optString("m_idx"));
        }

        @Override
        public void onFailed(String code, String message) {
            seen.add("failed " + code);
        }
    }
}
