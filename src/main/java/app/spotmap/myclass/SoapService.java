/*
 * Calls a SOAP web service through ksoap2, with one static method per remote operation. Each
 * method builds a SoapObject in namespace, adds its arguments as named properties, and wraps it in
 * an envelope with Base64 marshalling. It then posts the envelope to endpointUrl with a null SOAP
 * action. Methods that return boolean never read the reply and report only whether the exchange
 * finished without an exception. Methods that return byte[] read the reply as a SoapPrimitive,
 * decode its text from Base64, and return the bytes, or return null after printing any failure.
 * Apart from the two static strings, nothing is kept between calls.
 */
package app.spotmap.myclass;

import java.io.IOException;

import org.kobjects.base64.Base64;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public final class SoapService {
    /**
     * Public and not final, so a value assigned at run time is used by every later request in this
     * class.
     */
    public static String namespace = "http://tourservice.example";
    /**
     * Built once when the class is initialised, so a later change to AppUtils.primaryServer
     * reaches requests only if this field is assigned again.
     */
    public static String endpointUrl = AppUtils.primaryServer + "/xcgh/services/InterfaceForXcgh?wsdl";

    /**
     * Sends a custom plan string for a user. The response is never read; I/O or parse errors are
     * printed and return false, so the caller can tell that nothing was stored.
     */
    public static boolean getCustomPlanByPut(String userID, String planonestring) {

        // The service matches operation and property names exactly, so the plan text has to go
        // under the property name s, as below.
        String methodName = "GetCustomPlanByPut";

        SoapObject rpc = new SoapObject(namespace, methodName);
        rpc.addProperty("userID", userID);
        rpc.addProperty("s", planonestring);

        // Each call builds its own envelope, and bodyOut must be set before the transport runs,
        // because the transport serialises whatever bodyOut holds.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);

        envelope.bodyOut = rpc;

        // Registering MarshalBase64 on the envelope lets byte[] values be written and read as
        // Base64 text.
        MarshalBase64 marshal = new MarshalBase64();
        marshal.register(envelope);

        // Turns off ksoap2's .NET compatibility mode, as every method in this class does.
        envelope.dotNet = false;

        // A new transport is made per call, so no connection state carries from one request into
        // the next.
        HttpTransportSE trans = new HttpTransportSE(endpointUrl);
        // With debug on, the transport keeps the raw request and response XML in its requestDump
        // and responseDump fields.
        trans.debug = true;

        try {
            trans.call(null, envelope);

        } catch (IOException e) {
            e.printStackTrace();
            // Both failure paths return false, so true means only that the exchange completed.
            return false;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            return false;
        }

        return true;

    }

    /**
     * Creates a plan's basic record. As with the other calls that read no response, errors are
     * printed and return false.
     */
    public static boolean insertBasicInfo(String userID, String planname, int drivemode,
                                       int tournum, int dayNum, String startTime, int pattern) {
        // Uses the same envelope and transport steps as getCustomPlanByPut, with seven properties
        // instead of two.
        String methodName = "insertBasicInfo";

        SoapObject rpc = new SoapObject(namespace, methodName);
        rpc.addProperty("userID", userID);
        rpc.addProperty("planName", planname);
        rpc.addProperty("drivemode", drivemode);
        rpc.addProperty("tournum", tournum);
        // Java names differ from the property names sent: dayNum goes out as day_number, startTime
        // as startdate and pattern as planpattern, while the ints stay ints.
        rpc.addProperty("day_number", dayNum);
        rpc.addProperty("startdate", startTime);
        rpc.addProperty("planpattern", pattern);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);

        envelope.bodyOut = rpc;

        MarshalBase64 marshal = new MarshalBase64();
        marshal.register(envelope);

        envelope.dotNet = false;

        HttpTransportSE trans = new HttpTransportSE(endpointUrl);
        trans.debug = true;

        try {
            trans.call(null, envelope);

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            return false;
        }

        return true;

    }

    /**
     * Takes no arguments, so the request body is just the empty getRecommendLines element.
     */
    public static byte[] getRecommendLines() {
        SoapObject rpc = new SoapObject(namespace, "getRecommendLines");
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
        envelope.bodyOut = rpc;
        MarshalBase64 marshal = new MarshalBase64();
        marshal.register(envelope);
        envelope.dotNet = false;
        HttpTransportSE trans = new HttpTransportSE(endpointUrl);
        trans.debug = true;

        try {
            // A failed call is printed and returns null, since the envelope then holds no response.
            trans.call(null, envelope);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            return null;
        }

        try {
            // getResponse throws SoapFault when the reply body is a fault. A reply that is not a
            // SoapPrimitive fails this cast with a ClassCastException, which goes on to the
            // caller.
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            // Base64.decode turns the reply text into raw bytes; for example, the text AQID gives
            // the three bytes 1, 2 and 3. What the bytes mean is left to the caller.
            return Base64.decode(response.toString());
        } catch (SoapFault e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        }
        // Reached only after a SoapFault or IOException while reading the reply.
        return null;
    }

    /**
     * Sends one trip id and returns the decoded reply, or null when the call or the reply fails.
     */
    public static byte[] deleteTripById(int touristsTripId) {
        String methodName = "deleteTripById";

        SoapObject rpc = new SoapObject(namespace, methodName);
        // The int is sent under the property name TouristsTripId, with that exact capitalisation.
        rpc.addProperty("TouristsTripId", touristsTripId);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);

        envelope.bodyOut = rpc;

        MarshalBase64 marshal = new MarshalBase64();
        marshal.register(envelope);

        envelope.dotNet = false;

        HttpTransportSE trans = new HttpTransportSE(endpointUrl);
        trans.debug = true;

        try {
            trans.call(null, envelope);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            return null;
        }
        try {
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            return Base64.decode(response.toString());
        } catch (SoapFault e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        }
        return null;

    }

    /**
     * Sends a plan id with a day and a type, and returns the decoded reply or null, the same way
     * getRecommendLines does.
     */
    public static byte[] getSpotByPlanLine(int plan_line_id, int spot_belong_day, int spot_type) {
        String methodName = "getSpotByPlanLine";

        SoapObject rpc = new SoapObject(namespace, methodName);
        // plan_line_id travels under the shorter property name planid.
        rpc.addProperty("planid", plan_line_id);
        rpc.addProperty("spot_belong_day", spot_belong_day);
        rpc.addProperty("spot_type", spot_type);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);

        envelope.bodyOut = rpc;

        MarshalBase64 marshal = new MarshalBase64();
        marshal.register(envelope);

        envelope.dotNet = false;

        HttpTransportSE trans = new HttpTransportSE(endpointUrl);
        trans.debug = true;

        try {
            trans.call(null, envelope);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            return null;
        }
        try {
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            return Base64.decode(response.toString());
        } catch (SoapFault e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        }
        return null;

    }

    /**
     * Returns the decoded reply for one type string, or null when the call or the reply fails.
     */
    public static byte[] getClassicalLineByType(String type) {

        // The operation name has a lower-case by, unlike the Java method name; the string must
        // match the service, so it stays as written.
        String methodName = "getClassicalLinebyType";

        SoapObject rpc = new SoapObject(namespace, methodName);
        rpc.addProperty("type", type);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);

        envelope.bodyOut = rpc;

        MarshalBase64 marshal = new MarshalBase64();
        marshal.register(envelope);

        envelope.dotNet = false;

        HttpTransportSE trans = new HttpTransportSE(endpointUrl);
        trans.debug = true;

        try {
            trans.call(null, envelope);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            return null;
        }

        try {
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            return Base64.decode(response.toString());
        } catch (SoapFault e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        }
        return null;
    }

    /**
     * Sends a user's choice of classical line. No response is read; a failed call returns false.
     */
    public static boolean getClassicalPlanByPut(String userID, String classical_Line_ID) {

        // Sends a user id and a line id, both as strings; the boolean result works as in
        // getCustomPlanByPut.
        String methodName = "getClassicalPlanByPut";

        SoapObject rpc = new SoapObject(namespace, methodName);
        rpc.addProperty("userID", userID);
        // The line id is sent as a string, not an int, under the name Classical_Line_ID.
        rpc.addProperty("Classical_Line_ID", classical_Line_ID);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);

        envelope.bodyOut = rpc;

        MarshalBase64 marshal = new MarshalBase64();
        marshal.register(envelope);

        envelope.dotNet = false;

        HttpTransportSE trans = new HttpTransportSE(endpointUrl);
        trans.debug = true;

        try {
            trans.call(null, envelope);

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            return false;
        }

        return true;

    }

    /**
     * Same flow as getRecommendLines, with a different operation name and no properties.
     */
    public static byte[] getRecommendSpots() {
        SoapObject rpc = new SoapObject(namespace, "getRecommendSpots");
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
        envelope.bodyOut = rpc;
        MarshalBase64 marshal = new MarshalBase64();
        marshal.register(envelope);
        envelope.dotNet = false;
        HttpTransportSE trans = new HttpTransportSE(endpointUrl);
        trans.debug = true;

        try {
            trans.call(null, envelope);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            return null;
        }
        try {
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            return Base64.decode(response.toString());
        } catch (SoapFault e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        }
        return null;
    }

    /**
     * Mirrors getSpotByPlanLine but uses the poi_ property names for the day and the type.
     */
    public static byte[] getPOIByPlanLine(int plan_line_id, int poi_belong_day, int poi_type) {

        String methodName = "getPOIByPlanLine";

        SoapObject rpc = new SoapObject(namespace, methodName);
        // As in getSpotByPlanLine, plan_line_id goes out as planid.
        rpc.addProperty("planid", plan_line_id);
        rpc.addProperty("poi_belong_day", poi_belong_day);
        rpc.addProperty("poi_type", poi_type);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);

        envelope.bodyOut = rpc;

        MarshalBase64 marshal = new MarshalBase64();
        marshal.register(envelope);

        envelope.dotNet = false;

        HttpTransportSE trans = new HttpTransportSE(endpointUrl);
        trans.debug = true;

        try {
            trans.call(null, envelope);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            return null;
        }
        try {
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            return Base64.decode(response.toString());
        } catch (SoapFault e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        }
        return null;
    }

    /**
     * Returns the decoded reply for one name string, or null on any caught failure.
     */
    public static byte[] getClassicalLineByName(String name) {

        // Again uses a lower-case by in the operation name, which must match the service.
        String methodName = "getClassicalLinebyName";

        SoapObject rpc = new SoapObject(namespace, methodName);
        rpc.addProperty("name", name);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);

        envelope.bodyOut = rpc;

        MarshalBase64 marshal = new MarshalBase64();
        marshal.register(envelope);

        envelope.dotNet = false;

        HttpTransportSE trans = new HttpTransportSE(endpointUrl);
        trans.debug = true;

        try {
            trans.call(null, envelope);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            return null;
        }
        try {
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            return Base64.decode(response.toString());
        } catch (SoapFault e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        }
        return null;

    }

    /**
     * A request with no arguments; the reply bytes are returned exactly as decoded, with no
     * parsing here.
     */
    public static byte[] getTouristInfo() {
        SoapObject rpc = new SoapObject(namespace, "getTouristInfo");
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
        envelope.bodyOut = rpc;
        MarshalBase64 marshal = new MarshalBase64();
        marshal.register(envelope);
        envelope.dotNet = false;
        HttpTransportSE trans = new HttpTransportSE(endpointUrl);
        trans.debug = true;

        try {
            trans.call(null, envelope);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            return null;
        }
        try {
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            return Base64.decode(response.toString());
        } catch (SoapFault e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        }
        return null;
    }

    /**
     * Sends one name string and returns the decoded reply, or null on any caught failure.
     */
    public static byte[] getSpotByName(String name) {
        // The operation name uses a lower-case by, unlike the Java method name.
        String methodName = "getSpotbyName";

        SoapObject rpc = new SoapObject(namespace, methodName);
        rpc.addProperty("name", name);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
        envelope.bodyOut = rpc;
        MarshalBase64 marshal = new MarshalBase64();
        marshal.register(envelope);
        envelope.dotNet = false;
        HttpTransportSE trans = new HttpTransportSE(endpointUrl);
        trans.debug = true;

        try {
            trans.call(null, envelope);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            return null;
        }
        try {
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            return Base64.decode(response.toString());
        } catch (SoapFault e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        }
        return null;

    }

    /**
     * Returns the decoded reply for one topic, or null on any caught failure.
     */
    public static byte[] getSpotByTopic(String topic) {

        String methodName = "getSpotbyTopic";

        SoapObject rpc = new SoapObject(namespace, methodName);
        // The argument goes out under the property name topic.
        rpc.addProperty("topic", topic);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);

        envelope.bodyOut = rpc;

        MarshalBase64 marshal = new MarshalBase64();
        marshal.register(envelope);

        envelope.dotNet = false;

        HttpTransportSE trans = new HttpTransportSE(endpointUrl);
        trans.debug = true;

        try {
            trans.call(null, envelope);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            return null;
        }

        try {
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            return Base64.decode(response.toString());
        } catch (SoapFault e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        }
        return null;

    }

    /**
     * Returns the decoded reply for one level string, or null on any caught failure.
     */
    public static byte[] getSpotByLevel(String level) {

        String methodName = "getSpotbyLevel";

        SoapObject rpc = new SoapObject(namespace, methodName);
        // The level argument is sent under the property name star, not level.
        rpc.addProperty("star", level);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);

        envelope.bodyOut = rpc;

        MarshalBase64 marshal = new MarshalBase64();
        marshal.register(envelope);

        envelope.dotNet = false;

        HttpTransportSE trans = new HttpTransportSE(endpointUrl);
        trans.debug = true;

        try {
            trans.call(null, envelope);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            return null;
        }

        try {
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            return Base64.decode(response.toString());
        } catch (SoapFault e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        }
        return null;

    }

    /**
     * Sends a member id as a string and returns the decoded reply, or null on any caught failure.
     */
    public static byte[] getPlanLineByRegId(String memberid) {
        String methodName = "getPlanLinebyRegId";

        SoapObject rpc = new SoapObject(namespace, methodName);
        // The Java parameter and the property share the name memberid; the operation name again
        // has a lower-case by.
        rpc.addProperty("memberid", memberid);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
        envelope.bodyOut = rpc;
        MarshalBase64 marshal = new MarshalBase64();
        marshal.register(envelope);
        envelope.dotNet = false;
        HttpTransportSE trans = new HttpTransportSE(endpointUrl);
        trans.debug = true;

        try {
            trans.call(null, envelope);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            return null;
        }

        try {
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            return Base64.decode(response.toString());
        } catch (SoapFault e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        }

        // Reached only after a SoapFault or IOException while reading the reply.
        return null;

    }

}
