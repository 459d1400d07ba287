// Stand-in for Play services' Api.ApiOptions under an invented name (no artifact has it).
package apis;

public interface ApiOptions {
}
