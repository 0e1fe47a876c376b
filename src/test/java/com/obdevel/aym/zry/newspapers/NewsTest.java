/*
 * Drives the headline screens under Robolectric against a NewsServer on loopback. Before each test
 * the server's base and live addresses are written into UtilsCons, and the server is stopped after
 * the test. Most tests start MainActivity, switch the CBN bar to the headlines tab and tap a card.
 * They then build NewsItemActivity from the intent that tap queued and wait until the HTTP reply
 * has filled its list. Clicks on rows are checked through the next started intent, which
 * TestSupport takes off Robolectric's queue, so each check sees only what the click just before it
 * started. Two tests build the detail screen or the adapters themselves, to reach cases the tab
 * does not.
 */
package com.obdevel.aym.zry.newspapers;

import static com.obdevel.aym.zry.newspapers.TestSupport.idle;
import static com.obdevel.aym.zry.newspapers.TestSupport.nextStarted;
import static com.obdevel.aym.zry.newspapers.TestSupport.rebind;
import static com.obdevel.aym.zry.newspapers.TestSupport.tap;
import static com.obdevel.aym.zry.newspapers.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obdevel.aym.zry.newspapers.activty.NewsItemActivity;
import com.obdevel.aym.zry.newspapers.activty.T_DetailActivity;
import com.obdevel.aym.zry.newspapers.activty.WebActivty;
import com.obdevel.aym.zry.newspapers.adapt.NewTwoAdapter;
import com.obdevel.aym.zry.newspapers.adapt.NewsItemAdapter;
import com.obdevel.aym.zry.newspapers.adapt.TAdapter;
import com.obdevel.aym.zry.newspapers.adapt.TRowAdapter;
import com.google.gson.Gson;
import com.obdevel.aym.zry.newspapers.model.ArticLeT;
import com.obdevel.aym.zry.newspapers.model.Article;
import com.obdevel.aym.zry.newspapers.model.NewsClass;
import com.obdevel.aym.zry.newspapers.model.PojoModel;
import com.obdevel.aym.zry.newspapers.utils.CBN;
import com.obdevel.aym.zry.newspapers.utils.SharedPref;
import com.obdevel.aym.zry.newspapers.utils.UtilsCons;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

import newsservice.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    private NewsServer server;

    @Before
    public void pointAtTheStandIn() throws Exception {
        // A new server per test, on a port the system picks, so no test sees another's server.
        // Both static addresses are set before any activity is built so that its requests reach
        // this server.
        server = new NewsServer();
        UtilsCons.BASEURL = server.baseUrl();
        UtilsCons.LIVEURL = server.liveUrl();
    }

    @After
    public void stop() {
        // Releases the port; UtilsCons keeps the old addresses until the next @Before overwrites
        // them.
        server.stop();
    }

    /** Opens the headlines tab and returns its recycler of the given id. */
    private static RecyclerView headlines(int recycler) {
        // Idling after setup lets MainActivity's first layout and posted work finish before the
        // tab is switched. The second idle lays out the headlines tab, so the recycler has
        // children to return.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((CBN) main.findViewById(R.id.curv)).setSelectedItemId(R.id.actionlist);
        idle();
        return main.findViewById(recycler);
    }

    /** Starts the NewsItemActivity the tap asked for and waits for its list. */
    private static RecyclerView news(String label, String where) {
        // The tap only queued an intent; the activity is built from it here, so the extras checked
        // are exactly what the card sent. The value stored under "HEADELİVESWHERE" differs per
        // card: "1" for the economy card, "8" for the team row and "0" for the live card.
        Intent intent = nextStarted();
        assertEquals(NewsItemActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(label, intent.getStringExtra("srt12"));
        NewsItemActivity activity = Robolectric.buildActivity(NewsItemActivity.class, intent).setup().get();
        assertEquals(where, new SharedPref().getUrl(activity, "HEADELİVESWHERE"));
        assertEquals(label, ((TextView) activity.findViewById(R.id.news_title_text)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.news_item_recyler);
        // The reply arrives asynchronously, so a single idle can run before it. waitFor sleeps and
        // idles until an adapter is set and a row is laid out, and fails after ten seconds.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Requires that the next started intent opens WebActivty and returns the page it carries.
     * Reading it also removes it from the queue, so a later check sees only newer starts.
     */
    private static PojoModel openedPage() {
        Intent intent = nextStarted();
        assertEquals(WebActivty.class.getName(), intent.getComponent().getClassName());
        return (PojoModel) intent.getSerializableExtra("TAG_URL");
    }

    @Test
    public void categoryCardListsThatCategorysArticles() {
        // The card at index 1 is the economy category. The NewsServer has three Turkish business
        // articles (Dünya, Ekonomim and the Google News one), which gives the count of 3 below.
        tap(headlines(R.id.recyler_two).getChildAt(1).findViewById(R.id.hd_fragment_row_container));
        RecyclerView list = news("Ekonomi", "1");

        assertTrue(list.getAdapter() instanceof NewsItemAdapter);
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("Ekonomi", text(first, R.id._item_news_header_item));
        assertEquals("Merkez Bankası faiz kararını açıkladı", text(first, R.id.item_news_title_item));
        assertEquals("Dünya", text(first, R.id.item_news_author_item));

        // A click on the row opens the article's own address with its source name, not the
        // category label.
        first.findViewById(R.id.news_item_items_content).performClick();
        PojoModel page = openedPage();
        assertEquals("https://haber.example.com.tr/ekonomi/faiz-karari", page.getUrl());
        assertEquals("Dünya", page.getName());

        // A Google News article shows its publisher, the end of the title.
        list.scrollToPosition(2);
        // Scrolling and idling makes sure position 2 has a bound holder before it is read.
        idle();
        assertEquals("Bloomberg HT", text(list.findViewHolderForAdapterPosition(2).itemView, R.id.item_news_author_item));
    }

    @Test
    public void teamRowListsThatTeamsNews() {
        // The first row of doviz_recyler_one is a team, not a category card.
        tap(headlines(R.id.doviz_recyler_one).getChildAt(0).findViewById(R.id.currency_row));
        RecyclerView list = news("Galatasaray", "8");

        // The NewsServer holds exactly two articles with "Galatasaray" in the title or
        // description. The Trabzonspor one has it only in its description, yet it is listed too.
        // The header shows the league name rather than the team.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Süper Lig", text(list.getChildAt(0), R.id._item_news_header_item));
        assertEquals("Galatasaray yeni transferini açıkladı", text(list.getChildAt(0), R.id.item_news_title_item));
        assertEquals("Trabzonspor derbiye hazır", text(list.getChildAt(1), R.id.item_news_title_item));
    }

    @Test
    public void liveCardSharesAndOpensTheArticleWithTopHeadlines() {
        tap(headlines(R.id.recyler_two).getChildAt(0).findViewById(R.id.hd_fragment_row_container));
        RecyclerView list = news("Haber Başlıkları", "0");

        // The first card opens the live feed, which is listed by TAdapter instead of
        // NewsItemAdapter; the feed has five items, hence 5.
        assertTrue(list.getAdapter() instanceof TAdapter);
        assertEquals(5, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        TextView category = first.findViewById(R.id.live_main_header_row_text_head);
        assertEquals("GÜNDEM", category.getText().toString());
        // The badge comes from the feed's lower-case category: "gündem" is shown upper-cased and
        // painted with live_gundem.
        assertEquals(list.getResources().getColor(R.color.live_gundem), ((ColorDrawable) category.getBackground()).getColor());
        // The time is cut from the feed's date "14.05.2020, 10:15:00".
        assertEquals("10:15", text(first, R.id.live_main_header_row_text_time));
        assertEquals("Meclis yeni yasayı kabul etti", text(first, R.id.live_main_header_row_text_news_head));

        first.findViewById(R.id.live_main_header_row_share).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the item's haber_link with a site prefix added by the app.
        assertEquals("https://www.trthaber.com/haber/gundem/meclis-yasa", share.getStringExtra(Intent.EXTRA_TEXT));

        first.findViewById(R.id.live_main_header_row_go_news).performClick();
        Intent go = nextStarted();
        assertEquals(T_DetailActivity.class.getName(), go.getComponent().getClassName());
        // The detail screen receives the whole item as a Serializable under "t".
        assertEquals("Meclis yeni yasayı kabul etti", ((ArticLeT) go.getSerializableExtra("t")).getHaber_manset());

        T_DetailActivity detail = Robolectric.buildActivity(T_DetailActivity.class, go).setup().get();
        assertEquals("Meclis yeni yasayı kabul etti", text(detail.getWindow().getDecorView(), R.id.detail_haber_desc_head));
        // Unlike the row, the detail shows the time with a leading space.
        assertEquals(" 10:15", text(detail.getWindow().getDecorView(), R.id.detail_text_time));
        // The detail then loads top headlines from BASEURL and lists the reply's articles from
        // index 5 onward, up to index 9. In the NewsServer's order, index 5 is the Beşiktaş
        // article, and indices 5 to 9 give the 5 rows checked here.
        RecyclerView top = detail.findViewById(R.id.t_detail_recyler);
        waitFor(() -> top.getAdapter() != null && top.getChildCount() > 0);
        assertTrue(top.getAdapter() instanceof TRowAdapter);
        assertEquals(5, top.getAdapter().getItemCount());
        assertTrue(text(top.getChildAt(0), R.id.t_detail_row_text_head).startsWith("Beşiktaş'ta sakatlık şoku"));

        // A top-headline row opens WebActivty with that article's address.
        top.getChildAt(0).findViewById(R.id.t_detail_content_listener).performClick();
        assertEquals("https://haber.example.com.tr/spor/besiktas-sakatlik", openedPage().getUrl());
    }

    @Test
    public void detailWithFewerThanTenTopHeadlinesListsThoseAfterTheFifth() throws Exception {
        // Seven articles make a reply shorter than ten. Only indices 5 and 6 remain to list, so
        // there are two rows, starting with "Başlık 5".
        List<String> articles = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            articles.add("{\"source\":{\"name\":\"Sabah\"},\"title\":\"Başlık " + i
                    + "\",\"url\":\"https://haber.example.com.tr/" + i + "\",\"publishedAt\":\"2020-05-14T09:30:00Z\"}");
        }
        byte[] body = ("{\"articles\":[" + String.join(",", articles) + "]}").getBytes(StandardCharsets.UTF_8);
        // A second server that answers every path with this one body. Only BASEURL is moved to it;
        // LIVEURL still points at the per-test NewsServer.
        HttpServer few = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        few.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        few.start();
        UtilsCons.BASEURL = "http://" + few.getAddress().getAddress().getHostAddress() + ":" + few.getAddress().getPort() + "/";
        try {
            // Gson reads this lenient JSON with bare keys and single quotes. Because the item is
            // built here, no live feed request is needed to open the detail.
            ArticLeT article = new Gson().fromJson("{haber_manset:'Manşet',haber_aciklama:'Açıklama',"
                    + "haber_metni:'<p>Metin</p>',haber_tarihi:'14.05.2020, 10:15:00'}", ArticLeT.class);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), T_DetailActivity.class).putExtra("t", article);
            RecyclerView top = Robolectric.buildActivity(T_DetailActivity.class, intent).setup().get()
                    .findViewById(R.id.t_detail_recyler);
            waitFor(() -> top.getAdapter() != null && top.getChildCount() > 0);
            assertEquals(2, top.getAdapter().getItemCount());
            assertTrue(text(top.getChildAt(0), R.id.t_detail_row_text_head).startsWith("Başlık 5"));
        } finally {
            // Stopped in finally, so the port is released even when an assertion fails.
            few.stop(0);
        }
    }

    @Test
    public void recycledRowShowsAndOpensItsOwnArticle() {
        // A bare AppCompatActivity serves as the context and as each adapter's last argument; no
        // news screen or request is involved.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        // The second article has no image address and no description, and no header index is
        // stored: each stops its adapter's bind part way.
        List<Article> articles = new Gson().fromJson("{articles:["
                + "{source:{name:'Dünya'},title:'Birinci',url:'https://haber.example.com.tr/1',description:'Bir',publishedAt:'2020-05-14T09:30:00Z'},"
                + "{source:{name:'Sabah'},title:'İkinci',url:'https://haber.example.com.tr/2',urlToImage:'',publishedAt:'2020-05-14T08:00:00Z'}]}",
                NewsClass.class).getArticles();

        // rebind binds the first article and then the second into one holder. The title and the
        // click must both belong to the second article, so nothing from the first bind may
        // survive.
        View two = rebind(new NewTwoAdapter(articles, activity), parent);
        assertEquals("İkinci", text(two, R.id.news_t_row_two_text_title));
        two.findViewById(R.id.news_row_two_content).performClick();
        assertEquals("https://haber.example.com.tr/2", openedPage().getUrl());

        // The same recycling check for NewsItemAdapter.
        View item = rebind(new NewsItemAdapter(activity, articles, null, UtilsCons.setColorList(8), activity), parent);
        assertEquals("İkinci", text(item, R.id.item_news_title_item));
        item.findViewById(R.id.news_item_items_content).performClick();
        assertEquals("https://haber.example.com.tr/2", openedPage().getUrl());
    }

    @Test
    public void failedReplyLeavesTheListEmpty() throws Exception {
        // The card is tapped while the server runs. The server is then stopped before the activity
        // is built, so the activity's request finds nothing listening.
        tap(headlines(R.id.recyler_two).getChildAt(1).findViewById(R.id.hd_fragment_row_container));
        server.stop();
        Intent intent = nextStarted();
        NewsItemActivity activity = Robolectric.buildActivity(NewsItemActivity.class, intent).setup().get();
        // Half a second lets the failed request finish and post its outcome before the looper
        // runs.
        Thread.sleep(500);
        idle();
        // A failed reply sets no adapter and leaves the screen open.
        assertNull(((RecyclerView) activity.findViewById(R.id.news_item_recyler)).getAdapter());
        assertFalse(activity.isFinishing());
    }
}
