/*
 * Shows one of four zodiac rankings, chosen by an integer type from 1 to 4. Type 1 renders fixed
 * HTML text in a WebView and enables sharing, while types 2, 3 and 4 fill a shared entry list
 * through MySharePreferences and show it in a ListView. onCreate reads the type from the fragment
 * arguments, and onCreateView binds the views and then runs the matching loader. Each ranking has
 * a pair of buttons: the plain one labels the current ranking, the "a" one switches to that
 * ranking, and the loaders decide which of each pair is visible. Tapping a list row opens a child
 * fragment, and back returns to the main menu; both go through MainActivity.showAdMobFull.
 */
package com.telvadex.hoangdao.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvadex.hoangdao.MainActivity;
import com.telvadex.hoangdao.R;
import com.telvadex.hoangdao.object.zodiac_entry.ZodiacEntry;
import com.telvadex.hoangdao.object.zodiac_entry.ZodiacEntryAdapter;
import com.telvadex.hoangdao.ulti.GoogleAnalytic;
import com.telvadex.hoangdao.ulti.MySharePreferences;
import com.telvadex.hoangdao.ulti.ShareHelper;

import java.util.ArrayList;

/**
 * Create it through newInstance, or give it a "Type" argument, because the content shown depends
 * on type being set before onCreateView runs.
 */
public class ZodiacXepHangFragment extends Fragment {

    /**
     * Selected ranking, 1 to 4. The initial dispatch in onCreateView reads it, every button tap
     * rewrites it, and it is passed to the child fragment when a row is tapped; any other value
     * matches none of the four branches in onCreateView.
     */
    private int type;
    private TextView textView;
    private WebView webView;
    private ListView listView;
    private ZodiacEntryAdapter adapter;
    /**
     * Created with the fragment so the adapter built in onCreateView and the MySharePreferences
     * loaders use this same instance; the loaders hand it over to be filled and then notify the
     * adapter.
     */
    private ArrayList<ZodiacEntry> listEntries = new ArrayList<ZodiacEntry>();
    /**
     * Of the plain buttons, only the one labelling the active ranking is visible; each "a" button
     * is the switch to its ranking and is hidden while that ranking is shown.
     */
    private Button button1;
    private Button button1a;
    private Button button2;
    private Button button2a;
    private Button button3;
    private Button button3a;
    private Button button4;
    private Button button4a;
    ImageView buttonBack, buttonShare;
    private TextView title;
    /**
     * HTML sent by the share button; only the type 1 loader assigns it, and the other loaders make
     * the share button INVISIBLE.
     */
    String shareContent;

    /**
     * Stores type under the "Type" key that onCreate reads back; fragment arguments survive
     * recreation by the framework, unlike constructor parameters.
     */
    public static ZodiacXepHangFragment newInstance(int type) {
        ZodiacXepHangFragment fragment = new ZodiacXepHangFragment();
        Bundle args = new Bundle();
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework needs a public no-argument constructor to recreate the fragment, so state
     * travels in the arguments set by newInstance.
     */
    public ZodiacXepHangFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays 0 and none of the loaders runs in onCreateView.
        if (getArguments() != null) {
            type = getArguments().getInt("Type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zodiac_xep_hang, container, false);

        buttonBack = (ImageView) view.findViewById(R.id.zodiac_xep_hang_menu_back);
        buttonShare = (ImageView) view.findViewById(R.id.zodiac_xep_hang_menu_share);
        title = (TextView) view.findViewById(R.id.zodiac_xep_hang_menu_text);
        // Default title; each loader overwrites it with its own ranking name.
        title.setText("十二星座之最");
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBack();
            }
        });
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subject is the current title and the body is shareContent turned into styled
                // text by Html.fromHtml, each prefixed with newlines; the fixed store link goes to
                // ShareHelper as a separate argument.
                String subject = "\n\n" + title.getText().toString();
                String content = "\n" + Html.fromHtml(shareContent);
                ShareHelper shareHelper = new ShareHelper(getActivity(), "https://play.google.com/store/apps/details?id=com.telvadex.hoangdao", subject, content);
                shareHelper.share();
                GoogleAnalytic.sendActiontracker(MainActivity.mTracker, "Xếp Hạng Screen",
                        "Press Button", "Share button");
            }
        });
        listView = (ListView) view.findViewById(R.id.list_zodiac_xep_hang);
        // The adapter wraps listEntries directly, so the loaders refresh the list by changing that
        // list and calling notifyDataSetChanged instead of building a new adapter.
        adapter = new ZodiacEntryAdapter(getActivity(), listEntries);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ListViewListenner());

        textView = (TextView) view.findViewById(R.id.zodiac_xep_hang_textview);
        webView = (WebView) view.findViewById(R.id.zodiac_xep_hang_webview);
        // Scrollbars are drawn over the content inside the padding, so they take no width from the
        // justified text.
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        button1 = (Button) view.findViewById(R.id.zodiac_xep_hang_button_1);
        button2 = (Button) view.findViewById(R.id.zodiac_xep_hang_button_2);
        button3 = (Button) view.findViewById(R.id.zodiac_xep_hang_button_3);
        button4 = (Button) view.findViewById(R.id.zodiac_xep_hang_button_4);
        button1a = (Button) view.findViewById(R.id.zodiac_xep_hang_button_1_a);
        button2a = (Button) view.findViewById(R.id.zodiac_xep_hang_button_2_a);
        button3a = (Button) view.findViewById(R.id.zodiac_xep_hang_button_3_a);
        button4a = (Button) view.findViewById(R.id.zodiac_xep_hang_button_4_a);
        button1.setText("十二星座\n之最");
        button2.setText("星座爱情\n排行榜");
        button3.setText("星座个性\n排行榜");
        button4.setText("星座特色\n排行榜");
        button1a.setText("十二星座\n之最");
        button2a.setText("星座爱情\n排行榜");
        button3a.setText("星座个性\n排行榜");
        button4a.setText("星座特色\n排行榜");

        // The loaders touch the buttons, title, WebView and list, so this dispatch must come after
        // every findViewById call. For example, type 3 shows button3 with the 1a, 2a and 4a
        // switches and fills the list.
        if (type == 1) getZodiacXepHang12ChomSao();
        else if (type == 2) getZodiacXepHangTinhYeu();
        else if (type == 3) getZodiacXepHangCaTinh();
        else if (type == 4) getZodiacXepHangDacSac();

        // Plain buttons only set type and title and log the tap; they do not reload the content
        // shown.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                title.setText("十二星座之最");
                GoogleAnalytic.sendActiontracker(MainActivity.mTracker, "Xếp Hạng Screen",
                        "Press Button", "Bảng Xếp Hạng 12 Chòm Sao button");
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                title.setText("星座爱情\n排行榜");
                GoogleAnalytic.sendActiontracker(MainActivity.mTracker, "Xếp Hạng Screen",
                        "Press Button", "Bảng Xếp Hạng Tình Yêu button");
            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 3;
                title.setText("星座个性\n排行榜");
                GoogleAnalytic.sendActiontracker(MainActivity.mTracker, "Xếp Hạng Screen",
                        "Press Button", "Bảng Xếp Hạng Cá Tính button");
            }
        });
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 4;
                title.setText("星座特色\n排行榜");
                GoogleAnalytic.sendActiontracker(MainActivity.mTracker, "Xếp Hạng Screen",
                        "Press Button", "Bảng Xếp Hạng Đặc Sắc button");
            }
        });
        // The loader runs first and type is updated after it; both run on the UI thread before any
        // later row tap reads type, so the child fragment gets the new ranking.
        button1a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getZodiacXepHang12ChomSao();
                type = 1;
                GoogleAnalytic.sendActiontracker(MainActivity.mTracker, "Xếp Hạng Screen",
                        "Press Button", "Bảng Xếp Hạng 12 Chòm Sao button");
            }
        });
        button2a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getZodiacXepHangTinhYeu();
                type = 2;
                GoogleAnalytic.sendActiontracker(MainActivity.mTracker, "Xếp Hạng Screen",
                        "Press Button", "Bảng Xếp Hạng Tình Yêu button");
            }
        });
        button3a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getZodiacXepHangCaTinh();
                type = 3;
                GoogleAnalytic.sendActiontracker(MainActivity.mTracker, "Xếp Hạng Screen",
                        "Press Button", "Bảng Xếp Hạng Cá Tính button");
            }
        });
        button4a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getZodiacXepHangDacSac();
                type = 4;
                GoogleAnalytic.sendActiontracker(MainActivity.mTracker, "Xếp Hạng Screen",
                        "Press Button", "Bảng Xếp Hạng Đặc Sắc button");
            }
        });
        return view;
    }

    /**
     * Replaces this screen with a new MainMenuFragment through MainActivity.showAdMobFull; the
     * cast requires the host activity to be a MainActivity.
     */
    public void onBack() {
        ((MainActivity) getActivity()).showAdMobFull(new MainMenuFragment(), 2);
        GoogleAnalytic.sendActiontracker(MainActivity.mTracker, "Xếp Hạng Screen",
                "Press Button", "Back button");
    }

    /**
     * Handles row taps. It also implements the scroll listener interface, but it is registered
     * only as the item click listener.
     */
    class ListViewListenner implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Reads the entry through the parent's adapter at the tapped position, so position
            // indexes the list currently loaded for type; the child fragment receives the entry
            // title, type and position.
            ZodiacEntry entry = (ZodiacEntry) parent.getAdapter().getItem(position);
            ((MainActivity) getActivity()).showAdMobFull(ZodiacXepHangChildFragment.newInstance(entry.getTitle(), type, position), 1);
            GoogleAnalytic.sendActiontracker(MainActivity.mTracker, "Xếp Hạng Screen",
                    "Xem thông tin bài viết", "Bài viết: " + entry.getTitle());
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    }

    /**
     * Text ranking. It shows button1 and the three other switches, renders the HTML in the WebView
     * with a null base URL, stores the same HTML in shareContent and hides the list; when editing,
     * the WebView copy and the shareContent copy of the HTML must be kept identical.
     */
    public void getZodiacXepHang12ChomSao() {
        button1.setVisibility(View.VISIBLE);
        button2.setVisibility(View.GONE);
        button3.setVisibility(View.GONE);
        button4.setVisibility(View.GONE);
        button1a.setVisibility(View.GONE);
        button2a.setVisibility(View.VISIBLE);
        button3a.setVisibility(View.VISIBLE);
        button4a.setVisibility(View.VISIBLE);
        title.setText("十二星座之最");
        // The " %s " format only pads the HTML with one space on each side, and the MIME type and
        // encoding make the WebView parse it as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, String.format(
                " %s ", "<div align = \"justify\"><h3>十二星座之最排行榜为十二星座的性格、爱情以及趣味等各方面排名。</h3><br/>白羊座最积极、最大胆、最好辩、好奇心最强<br/>金牛座最有耐心、最爱钱、最固执、最勤奋<br/>双子座反应最快、最易紧张、最八卦<br/>巨蟹座最爱家、最体贴、不会计较<br/>狮子座最暴躁、最怕寂寞、最重自尊<br/>处女座追求完美、最纯洁、最不肯吃亏<br/>天秤座最会逗人开心、最客观、最公正<br/>天蝎座最认真、不易上当、最讲义气<br/>射手座最喜欢自由、最有肚量、最快乐<br/>摩羯座最有上进心、最值得信赖、最不浪漫<br/>水瓶座最重视朋友、最敢与众不同、最贪睡<br/>双鱼座最温柔、直觉最准、最爱撒娇</div>"),
                "text/html", "UTF-8", null);
        textView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.VISIBLE);
        buttonShare.setVisibility(View.VISIBLE);
        shareContent = "<div align = \"justify\"><h3>十二星座之最排行榜为十二星座的性格、爱情以及趣味等各方面排名。</h3><br/>白羊座最积极、最大胆、最好辩、好奇心最强<br/>金牛座最有耐心、最爱钱、最固执、最勤奋<br/>双子座反应最快、最易紧张、最八卦<br/>巨蟹座最爱家、最体贴、不会计较<br/>狮子座最暴躁、最怕寂寞、最重自尊<br/>处女座追求完美、最纯洁、最不肯吃亏<br/>天秤座最会逗人开心、最客观、最公正<br/>天蝎座最认真、不易上当、最讲义气<br/>射手座最喜欢自由、最有肚量、最快乐<br/>摩羯座最有上进心、最值得信赖、最不浪漫<br/>水瓶座最重视朋友、最敢与众不同、最贪睡<br/>双鱼座最温柔、直觉最准、最爱撒娇</div>";
        listView.setVisibility(View.GONE);
    }

    /**
     * List ranking for love. After the button visibility swap, listEntries is passed to
     * MySharePreferences and the adapter is notified. The text and web views become GONE, but the
     * share button becomes INVISIBLE, so it keeps its place in the header.
     */
    public void getZodiacXepHangTinhYeu() {
        button2.setVisibility(View.VISIBLE);
        button1.setVisibility(View.GONE);
        button3.setVisibility(View.GONE);
        button4.setVisibility(View.GONE);
        button2a.setVisibility(View.GONE);
        button1a.setVisibility(View.VISIBLE);
        button3a.setVisibility(View.VISIBLE);
        button4a.setVisibility(View.VISIBLE);
        title.setText("星座爱情\n排行榜");
        MySharePreferences.getZodiacXepHangTinhYeu(getActivity(), listEntries);
        adapter.notifyDataSetChanged();
        textView.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        buttonShare.setVisibility(View.INVISIBLE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * Same steps as getZodiacXepHangTinhYeu, but button3 is the visible label, 3a is hidden, and
     * MySharePreferences fills the list for the personality ranking.
     */
    public void getZodiacXepHangCaTinh() {
        button3.setVisibility(View.VISIBLE);
        button1.setVisibility(View.GONE);
        button2.setVisibility(View.GONE);
        button4.setVisibility(View.GONE);
        button3a.setVisibility(View.GONE);
        button1a.setVisibility(View.VISIBLE);
        button2a.setVisibility(View.VISIBLE);
        button4a.setVisibility(View.VISIBLE);
        title.setText("星座个性\n排行榜");
        MySharePreferences.getZodiacXepHangCaTinh(getActivity(), listEntries);
        adapter.notifyDataSetChanged();
        textView.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        buttonShare.setVisibility(View.INVISIBLE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * Same steps as getZodiacXepHangTinhYeu, but button4 is the visible label, 4a is hidden, and
     * MySharePreferences fills the list for the features ranking.
     */
    public void getZodiacXepHangDacSac() {
        button4.setVisibility(View.VISIBLE);
        button1.setVisibility(View.GONE);
        button2.setVisibility(View.GONE);
        button3.setVisibility(View.GONE);
        button4a.setVisibility(View.GONE);
        button1a.setVisibility(View.VISIBLE);
        button2a.setVisibility(View.VISIBLE);
        button3a.setVisibility(View.VISIBLE);
        title.setText("星座特色\n排行榜");
        MySharePreferences.getZodiacXepHangDacSac(getActivity(), listEntries);
        adapter.notifyDataSetChanged();
        textView.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        buttonShare.setVisibility(View.INVISIBLE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the screen name to analytics each time the fragment resumes, not only when it is first
     * created.
     */
    @Override
    public void onResume() {
        super.onResume();
        GoogleAnalytic.sendScreenName(MainActivity.mTracker, "Xếp Hạng Screen");
    }
}
