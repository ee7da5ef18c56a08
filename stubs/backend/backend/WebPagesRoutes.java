/* Backend stand-in: the web pages the app opens (the fixed :3880 addresses, mapped here). Each page
 * talks to the app the way WebFragment expects: through the JsBridge handler "dataToNative" with
 * {"type": n} (0 close, 1 hide the title bar, 2 the token, 5 device info, 7 refresh the user), shows
 * the app's answer, offers a file input for an upload, and has onPageResume(active) for the app. */
package backend;

public class WebPagesRoutes implements BackendServer.Routes {
    public static final String[][] PAGES = {
            {"privacy", "隐私政策"}, {"agreement", "用户协议"}, {"rule", "规则"}, {"contact", "联系我们"},
            {"recharge", "充值"}, {"withdrawal", "提现"}, {"turntableRule", "转盘规则"}, {"video", "视频"},
            {"help", "帮助中心"},
    };

    /** The buttons of the page: the dataToNative type each sends, and its label. */
    static final String[][] ACTIONS = {
            {"0", "关闭"}, {"1", "隐藏标题栏"}, {"2", "获取token"}, {"5", "设备信息"}, {"7", "刷新用户"},
    };

    static final String BRIDGE_SCRIPT = "<script>\n"
            + "function toNative(type) {\n"
            + "  if (!window.WebViewJavascriptBridge) { return; }\n"
            + "  WebViewJavascriptBridge.callHandler('dataToNative', JSON.stringify({type: type}), function(answer) {\n"
            + "    document.getElementById('answer').textContent = answer;\n"
            + "  });\n"
            + "}\n"
            + "function onPageResume(active) {}\n"
            + "</script>";

    @Override
    public void register(BackendServer server) {
        for (String[] page : PAGES) {
            server.get(page[0], call -> BackendServer.Reply.page(page[1], "<h1>" + page[1] + "</h1>" + bridgePanel()));
        }
    }

    static String bridgePanel() {
        StringBuilder html = new StringBuilder("<p>");
        for (String[] action : ACTIONS) {
            html.append("<button onclick=\"toNative(").append(action[0]).append(")\">").append(action[1]).append("</button> ");
        }
        return html.append("</p><p><input type=\"file\" name=\"file\"></p><pre id=\"answer\"></pre>")
                .append(BRIDGE_SCRIPT).toString();
    }
}
