/*
 * Shows one service's detail: the header with a two-part title, a single list row holding a
 * WebView with the service's HTML, an optional link button, and the call and meet-me actions.
 * onCreate takes the services space from ContainerActivity and the service from the arguments.
 * afterSetContentView sets headerHeight before delegating to the base, which uses it for the
 * parallax. It then builds the header and adapter and fills both the header and sticky action
 * bars.
 */
package com.pritalia.ui.fragment.services;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.datas.bean.ServicesSpaceArea;
import com.pritalia.datas.bean.ServicesSpaceService;
import com.pritalia.extensions.ViewExtensionKt;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for a ServicesSpace Service
 */
public class ServicesSpaceInfoFragment extends ServicesSpaceAbstractFragment {

    public static final String MIME_TYPE = "text/html";
    public static final String ENCODING = "utf-8";
    private ServicesSpaceService service;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        servicesSpace = ContainerActivity.getServicesSpace();
        if (getArguments() != null) {
            service = (ServicesSpaceService) getArguments().getSerializable("services");
        }
    }

    @Override
    protected void afterSetContentView() {
        // Must precede the super call, which reads it.
        headerHeight = 20;
        super.afterSetContentView();

        Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_CLICK_N_SERVICES_DETAILS, "click n services", service.getTitle());

        //build service title: first word, then the rest in bold
        TextView mtitle = (TextView) mheader.findViewById(R.id.services_space_info_title);

        // Example: "Car wash service" gives first word "Car" and bold " wash service"; the full
        // split has 3 words, so a line break follows: "Car<br/><b> wash service</b>". "Gift cards"
        // stays on one line, and "Parking" gets an empty bold part.
        String[] mainSplit = service.getTitle().split(" ", 2);
        String boldWord = mainSplit.length > 1 ? " " + mainSplit[1] : "";
        String firstWord = mainSplit[0];
        if (service.getTitle().split(" ").length > 2) {
            firstWord += "<br/>";
        }
        String htmlTitle = firstWord + "<b>" + boldWord + "</b>";
        mtitle.setText(Utils.fromHtml(htmlTitle));

        ListAdapter adapter = new BaseAdapter() {

            @Override
            public int getCount() {
                // The whole content is one WebView row below the header.
                return 1;
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup viewGroup) {

                // A new WebView is built on each call; convertView is not reused.
                WebView webview = new WebView(getActivity());
                String data = "<html>";

                if (servicesSpace != null) {
                    // The area's style is inserted as CSS in the head only when a services space
                    // exists.
                    data += "<head><style>" + servicesSpace.getServicesArea().getStyle() + "</style></head>";
                }

                data += "<body>" + service.getContent() + "</body>";
                data += "</html>";

                webview.loadDataWithBaseURL(null, data, MIME_TYPE, ENCODING, null);
                webview.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (getActivity() != null) {
                            ((ContainerActivity) getActivity()).goToURL(url, service.getTitle(), true);
                        }
                        return true;
                    }
                });
                return webview;
            }
        };

        mlist.setAdapter(adapter);

        // Button shown only when it has a name
        if (StringUtils.isNotEmpty(service.getButtonName())) {
            // The button is looked up in the fragment's main layout, not in the header.
            final Button button = (Button) findViewById(R.id.services_space_actions_button);
            button.setVisibility(View.VISIBLE);
            button.setText(ViewExtensionKt.capitalize(service.getButtonName()));
            button.setOnClickListener(view -> {
                if (getActivity() != null) {
                    ((ContainerActivity) getActivity()).goToURL(service.getUrl(), service.getTitle(), true);
                }
            });
        }

        // An empty list when there is no services space, so no action buttons are added.
        List<ServicesSpaceArea.ServicesSpaceActions> actions = new ArrayList<>();
        if (servicesSpace != null) {
            actions = servicesSpace.getServicesArea().getActions();
        }

        // Called once per bar, so each gets its own buttons; the scroll listener swaps which bar
        // is visible.
        setActionsBar(actions, mactionsBarContainer);
        setActionsBar(actions, mstickyActionsBarContainer);
    }

    @Override
    public String getTitle(Context c) {
        // The toolbar shows the menu label, not the service's title.
        return getString("menu.services.space", new Object[0]);
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_services_space_info;
    }
}
