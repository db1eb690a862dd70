/*
 * Lists the link buttons of one services-space service. onCreate reads the ServicesSpaceService
 * from the "services" argument and keeps its buttons. afterSetContentView installs an adapter with
 * one row per button, each showing the button's icon and title and opening its URL in the
 * container activity under the service's title. getTitle also reads the service, so the argument
 * must be present.
 */
package com.pritalia.ui.fragment.services;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.datas.bean.BoutonEspaceService;
import com.pritalia.datas.bean.ServicesSpaceService;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.ImageUtils;

import java.util.List;

/**
 * Fragment for buttons links for a ServicesSpace Service
 */
public class ServicesSpaceButtonsFragment extends URContainerFragment {

    @BindView(R.id.services_space_info_list)
    ListView mlist;

    private List<BoutonEspaceService> buttons;
    private ServicesSpaceService service;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the argument holds no service, buttons stays null.
        service = (ServicesSpaceService) getArguments().getSerializable("services");
        if (service != null) {
            buttons = service.getButtons();
        }
    }

    @Override
    protected void afterSetContentView() {
        ButterKnife.bind(this, getMainLayout());

        mlist.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // One row per button; this needs buttons to be set, which requires the service
                // argument.
                return buttons.size();
            }

            @Override
            public Object getItem(int i) {
                // Rows are addressed only by position, so item and id carry nothing.
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup viewGroup) {

                final BoutonEspaceService button = buttons.get(position);

                // A recycled row is reused as is, which works because every view in it is reset
                // below.
                if (convertView == null) {
                    convertView = getActivity().getLayoutInflater().inflate(R.layout.services_space_info_button, null);
                }

                final ImageView imageButton = (ImageView) convertView.findViewById(R.id.services_space_button_icon);
                final TextView textButton = (TextView) convertView.findViewById(R.id.services_space_button_text);

                //load image icon
                ImageUtils.loadImageIntoView(getActivity(), imageButton, button.getIcon());
                //set title button
                textButton.setText(button.getTitle());

                // The listener is replaced on each bind, so a recycled row opens the URL of the
                // button it now shows.
                convertView.setOnClickListener(view -> {
                    ((ContainerActivity) getActivity()).goToURL(button.getUrl(), service.getTitle(), true);
                });

                return convertView;
            }
        });
    }

    @Override
    public String getTitle(Context c) {
        // The toolbar title is the service's own title.
        return service.getTitle();
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_services_space_info_list;
    }
}
