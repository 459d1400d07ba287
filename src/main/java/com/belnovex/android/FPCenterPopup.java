/*
 * Shows a campaign image in a centered dialog that has no title and a transparent window
 * background, and reports the user's choice to an OnCampaignClickListener. The caller sets the
 * bitmap with setImage and the listener with setCampaignListener before the view is created. The
 * fragment arguments supply the "c_idx" and "m_idx" keys. onViewCreated scales the bitmap to the
 * shortest screen side minus the container's side margins, capped at 1080 pixels, and reports the
 * message as read; onResume sizes the window to the uncapped shortest side. Each click turns the
 * arguments into JSON, passes that to the listener and then dismisses the dialog.
 */
package com.belnovex.android;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.belnovex.android.interfaces.OnCampaignClickListener;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import org.json.JSONObject;

public class FPCenterPopup extends DialogFragment implements View.OnClickListener {

    public final String tag = getClass().getSimpleName();

    /**
     * This is the bitmap to show. onViewCreated may replace it with a scaled copy, and when
     * arguments exist but this is still null, the dialog is dismissed at once.
     */
    public Bitmap image;

    /**
     * This may stay null, and every click branch checks it before calling it.
     */
    public OnCampaignClickListener campaignListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fp_center_style_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View btnTodayClose = view.findViewById(R.id.btn_today_close);
        View btnClose = view.findViewById(R.id.btn_close);
        View container = view.findViewById(R.id.container);
        ImageView imgvImage = view.findViewById(R.id.imgv_image);

        btnTodayClose.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        imgvImage.setOnClickListener(this);

        // Without arguments nothing below runs: no sizing is done, no bitmap is set on the image
        // view and no read report is sent.
        if(getArguments() != null) {
            int deviceWidth = FPUtility.getInstance().getShortestScreenSide(getActivity());
            // The value is used only through MarginLayoutParams fields.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            int horizontalMargin = 0;
            if(lp != null) {
                // Only the left and right margins are summed, because only the container width is
                // fixed below.
                horizontalMargin = lp.leftMargin + lp.rightMargin;
                FPLogger.e(tag, "margin : " + horizontalMargin);
            }

            // Above 1080 the width is capped and the margins are dropped. For example, a 1440-wide
            // screen with 32 px of margins gives 1080, while a 1000-wide screen gives 1000 - 32 =
            // 968.
            if(deviceWidth > 1080) {
                FPLogger.e(tag, "Device Width 최대 값을 초과하여 강제 1080로 변경 : 1080");
                deviceWidth = 1080;
                horizontalMargin = 0;
            }
            deviceWidth = deviceWidth - horizontalMargin;
            FPLogger.e(tag, "이미지 여백 값 제외 : " + deviceWidth);

            // The null check comes after the width math, which never touches the bitmap, so a
            // missing image only stops the work from here on.
            if(image == null) {
                dismiss();
                return;
            }
            // Both sides are scaled by the same ratio so the aspect ratio holds. For example, a
            // 540x960 bitmap with a 1080 target gets rate 2.0 and becomes 1080x1920.
            if(deviceWidth != image.getWidth()) {
                float rate = (float) deviceWidth / (float) image.getWidth();
                image = Bitmap.createScaledBitmap(image, (int) (image.getWidth() * rate), (int) (image.getHeight() * rate), true);
            }
            container.getLayoutParams().width = deviceWidth;
            // The height is derived from the scaled bitmap with integer division, so for 1080x1920
            // it is 1080*1920/1080 = 1920. A bitmap width that is one pixel short after float
            // truncation still gives a height that matches deviceWidth.
            int imageHeight = deviceWidth * image.getHeight() / image.getWidth();
            imgvImage.getLayoutParams().height = imageHeight;
            imgvImage.setImageBitmap(image);

            if(getArguments() != null) {
                // Reports the message named by c_idx and m_idx as read each time the view is
                // created; both the success and the error result are only logged.
                BelnoVexManager.getInstance(getContext()).setCampaignReadMsg(getArguments().getString("c_idx"), getArguments().getString("m_idx"), new NetworkUtility.ObjectListener() {
                    @Override
                    public void onComplete(String resultCode, String message, JSONObject body) {
                        FPLogger.i("setReadMsg onComplete", "code : " + resultCode + " | message : " + message);
                    }

                    @Override
                    public void onError(String resultCode, String message) {
                        FPLogger.i("setReadMsg onError", "code : " + resultCode + " | message : " + message);
                    }
                });
            }
        }
    }

    @Nullable
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature has to be requested before the dialog's content view is set, which is
        // why it is done here, while the dialog is being built.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Replaces the default window background with a transparent one, so only the inflated
        // layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including after rotation, and sets the window to the shortest
        // screen side without the 1080 cap; the height fills the screen.
        Window window = getDialog().getWindow();
        window.setLayout(FPUtility.getInstance().getShortestScreenSide(getActivity()), WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setCampaignListener(OnCampaignClickListener campaignListener) {
        this.campaignListener  = campaignListener;
    }

    @Override
    public void onClick(View view) {
        // Built before branching, so every listener callback receives the same JSON snapshot of
        // the arguments.
        JSONObject json = FPUtility.getInstance().bundleToJson(getArguments());
        int viewId = view.getId();

        if(view.getId() == R.id.btn_today_close) {
            FPUtility.getInstance().addTimestampedEntry(getArguments().getString("m_idx"));
            if(this.campaignListener != null) this.campaignListener.onNotToday(json);
        } else if(view.getId() == R.id.btn_close) {
            if(this.campaignListener != null) this.campaignListener.onClose(json);
        } else if(viewId == R.id.imgv_image) {
            FPUtility.getInstance().addTimestampedEntry(getArguments().getString("m_idx"));
            if(getArguments() != null) {
                FPUtility.getInstance().addTimestampedEntry(getArguments().getString("m_idx"));
                // Sends a check for the same c_idx and m_idx pair that the read report used; its
                // results are only logged.
                BelnoVexManager.getInstance(getContext()).checkCampaignMsg(getArguments().getString("c_idx"),getArguments().getString("m_idx"), new NetworkUtility.ObjectListener() {
                    @Override
                    public void onComplete(String resultCode, String message, JSONObject body) {
                        FPLogger.i("checkMsg onComplete", "code : " + resultCode + " | message : " + message);
                    }

                    @Override
                    public void onError(String resultCode, String message) {
                        FPLogger.i("checkMsg onError", "code : " + resultCode + " | message : " + message);
                    }
                });
            }

            if(this.campaignListener != null) this.campaignListener.onClick(json);
        }
        // Every click on the three wired views closes the dialog, after any listener call has run.
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The state-loss variant does not throw when the fragment's state has already been saved,
        // which can be the case during destruction.
        dismissAllowingStateLoss();
    }
}
