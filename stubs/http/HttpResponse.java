// Stand-in for retrofit2.Response under an invented name (no artifact has it); only passed along.
package http;

public class HttpResponse {
}
