/*
 * Stand-in for the ksoap2 SOAP client library, which can't be had here: base64 marshalling.
 */
package org.ksoap2.serialization;

public class MarshalBase64 {

    /**
     * From then on the envelope reads a reply element typed base64Binary (or SOAP-ENC base64) as
     * byte[].
     */
    public void register(SoapSerializationEnvelope envelope) {
        envelope.base64 = true;
    }
}
