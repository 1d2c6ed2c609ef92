package com.quamemex.fq;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.regex.Pattern;

/**
 * Robolectric's InetAddresses.isNumericAddress resolves host names, so a name such as "localhost"
 * counts as numeric there (unlike on a device). This one accepts only IPv4/IPv6 literals.
 */
@Implements(value = InetAddresses.class, minSdk = 29)
public class ShadowInetAddresses {
    private static final Pattern V4 = Pattern.compile("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");
    private static final Pattern V6 = Pattern.compile("[0-9A-Fa-f:.]+(%[\\w.]+)?");

    @Implementation
    protected static boolean isNumericAddress(String address) {
        if (address == null) return false;
        if (V4.matcher(address).matches()) return true;
        return address.contains(":") && V6.matcher(address).matches();
    }
}
