/*
 * Stand-in for the ksoap2 SOAP client library, which can't be had here: a SOAP 1.1 envelope that
 * writes its request from bodyOut and reads a reply into bodyIn.
 */
package org.ksoap2.serialization;

import java.util.List;
import java.util.Vector;

import org.kobjects.base64.Base64;
import org.ksoap2.SoapFault;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope {
    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    /** The request's RPC element, a SoapObject. */
    public Object bodyOut;
    /** After a call: the reply's Body element as a SoapObject, or a SoapFault. */
    public Object bodyIn;
    /** Every caller keeps it false, the form written here: the RPC element namespace-qualified. */
    public boolean dotNet;
    boolean base64;

    /**
     * The version is 110 (SOAP 1.1) at every caller, the version written here.
     */
    public SoapSerializationEnvelope(int version) {
    }

    /**
     * The single child of the reply's wrapper: null when there is none, a Vector of them when
     * there are more. A Fault reply is thrown.
     */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        List<Object> values = ((SoapObject) bodyIn).values;
        return values.isEmpty() ? null : values.size() == 1 ? values.get(0) : new Vector<Object>(values);
    }

    /**
     * The request: bodyOut as the Body's element, each property a typed child, no XML declaration.
     */
    public String write() {
        SoapObject rpc = (SoapObject) bodyOut;
        StringBuilder xml = new StringBuilder("<v:Envelope xmlns:i=\"" + XSI
                + "\" xmlns:d=\"http://www.w3.org/2001/XMLSchema\" xmlns:c=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:v=\""
                + ENV + "\"><v:Header /><v:Body><n0:" + rpc.name + " id=\"o0\" c:root=\"1\" xmlns:n0=\"" + rpc.namespace + "\">");
        for (int i = 0; i < rpc.names.size(); i++) {
            Object value = rpc.values.get(i);
            String name = rpc.names.get(i);
            xml.append(value == null ? "<" + name + " i:null=\"true\" />" : "<" + name + " i:type=\"d:"
                    + (value instanceof Integer ? "int" : "string") + "\">" + value.toString().replace("&", "&amp;").replace("<", "&lt;") + "</" + name + ">");
        }
        return xml.append("</n0:").append(rpc.name).append("></v:Body></v:Envelope>\r\n").toString();
    }

    /**
     * Reads a reply into bodyIn: a SOAP Fault becomes a SoapFault with its faultstring, any other
     * first element of the Body a SoapObject of its children.
     */
    public void parse(Document reply) {
        Element body = (Element) reply.getElementsByTagNameNS(ENV, "Body").item(0);
        Element first = element(body.getFirstChild());
        bodyIn = ENV.equals(first.getNamespaceURI()) && "Fault".equals(first.getLocalName())
                ? new SoapFault(first.getElementsByTagName("faultstring").item(0).getTextContent()) : read(first);
    }

    /**
     * A nil element is null, a base64-typed one byte[] once MarshalBase64 is registered, one with
     * child elements a SoapObject, and any other its text as a SoapPrimitive.
     */
    private Object read(Element e) {
        String type = e.getAttributeNS(XSI, "type");
        if ("true".equals(e.getAttributeNS(XSI, "nil")) || "true".equals(e.getAttributeNS(XSI, "null"))) {
            return null;
        } else if (base64 && (type.endsWith(":base64Binary") || type.endsWith(":base64"))) {
            return Base64.decode(e.getTextContent());
        } else if (element(e.getFirstChild()) == null) {
            return new SoapPrimitive(e.getTextContent());
        }
        SoapObject object = new SoapObject(e.getNamespaceURI(), e.getLocalName());
        for (Element child = element(e.getFirstChild()); child != null; child = element(child.getNextSibling())) {
            object.addProperty(child.getLocalName(), read(child));
        }
        return object;
    }

    /** The node itself or its first following sibling that is an element; null if none. */
    private static Element element(Node node) {
        while (node != null && !(node instanceof Element)) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }
}
