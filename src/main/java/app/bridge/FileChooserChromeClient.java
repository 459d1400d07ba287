package app.bridge;

import android.net.Uri;
import android.os.Message;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.smartcamping.campingtalk_app.MainActivity;

public final class FileChooserChromeClient extends WebChromeClient {
    public final MainActivity activity;

    public FileChooserChromeClient(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onCreateWindow(WebView webView, boolean z, boolean z2, Message message) {
        // Returning false means no new window is created for window.open or target="_blank"
        // requests.
        return false;
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        MainActivity mainActivity = this.activity;
        // The callback is kept on the activity so the picker's result can be returned to the page.
        // Returning true tells the WebView the chooser has been taken over.
        mainActivity.filePathCallback = valueCallback;
        mainActivity.notificationLauncher.launch("image/*");
        return true;
    }
}
