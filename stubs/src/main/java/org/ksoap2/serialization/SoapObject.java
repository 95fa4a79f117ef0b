/*
 * Stand-in for the ksoap2 SOAP client library, which can't be had here: an element with named
 * child values, the request's RPC element and, filled by the envelope, a reply's wrapper element.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
    final String namespace;
    final String name;
    final List<String> names = new ArrayList<String>();
    final List<Object> values = new ArrayList<Object>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    /**
     * Each call adds one child element, in call order. A String is sent typed string, an Integer
     * typed int and null as a null element.
     */
    public SoapObject addProperty(String name, Object value) {
        names.add(name);
        values.add(value);
        return this;
    }
}
