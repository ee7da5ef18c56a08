/*
 * Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager, not served): the members that
 * RetrofitClient calls. A request carrying the header "Domain-Name: <name>" goes to the base URL
 * put under that name; every other request keeps its URL.
 */
package me.jessyan.retrofiturlmanager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitUrlManager {
    public static final String DOMAIN_NAME_HEADER = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private boolean debug;
    private HttpUrl baseUrl;

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void putDomain(String domainName, String domainUrl) {
        HttpUrl url = domainUrl == null ? null : HttpUrl.parse(domainUrl);
        if (url != null) domains.put(domainName, url);
    }

    public void startAdvancedModel(String baseUrl) {
        // Only stores the URL, and processRequest never reads it, whereas the library uses it to
        // replace path segments in its advanced mode.
        this.baseUrl = HttpUrl.parse(baseUrl);
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return chain.proceed(processRequest(chain.request()));
            }
        });
    }

    public Request processRequest(Request request) {
        String name = request.header(DOMAIN_NAME_HEADER);
        HttpUrl domain = name == null ? null : domains.get(name);
        if (domain == null) return request;
        HttpUrl url = request.url().newBuilder()
                .scheme(domain.scheme()).host(domain.host()).port(domain.port()).build();
        return request.newBuilder().removeHeader(DOMAIN_NAME_HEADER).url(url).build();
    }
}
