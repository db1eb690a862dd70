package com.pritalia.ui.fragment.account;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.datas.bean.User;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.adapter.DiscoverLoyaltyAdapter;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.prinedor.proxyclient.ProxyClient;

/** The loyalty programme of a signed-in member: a greeting and the programme's pillars (loyalty configuration). */
public class MyLoyaltyFragment extends URContainerFragment {

    @BindView(R.id.pillars_recycler_view)
    RecyclerView pillarView;
    @BindView(R.id.welcome_user)
    TextView welcomeUser;
    @BindView(R.id.discover_text)
    TextView discoverText;

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_my_loyalty;
    }

    @Override
    protected void afterSetContentView() {
        ButterKnife.bind(this, getMainLayout());
        User user = ContainerActivity.getUser_2();
        welcomeUser.setText(getString("my_loyalty_welcome", user != null && user.getFirstName() != null ? user.getFirstName() : ""));
        discoverText.setText(getString("my_loyalty_discover"));

        DiscoverLoyaltyAdapter adapter = new DiscoverLoyaltyAdapter();
        pillarView.setLayoutManager(new LinearLayoutManager(getActivity()));
        pillarView.setAdapter(adapter);
        if (ProxyClient.INSTANCE.getLoyaltyConfig() != null && ProxyClient.INSTANCE.getLoyaltyConfig().getPillars() != null) {
            adapter.addAll(ProxyClient.INSTANCE.getLoyaltyConfig().getPillars());
        }
    }

    @Override
    public String getTitle(Context context) {
        return getString("discover_menu_title");
    }
}
