/*
 * Stand-in for the tour service, which can't be had here: a SOAP 1.1 server on loopback answering
 * the operations app.spotmap.myclass.SoapService sends to /xcgh/services/InterfaceForXcgh, and the
 * location correction (GET /sisserver) that AppUtils.serviceUrl names. Every answer is computed
 * from the request and the data file tourservice/nanjing.txt with its pictures; trips are kept in
 * memory per user id (a null id is a user too). Replies are written with DataOutputStream in the
 * layouts the app's readers read, base64 in the one child of the reply's wrapper element.
 * Start: java -cp target/classes tourservice.TourService [port]   (8080 without a port)
 */
package tourservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class TourService {
    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    /** Start of each day-entry slot in minutes: morning, lunch, afternoon, dinner, evening, lodging. */
    private static final int[] START = {540, 720, 810, 1080, 1170, 1320};
    /** Minutes of the meals and of a night's lodging in a custom plan. */
    private static final int[] STAY = {0, 60, 0, 60, 0, 540};

    private interface Place {
        double lat();

        double lng();
    }

    private record Spot(String name, double lat, double lng, String open, String phone, String intro, String activities,
                        int price, int star, List<String> topics, String district, int minutes, byte[] picture) implements Place {
    }

    private record Line(String id, String title, int type, int star, int days, String description, List<Spot> spots) {
    }

    private record Poi(String category, String name, double lat, double lng, String address, String phone, String remark)
            implements Place {
    }

    private record News(int code, String time, String title, String body) {
    }

    private record Plan(int id, String user, String name, String tourists, int mode, int days, String start, int pattern,
                        List<String> entries) {
    }

    /** Writes one payload or record. */
    private interface Writer {
        void write(DataOutputStream out) throws IOException;
    }

    private final List<Spot> spots = new ArrayList<>();
    private final List<Line> lines = new ArrayList<>();
    private final List<Poi> pois = new ArrayList<>();
    private final List<News> news = new ArrayList<>();
    private final Map<Integer, Plan> plans = new LinkedHashMap<>();
    private int lastId;

    private TourService() throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(
                TourService.class.getResourceAsStream("nanjing.txt"), StandardCharsets.UTF_8));
        for (String row = in.readLine(); row != null; row = in.readLine()) {
            String[] f = row.split("\\|", -1);
            switch (f[0]) {
                case "S" -> spots.add(new Spot(f[1], Double.parseDouble(f[2]), Double.parseDouble(f[3]), f[4], f[5], f[6], f[7],
                        Integer.parseInt(f[8]), Integer.parseInt(f[9]), List.of(f[10].split(",")), f[11], Integer.parseInt(f[12]),
                        TourService.class.getResourceAsStream("pictures/" + f[13] + ".png").readAllBytes()));
                case "L" -> lines.add(new Line(f[1], f[2], Integer.parseInt(f[3]), Integer.parseInt(f[4]), Integer.parseInt(f[5]), f[6],
                        Stream.of(f[7].split(",")).map(name -> find(spots, s -> s.name.equals(name), "spot " + name)).toList()));
                case "P" -> pois.add(new Poi(f[1], f[2], Double.parseDouble(f[3]), Double.parseDouble(f[4]), f[5], f[6], f[7]));
                case "N" -> news.add(new News(Integer.parseInt(f[1]), f[2], f[3], f[4]));
                default -> { }
            }
        }
        in.close();
    }

    /** Starts the stand-in on 127.0.0.1 at the port (0: any free port) and returns the server. */
    public static HttpServer start(int port) throws IOException {
        TourService service = new TourService();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/xcgh/services/InterfaceForXcgh", service::soap);
        server.createContext("/sisserver", service::correct);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Tour service stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /**
     * Answers a SOAP 1.1 call, dispatched on the Body element's local name; the query (?wsdl) is
     * not read. A void operation answers an empty wrapper; any failure, an unknown name among them,
     * answers a SOAP Fault with HTTP 500.
     */
    private void soap(HttpExchange exchange) throws IOException {
        String reply;
        int status = 200;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Node body = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getElementsByTagNameNS(ENV, "Body").item(0);
            Element call = element(body.getFirstChild());
            Map<String, String> params = new HashMap<>();
            for (Element p = element(call.getFirstChild()); p != null; p = element(p.getNextSibling())) {
                boolean nil = "true".equals(p.getAttributeNS(XSI, "null")) || "true".equals(p.getAttributeNS(XSI, "nil"));
                params.put(p.getLocalName(), nil ? null : p.getTextContent());
            }
            byte[] payload = answer(call.getLocalName(), params);
            reply = "<n:" + call.getLocalName() + "Response xmlns:n=\"" + call.getNamespaceURI() + "\">"
                    + (payload == null ? "" : "<return>" + Base64.getEncoder().encodeToString(payload) + "</return>")
                    + "</n:" + call.getLocalName() + "Response>";
        } catch (Exception e) {
            status = 500;
            reply = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>"
                    + String.valueOf(e.getMessage()).replace("&", "&amp;").replace("<", "&lt;") + "</faultstring></soap:Fault>";
        }
        send(exchange, status, "text/xml;charset=utf-8", "<soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body>" + reply + "</soap:Body></soap:Envelope>");
    }

    /** The payload of an operation, null for the void ones. */
    private byte[] answer(String operation, Map<String, String> p) throws IOException {
        return switch (operation) {
            case "getRecommendLines" -> list(lines.stream().filter(l -> l.star == 5).map(TourService::hotline).toList());
            case "getRecommendSpots" -> list(spots.stream().filter(s -> s.star == 5).map(TourService::segment).toList());
            case "getClassicalLinebyType" -> bytes(out -> out.writeUTF(lines.stream().filter(l -> String.valueOf(l.type).equals(p.get("type")))
                    .map(l -> l.title + ";" + l.star + ";" + l.description).collect(Collectors.joining(";"))));
            case "getClassicalLinebyName" -> bytes(tripPlan(find(lines, l -> l.title.equals(p.get("name")), "line " + p.get("name"))));
            case "getSpotbyName" -> bytes(routeData(find(spots, s -> s.name.equals(p.get("name")), "spot " + p.get("name"))));
            case "getSpotbyLevel" -> list(spots.stream().filter(s -> String.valueOf(s.star).equals(p.get("star"))).map(TourService::routeData).toList());
            case "getSpotbyTopic" -> list(spots.stream().filter(s -> s.topics.contains(p.get("topic"))).map(TourService::routeData).toList());
            case "getTouristInfo" -> list(news.stream().sorted(Comparator.comparing(News::time).reversed()).map(TourService::newsItem).toList());
            case "insertBasicInfo" -> {
                int id = ++lastId;
                plans.put(id, new Plan(id, p.get("userID"), p.get("planName"), p.get("tournum"), Integer.parseInt(p.get("drivemode")),
                        Integer.parseInt(p.get("day_number")), p.get("startdate"), Integer.parseInt(p.get("planpattern")), new ArrayList<>()));
                yield null;
            }
            case "GetCustomPlanByPut" -> {
                custom(latest(p.get("userID")));
                yield null;
            }
            case "getClassicalPlanByPut" -> {
                classical(latest(p.get("userID")), find(lines, l -> l.id.equals(p.get("Classical_Line_ID")), "line " + p.get("Classical_Line_ID")));
                yield null;
            }
            case "getPlanLinebyRegId" -> trips(plans.values().stream().filter(t -> Objects.equals(t.user, p.get("memberid"))).toList());
            case "getSpotByPlanLine" -> candidates(p, "spot");
            case "getPOIByPlanLine" -> candidates(p, "poi");
            case "deleteTripById" -> bytes(out -> out.writeInt(plans.remove(Integer.valueOf(p.get("TouristsTripId"))) == null ? 1 : 0));
            default -> throw new IllegalArgumentException("no operation " + operation);
        };
    }

    /** The user's latest trip, the one insertBasicInfo stored last. */
    private Plan latest(String user) {
        return plans.values().stream().filter(t -> Objects.equals(t.user, user)).reduce((a, b) -> b)
                .orElseThrow(() -> new IllegalArgumentException("no trip of user " + user));
    }

    /**
     * Fills a custom plan over its days: spots in the order of its pattern (3 stars first, 4 lowest
     * ticket price first, else shortest visit first, so the most spots fit), each spot slot taking
     * as many as its time allows (at least one); after morning and afternoon the restaurant nearest
     * the slot's last spot, after the evening the nearest hotel.
     */
    private void custom(Plan plan) {
        Comparator<Spot> order = plan.pattern == 3 ? Comparator.comparingInt(s -> -s.star)
                : plan.pattern == 4 ? Comparator.comparingInt(s -> s.price) : Comparator.comparingInt(s -> s.minutes);
        List<Spot> left = new ArrayList<>(spots.stream().sorted(order).toList());
        for (int day = 1; day <= plan.days; day++) {
            for (int slot = 0; slot < 6 && !left.isEmpty(); slot += 2) {
                Spot last = null;
                while (!left.isEmpty() && (last == null || used(plan, day, slot) + left.get(0).minutes <= START[slot + 1] - START[slot])) {
                    last = left.remove(0);
                    add(plan, day, slot, last.open, last.minutes, last.name, last.lat, last.lng);
                }
                Poi poi = pois(slot + 1).min(near(new double[] {last.lat, last.lng})).get();
                add(plan, day, slot + 1, poi.address, STAY[slot + 1], poi.name, poi.lat, poi.lng);
            }
        }
    }

    /** Fills a plan with a classic line's spots spread evenly over its days, each day's in turn morning, afternoon, evening. */
    private static void classical(Plan plan, Line line) {
        for (int i = 0; i < line.spots.size(); i++) {
            Spot s = line.spots.get(i);
            int day = i * line.days / line.spots.size() + 1;
            long earlier = plan.entries.stream().filter(e -> e.startsWith(day + "%")).count();
            add(plan, day, (int) (earlier % 3) * 2, s.open, s.minutes, s.name, s.lat, s.lng);
        }
    }

    /** Appends a day entry day%slot%notes%minutes%HH:mm%name%latitude%longitude, starting when the slot's earlier entries end. */
    private static void add(Plan plan, int day, int slot, String notes, int minutes, String name, double lat, double lng) {
        int at = START[slot] + used(plan, day, slot);
        plan.entries.add(day + "%" + slot + "%" + notes + "%" + minutes + "%" + String.format("%02d:%02d", at / 60, at % 60)
                + "%" + name + "%" + lat + "%" + lng);
    }

    /** Minutes the plan's entries take in that slot of that day. */
    private static int used(Plan plan, int day, int slot) {
        return plan.entries.stream().map(e -> e.split("%")).filter(f -> f[0].equals("" + day) && f[1].equals("" + slot))
                .mapToInt(f -> Integer.parseInt(f[3])).sum();
    }

    /**
     * Candidates for a slot of a trip's day, nearest first to where the traveller is then (the
     * day's last entry up to that slot, else its first): spots not yet in the trip whose visit fits
     * the slot (at most 8), or the restaurants (lunch, dinner) or hotels (lodging). An unknown trip
     * has none.
     */
    private byte[] candidates(Map<String, String> p, String kind) throws IOException {
        Plan plan = plans.get(Integer.valueOf(p.get("planid")));
        int day = Integer.parseInt(p.get(kind + "_belong_day"));
        int type = Integer.parseInt(p.get(kind + "_type"));
        if (plan == null) {
            return list(List.of());
        }
        double[] at = null;
        for (String e : plan.entries) {
            String[] f = e.split("%");
            if (f[0].equals("" + day) && (at == null || Integer.parseInt(f[1]) <= type)) {
                at = new double[] {Double.parseDouble(f[6]), Double.parseDouble(f[7])};
            }
        }
        if (kind.equals("poi")) {
            return list(pois(type).sorted(near(at)).map(TourService::poiData).toList());
        }
        return list(spots.stream().filter(s -> s.minutes <= START[type + 1] - START[type]
                        && plan.entries.stream().noneMatch(e -> e.split("%")[5].equals(s.name)))
                .sorted(near(at)).limit(8).map(TourService::routeData).toList());
    }

    /** Restaurants for lunch (1) and dinner (3), hotels for lodging (5). */
    private Stream<Poi> pois(int type) {
        return pois.stream().filter(q -> q.category.equals(type == 5 ? "酒店" : "餐厅"));
    }

    /** Nearest first to the point (latitude, longitude); no order when it is null. */
    private static Comparator<Place> near(double[] at) {
        return Comparator.comparingDouble(q -> at == null ? 0 : Math.hypot(q.lat() - at[0], (q.lng() - at[1]) * Math.cos(Math.toRadians(at[0]))));
    }

    private static <T> T find(List<T> items, Predicate<T> match, String what) {
        return items.stream().filter(match).findFirst().orElseThrow(() -> new IllegalArgumentException("no " + what));
    }

    /** getPlanLinebyRegId: the trips as TripItems, then each trip's day entries in the same order. */
    private static byte[] trips(List<Plan> trips) throws IOException {
        return bytes(out -> {
            out.write(list(trips.stream().map(TourService::tripItem).toList()));
            out.writeInt(trips.size());
            for (Plan trip : trips) {
                out.writeInt(trip.entries.size());
                for (String entry : trip.entries) {
                    out.writeUTF(entry);
                }
            }
        });
    }

    /** TripItem: id, state (2 while the start date, y/M/d, is not past, else 1), note (the pattern), TripInfo. */
    private static Writer tripItem(Plan t) {
        return out -> {
            int state;
            try {
                state = LocalDate.parse(t.start, DateTimeFormatter.ofPattern("y/M/d")).isBefore(LocalDate.now()) ? 1 : 2;
            } catch (RuntimeException e) {
                state = 2;
            }
            out.writeInt(t.id);
            out.writeInt(state);
            out.writeUTF(String.valueOf(t.pattern));
            blob(out, bytes(info -> {
                info.writeUTF(t.name);
                info.writeUTF(t.tourists);
                info.writeInt(t.mode);
                info.writeInt(t.days);
                info.writeUTF(t.start);
            }));
        };
    }

    private static Writer hotline(Line l) {
        return out -> {
            out.writeUTF(l.title);
            out.writeUTF(l.title);
            out.writeInt(l.star);
            blob(out, l.spots.get(0).picture);
        };
    }

    private static Writer segment(Spot s) {
        return out -> {
            out.writeUTF(s.name);
            out.writeUTF(String.join(",", s.topics));
            out.writeUTF(s.district);
            out.writeUTF(s.open);
            out.writeInt(s.star);
            blob(out, s.picture);
        };
    }

    /** TripPlan: line id, title, star, days, description, then each spot inline (intro, name, opening time, district, picture). */
    private static Writer tripPlan(Line l) {
        return out -> {
            out.writeUTF(l.id);
            out.writeUTF(l.title);
            out.writeInt(l.star);
            out.writeInt(l.days);
            out.writeUTF(l.description);
            out.writeInt(l.spots.size());
            for (Spot s : l.spots) {
                out.writeUTF(s.intro);
                out.writeUTF(s.name);
                out.writeUTF(s.open);
                out.writeUTF(s.district);
                blob(out, s.picture);
            }
        };
    }

    /** RouteData: opening time as address, district as category, intro as subCategory, activities as remark, price as kind, star as level, topics as code. */
    private static Writer routeData(Spot s) {
        return out -> {
            out.writeUTF(s.name);
            out.writeDouble(s.lat);
            out.writeDouble(s.lng);
            out.writeUTF(s.open);
            out.writeUTF(s.phone);
            out.writeUTF(s.district);
            out.writeUTF(s.intro);
            out.writeUTF(s.activities);
            out.writeInt(s.price);
            out.writeInt(s.star);
            out.writeUTF(String.join(",", s.topics));
            out.writeUTF("");
            out.writeInt(1);
            blob(out, s.picture);
        };
    }

    private static Writer poiData(Poi q) {
        return out -> {
            out.writeUTF(q.name);
            out.writeDouble(q.lat);
            out.writeDouble(q.lng);
            out.writeUTF(q.address);
            out.writeUTF(q.phone);
            out.writeUTF(q.category);
            out.writeUTF(q.remark);
        };
    }

    private static Writer newsItem(News n) {
        return out -> {
            out.writeInt(n.code);
            out.writeUTF(n.title);
            out.writeUTF(n.time);
            out.writeUTF(n.body);
        };
    }

    private static byte[] bytes(Writer writer) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        writer.write(new DataOutputStream(buffer));
        return buffer.toByteArray();
    }

    /** A list: the count, then each record as its length and bytes. */
    private static byte[] list(List<Writer> records) throws IOException {
        return bytes(out -> {
            out.writeInt(records.size());
            for (Writer record : records) {
                blob(out, bytes(record));
            }
        });
    }

    private static void blob(DataOutputStream out, byte[] data) throws IOException {
        out.writeInt(data.length);
        out.write(data);
    }

    /**
     * The location correction: x1 (longitude) and y1 (latitude) of a GPS (WGS-84) fix in degrees,
     * shifted to the map's datum (GCJ-02, the published transform) that the data file's
     * coordinates use.
     */
    private void correct(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<>();
        for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String reply;
        try {
            if (!"RGC".equals(q.get("config"))) {
                throw new IllegalArgumentException("config");
            }
            double x = Double.parseDouble(q.get("x1"));
            double y = Double.parseDouble(q.get("y1"));
            double a = 6378245.0, ee = 0.00669342162296594323, lx = x - 105.0, ly = y - 35.0;
            double dy = -100.0 + 2.0 * lx + 3.0 * ly + 0.2 * ly * ly + 0.1 * lx * ly + 0.2 * Math.sqrt(Math.abs(lx))
                    + wave(lx) + (20.0 * sin(ly) + 40.0 * sin(ly / 3.0) + 160.0 * sin(ly / 12.0) + 320.0 * sin(ly / 30.0)) * 2.0 / 3.0;
            double dx = 300.0 + lx + 2.0 * ly + 0.1 * lx * lx + 0.1 * lx * ly + 0.1 * Math.sqrt(Math.abs(lx))
                    + wave(lx) + (20.0 * sin(lx) + 40.0 * sin(lx / 3.0) + 150.0 * sin(lx / 12.0) + 300.0 * sin(lx / 30.0)) * 2.0 / 3.0;
            double rad = Math.toRadians(y), magic = 1 - ee * Math.sin(rad) * Math.sin(rad);
            y += dy * 180.0 / (a * (1 - ee) / (magic * Math.sqrt(magic)) * Math.PI);
            x += dx * 180.0 / (a / Math.sqrt(magic) * Math.cos(rad) * Math.PI);
            reply = "{\"message\":\"ok\",\"list\":[{\"x\":" + x + ",\"y\":" + y + "}]}";
        } catch (RuntimeException e) {
            reply = "{\"message\":\"bad request\",\"list\":[]}";
        }
        send(exchange, 200, "application/json;charset=utf-8", reply);
    }

    private static double sin(double halfTurns) {
        return Math.sin(halfTurns * Math.PI);
    }

    private static double wave(double lx) {
        return (20.0 * sin(6.0 * lx) + 20.0 * sin(2.0 * lx)) * 2.0 / 3.0;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** The node itself or its first following sibling that is an element; null if none. */
    private static Element element(Node node) {
        while (node != null && !(node instanceof Element)) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }
}
