/*
 * Stand-in for the ksoap2 SOAP client library, which can't be had here: a SOAP Fault reply, thrown
 * by SoapSerializationEnvelope.getResponse().
 */
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {

    /**
     * The message is the Fault's faultstring.
     */
    public SoapFault(String faultstring) {
        super(faultstring);
    }
}
