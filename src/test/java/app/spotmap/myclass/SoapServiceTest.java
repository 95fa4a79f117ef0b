/*
 * Exercises SoapService against the LocalTourService started once for the class, and decodes its
 * byte-array replies with DataInputStream. List replies share one layout, which records reads: an
 * int count, then for each record an int length and that many bytes, which RouteData or TripItem
 * then parse. The plan test runs its calls in a fixed order: insert basic info, put the custom
 * plan, read it back by registration id, then delete twice. whileUnreachable is also used by other
 * test classes; it points the static endpointUrl at a closed loopback port and always restores it.
 */
package app.spotmap.myclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

import tourservice.LocalTourService;

public class SoapServiceTest {

    /**
     * Every test below calls the service, so it must be running before the first one.
     */
    @BeforeClass
    public static void startTourService() throws IOException {
        LocalTourService.start();
    }

    @Test
    public void spotsOfALevelAreTheDataFilesAndAnUnknownNameIsNull() throws IOException {
        List<String> names = new ArrayList<String>();
        // Each record is decoded into a fresh RouteData, and the names are compared as a list, so
        // the order the service returns level-5 spots in matters.
        for (byte[] record : records(in(SoapService.getSpotByLevel("5")))) {
            RouteData spot = new RouteData();
            spot.readFromBytes(record);
            assertEquals(5, spot.getLevel());
            names.add(spot.getName());
        }
        assertEquals(List.of("中山陵", "明孝陵", "夫子庙", "总统府", "南京博物院"), names);
        assertNull(SoapService.getSpotByName("无此景点"));
    }

    @Test
    public void aCustomPlanReadsBackWithItsDaysAndModeAndIsDeletedOnce() throws IOException {
        SoapService.insertBasicInfo("soap-test", "我的出行计划", 1, 1, 3, "2030/05/01", 3);
        // The plan is put under the same id the basic info was inserted under, so the read by that
        // id below finds it.
        SoapService.getCustomPlanByPut("soap-test", "sfd");
        DataInputStream trips = in(SoapService.getPlanLineByRegId("soap-test"));
        TripItem trip = new TripItem();
        trip.readFrom(records(trips).get(0));
        assertEquals(3, trip.getInfo().getDays());
        assertEquals(1, trip.getInfo().getMode());
        // After the trip records, the same stream carries a further int, then a count of UTF
        // strings whose part before the first % is a day number; the TreeSet sorts and dedupes
        // them, so a three-day plan gives [1, 2, 3].
        assertEquals(1, trips.readInt());
        TreeSet<String> days = new TreeSet<String>();
        for (int n = trips.readInt(); n > 0; n--) {
            days.add(trips.readUTF().split("%")[0]);
        }
        assertEquals("[1, 2, 3]", days.toString());

        // A delete reply starts with an int that is 0 on success; afterwards the id lists no
        // trips, and a second delete of the same id gives a non-zero code.
        assertEquals(0, in(SoapService.deleteTripById(trip.getTripId())).readInt());
        assertEquals(0, in(SoapService.getPlanLineByRegId("soap-test")).readInt());
        assertNotEquals(0, in(SoapService.deleteTripById(trip.getTripId())).readInt());
    }

    @Test
    public void anUnreachableServiceGivesNullAndTheCallsThatReadNoReplyGiveFalse() throws Exception {
        // Insert and the two plan puts return booleans, so failure shows as false; every call that
        // returns a payload returns null instead.
        whileUnreachable(() -> {
            assertFalse(SoapService.insertBasicInfo("soap-test", "我的出行计划", 1, 1, 3, "2030/05/01", 3));
            assertFalse(SoapService.getCustomPlanByPut("soap-test", "sfd"));
            assertFalse(SoapService.getClassicalPlanByPut("soap-test", "1"));
            assertNull(SoapService.getRecommendLines());
            assertNull(SoapService.getRecommendSpots());
            assertNull(SoapService.deleteTripById(1));
            assertNull(SoapService.getSpotByPlanLine(1, 1, 0));
            assertNull(SoapService.getPOIByPlanLine(1, 1, 1));
            assertNull(SoapService.getClassicalLineByType("1"));
            assertNull(SoapService.getClassicalLineByName("钟山风景区一日游"));
            assertNull(SoapService.getTouristInfo());
            assertNull(SoapService.getSpotByName("中山陵"));
            assertNull(SoapService.getSpotByTopic("自然"));
            assertNull(SoapService.getSpotByLevel("5"));
            assertNull(SoapService.getPlanLineByRegId("soap-test"));
        });
    }

    public interface Action {
        void run() throws Exception;
    }

    /** Runs the action with the service's address on a loopback port that nothing listens on. */
    public static void whileUnreachable(Action action) throws Exception {
        // Binding port 0 takes a free port from the OS, and closing the socket at once leaves a
        // port that refuses connections unless something reuses it meanwhile.
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        socket.close();
        String endpoint = SoapService.endpointUrl;
        SoapService.endpointUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/xcgh/services/InterfaceForXcgh?wsdl";
        try {
            action.run();
        } finally {
            SoapService.endpointUrl = endpoint;
        }
    }

    private static DataInputStream in(byte[] payload) {
        return new DataInputStream(new ByteArrayInputStream(payload));
    }

    /** A list payload's records: a count, then each record's length and bytes. */
    private static List<byte[]> records(DataInputStream in) throws IOException {
        // A count of zero or less yields an empty list; a stream that ends early makes readInt or
        // readFully throw EOFException.
        List<byte[]> records = new ArrayList<byte[]>();
        for (int n = in.readInt(); n > 0; n--) {
            byte[] record = new byte[in.readInt()];
            in.readFully(record);
            records.add(record);
        }
        return records;
    }
}
