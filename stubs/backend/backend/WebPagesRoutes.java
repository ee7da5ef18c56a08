/* Backend stand-in: the web pages the app opens (the fixed :3880 addresses, mapped here). */
package backend;

public class WebPagesRoutes implements BackendServer.Routes {
    public static final String[][] PAGES = {
            {"privacy", "隐私政策"}, {"agreement", "用户协议"}, {"rule", "规则"}, {"contact", "联系我们"},
            {"recharge", "充值"}, {"withdrawal", "提现"}, {"turntableRule", "转盘规则"}, {"video", "视频"},
    };

    @Override
    public void register(BackendServer server) {
        for (String[] page : PAGES) {
            server.get(page[0], call -> BackendServer.Reply.page(page[1], "<h1>" + page[1] + "</h1>"));
        }
    }
}
