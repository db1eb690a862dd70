package com.pritalia.ui.fragment.services;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritalia.R;
import com.pritalia.datas.DataManager;
import com.pritalia.datas.bean.BoutonEspaceService;
import com.pritalia.datas.bean.ServicesSpace;
import com.pritalia.datas.bean.ServicesSpaceService;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.prinedor.proxyclient.ProxyClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Click &amp; Services: the services space of the mall (configuration link "clickAndService"), its call and
 * meet-me actions and its services; a service opens its page, its buttons, or a choice among its links.
 */
public class ServicesSpaceFragment extends ServicesSpaceAbstractFragment {

    private final List<ServicesSpaceService> services = new ArrayList<>();
    private BaseAdapter adapter;

    @Override
    protected void afterSetContentView() {
        headerHeight = getResources().getDimensionPixelSize(R.dimen.services_space_actions_height) * 4;
        super.afterSetContentView();

        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return services.size();
            }

            @Override
            public Object getItem(int i) {
                return services.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup viewGroup) {
                if (convertView == null) {
                    convertView = getActivity().getLayoutInflater().inflate(R.layout.services_space_info_button, viewGroup, false);
                    convertView.findViewById(R.id.services_space_button_icon).setVisibility(View.GONE);
                }
                ServicesSpaceService service = services.get(position);
                ((TextView) convertView.findViewById(R.id.services_space_button_text)).setText(service.getTitle());
                convertView.setOnClickListener(v -> openService(service));
                return convertView;
            }
        };
        mlist.setAdapter(adapter);

        loadServicesSpace();
    }

    private void loadServicesSpace() {
        showLoader();
        loadServicesSpace(mDataManager)
                .subscribe(new Subscriber<ServicesSpace>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        removeLoader();
                        showErrorView();
                    }

                    @Override
                    public void onNext(ServicesSpace space) {
                        removeLoader();
                        servicesSpace = space;
                        services.clear();
                        if (space.getServices() != null) {
                            services.addAll(space.getServices());
                        }
                        adapter.notifyDataSetChanged();
                        if (space.getServicesArea() != null && space.getServicesArea().getActions() != null) {
                            setActionsBar(space.getServicesArea().getActions(), mactionsBarContainer);
                            setActionsBar(space.getServicesArea().getActions(), mstickyActionsBarContainer);
                        }
                    }
                });
    }

    /**
     * Loads the services space of the configuration's clickAndService link and keeps it, with its services by id, in
     * the ContainerActivity for the router and the services' screens.
     */
    public static Observable<ServicesSpace> loadServicesSpace(DataManager dataManager) {
        return dataManager.getServicesSpace(ProxyClient.INSTANCE.getAppConfiguration().getLinks().getClickAndService())
                .doOnNext(space -> {
                    Map<Integer, ServicesSpaceService> byId = new HashMap<>();
                    if (space.getServices() != null) {
                        for (ServicesSpaceService service : space.getServices()) {
                            byId.put(service.getId(), service);
                        }
                    }
                    ContainerActivity.setServicesSpace(space);
                    ContainerActivity.setServicesSpaceServices(byId);
                });
    }

    private void openService(ServicesSpaceService service) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("services", service);
        if (service.getType() == 0) {
            URContainerFragment fragment = new ServicesSpaceInfoFragment();
            fragment.setArguments(bundle);
            mactivity.changeMainFragment(fragment, true);
        } else if (service.getType() == 1) {
            URContainerFragment fragment = new ServicesSpaceButtonsFragment();
            fragment.setArguments(bundle);
            mactivity.changeMainFragment(fragment, true);
        } else if (service.getType() == 2) {
            Map<String, String> urls = new HashMap<>();
            for (BoutonEspaceService button : service.getButtons()) {
                urls.put(button.getTitle(), button.getUrl());
            }
            showMultiChoicesDialog(service.getTitle(), urls);
        }
    }

    @Override
    public String getTitle(Context c) {
        return getString("menu.services.space", new Object[0]);
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_services_space;
    }
}
