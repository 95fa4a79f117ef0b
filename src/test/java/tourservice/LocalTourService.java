/*
 * Starts TourService at most once per JVM, using the primaryServer property as the guard;
 * synchronized keeps two callers from starting two services.
 */
package tourservice;

import java.io.IOException;

/**
 * Starts the tour-service stand-in once per test JVM on a free loopback port and points the app's
 * settings at it. Call it before AppUtils or SoapService load: their addresses are read once.
 */
public final class LocalTourService {

    public static synchronized void start() throws IOException {
        if (System.getProperty("primaryServer") == null) {
            // Port 0 lets the system choose a free port; the actual port is read back from the
            // bound address.
            String address = "http://127.0.0.1:" + TourService.start(0).getAddress().getPort();
            System.setProperty("primaryServer", address);
            System.setProperty("backupServer", address);
        }
    }
}
