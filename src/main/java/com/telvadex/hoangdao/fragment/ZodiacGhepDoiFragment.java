/*
 * Lets the user pick two items in one of three pairing modes (1, 2 or 3) and shows the stored
 * compatibility text for that pair. Each mode has two buttons. The plain button marks the current
 * mode, and the "a" button is the clickable alternative. showButton swaps their visibility, stores
 * the mode in type and its label in shareType, then calls reset to restore placeholder labels and
 * hide any result. The dropdown arrows open a GhepDoiDialogManager built for the current type and
 * hand it cung1 or cung2. ghepDoi later reads the chosen values back from those two labels' text,
 * looks up the result through MySharePreferences, renders it and reveals the share button.
 */
package com.telvadex.hoangdao.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvadex.hoangdao.MainActivity;
import com.telvadex.hoangdao.R;
import com.telvadex.hoangdao.ulti.GhepDoiDialogManager;
import com.telvadex.hoangdao.ulti.GoogleAnalytic;
import com.telvadex.hoangdao.ulti.MySharePreferences;
import com.telvadex.hoangdao.ulti.ShareHelper;

public class ZodiacGhepDoiFragment extends Fragment{
    Button button1,button2,button3,button1a,button2a,button3a;
    TextView showMoreText,webViewBackground;
    TextView title;
    TextView cung1,cung2;
    ImageView buttonSelectCung1,buttonSelectCung2,backButton,shareButton,showMoreButton;
    RelativeLayout group1,group2;
    int type;
    String shareType, shareContent;
    WebView webView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root=inflater.inflate(R.layout.fragment_zodiac_ghep_doi,container,false);
        // No options menu is used, because the header has its own back and share image buttons.
        setHasOptionsMenu(false);
        button1=(Button)root.findViewById(R.id.zodiac_ghep_doi_button_1);
        button2=(Button)root.findViewById(R.id.zodiac_ghep_doi_button_2);
        button3=(Button)root.findViewById(R.id.zodiac_ghep_doi_button_3);

        button1a=(Button)root.findViewById(R.id.zodiac_ghep_doi_button_1_a);
        button2a=(Button)root.findViewById(R.id.zodiac_ghep_doi_button_2_a);
        button3a=(Button)root.findViewById(R.id.zodiac_ghep_doi_button_3_a);

        button1.setText("星座配对");
        button2.setText("血型配对");
        button3.setText("生肖配对");

        button1a.setText("星座配对");
        button2a.setText("血型配对");
        button3a.setText("生肖配对");

        // This starting state is replaced right away by showButton(1) at the end of onCreateView.
        button1.setVisibility(View.GONE);
        button2.setVisibility(View.GONE);
        button3.setVisibility(View.GONE);

        button1a.setVisibility(View.VISIBLE);
        button2a.setVisibility(View.VISIBLE);
        button3a.setVisibility(View.VISIBLE);

        // Each alternative button switches the mode through showButton, which also clears any
        // current selection and result.
        button1a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showButton(1);
                GoogleAnalytic.sendActiontracker(MainActivity.mTracker,"Ghép Đôi Screen","Press Button","Ghép Đôi Theo Cung Hoàng Đạo button");
            }
        });
        button2a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showButton(2);
                GoogleAnalytic.sendActiontracker(MainActivity.mTracker,"Ghép Đôi Screen","Press Button","Ghép Đôi Theo Nhóm Máu button");

            }
        });
        button3a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showButton(3);
                GoogleAnalytic.sendActiontracker(MainActivity.mTracker,"Ghép Đôi Screen","Press Button","Ghép Đôi Theo Con Giáp button");

            }
        });


        title=(TextView)root.findViewById(R.id.zodiac_ghep_doi_menu_text);
        cung1=(TextView)root.findViewById(R.id.zodiac_ghep_doi_select_group_1_text);
        cung2=(TextView)root.findViewById(R.id.zodiac_ghep_doi_select_group_2_text);
        showMoreText=(TextView)root.findViewById(R.id.zodiac_ghep_doi_show_more_text);
        buttonSelectCung1=(ImageView)root.findViewById(R.id.zodiac_ghep_doi_select_group_1_button_drop_list);
        buttonSelectCung2=(ImageView)root.findViewById(R.id.zodiac_ghep_doi_select_group_2_button_drop_list);
        showMoreButton=(ImageView)root.findViewById(R.id.zodiac_ghep_doi_show_more_button);
        backButton=(ImageView)root.findViewById(R.id.zodiac_ghep_doi_menu_back);
        shareButton=(ImageView)root.findViewById(R.id.zodiac_ghep_doi_menu_share);

        group1=(RelativeLayout)root.findViewById(R.id.zodiac_ghep_doi_group1);
        group2=(RelativeLayout)root.findViewById(R.id.zodiac_ghep_doi_group2);
        webView = (WebView)root.findViewById(R.id.zodiac_ghep_doi_webview);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webViewBackground=(TextView)root.findViewById(R.id.zodiac_ghep_doi_webview_background);
        buttonSelectCung1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new manager is built on every tap with the current type, so the list matches
                // the active mode. The second argument, 0 or 1, tells apart the first and second
                // slot.
                GhepDoiDialogManager ghepDoiDialogManager=new GhepDoiDialogManager(type,0);
                ghepDoiDialogManager.showAlertDialog(getActivity(), cung1);
                GoogleAnalytic.sendActiontracker(MainActivity.mTracker,"Ghép Đôi Screen","Press Button","Chọn đối tượng 1 button");

            }
        });
        buttonSelectCung2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GhepDoiDialogManager ghepDoiDialogManager=new GhepDoiDialogManager(type,1);
                ghepDoiDialogManager.showAlertDialog(getActivity(),cung2);
                GoogleAnalytic.sendActiontracker(MainActivity.mTracker, "Ghép Đôi Screen", "Press Button", "Chọn đối tượng 2 button");

            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBack();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share text joins the header title, the mode label and the result HTML
                // reduced to plain text by Html.fromHtml. shareContent is set only in ghepDoi,
                // just before the share button is made visible, so the content exists whenever the
                // button can be tapped.
                String shareTitle="\n\n"+title.getText().toString();
                String shareContent1="\n"+shareType+"\n"+ Html.fromHtml(shareContent);
                ShareHelper shareHelper=new ShareHelper(getActivity(),"https://play.google.com/store/apps/details?id=com.telvadex.hoangdao" ,shareTitle,shareContent1);
                shareHelper.share();
                GoogleAnalytic.sendActiontracker(MainActivity.mTracker, "Ghép Đôi Screen", "Press Button", "Share button");

            }
        });
        showMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the type field last set by showButton, not a value read from the views.
                ghepDoi(type);
                GoogleAnalytic.sendActiontracker(MainActivity.mTracker,"Ghép Đôi Screen","Press Button","Ghép Đôi button");

            }
        });

        title.setText("配对");
        showMoreText.setText("测试结果");
        // Must come after every findViewById above, because showButton and reset touch the labels,
        // the share button and the WebView. The screen opens in mode 1 with placeholder labels.
        showButton(1);
        return root;
    }

    /**
     * Casts the host to MainActivity, so attaching to any other activity throws. The main menu is
     * the back target.
     */
    public void onBack() {
        ((MainActivity)getActivity()).showAdMobFull(new MainMenuFragment(),2);
        GoogleAnalytic.sendActiontracker(MainActivity.mTracker,"Ghép Đôi Screen","Press Button","Back button");
    }
    /**
     * The placeholder labels set here are what ghepDoi checks to detect a missing selection. For a
     * type outside 1–3 the labels are left as they are, but the result is still hidden. Loading
     * about:blank drops the previous result page.
     */
    public void reset(int type) {
        if(type==1) {
            cung1.setText("第一个星座");
            cung2.setText("第二个星座");

        }
        else if (type==2) {
            cung1.setText("第一个血型");
            cung2.setText("第二个血型");
        } else if (type==3) {
            cung1.setText("第一个生肖");
            cung2.setText("第二个生肖");
        }
        shareButton.setVisibility(View.INVISIBLE);
        webView.loadUrl("about:blank");
        webView.setVisibility(View.INVISIBLE);
        webViewBackground.setVisibility(View.INVISIBLE);
    }
    /**
     * Every mode follows the same pattern: its plain button is shown, its own alternative is
     * hidden, and the other two alternatives are shown. For example, type 2 shows button2,
     * button1a and button3a, and sets shareType to button2's label. A value outside 1–3 changes no
     * buttons but is still stored and still triggers reset.
     */
    public void showButton(int type) {
        if(type==1) {
            button1.setVisibility(View.VISIBLE);
            button2.setVisibility(View.GONE);
            button3.setVisibility(View.GONE);

            button1a.setVisibility(View.GONE);
            button2a.setVisibility(View.VISIBLE);
            button3a.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.INVISIBLE);
            shareType=button1.getText().toString();
        }
        else if (type==2) {
            button2.setVisibility(View.VISIBLE);
            button1.setVisibility(View.GONE);
            button3.setVisibility(View.GONE);

            button2a.setVisibility(View.GONE);
            button1a.setVisibility(View.VISIBLE);
            button3a.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.INVISIBLE);
            shareType=button2.getText().toString();
        } else if (type==3) {
            button3.setVisibility(View.VISIBLE);
            button2.setVisibility(View.GONE);
            button1.setVisibility(View.GONE);

            button3a.setVisibility(View.GONE);
            button2a.setVisibility(View.VISIBLE);
            button1a.setVisibility(View.VISIBLE);
            shareType=button3.getText().toString();
            shareButton.setVisibility(View.INVISIBLE);
        }
        // Stored before reset, so later dialog taps and ghepDoi calls use the new mode.
        this.type=type;
        reset(type);
    }

    public void ghepDoi(int type) {
        // Placeholder text still shown means nothing has been selected yet
        if(cung1.getText().toString().contains("第一个")) {
            shareButton.setVisibility(View.INVISIBLE);
            return;
        } else if (cung2.getText().toString().contains("第二个")) {
            shareButton.setVisibility(View.INVISIBLE);
            return;
        }
        // Cleared first so the previous pair's page is not left showing while the new content
        // loads.
        webView.loadUrl("about:blank");
        if(type==1) {
            // Star-sign lookup keyed by the first and second label texts in that order. The
            // returned HTML is both rendered and kept in shareContent for sharing.
            String kq =MySharePreferences.getGhepDoiTheoCung(getActivity().getApplicationContext(),cung1.getText().toString(),cung2.getText().toString());
            webView.loadDataWithBaseURL(null, String.format(" %s ", kq), "text/html", "UTF-8", null);
            shareContent=kq;
            shareButton.setVisibility(View.VISIBLE);
            webView.setVisibility(View.VISIBLE);
            webViewBackground.setVisibility(View.VISIBLE);
        } else if (type==2) {
            // Blood-type lookup, following the same render-store-reveal steps as mode 1.
            String kq=MySharePreferences.getGhepDoiTheoNhomMau(getActivity().getApplicationContext(),cung1.getText().toString(),cung2.getText().toString());
            webView.loadDataWithBaseURL(null, String.format(" %s ", kq), "text/html", "UTF-8", null);
            shareContent=kq;
            shareButton.setVisibility(View.VISIBLE);
            webView.setVisibility(View.VISIBLE);
            webViewBackground.setVisibility(View.VISIBLE);
        } else if (type==3) {
            // Chinese-zodiac lookup, following the same render-store-reveal steps as mode 1.
            String kq=MySharePreferences.getGhepDoiTheoConGiap(getActivity().getApplicationContext(),cung1.getText().toString(),cung2.getText().toString());
            webView.loadDataWithBaseURL(null, String.format(" %s ", kq), "text/html", "UTF-8", null);
            shareContent=kq;
            shareButton.setVisibility(View.VISIBLE);
            webView.setVisibility(View.VISIBLE);
            webViewBackground.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, including returns from dialogs or other activities.
        GoogleAnalytic.sendScreenName(MainActivity.mTracker, "Ghép Đôi Screen");
    }
}
