// Stand-in for Firebase's LibraryVersion under an invented name (no artifact has it).
package platform;

public final class SdkInfo {
    public final String name;
    public final String version;

    public SdkInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
