// Stand-in for Play services' Api under an invented name (no artifact has it).
package apis;

public final class ApiDescriptor {
    public final String name;

    public ApiDescriptor(String name) {
        this.name = name;
    }
}
