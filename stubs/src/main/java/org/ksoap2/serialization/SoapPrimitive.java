/*
 * Stand-in for the ksoap2 SOAP client library, which can't be had here: the text of a reply
 * element that holds only text and has no type the envelope maps.
 */
package org.ksoap2.serialization;

public class SoapPrimitive {
    final String value;

    SoapPrimitive(String value) {
        this.value = value;
    }

    public String toString() {
        return value;
    }
}
