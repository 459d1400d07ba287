package com.belnovex.android;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.File;
import java.util.Calendar;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * SDK utility singleton: values saved by the last registration, the per-app-key XML registration
 * record, and the "not today" entries of in-app messages. Preference keys, XML names and the file
 * name all come from FPConstants.
 */
public class FPUtility {

    public static FPUtility instance;
    public static Context context;

    /**
     * Returns the singleton created earlier with a context.
     */
    public static FPUtility getInstance() {
        // Null until getInstance(Context) has run once. The static helpers read context, which
        // only that overload sets.
        return instance;
    }

    public static FPUtility getInstance(Context ctx) {
        if (instance == null) {
            instance = new FPUtility();
        }
        // The context is replaced on every call. The application context is preferred so that
        // keeping it in a static field does not hold on to an Activity.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        return instance;
    }

    /**
     * An empty value stops the caller: the listener, when there is one, gets code and msg.
     */
    public static boolean checkNotEmpty(String value, String code, String msg, NetworkUtility.ObjectListener listener) {
        // TextUtils.isEmpty counts both null and "" as empty.
        if (TextUtils.isEmpty(value)) {
            if (listener != null) listener.onError(code, msg);
            return false;
        }
        return true;
    }

    public static String getAppVersionName() {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName may be null. Callers always get a string: "" for null and "" for any
            // lookup failure.
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 1 for a tablet (smallest width of 600dp or more), 0 for a phone.
     */
    public static int getDeviceCode() {
        Configuration configuration = context.getResources().getConfiguration();
        // The bound is inclusive: a smallest width of 411dp gives 0, and 600dp gives 1.
        return configuration.smallestScreenWidthDp >= 600 ? 1 : 0;
    }

    /**
     * Push is on until setPushEnable(false) is saved.
     */
    public static Boolean isPushEnabled() {
        // Runs before mainPrefs and defaultPrefs are read. Its result itself is unused.
        FPPreferences.getInstance(context).getClass();
        String key = FPConstants.getInstance().pr();
        // mainPrefs is checked first and defaultPrefs only when the key is missing there. A key
        // absent from both gives true.
        return (FPPreferences.mainPrefs.contains(key) ? FPPreferences.mainPrefs : FPPreferences.defaultPrefs).getBoolean(key, true);
    }

    public static String getToken() {
        return getSaved(FPConstants.getInstance().tn(), FPConstants.getInstance().dtn());
    }

    public static String getAppKey() {
        return getSaved(FPConstants.getInstance().ak(), FPConstants.getInstance().dak());
    }

    public static String getTokenIndex() {
        return getSaved(FPConstants.getInstance().ti(), FPConstants.getInstance().dti());
    }

    public static void clearTokenIndexes() {
        clearSaved(FPConstants.getInstance().ti(), FPConstants.getInstance().dti());
    }

    public static void clearTokens() {
        clearSaved(FPConstants.getInstance().tn(), FPConstants.getInstance().dtn());
    }

    public static void clearAppKeys() {
        clearSaved(FPConstants.getInstance().ak(), FPConstants.getInstance().dak());
    }

    public static void clearIdentity() {
        clearSaved(FPConstants.getInstance().iei(), FPConstants.getInstance().diei());
    }

    /**
     * A saved value under its key, or under its default twin key when the key is not saved.
     */
    public static String getSaved(String key, String defaultKey) {
        FPPreferences.getInstance(context).getClass();
        // Presence is checked only in mainPrefs. When key is absent there, defaultKey is read
        // instead.
        return FPPreferences.getString(FPPreferences.mainPrefs.contains(key) ? key : defaultKey);
    }

    public static void clearSaved(String key, String defaultKey) {
        FPPreferences.getInstance(context).getClass();
        // Both keys are removed so getSaved cannot fall back to the default twin after a clear.
        FPPreferences.remove(key);
        FPPreferences.remove(defaultKey);
    }

    /**
     * The device index saved for this app key, through AesUtils.encrypt; a failed cipher gives the
     * index back as it is, the same fallback as AesUtils.decrypt.
     */
    public String makeEncryptedPayload(String appKey) {
        String index = getTokenIndex();
        // An empty saved index falls back to field 4 of this app key's XML node. That is the
        // index, by writeXmlNode's order.
        if (TextUtils.isEmpty(index)) index = readXmlValue(4, appKey, FPConstants.getInstance().xix());
        try {
            return AesUtils.encrypt(index);
        } catch (Exception e) {
            return index;
        }
    }

    // XML registration record: one node per app key, its children in a fixed order that
    // readXmlValue's field counts from 1: device type, package, app key, index, token.

    public File xmlFile() {
        return new File(context.getFilesDir(), FPConstants.getInstance().xml());
    }

    public Document readXml() throws Exception {
        File file = xmlFile();
        // A missing file gives a new document holding only the root element. Nothing is written to
        // disk until saveXml.
        if (file.exists()) {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
        }
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        document.appendChild(document.createElement(FPConstants.getInstance().xfp()));
        return document;
    }

    public void saveXml(Document document) throws Exception {
        // The whole document replaces the file's contents on every save.
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(xmlFile()));
    }

    public Element findXmlNode(Document document, String appKey) {
        NodeList nodes = document.getDocumentElement().getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            // Only direct element children of the root are matched. String.valueOf lets a null app
            // key match the "null" attribute that writeXmlNode writes for it.
            if (node instanceof Element && String.valueOf(appKey).equals(((Element) node).getAttribute(FPConstants.getInstance().xakatr()))) {
                return (Element) node;
            }
        }
        return null;
    }

    public void writeXmlNode(String appKey, String index, String token) {
        try {
            Document document = readXml();
            Element old = findXmlNode(document, appKey);
            // The old node is removed first so each app key keeps a single node. The new node is
            // appended at the end of the root.
            if (old != null) document.getDocumentElement().removeChild(old);
            Element node = document.createElement(FPConstants.getInstance().xosn());
            node.setAttribute(FPConstants.getInstance().xakatr(), String.valueOf(appKey));
            // Positions matter: readXmlValue reads by index, and makeEncryptedPayload asks for
            // field 4. Reordering these rows changes what every caller gets.
            String[][] fields = {
                    {FPConstants.getInstance().xos(), "A"},
                    {FPConstants.getInstance().xpkg(), context.getPackageName()},
                    {FPConstants.getInstance().xak(), appKey},
                    {FPConstants.getInstance().xix(), index},
                    {FPConstants.getInstance().xtk(), token}};
            for (String[] field : fields) {
                Element child = document.createElement(field[0]);
                // A null value is stored as empty text, so it reads back as "".
                child.setTextContent(field[1] == null ? "" : field[1]);
                node.appendChild(child);
            }
            document.getDocumentElement().appendChild(node);
            saveXml(document);
        } catch (Exception e) {
            FPLogger.e("writeXmlNode", String.valueOf(e));
        }
    }

    /**
     * The field-th value of the app key's node when its tag matches; "" when there is none.
     */
    public String readXmlValue(int field, String appKey, String tag) {
        try {
            Element node = findXmlNode(readXml(), appKey);
            if (node == null) return "";
            // "*" returns all descendant elements in document order. For the flat node written
            // above, these are the five fields.
            NodeList children = node.getElementsByTagName("*");
            if (field < 1 || field > children.getLength()) return "";
            Node child = children.item(field - 1);
            // A tag mismatch gives "" rather than another field's value.
            return tag.equals(child.getNodeName()) ? child.getTextContent() : "";
        } catch (Exception e) {
            return "";
        }
    }

    public void deleteXmlNode(String appKey) {
        try {
            Document document = readXml();
            Element node = findXmlNode(document, appKey);
            if (node == null) return;
            document.getDocumentElement().removeChild(node);
            saveXml(document);
        } catch (Exception e) {
            FPLogger.e("deleteXmlNode", String.valueOf(e));
        }
    }

    // "Not today" entries: message idx -> time it was recorded, kept as JSON in the preferences.

    public void addTimestampedEntry(String mIdx) {
        // A null idx is ignored and nothing is saved.
        if (mIdx == null) return;
        try {
            JSONObject entries = timestampedEntries();
            // Recording the same idx again overwrites its earlier time.
            entries.put(mIdx, System.currentTimeMillis());
            FPPreferences.putValue(entries.toString(), FPConstants.getInstance().ttd());
        } catch (Exception e) {
            FPLogger.e("addTimestampedEntry", String.valueOf(e));
        }
    }

    /**
     * True when the message was recorded today, so the in-app popups skip it until tomorrow.
     */
    public boolean isTimestampedToday(String mIdx) {
        try {
            Calendar recorded = Calendar.getInstance();
            // getLong throws for an idx that was never recorded, and the catch turns that into
            // false. Unreadable saved JSON ends the same way.
            recorded.setTimeInMillis(timestampedEntries().getLong(mIdx));
            Calendar now = Calendar.getInstance();
            // Compared by calendar day in the current time zone, not as a 24-hour span. Recorded
            // at 23:50 and checked at 00:10 gives false.
            return recorded.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                    && recorded.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The saved entries; an empty object when none is saved.
     */
    public JSONObject timestampedEntries() throws Exception {
        FPPreferences.getInstance(context).getClass();
        String entries = FPPreferences.getString(FPConstants.getInstance().ttd());
        return new JSONObject(entries.isEmpty() ? "{}" : entries);
    }

    // Screen helpers of the in-app popups.

    public int getShortestScreenSide(Activity activity) {
        // Without an activity, the stored context's metrics are used. For example, 1080x2340 gives
        // 1080.
        DisplayMetrics metrics = (activity != null ? activity : context).getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    public WindowManager getWindowManager(Activity activity) {
        return activity == null ? null : activity.getWindowManager();
    }

    public int getStatusBarHeight(Context ctx) {
        int id = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system dimen is absent, and the height is then 0.
        return id > 0 ? ctx.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Every key and value of the bundle; null gives an empty object.
     */
    public JSONObject bundleToJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        if (bundle == null) return json;
        for (String key : bundle.keySet()) {
            try {
                // A key that fails to convert is logged and skipped, and the remaining keys are
                // still copied.
                json.put(key, JSONObject.wrap(bundle.get(key)));
            } catch (Exception e) {
                FPLogger.e("bundleToJson", String.valueOf(e));
            }
        }
        return json;
    }

    public String unescapeHtml(String text) {
        // Null stays null. Otherwise tags are dropped and entities decoded, e.g. "&amp;" gives
        // "&".
        return text == null ? null : Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString();
    }
}
