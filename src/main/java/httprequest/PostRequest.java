/*
 * An HttpRequest whose method is fixed to POST, built from a path.
 */
package httprequest;

import request.HttpRequest;

public class PostRequest extends HttpRequest {
    public PostRequest(String path) {
        super("POST", path);
    }
}
