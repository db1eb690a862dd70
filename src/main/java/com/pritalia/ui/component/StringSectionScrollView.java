/*
 * Shows a section header in a store list that can also hold a sign-in prompt with register and
 * login links. The constructor inflates the layout, attaches data binding to its container and
 * sets both links to post a navigation event on the default EventBus and log a personalization
 * click. bind decides for each row whether the prompt shows and picks the background for custom
 * sections. The row itself is never clickable or enabled.
 */
package com.pritalia.ui.component;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.databinding.StringSectionBinding;
import com.pritalia.datas.Centre;
import com.pritalia.event.NavEvent;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.bean.ScrollSection;
import com.pritalia.ui.common.genericlistadapter.generic.GenericListElementView;
import com.prinedor.proxyclient.ProxyClient;

import org.greenrobot.eventbus.EventBus;

public class StringSectionScrollView extends LinearLayout implements GenericListElementView<ScrollSection> {
    private TextView _txt = null;

    StringSectionBinding binding;

    private View signInBlock;

    public StringSectionScrollView(Context context) {
        super(context);
        inflate(context, R.layout.string_section, this);
        _txt = findViewById(R.id.string_section_txt);

        // Binds only the containerView subtree; setStore(true) fixes the layout's store variable
        // before any row is bound.
        binding = DataBindingUtil.bind(findViewById(R.id.containerView));
        binding.setStore(true);

        // OR-ing in the underline flag keeps the paint flags already set on the register link.
        binding.personalizedNotLoggedCtaRegister.setPaintFlags(binding.personalizedNotLoggedCtaRegister.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.personalizedNotLoggedCtaRegister.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new NavEvent.GoRegister());
                Analytics.getInstance(v.getContext()).clickOnPersonalized("Login", "stores", "stores");
            }
        });

        binding.personalizedNotLoggedCtaConnection.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new NavEvent.GoLogin("fromStore"));
                Analytics.getInstance(v.getContext()).clickOnPersonalized("Login", "stores", "stores");
            }
        });
        signInBlock = findViewById(R.id.sign_in_block);

        setClickable(false);
    }

    @Override
    public void bind(ScrollSection item, int position, int sz) {
        // The prompt shows only when all hold: the item is the sign-in placeholder, no user is
        // connected, the centre has a fid, the app configuration is loaded and its personalization
        // enables the stores list; the configuration is null-checked before it is read.
        if (item.isPlaceHolderForSignInBlock() && !ContainerActivity.isUserConnected() && Centre.getInstance().hasFid() && ProxyClient.INSTANCE.getAppConfiguration() != null && ProxyClient.INSTANCE.getAppConfiguration().getPersonalization().getStoresList())
            signInBlock.setVisibility(View.VISIBLE);
        else
            signInBlock.setVisibility(View.GONE);

        _txt.setText(item.getSection());

        // Both branches set a background, so a reused row never keeps the custom colour.
        if (item.isCustom()) {
            binding.getRoot().setBackground(signInBlock.getResources().getDrawable(R.color.squirrel_light)); // We color the background
        } else {
            binding.getRoot().setBackground(signInBlock.getResources().getDrawable(R.color.LIGHT_GREY)); // Return the background
        }
    }

    @Override
    public boolean isEnabled() {
        // Reports the row as disabled whatever its state, in line with setClickable(false) in the
        // constructor.
        return false;
    }
}
