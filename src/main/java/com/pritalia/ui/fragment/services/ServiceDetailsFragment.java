package com.pritalia.ui.fragment.services;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.common.State;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.map.VMEContainerFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.viewmodel.ServiceDetailViewModel;
import com.prinedor.proxyclient.model.remote.CenterServiceDetailInformation;

/**
 * A service of the mall ("id"): its picture, name, place, price, contacts and description, and a button that
 * shows it on the map.
 */
public class ServiceDetailsFragment extends URContainerFragment {

    private ServiceDetailViewModel viewModel;
    private String serviceId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            serviceId = getArguments().getString("id");
        }
        viewModel = ViewModelProviders.of(this).get(ServiceDetailViewModel.class);
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_service_details;
    }

    @Override
    protected void afterSetContentView() {
        viewModel.serviceDetailLiveData.observe(this, this::showService);
        viewModel.status.observe(this, state -> {
            if (state == State.ERROR) {
                showErrorView();
            }
        });
        if (serviceId != null) {
            showLoader();
            viewModel.loadServiceDetail(serviceId);
        }
    }

    private void showService(CenterServiceDetailInformation service) {
        removeLoader();
        View root = getMainLayout();
        Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SERVICE_LIST, "services", service.getGenericName());
        setTitle(service.getTitle());

        String visual = StringUtils.isNotEmpty(service.getVisualOn()) ? service.getVisualOn() : service.getVisualOff();
        if (StringUtils.isNotEmpty(visual)) {
            ImageUtils.loadImageIntoView(getContext(), (ImageView) root.findViewById(R.id.service_detail_image), visual);
        }
        ((TextView) root.findViewById(R.id.service_detail_title)).setText(service.getTitle());
        String place = StringUtils.isNotEmpty(service.getZone())
                ? (StringUtils.isNotEmpty(service.getLevel()) ? service.getLevel() + " - " : "") + service.getZone()
                : service.getLevel();
        showText(root, R.id.service_detail_location, place);
        showText(root, R.id.service_detail_price, service.getPrice());
        showText(root, R.id.service_detail_phone, service.getPhone());
        showText(root, R.id.service_detail_email, service.getEmail());
        TextView content = root.findViewById(R.id.service_detail_content);
        content.setText(Utils.fromHtml(service.getContent()));
        content.setMovementMethod(LinkMovementMethod.getInstance());

        View locate = root.findViewById(R.id.service_detail_locate);
        if (service.getLocations() != null && !service.getLocations().isEmpty()) {
            locate.setVisibility(View.VISIBLE);
            locate.setOnClickListener(v -> {
                Bundle args = new Bundle();
                args.putString("MAP_PLACE_KEY", service.getLocations().get(0));
                VMEContainerFragment fragment = new VMEContainerFragment();
                fragment.setArguments(args);
                ((ContainerActivity) getActivity()).changeMainFragment(fragment, true, true);
            });
        } else {
            locate.setVisibility(View.GONE);
        }
    }

    private static void showText(View root, int id, String text) {
        TextView view = root.findViewById(id);
        view.setVisibility(StringUtils.isNotEmpty(text) ? View.VISIBLE : View.GONE);
        view.setText(text);
    }
}
