/*
 * Shows a campaign message as a banner that slides down from the top of the screen, inside a
 * borderless dialog with no dimming, filled from the fragment's argument Bundle. onViewCreated
 * fills the card and reports the message as read. After layout it slides the window in and posts
 * message 1000 to handler for 4 seconds later. touchListener lets the user drag the window upward:
 * a tap or short drag counts as a click, which reports the message and passes the arguments as
 * JSON to campaignListener, while a longer drag only closes it. Each exit ends in
 * slideOutAndDismiss, which animates the decor view above the screen and then dismisses.
 */
package com.belnovex.android;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.belnovex.android.dataset.Campaign;
import com.belnovex.android.dataset.CampaignMessage;
import com.belnovex.android.interfaces.OnCampaignClickListener;

import org.json.JSONObject;

public class FPPushStylePopup extends DialogFragment {
    public final String logTag = this.getClass().getSimpleName();

    public CardView cardContainer;
    public OnCampaignClickListener campaignListener;

    /**
     * Difference between the window's Y and the finger's raw Y at ACTION_DOWN, so the window keeps
     * its grip point while following the finger.
     */
    public float dragOffset;
    /**
     * Upward drag distance as a fraction of the card height, set on each ACTION_MOVE and read on
     * ACTION_UP; it is 0 at the start and whenever the finger is below the start point.
     */
    public float dragProgress;

    /**
     * Moves the whole dialog window rather than the card, because every step goes through
     * getDecorView().
     */
    public final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    dragOffset = getDecorView().getY() - event.getRawY();

                    // Touching the banner cancels the pending auto-dismiss message, so the banner
                    // stays up while it is held.
                    handler.removeCallbacksAndMessages(null);
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    // Absolute screen position keeps the motion steady even though the window
                    // itself moves under the finger.
                    float y = event.getRawY() + dragOffset;

                    // For a 300 px card dragged 120 px up, y is -120 and the progress is 0.4.
                    dragProgress = Math.abs(y / v.getHeight());

                    // Dragging downward is clamped, so the banner never moves below its resting
                    // place and the progress drops back to 0.
                    if (y > 0) {
                        y = 0;
                        dragProgress = 0;
                    }

                    getDecorView().animate()
                            .y(y)
                            .setDuration(0)
                            .start();
                    break;
                }

                case MotionEvent.ACTION_UP: {
                    // Over 30% of the card height counts as a swipe away and closes with no click;
                    // 0.4 from the example above dismisses, 0.2 counts as a click.
                    if (Math.abs(dragProgress) > 0.3) {
                        handler.removeCallbacksAndMessages(null);
                    } else {
                        getDecorView().animate()
                                .y(-FPUtility.getInstance().getStatusBarHeight(getContext()))
                                .setDuration(200)
                                .start();


                        // With no listener set, a tap only closes the banner and sends no click
                        // report.
                        if (campaignListener != null) {
                            if(getArguments() != null) {
                                FPUtility.getInstance().addTimestampedEntry(getArguments().getString(CampaignMessage.IDX));
                                BelnoVexManager.getInstance(getContext()).checkMsg(getArguments().getString(Campaign.IDX), getArguments().getString(CampaignMessage.IDX), new NetworkUtility.ObjectListener() {
                                    @Override
                                    public void onComplete(String code, String message, JSONObject result) {
                                        FPLogger.i("checkMsg onComplete", "code : " + code + " | message : " + message);
                                    }

                                    @Override
                                    public void onError(String code, String message) {
                                        FPLogger.i("checkMsg onError", "code : " + code + " | message : " + message);
                                    }
                                });
                            }

                            // The listener receives every argument of the message, converted to
                            // JSON, not just the index.
                            JSONObject json = FPUtility.getInstance().bundleToJson(getArguments());

                            campaignListener.onClick(json);
                        }
                    }

                    // Runs for swipes and clicks alike, so each release closes the banner.
                    slideOutAndDismiss();
                    break;
                }
            }

            // Returning false lets the clickable card's own touch handling consume ACTION_DOWN;
            // Android only delivers the later MOVE and UP events to a view that consumed the down.
            return false;
        }
    };

    /**
     * Runs on the main looper because handleMessage animates views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // Message 1000 is the auto-dismiss timer posted once the slide-in ends.
                case 1000: {
                    handler.removeCallbacksAndMessages(null);
                    slideOutAndDismiss();
                    break;
                }
            }
        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the banner's window go on to the activity behind it, so the app stays
        // usable while the banner is shown.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // A transparent window background leaves only the rounded card visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.TOP);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fp_push_style_layout, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Drops the pending auto-dismiss so it cannot animate or dismiss while the fragment is
        // paused.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The window is as wide as the shorter screen side, so in landscape the banner does not
        // stretch across the long side.
        getDialog().getWindow().setLayout(FPUtility.getInstance().getShortestScreenSide(getActivity()), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getDialog().setOnKeyListener(new BackKeyListener(this));
        cardContainer = view.findViewById(R.id.container);

        TextView txtvTitle = view.findViewById(R.id.txtv_title);
        TextView txtvMessage = view.findViewById(R.id.txtv_message);
        ImageView imgvImage = view.findViewById(R.id.imgv_image);

        // Needed together with returning false from touchListener, so the card receives the whole
        // gesture.
        cardContainer.setClickable(true);
        cardContainer.setOnTouchListener(touchListener);

        if(getArguments() != null) {
            int shortestSideLength = FPUtility.getInstance().getShortestScreenSide(getActivity());
            // The card width is capped at 1080 px; a 1440 px shortest side gives a 1080 px card.
            if(shortestSideLength > 1080){
                FPLogger.e(logTag, "Device Width 최대치를 초과하여 강제 1080로 변경 : " + 1080);
                shortestSideLength = 1080;
            }

            cardContainer.getLayoutParams().width = shortestSideLength;

            String fontColor = getArguments().getString(CampaignMessage.FONT_COLOR);
            String bgColor = getArguments().getString(CampaignMessage.BG_COLOR);
            String imageUrl = getArguments().getString(CampaignMessage.IMAGE_LINK);


            String messageTitle = FPUtility.getInstance(getContext()).unescapeHtml(getArguments().getString(CampaignMessage.TITLE));
            String messageContent = FPUtility.getInstance(getContext()).unescapeHtml(getArguments().getString(CampaignMessage.MESSAGE));

            txtvTitle.setText(messageTitle);
            txtvMessage.setText( messageContent);

            // Set content
            if (!TextUtils.isEmpty(fontColor)) {
                // A non-empty color must be a string Color.parseColor accepts, such as #RRGGBB, or
                // it throws IllegalArgumentException.
                txtvTitle.setTextColor(Color.parseColor(fontColor));
                txtvMessage.setTextColor(Color.parseColor(fontColor));
            }

            if (!TextUtils.isEmpty(bgColor)) {
                cardContainer.setCardBackgroundColor(Color.parseColor(bgColor));
            }

            if (!TextUtils.isEmpty(imageUrl)) {
                // The image view is hidden if loading fails, just as when no URL is given.
                BelnoVexManager.getInstance(getContext()).getAttachedImageURL(imageUrl, new NetworkUtility.NetworkBitmapListener() {
                    @Override
                    public void onComplete(String code, String message, Bitmap result) {
                        imgvImage.setImageBitmap(result);
                    }

                    @Override
                    public void onError(String code, String message) {
                        imgvImage.setVisibility(View.GONE);
                    }
                });
            } else {
                imgvImage.setVisibility(View.GONE);
            }

            // 화면 위로 숨긴 뒤 아래로 내려오며 표시하고, 4초 후 자동으로 닫음
            cardContainer.post(new Runnable() {
                @Override
                public void run() {
                    // Posting waits for layout so getHeight is measured; with a 200 px card and a
                    // 60 px status bar the window first jumps to y = -260 with no visible
                    // animation.
                    getDecorView().animate()
                            .y(-(cardContainer.getHeight() + FPUtility.getInstance().getStatusBarHeight(getContext())))
                            .setDuration(0)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);

                                    getDecorView().animate()
                                            .y(0)
                                            .setDuration(300)
                                            .setListener(new AnimatorListenerAdapter() {
                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    super.onAnimationEnd(animation);

                                                    // ViewPropertyAnimator keeps its listener across
                                                    // later animations, so clearing it stops the drag
                                                    // and slide-out animations from rerunning this
                                                    // chain.
                                                    getDecorView().animate().setListener(null);
                                                    // The 4 second timer starts only after the slide-in
                                                    // has finished.
                                                    handler.sendEmptyMessageDelayed(1000, 4000);
                                                }
                                            })
                                            .start();
                                }
                            })
                            .start();
                }
            });

            if(getArguments() != null) {
                BelnoVexManager.getInstance(getContext()).setReadMsg(getArguments().getString(Campaign.IDX), getArguments().getString(CampaignMessage.IDX), new NetworkUtility.ObjectListener() {
                    @Override
                    public void onComplete(String code, String message, JSONObject result) {
                        FPLogger.i("setReadMsg onComplete", "code : " + code + " | message : " + message);
                    }

                    @Override
                    public void onError(String code, String message) {
                        FPLogger.i("setReadMsg onError", "code : " + code + " | message : " + message);
                    }
                });
            }

            // Records the message index with a timestamp each time the banner is shown; a click
            // records it again.
            FPUtility.getInstance().addTimestampedEntry(getArguments().getString(CampaignMessage.IDX));
        }
    }
    /**
     * Slides the window up by card height plus status bar height over 300 ms and dismisses when
     * that ends; it needs cardContainer and the dialog to still exist.
     */
    public final void slideOutAndDismiss() {
        getDecorView().animate()
                .y(-(cardContainer.getHeight() + FPUtility.getInstance().getStatusBarHeight(getContext())))
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        dismiss();
                    }
                })
                .start();
    }

    /**
     * Only valid while the dialog exists, from onCreateDialog until dismissal; getDialog() returns
     * null outside that span.
     */
    public final View getDecorView() {
        return getDialog().getWindow().getDecorView();
    }

    public void setCampaignListener(OnCampaignClickListener listener) {
        this.campaignListener = listener;
    }
}
