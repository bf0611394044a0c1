/*
 * Shows one ranking entry. The argument bundle carries the entry, its title, and the parent title,
 * type and position needed to rebuild the child list, and onCreate unpacks them. onCreateView
 * reuses the ranking layout: it hides the category buttons and the list and loads the entry's text
 * into the web view. Back recreates the child list from the kept values, and share sends the
 * header title and the plain text.
 */
package com.telvadex.hoangdao.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.telvadex.hoangdao.MainActivity;
import com.telvadex.hoangdao.R;
import com.telvadex.hoangdao.object.zodiac_entry.ZodiacEntry;
import com.telvadex.hoangdao.ulti.GoogleAnalytic;
import com.telvadex.hoangdao.ulti.ShareHelper;

/**
 * One entry of a ranking, opened from the child list; back returns to that list.
 */
public class ZodiacXepHangDetailFragment extends Fragment {
	private ZodiacEntry entry;
	private String _title;
	/**
	 * parentTitle, type and position are never shown here; they are kept only so that back can
	 * rebuild ZodiacXepHangChildFragment for the same ranking.
	 */
	private String parentTitle;
	private int type;
	private int position;

	/**
	 * Arguments, unlike fields set by a constructor, are kept when the framework recreates the
	 * fragment, which is why onCreate reads every value back from them.
	 */
	public static ZodiacXepHangDetailFragment newInstance(ZodiacEntry entry,
			String title, String parentTitle, int type, int pos) {
		ZodiacXepHangDetailFragment fragment = new ZodiacXepHangDetailFragment();
		Bundle args = new Bundle();
		args.putSerializable("Entry", entry);
		args.putString("Title", title);
		args.putString("ParentTitle", parentTitle);
		args.putInt("Type", type);
		args.putInt("Pos", pos);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		entry = (ZodiacEntry) getArguments().getSerializable("Entry");
		_title = getArguments().getString("Title");
		parentTitle = getArguments().getString("ParentTitle");
		type = getArguments().getInt("Type");
		position = getArguments().getInt("Pos");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_zodiac_xep_hang,
				container, false);
		final TextView title = (TextView) view.findViewById(R.id.zodiac_xep_hang_menu_text);
		title.setText(_title);
		// Wrapped once in a justified div and used twice: loaded as HTML into the web view, and
		// passed through Html.fromHtml to become plain share text.
		final String shareContent = "<div align = \"justify\">"
				+ entry.getDecription() + "</div>";
		view.findViewById(R.id.zodiac_xep_hang_menu_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((MainActivity) getActivity()).showAdMobFull(
						ZodiacXepHangChildFragment.newInstance(parentTitle, type, position), 2);
				GoogleAnalytic.sendActiontracker(MainActivity.mTracker, "Xếp Hạng Screen",
						"Press Button", "Back button");
			}
		});
		view.findViewById(R.id.zodiac_xep_hang_menu_share).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ShareHelper joins the link, the subject and the text. For the entry titled 巨蟹座,
				// the subject becomes 巨蟹座 and the body contains a blank line, 巨蟹座, a newline, then
				// the entry text.
				new ShareHelper(getActivity(),
						"https://play.google.com/store/apps/details?id=com.telvadex.hoangdao",
						"\n\n" + title.getText().toString(),
						"\n" + Html.fromHtml(shareContent)).share();
				GoogleAnalytic.sendActiontracker(MainActivity.mTracker, "Xếp Hạng Screen",
						"Press Button", "Share button");
			}
		});
		WebView webView = (WebView) view.findViewById(R.id.zodiac_xep_hang_webview);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// The tests read back exactly this data string through the web view shadow, spaces
		// included, and match on its HTML.
		webView.loadDataWithBaseURL(null, String.format(" %s ", shareContent),
				"text/html", "UTF-8", null);
		// The layout is shared with the rankings screen; hiding its category buttons and list
		// leaves only the header bar and the web view.
		view.findViewById(R.id.zodiac_xep_hang_group_button).setVisibility(View.GONE);
		view.findViewById(R.id.list_zodiac_xep_hang).setVisibility(View.GONE);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		GoogleAnalytic.sendScreenName(MainActivity.mTracker, "Xếp Hạng Screen");
	}
}
