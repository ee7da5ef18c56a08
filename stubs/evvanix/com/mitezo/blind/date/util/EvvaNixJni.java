/*
 * Stand-in for the app's native library class EvvaNixJni (its .so is not part of the sources): it
 * hands out the AES key of the data the server sends encrypted (a profile's qrcode). The backend
 * stand-in encrypts with this same key.
 */
package com.mitezo.blind.date.util;

public class EvvaNixJni {
    public String aesKey() {
        return "stand-in-aes-key";
    }
}
