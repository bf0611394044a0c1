/*
 * Shows a fixed "about" screen. onCreateView inflates the layout, sets the title, renders a
 * built-in HTML description in a WebView, and wires up the email label and the back button.
 * Tapping the email label creates a SendEmail helper. The helper fills in the recipient, the
 * subject and a body ending with the device name and SDK level, then offers an ACTION_SENDTO
 * chooser only when some app can handle it. Back navigation goes through the host MainActivity,
 * and screen and button events go to the analytics helper.
 */
package com.telvadex.hoangdao.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvadex.hoangdao.MainActivity;
import com.telvadex.hoangdao.R;
import com.telvadex.hoangdao.ulti.GoogleAnalytic;

public class AppInfoFragment extends Fragment {
    TextView emailTextView,titleTextView;
    private WebView webview;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_app_info,container,false);
        ImageView backButton =(ImageView) root.findViewById(R.id.app_info_menu_back);
        ImageView shareButton=(ImageView) root.findViewById(R.id.app_info_menu_share);
        titleTextView=(TextView)root.findViewById(R.id.app_info_menu_text);
        titleTextView.setText("应用程序信息");
        emailTextView=(TextView)root.findViewById(R.id.app_info_email);
        // Html.fromHtml turns the anchor markup into styled text, and taps are handled by the
        // click listener below.
        emailTextView.setText(Html.fromHtml("Email: <a href = \"mailto:\">support@zodiac-app.example</a>"));
        emailTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SendEmail().send();
            }
        });

        webview= (WebView)root.findViewById(R.id.web_view_app_info);
        // The overlay style draws scrollbars on top of the content, so they take no layout width.
        webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // A null base URL and a null history URL load the string as a standalone page. The format
        // call only pads the markup with one space on each side.
        webview.loadDataWithBaseURL(null, String.format(" %s ", "<div align = \"center\"><h3>应用介绍</h3>Google play 最全,最实用的星座应用!<br>" + "本应用提供星座、个性、运势、配对、塔罗牌算命等星相命理信息。" +
                "<h3>关于星座</h3>在占星学上,黄道12星座是宇宙方位的代名词,代表了12种基本性格原型。" +
                "一个人出生时,各星体落入黄道上的位置,说明了一个人的先天性格及天赋。" +
                "<h3>功能特色</h3></div>" +
                "<blockquote align = \"justify\">" +
                "<p>1.丰富的星座运势信息<br>提供当日运势、当月运势、2016年最新运程。<br>" +
                "2.丰富的主题<br>提供了5件左右的星座主题,根据喜好定制。<br>" +
                "3.星座排行榜<br>来看看在各种领域，哪个星座的排名最高吧。<br>" +
                "4.爱情配对：星座、生肖、血型配对<br>" +
                "看看哪个人最适合你<br>" +
                "5. 塔罗牌占卜<br>揭秘你的爱情及事业等问题</p></blockquote>" + "<br><h3 align = \"center\">Star Studio 只为你提供最优质的产品，喜欢我们就给我们评分吧！</h3>"), "text/html", "UTF-8", null);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return root;
    }

    /**
     * Casts the host to MainActivity, so this fragment must be attached to that activity or a
     * ClassCastException is thrown. The settings screen is the back target.
     */
    public void onBack() {
        ((MainActivity) getActivity()).showAdMobFull(new SettingFragment(), 2);
        GoogleAnalytic.sendActiontracker(MainActivity.mTracker,"Thông tin ứng dụng Screen","Press button","Back button");
    }

    /**
     * A non-static inner class, so it can call getActivity and startActivityForResult on the
     * enclosing fragment. Its three fields stay null until initEmail runs, and send always calls
     * initEmail first.
     */
    class SendEmail {
        private String emailTo;
        private String content;
        private String subject;

        public void send() {
            initEmail();
            composeEmail(new String[]{emailTo}, subject, content);
        }

        public void composeEmail(String[] addresses, String subject, String text) {
            // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps. Recipients,
            // subject and body travel as extras.
            Intent mail = new Intent(Intent.ACTION_SENDTO);
            mail.setData(Uri.parse("mailto:"));
            mail.putExtra(Intent.EXTRA_EMAIL, addresses);
            mail.putExtra(Intent.EXTRA_SUBJECT, subject);
            mail.putExtra(Intent.EXTRA_TEXT, text);
            // resolveActivity returns null when no app handles the intent. In that case nothing is
            // started and no ActivityNotFoundException can occur. The chooser is started with
            // request code 1.
            if (mail.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivityForResult(Intent.createChooser(mail, "在发送电子邮件"), 1);
            }
        }

        public void initEmail() {
            emailTo = "support@zodiac-app.example";
            subject = "对“十二星座大全”的反馈";
            content = "https://play.google.com/store/apps/details?id=com.telvadex.hoangdao"
                    + "\n\n反馈:"
                    + "\n\n\n\n\n" + "发送设备: " + getDeviceName()
                    + "\n版本: " + getDeviceVersion();
        }

        /**
         * Returns the platform API level as an int, for example 23, which is appended to the email
         * body.
         */
        public int getDeviceVersion() {
            return Build.VERSION.SDK_INT;
        }

        /**
         * Avoids repeating the maker when the model already begins with it. The check is
         * case-sensitive: manufacturer "Acme" with model "Acme One" gives "Acme One", while "acme"
         * with "X1" gives "Acme X1".
         */
        public String getDeviceName() {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            if (model.startsWith(manufacturer)) {
                return capitalize(model);
            } else {
                return capitalize(manufacturer) + " " + model;
            }
        }

        /**
         * Returns "" for null or empty input and the string unchanged if it already starts upper
         * case. Otherwise only the first character is upper-cased: "acme" becomes "Acme".
         */
        private String capitalize(String s) {
            if (s == null || s.length() == 0) {
                return "";
            }
            char first = s.charAt(0);
            if (Character.isUpperCase(first)) {
                return s;
            } else {
                return Character.toUpperCase(first) + s.substring(1);
            }
        }
    }

    /**
     * The screen name is reported on every resume, so returning to this screen counts again.
     */
    @Override
    public void onResume() {
        super.onResume();
        GoogleAnalytic.sendScreenName(MainActivity.mTracker,"Thông tin ứng dụng Screen");

    }
}
