package com.obdevel.aym.zry.newspapers.utils;

import android.content.Context;
import android.widget.TextView;

import com.obdevel.aym.zry.newspapers.R;
import com.obdevel.aym.zry.newspapers.model.Article;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Values shared by the screens: the shown tab, the news addresses, and the labels, pictures and
 * colours the adapters index by position. Each array is as long as the resource array beside it.
 */
public class UtilsCons {

    /**
     * Tag of the fragment the main screen shows: TAG_HOME, TAG_LIST or TAG_REGION.
     */
    public static String CURRENT_TAG = "TAG_HOME";

    /**
     * Address of the news service and of the live headline feed; a run or a test may point them at
     * another server.
     */
    public static String BASEURL = "https://newsapi.org/v2/";
    public static String LIVEURL = "https://www.trthaber.com/mobil/son_dakika.json";

    /**
     * Header labels of the news lists: entries 0 to 6 follow header_two from its second card on,
     * entry 7 is for the teams.
     */
    public static final String[] TAG_HEADER = {"Ekonomi", "Spor", "Eğlence", "Sağlık", "Teknoloji",
            "Bilim", "Son Dakika", "Süper Lig"};

    public static final String[] takim = {"Galatasaray", "Fenerbahçe", "Beşiktaş", "Trabzonspor"};
    public static final int[] imt = {R.drawable.team_gs, R.drawable.team_fb, R.drawable.team_bjk,
            R.drawable.team_ts};

    // Beside header_one.
    public static final int[] main_icon = {R.drawable.ic_manset, R.drawable.ic_haber, R.drawable.ic_ekonomi,
            R.drawable.ic_spor, R.drawable.ic_kultur, R.drawable.ic_moda, R.drawable.ic_tekno};
    public static final int[] header_one_pic = {R.drawable.manset, R.drawable.newspaper, R.drawable.eko,
            R.drawable.basketball, R.drawable.kultur, R.drawable.moda, R.drawable.tekno};

    // Beside header_two.
    public static final int[] he_icon = {R.drawable.ic_live, R.drawable.ic_ekonomi, R.drawable.ic_spor,
            R.drawable.ic_eglence, R.drawable.ic_saglik, R.drawable.ic_tekno, R.drawable.ic_bilim,
            R.drawable.ic_sondakika};

    // Beside header_three.
    public static final int[] region_pic = {R.drawable.region_marmara, R.drawable.region_ege,
            R.drawable.region_akdeniz, R.drawable.region_icanadolu, R.drawable.region_karadeniz,
            R.drawable.region_doguanadolu, R.drawable.region_guneydogu};

    private static final int[] ROW_COLORS = {0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFFFB8C00,
            0xFF8E24AA, 0xFF00897B};

    /**
     * n row colours, going round a fixed palette.
     */
    public static int[] setColorList(int n) {
        int[] colors = new int[n];
        for (int i = 0; i < n; i++) {
            colors[i] = ROW_COLORS[i % ROW_COLORS.length];
        }
        return colors;
    }

    /**
     * The source shown for an article. Google News names itself as the source and ends each
     * title with " - " and the real publisher, which is shown instead.
     */
    public static String setGoogleNews(Article article) {
        String name = article.getSource().getName();
        String title = article.getTitle();
        if (name.equalsIgnoreCase("Google News") && title != null && title.contains(" - ")) {
            return title.substring(title.lastIndexOf(" - ") + 3);
        }
        return name;
    }

    /**
     * Colours the label and the ring of the picture by the live feed's category, given in Turkish
     * upper case.
     */
    public static void setColor(Context context, TextView textView, String category, CircleImageView imageView) {
        int color;
        switch (category) {
            case "GÜNDEM":
                color = R.color.live_gundem;
                break;
            case "EKONOMİ":
                color = R.color.live_ekonomi;
                break;
            case "SPOR":
                color = R.color.live_spor;
                break;
            case "DÜNYA":
                color = R.color.live_dunya;
                break;
            case "SAĞLIK":
                color = R.color.live_saglik;
                break;
            case "KÜLTÜR-SANAT":
                color = R.color.live_kultur;
                break;
            case "BİLİM-TEKNOLOJİ":
                color = R.color.live_teknoloji;
                break;
            default:
                color = R.color.gray;
        }
        textView.setBackgroundColor(context.getResources().getColor(color));
        imageView.setBorderColor(context.getResources().getColor(color));
    }
}
