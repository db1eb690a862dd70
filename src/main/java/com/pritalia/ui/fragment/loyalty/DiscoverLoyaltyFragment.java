package com.pritalia.ui.fragment.loyalty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.R;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.adapter.DiscoverLoyaltyAdapter;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.prinedor.proxyclient.ProxyClient;

/**
 * Discovery of the loyalty programme for a user not connected: its services (pillars) and the way to sign up or in
 */
public class DiscoverLoyaltyFragment extends URContainerFragment {

    @Override
    public String getTitle(Context context) {
        return getString("menu_loyalty");
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_discover_loyalty;
    }

    @Override
    protected void afterSetContentView() {
        RecyclerView services = getMainLayout().findViewById(R.id.discover_loyalty_services);
        services.setLayoutManager(new LinearLayoutManager(getActivity()));
        DiscoverLoyaltyAdapter adapter = new DiscoverLoyaltyAdapter();
        services.setAdapter(adapter);
        if (ProxyClient.INSTANCE.getLoyaltyConfig() != null) {
            adapter.addAll(ProxyClient.INSTANCE.getLoyaltyConfig().getPillars());
        }

        TextView signUp = getMainLayout().findViewById(R.id.discover_loyalty_sign_up);
        TextView signIn = getMainLayout().findViewById(R.id.discover_loyalty_sign_in);
        signUp.setText(getString("offers.button.sign.up"));
        signIn.setText(getString("offers.button.sign.in"));
        signUp.setOnClickListener(v -> startLoyalty("prehomeRegister", 256));
        signIn.setOnClickListener(v -> startLoyalty("prehomeLogin", 128));
    }

    private void startLoyalty(String reason, int requestCode) {
        Intent intent = new Intent(getActivity(), LoyaltyActivity.class);
        intent.putExtra("prehomeReason", reason);
        intent.putExtra("ORIGIN", "fromLoyaltyPage");
        if (getActivity() != null) {
            getActivity().startActivityForResult(intent, requestCode);
        }
    }
}
