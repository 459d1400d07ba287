package databinding;

import android.view.LayoutInflater;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.smartcamping.campingtalk_app.R;

/**
 * View binding of MainActivity's layout.
 */
public final class ActivityBinding {
    public final ConstraintLayout root;
    public final WebView webView;

    public ActivityBinding(ConstraintLayout root, WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_main, null, false);
        return new ActivityBinding(root, root.findViewById(R.id.webView));
    }
}
