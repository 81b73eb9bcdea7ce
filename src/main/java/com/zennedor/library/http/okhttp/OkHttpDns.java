/*
 * Resolves a host name for OkHttp and reorders the results so that IPv4 addresses come before IPv6
 * ones.
 */
package com.zennedor.library.http.okhttp;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class OkHttpDns implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            List<InetAddress> inetAddressList = new ArrayList<>();
            for (InetAddress inetAddress : InetAddress.getAllByName(hostname)) {
                if (inetAddress instanceof Inet4Address) {
                    // Inserting at index 0 reverses the IPv4 addresses among themselves: [v6a,
                    // v4a, v4b] becomes [v4b, v4a, v6a], and the IPv6 addresses keep their order.
                    inetAddressList.add(0, inetAddress);
                } else {
                    inetAddressList.add(inetAddress);
                }
            }
            return inetAddressList;
        } catch (NullPointerException e) {
            // A NullPointerException from the lookup is rethrown as the declared
            // UnknownHostException, with the original kept as its cause.
            UnknownHostException unknownHostException = new UnknownHostException("Broken system behavior");
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
