/*
 * Stand-in for kobjects' Base64, shipped with the ksoap2 SOAP client library, which can't be had
 * here.
 */
package org.kobjects.base64;

public class Base64 {

    /**
     * Decodes standard base64 with its padding; line breaks between groups are skipped.
     */
    public static byte[] decode(String s) {
        return java.util.Base64.getMimeDecoder().decode(s);
    }
}
