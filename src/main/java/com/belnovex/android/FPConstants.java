/*
 * Gives the code a single shared FPConstants instance whose native String getters are bound to the
 * belnovex_ndk_lib library loaded in the static initializer. Callers get the instance from
 * getInstance and call the getters on it; FPPreferences, for example, uses the value of pn() as
 * its private preferences file name. If loading the library fails, the failure is only logged, so
 * the class still initializes, and a later call to any native getter then throws
 * UnsatisfiedLinkError.
 */
package com.belnovex.android;

public class FPConstants {
    /**
     * This field is public and non-final, so code outside the class can reassign it; getInstance
     * creates a new object only while it is null.
     */
    public static FPConstants instance;
    public static boolean enabled = true;

    /**
     * Each getter below is resolved through JNI naming to a function in the loaded library, and
     * only that native code decides the value returned.
     */
    public native String ak();
    public native String apr();
    public native String avc();
    public native String avn();
    public native String bc();
    public native String cc();
    public native String cd();
    public native String cdt();
    public native String chkm();
    public native String cm();
    public native String cp();
    public native String d();
    public native String dak();
    public native String dapr();
    public native String davc();
    public native String davn();
    public native String dcc();
    public native String dcmi();
    public native String dcmird();
    public native String ddt();
    public native String dfpv();
    public native String di();
    public native String diei();
    public native String dpr();
    public native String dsv();
    public native String dt();
    public native String dti();
    public native String dtn();
    public native String dtz();
    public native String eaa();
    public native String eaap();
    public native String eaiv();
    public native String eak();
    public native String era();
    public native String erap();
    public native String esa();
    public native String fis();
    public native String fpv();
    public native String gar();
    public native String gcml();
    public native String gcmsl();
    public native String gdi();
    public native String gtl();
    public native String i();
    public native String iei();
    public native String ms();
    public native String pa();
    public native String paiv();
    public native String pak();
    public native String pav();
    public native String pc();
    public native String pcix();
    public native String pd();
    public native String pdc();
    public native String pdt();
    public native String pi();
    public native String pk();
    public native String pl();
    public native String plc();
    public native String plp();
    public native String pm();
    public native String pmf();
    public native String pmix();
    public native String pmlc();
    public native String pn();
    public native String pov();
    public native String pp();
    public native String pr();
    public native String psk();
    public native String psv();
    public native String pt();
    public native String pti();
    public native String ptt();
    public native String ptz();
    public native String pum();
    public native String rat();
    public native String rcd();
    public native String ri();
    public native String rmsg();
    public native String rpky();
    public native String rt();
    public native String rtkix();
    public native String rtsegava();
    public native String sbap();
    public native String sbp();
    public native String sd();
    public native String segd();
    public native String segid();
    public native String si();
    public native String sia();
    public native String sml();
    public native String srm();
    public native String st();
    public native String sui();
    public native String sv();
    public native String ti();
    public native String tn();
    public native String tta();
    public native String ttd();
    public native String tz();
    public native String xak();
    public native String xakatr();
    public native String xfp();
    public native String xix();
    public native String xml();
    public native String xos();
    public native String xosn();
    public native String xpkg();
    public native String xsk();
    public native String xtk();

    static {
        // Runs once, when the class is initialized and before any native getter can be reached.
        // UnsatisfiedLinkError is an Error, not an Exception, so it has to be named in the catch
        // for a missing or incompatible library to be logged rather than to abort class
        // initialization.
        try {
            System.loadLibrary("belnovex_ndk_lib");
            FPLogger.d("API NDK Load", "Success Load Library");
        } catch(Exception | UnsatisfiedLinkError e) {
            FPLogger.d("API NDK Load", "Fail Load Library");
        }
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls, as long
     * as the field has not been reassigned.
     */
    public static FPConstants getInstance() {
        if(instance == null) {
            instance = new FPConstants();
        }
        return instance;
    }

    /**
     * API_REQUEST, its nested DEVICE_INFO, REQUEST_MESSAGE and REQUEST_CODE declare no members.
     * Because they are non-static inner classes, each can only be created through an FPConstants
     * instance.
     */
    public class API_REQUEST {

        public class DEVICE_INFO {
        }
    }

    public class REQUEST_MESSAGE {

    }

    public class REQUEST_CODE  {

    }
}
