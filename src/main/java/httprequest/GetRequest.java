/*
 * An HttpRequest whose method is fixed to GET, built from a path.
 */
package httprequest;

import request.HttpRequest;

public class GetRequest extends HttpRequest {
    public GetRequest(String path) {
        super("GET", path);
    }
}
