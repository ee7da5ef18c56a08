/* Backend stand-in routes of com.app.main.MainApi (and the same app_update of Api). */
package backend;

public class MainApiRoutes implements BackendServer.Routes {
    @Override
    public void register(BackendServer server) {
        // The app takes the server clock from this answer's current-time header (ms).
        server.get("api/v1/none_jwt/app_update", call -> BackendServer.Reply.ok(call.state.appUpdate)
                .header("current-time", String.valueOf(call.state.now())));
        server.get("api/v1/others/runtime_parameters", call -> call.state.runtimeParameters);
    }
}
