/*
 * Stand-in for the news service and the live headline feed, which can't be reached here: a small
 * HTTP server on loopback that answers the requests of RetroInterface from its own articles.
 *   GET /top-headlines?country=&category=&apiKey=  the articles of that country (and category)
 *   GET /everything?q=&apiKey=                     the articles whose title or description hold q
 *   GET /live                                      the live feed, as a list of ArticLeT
 *   GET /img/...                                   a small picture for every image address
 * Without an apiKey the service answers 401, as the real one does.
 */
package newsservice;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class NewsServer {

    private static final Locale TR = new Locale("tr", "TR");

    // country, category, source, title, description, path, publishedAt
    private static final String[][] ARTICLES = {
            {"tr", "business", "Dünya", "Merkez Bankası faiz kararını açıkladı", "Politika faizi yüzde 8,75'e indirildi.", "ekonomi/faiz-karari", "2020-05-14T09:30:00Z"},
            {"tr", "business", "Ekonomim", "İhracat nisanda geriledi", "Dış ticaret açığı beklentilerin üzerinde geldi.", "ekonomi/ihracat", "2020-05-14T08:10:00Z"},
            {"tr", "business", "Google News", "Borsa güne yükselişle başladı - Bloomberg HT", "BIST 100 endeksi yüzde 1 yükseldi.", "ekonomi/borsa", "2020-05-14T07:05:00Z"},
            {"tr", "sports", "Fanatik", "Galatasaray yeni transferini açıkladı", "Sarı-kırmızılılar orta sahaya takviye yaptı.", "spor/galatasaray-transfer", "2020-05-14T10:00:00Z"},
            {"tr", "sports", "Fotomaç", "Fenerbahçe kampa girdi", "Sarı-lacivertliler lige hazırlanıyor.", "spor/fenerbahce-kamp", "2020-05-14T09:00:00Z"},
            {"tr", "sports", "NTV Spor", "Beşiktaş'ta sakatlık şoku", "Siyah-beyazlılarda iki oyuncu kadro dışı.", "spor/besiktas-sakatlik", "2020-05-14T08:45:00Z"},
            {"tr", "sports", "Sporx", "Trabzonspor derbiye hazır", "Bordo-mavililer Galatasaray maçına odaklandı.", "spor/trabzonspor-derbi", "2020-05-14T08:00:00Z"},
            {"tr", "entertainment", "Habertürk", "Yılın filmi belli oldu", "Festivalde en iyi film ödülü verildi.", "magazin/yilin-filmi", "2020-05-14T06:30:00Z"},
            {"tr", "health", "Sabah", "Uzmanlar uyardı: Bol su için", "Sıcak havalarda sıvı kaybına dikkat.", "saglik/su", "2020-05-14T06:00:00Z"},
            {"tr", "technology", "Webtekno", "Yerli elektrikli otomobilin tarihi açıklandı", "Seri üretim gelecek yıl başlayacak.", "teknoloji/otomobil", "2020-05-14T05:45:00Z"},
            {"tr", "technology", "Donanım Haber", "Yeni akıllı telefon tanıtıldı", "Cihaz üç kamerayla geliyor.", "teknoloji/telefon", "2020-05-14T05:30:00Z"},
            {"tr", "science", "Cumhuriyet", "Türk bilim insanları yeni bir tür keşfetti", "Karadeniz'de yeni bir balık türü bulundu.", "bilim/yeni-tur", "2020-05-14T05:00:00Z"},
            {"tr", "general", "Hürriyet", "Hafta sonu hava nasıl olacak?", "Meteoroloji yağış uyarısı yaptı.", "gundem/hava", "2020-05-14T04:30:00Z"},
            {"tr", "general", "Milliyet", "İstanbul'da yeni metro hattı açıldı", "Hat günde 100 bin yolcu taşıyacak.", "gundem/metro", "2020-05-14T04:00:00Z"},
            {"us", "business", "Reuters", "Stocks rally on rate cut hopes", "Markets rose for a third day.", "business/stocks", "2020-05-14T03:00:00Z"},
    };

    // category, headline, description, text, date, link
    private static final String[][] LIVE = {
            {"gündem", "Meclis yeni yasayı kabul etti", "Yasa yarın yürürlüğe giriyor.", "<p>Genel Kurul'da kabul edilen yasa yarın yürürlüğe giriyor.</p>", "14.05.2020, 10:15:00", "haber/gundem/meclis-yasa"},
            {"ekonomi", "Dolar güne düşüşle başladı", "Kur 6,95 seviyesinde.", "<p>Dolar/TL güne düşüşle başladı.</p>", "14.05.2020, 09:50:00", "haber/ekonomi/dolar"},
            {"spor", "Milli takımın aday kadrosu açıklandı", "Kadroda üç yeni isim var.", "<p>Teknik direktör aday kadroyu açıkladı.</p>", "14.05.2020, 09:20:00", "haber/spor/milli-takim"},
            {"sağlık", "Grip aşısı uyarısı", "Uzmanlar risk gruplarını uyardı.", "<p>Risk gruplarındakilere aşı çağrısı yapıldı.</p>", "14.05.2020, 08:40:00", "haber/saglik/grip"},
            {"bilim-teknoloji", "Yerli uydu yörüngeye ulaştı", "Uydu ilk sinyali gönderdi.", "<p>Yerli haberleşme uydusu yörüngesine yerleşti.</p>", "14.05.2020, 08:00:00", "haber/bilim-teknoloji/uydu"},
    };

    private static final byte[] PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR42mOYhwMwDC0JAE16doHOStijAAAAAElFTkSuQmCC");

    private final HttpServer server;
    private final Gson gson = new Gson();

    public NewsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The service's address, to put in UtilsCons.BASEURL. */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /** The live feed's address, to put in UtilsCons.LIVEURL. */
    public String liveUrl() {
        return baseUrl() + "live";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (path.startsWith("/img/")) {
            send(exchange, 200, "image/png", PICTURE);
        } else if (path.equals("/live")) {
            sendJson(exchange, 200, live());
        } else if (!path.equals("/top-headlines") && !path.equals("/everything")) {
            sendJson(exchange, 404, error("notFound"));
        } else if (query.get("apiKey") == null) {
            sendJson(exchange, 401, error("apiKeyMissing"));
        } else {
            // Missing country, category and q are not checked here, so both paths then list every
            // article. The real service answers 400 parametersMissing in that case. Paging and
            // sorting parameters such as pageSize or sortBy are ignored, and every match comes
            // back in one reply.
            boolean top = path.equals("/top-headlines");
            List<Object> found = new ArrayList<>();
            for (String[] a : ARTICLES) {
                if (top && !matches(query.get("country"), a[0])) continue;
                if (top && !matches(query.get("category"), a[1])) continue;
                if (!holds(a[3] + " " + a[4], query.get("q"))) continue;
                found.add(article(a));
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("status", "ok");
            reply.put("totalResults", found.size());
            reply.put("articles", found);
            sendJson(exchange, 200, reply);
        }
    }

    private static boolean matches(String asked, String value) {
        return asked == null || asked.equalsIgnoreCase(value);
    }

    private static boolean holds(String text, String words) {
        return words == null || text.toLowerCase(TR).contains(words.toLowerCase(TR));
    }

    private Map<String, Object> article(String[] a) {
        Map<String, Object> source = new HashMap<>();
        source.put("name", a[2]);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("source", source);
        m.put("title", a[3]);
        m.put("description", a[4]);
        m.put("url", "https://haber.example.com.tr/" + a[5]);
        m.put("urlToImage", baseUrl() + "img/" + a[5] + ".png");
        m.put("publishedAt", a[6]);
        return m;
    }

    private List<Object> live() {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < LIVE.length; i++) {
            String[] l = LIVE[i];
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("haber_id", String.valueOf(1000 + i));
            m.put("haber_kategorisi", l[0]);
            m.put("haber_manset", l[1]);
            m.put("haber_aciklama", l[2]);
            m.put("haber_metni", l[3]);
            m.put("haber_tarihi", l[4]);
            m.put("haber_link", l[5]);
            m.put("haber_resim", baseUrl() + "img/" + l[5] + ".png");
            items.add(m);
        }
        return items;
    }

    private static Map<String, Object> error(String code) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "error");
        m.put("code", code);
        return m;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                m.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    private void sendJson(HttpExchange exchange, int code, Object body) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
