/*
 * Wraps a CookieData so it can go through Java serialization, writing its fields by hand because
 * both cookie fields are transient. writeObject streams the fields, and readObject rebuilds a new
 * cookie into decodedCookie. After deserialization the final cookie field is left null, which is
 * why getCookie prefers decodedCookie whenever it is set.
 */
package com.basic.network.http.cookie.store;

import model.CookieData;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializableHttpCookie implements Serializable {
    private static final long serialVersionUID = 6374381323722046732L;

    public transient final CookieData cookie;
    public transient CookieData decodedCookie;

    public SerializableHttpCookie(CookieData cookie) {
        this.cookie = cookie;
    }

    public CookieData getCookie() {
        CookieData bestCookie = cookie;
        if (decodedCookie != null) {
            bestCookie = decodedCookie;
        }
        return bestCookie;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // The order of these writes is the stream format, and readObject must read them in exactly
        // the same order.
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        out.writeLong(cookie.expiresAt());
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
        out.writeBoolean(cookie.httpOnly());
        out.writeBoolean(cookie.hostOnly());
        out.writeBoolean(cookie.persistent());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // The persistent flag is read only to keep the stream aligned; it is never passed to the
        // builder.
        in.readBoolean(); // persistent

        CookieData.CookieBuilder builder = new CookieData.CookieBuilder()
                .name(name)
                .value(value)
                .expiryDate(expiresAt);

        // Host-only cookies go through hostOnlyDomain and others through domain, so the choice of
        // setter restores the host-only flag.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);

        builder = builder.path(path);

        if (secure) builder = builder.secure();

        if (httpOnly) builder = builder.httpOnly();

        decodedCookie = builder.build();
    }
}
