/*
 * Shows one ranking category for a zodiac type. It reads a title, type and position from its
 * arguments, fills the entry list from stored preferences, and then either shows the entries as a
 * clickable list or renders the single entry's description as justified HTML in a web view. Back
 * and list clicks both go through the activity's full-screen ad call with a new fragment, and
 * every button press is reported to analytics. Sharing is offered only in the single-entry case,
 * where the shared HTML is kept.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ZodiacXepHangChildFragment extends Fragment {
	/**
	 * The adapter is built over this same list object, so once getInfomation has it filled,
	 * calling notifyDataSetChanged is enough and no new adapter is needed.
	 */
	private ArrayList<ZodiacEntry> listEntries = new ArrayList<ZodiacEntry>();

	private static final String ARG_TITLE = "Title";
	private static final String ARG_TYPE = "Type";
	private static final String ARG_POS = "Pos";

	private String _title;
	private int type;
	private int position;

	private ListView listView;
	private WebView webView;
	private ZodiacEntryAdapter adapter;

	private TextView title;
	private TextView textView;

	/**
	 * The values are stored as arguments rather than fields, so they survive when the system
	 * re-creates the fragment through its no-argument constructor.
	 */
	public static ZodiacXepHangChildFragment newInstance(String title,
			int type, int pos) {
		ZodiacXepHangChildFragment fragment = new ZodiacXepHangChildFragment();
		Bundle args = new Bundle();
		args.putString(ARG_TITLE, title);
		args.putInt(ARG_TYPE, type);
		args.putInt(ARG_POS, pos);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments the fields keep their defaults: a null title, and type and position of
		// 0.
		if (getArguments() != null) {
			_title = getArguments().getString(ARG_TITLE);
			type = getArguments().getInt(ARG_TYPE);
			position = getArguments().getInt(ARG_POS);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_zodiac_xep_hang,
				container, false);

		// Custom menu
		buttonBack = (ImageView) view
				.findViewById(R.id.zodiac_xep_hang_menu_back);
		buttonShare = (ImageView) view
				.findViewById(R.id.zodiac_xep_hang_menu_share);
		title = (TextView) view.findViewById(R.id.zodiac_xep_hang_menu_text);
		title.setText(_title);

		buttonBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBack();
			}
		});

		buttonShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The subject is the header text shown on screen, and the body is the stored HTML
				// converted to displayable text.
				String subject = "\n\n" + title.getText().toString();
				String text = "\n" + Html.fromHtml(shareContent);
				ShareHelper helper = new ShareHelper(
						getActivity(),
						"https://play.google.com/store/apps/details?id=com.telvadex.hoangdao",
						subject, text);
				helper.share();
				GoogleAnalytic.sendActiontracker(MainActivity.mTracker, "Xếp Hạng Screen",
						"Press Button", "Share button");
			}
		});

		listView = (ListView) view.findViewById(R.id.list_zodiac_xep_hang);
		adapter = new ZodiacEntryAdapter(getActivity(), listEntries);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ListViewListenner());

		textView = (TextView) view.findViewById(R.id.zodiac_xep_hang_textview);
		webView = (WebView) view.findViewById(R.id.zodiac_xep_hang_webview);

		// Must come after the list, adapter, text view, web view and share button are assigned,
		// because getInfomation uses all of them.
		getInfomation();

		LinearLayout group = (LinearLayout) view
				.findViewById(R.id.zodiac_xep_hang_group_button);
		group.setVisibility(View.GONE);

		return view;
	}

	ImageView buttonBack;
	ImageView buttonShare;

	/**
	 * Goes back to the ranking screen for the same type through the activity rather than the back
	 * stack.
	 */
	public void onBack() {
		((MainActivity) getActivity()).showAdMobFull(
				ZodiacXepHangFragment.newInstance(type), 2);
		GoogleAnalytic.sendActiontracker(MainActivity.mTracker, "Xếp Hạng Screen",
				"Press Button", "Back button");
	}

	public void getInfomation() {
		MySharePreferences.getZodiacXepHangChild(getActivity(), listEntries,
				type, position);
		// More than one entry shows the list, for example three entries. Otherwise the first
		// entry's description is shown alone, so this branch needs at least one entry.
		if (listEntries.size() > 1) {
			adapter.notifyDataSetChanged();
			textView.setVisibility(View.GONE);
			webView.setVisibility(View.GONE);
			webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			listView.setVisibility(View.VISIBLE);
			// INVISIBLE hides the share button but keeps its space in the header, whereas GONE
			// would remove that space.
			buttonShare.setVisibility(View.INVISIBLE);
		} else {
			webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			webView.loadDataWithBaseURL(null, String.format(" %s ",
					"<div align = \"justify\">"
							+ listEntries.get(0).getDecription() + "</div>"),
					"text/html", "UTF-8", null);
			textView.setVisibility(View.VISIBLE);
			webView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			buttonShare.setVisibility(View.VISIBLE);
			// Assigned only in this branch, which is also the only branch that makes the share
			// button visible, so the share click reads a value that has already been set.
			shareContent = "<div align = \"justify\">"
					+ listEntries.get(0).getDecription() + "</div>";
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		GoogleAnalytic.sendScreenName(MainActivity.mTracker, "Xếp Hạng Screen");
	}

	String shareContent;

	class ListViewListenner implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The click parameter position shadows the fragment's field, so the field is passed
			// below as ZodiacXepHangChildFragment.this.position.
			ZodiacEntry obj = (ZodiacEntry) parent.getAdapter().getItem(
					position);
			((MainActivity) getActivity())
					.showAdMobFull(ZodiacXepHangDetailFragment.newInstance(obj,
							obj.getTitle(), _title, type,
							ZodiacXepHangChildFragment.this.position), 1);
			GoogleAnalytic.sendActiontracker(MainActivity.mTracker, "Xếp Hạng Screen",
					"Xem thông tin bài viết", "Bài viết: " + obj.getTitle());
		}

		/**
		 * This listener is registered only for item clicks, so these scroll callbacks are never
		 * attached and are left empty.
		 */
		@Override
		public void onScrollStateChanged(AbsListView arg0, int arg1) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
		}
	}
}
