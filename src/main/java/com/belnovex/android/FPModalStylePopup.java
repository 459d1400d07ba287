/*
 * Shows a campaign image in a Material bottom sheet and reports clicks to an
 * OnCampaignClickListener. The "vmode" argument decides which of two containers, rl_container or
 * ll_container, is made visible. As with the center popup, the caller sets the bitmap and the
 * listener before the view exists, and the arguments carry c_idx and m_idx. In portrait the image
 * is scaled to the shortest screen side, capped at 1080 pixels. In landscape, sizing waits until
 * the visible container has been laid out, and then adjustImageSize fits the image into the screen
 * height that remains. The view fields are set in onViewCreated and read later by adjustImageSize.
 */
package com.belnovex.android;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Insets;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.ImageView;

import com.belnovex.android.interfaces.OnCampaignClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class FPModalStylePopup extends BottomSheetDialogFragment implements View.OnClickListener {

    public final String tag = getClass().getSimpleName();

    /**
     * This must be set before onViewCreated runs with arguments; the sizing code reads its width
     * and height, and replaces it with scaled copies.
     */
    public Bitmap image;

    public OnCampaignClickListener campaignListener;

    /**
     * These are assigned in onViewCreated, and adjustImageSize reads all three, so it can only
     * work after the view has been created.
     */
    public View rlContainer;
    public View llContainer;
    public ImageView imageView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fp_modal_style_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View txtvTodayClose = view.findViewById(R.id.txtv_today_close);
        View imgvClose = view.findViewById(R.id.imgv_close);
        View btnTodayClose = view.findViewById(R.id.btn_today_close);
        View btnClose = view.findViewById(R.id.btn_close);
        rlContainer = view.findViewById(R.id.rl_container);
        llContainer = view.findViewById(R.id.ll_container);
        imageView = view.findViewById(R.id.imgv_image);

        txtvTodayClose.setOnClickListener(this);
        imgvClose.setOnClickListener(this);
        btnTodayClose.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        imageView.setOnClickListener(this);

        // Round the corners of the image
        imageView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Converts the fp_24dp dimension into pixels for the current density each time the
                // outline is queried.
                final int radius = (int) (getContext().getResources().getDimension(R.dimen.fp_24dp));
                // The rectangle reaches radius pixels below the view's bottom edge, so only the
                // top two corners are drawn rounded and the bottom edge stays square.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + radius, radius);
            }
        });
        // Without clipping, the outline would only shape the shadow and not the bitmap that is
        // drawn.
        imageView.setClipToOutline(true);

        // Without arguments, neither container is made visible and nothing is sized. Otherwise a
        // vmode equal to "ba", in any letter case, shows rl_container, and any other value,
        // including a missing one, shows ll_container.
        if(getArguments() != null) {
            ("ba".equalsIgnoreCase(getArguments().getString("vmode")) ? rlContainer : llContainer).setVisibility(View.VISIBLE);
            // Portrait can be sized right away from the screen width. Landscape has to wait for
            // layout, because it needs the measured height of the container.
            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)  {
                int deviceWidth = FPUtility.getInstance().getShortestScreenSide(getActivity());

                if(deviceWidth > 1080) {
                    FPLogger.e(tag, "Device Width 최대치를 초과하여 강제 1080로 변경 : 1080");
                    deviceWidth = 1080;
                }

                // Unlike the center popup, no margin is subtracted here. For example, a 720x1280
                // bitmap on a 1080 screen gets rate 1.5 and becomes 1080x1920.
                if(deviceWidth != image.getWidth()) {
                    float rate = (float) deviceWidth / (float) image.getWidth();
                    image = Bitmap.createScaledBitmap(image, (int) (image.getWidth() * rate), (int) (image.getHeight() * rate), true);
                }
                int imageHeight = deviceWidth * image.getHeight() / image.getWidth();
                imageView.getLayoutParams().width = image.getWidth();
                imageView.getLayoutParams().height = imageHeight;
                // Both containers, visible or not, get the image width, so whichever one is shown
                // lines up with the image.
                rlContainer.getLayoutParams().width = image.getWidth();
                llContainer.getLayoutParams().width = image.getWidth();
                imageView.setImageBitmap(image);
            }
            else {
                ("ba".equalsIgnoreCase(getArguments().getString("vmode")) ? rlContainer : llContainer).post("ba".equalsIgnoreCase(getArguments().getString("vmode")) ? new Runnable() {
                    @Override
                    public void run() {
                        int buttonBarHeight = rlContainer.getHeight();

                        adjustImageSize(buttonBarHeight);

                    }
                } : new Runnable() {
                    @Override
                    public void run() {
                        int buttonBarHeight = llContainer.getHeight();

                        adjustImageSize(buttonBarHeight);
                    }
                });
            }

            if(getArguments() != null) {
                // Reports the message as read each time the view is created, in either
                // orientation; the results are only logged.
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

        // Attaches a DialogShowListener, built with this fragment, which runs when the dialog is
        // shown.
        dialog.setOnShowListener(new DialogShowListener(this));
        return dialog;
    }

    /**
     * Fits the image into the screen height minus the given container height, keeping the aspect
     * ratio. It runs on the UI thread through post, and needs the image and the view fields to be
     * set.
     */
    public final void adjustImageSize(int buttonBarHeight) {
        // Stays 0 if no WindowManager is returned, and the target height is then simply the
        // negative container height.
        int screenHeight = 0;
        WindowManager wm = FPUtility.getInstance().getWindowManager(getActivity());
        if (wm != null) {
            // On API 30 and later the window bounds include the system bars, so their insets are
            // subtracted whether the bars are visible or not. Older versions use the display's
            // height in pixels.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetrics metrics = wm.getCurrentWindowMetrics();
                WindowInsets windowInsets = metrics.getWindowInsets();
                Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
                screenHeight = metrics.getBounds().height() -insets.top - insets.bottom;
            } else {
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                screenHeight = dm.heightPixels;
            }
        }

        int imageHeight = screenHeight - buttonBarHeight;
        // For example, a usable height of 1080 with a 200 px container gives a target of 880, and
        // a 1600x900 bitmap then gets rate of about 0.978 and becomes about 1564x880.
        if(imageHeight != image.getHeight()) {
            float rate = (float) imageHeight / (float) image.getHeight();
            image = Bitmap.createScaledBitmap(image, (int) (image.getWidth() * rate), (int) (image.getHeight() * rate), true);
        }
        // The width is recomputed from the scaled bitmap's ratio, so it differs from the bitmap
        // width only by rounding, while the view height takes the bitmap height itself.
        int imageWidth = image.getWidth() * imageHeight / image.getHeight();
        imageView.getLayoutParams().width = imageWidth;
        imageView.getLayoutParams().height = image.getHeight();
        rlContainer.getLayoutParams().width = image.getWidth();
        llContainer.getLayoutParams().width = image.getWidth();

        imageView.setImageBitmap(image);
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setCampaignListener(OnCampaignClickListener campaignListener) {
        this.campaignListener  = campaignListener;
    }

    @Override
    public void onClick(View view) {
        JSONObject json = FPUtility.getInstance().bundleToJson(getArguments());
        int viewId = view.getId();
        // The text and image versions of each close control share a branch, so both container
        // layouts behave the same.
        if(viewId == R.id.txtv_today_close || viewId == R.id.btn_today_close) {
            FPUtility.getInstance().addTimestampedEntry(getArguments().getString("m_idx"));
            if(this.campaignListener != null) this.campaignListener.onNotToday(json);
        } else if(viewId == R.id.imgv_close || viewId == R.id.btn_close) {
            if(this.campaignListener != null) this.campaignListener.onClose(json);
        } else if(viewId == R.id.imgv_image) {
            FPUtility.getInstance().addTimestampedEntry(getArguments().getString("m_idx"));
            if(getArguments() != null) {
                FPUtility.getInstance().addTimestampedEntry(getArguments().getString("m_idx"));
                // Sends a check for the same c_idx and m_idx pair used by the read report; the
                // result is only logged.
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
        // Closes the sheet after any click, whichever branch ran.
        dismiss();
    }
}
