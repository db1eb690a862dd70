/*
 * Shows application information as a list screen. Once the layout is set, it binds the list view
 * and logs a screen view. It then turns each entry returned by AppInfosUtils into a row for
 * AboutSettingsAdapter.
 */
package com.pritalia.ui.fragment.account;

import android.content.Context;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.ui.adapter.AboutSettingsAdapter;
import com.pritalia.ui.bean.AccountSettingsRowBean;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.AppInfosUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class AboutSettingsFragment extends URContainerFragment {

	/** ListView */
	@BindView(R.id.settingsList)
	ListView listView;

	@Override
	public int getMainLayoutId() {
		return R.layout.fragment_about_settings;
	}
	
	@Override
	public String getTitle(Context context) {
		return getString("about");
	}

	@Override
	protected void afterSetContentView() {
		// Binding must come first, since listView stays null until it does.
		ButterKnife.bind(this, getMainLayout());

		Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_INFO_APP, "general information");


		List<AccountSettingsRowBean> aboutSettingsBeanList = new ArrayList<AccountSettingsRowBean>();
		LinkedHashMap<String, Integer> infosAppsMap = AppInfosUtils.getApplicationInfos(getActivity());
		// A null map leaves the list empty rather than failing.
		if(infosAppsMap != null){
			// Iterating the LinkedHashMap keeps rows in the map's insertion order; each row takes
			// the Integer value and the key as its text.
			for (String text : infosAppsMap.keySet()) {
				aboutSettingsBeanList.add(new AccountSettingsRowBean(infosAppsMap.get(text), text));
			}
		}


		AboutSettingsAdapter aboutSettingsAdapter = new AboutSettingsAdapter(getActivity(), aboutSettingsBeanList);

		listView.setAdapter(aboutSettingsAdapter);
	}

}
