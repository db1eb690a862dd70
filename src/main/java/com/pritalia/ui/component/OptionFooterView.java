/*
 * Provides a footer view, inflated from fragment_option_footer, with a phone button and a map
 * button that callers reveal explicitly. The show methods make a button visible and swap its
 * background drawable when the app configuration flag is set; the set methods attach click
 * behaviour or hide the phone button. Each click runs the caller's Runnable first, then either
 * opens the dialer or pushes a VMEContainerFragment onto the ContainerActivity that must host this
 * view.
 */
package com.pritalia.ui.component;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.pritalia.R;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.map.VMEContainerFragment;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;

public class OptionFooterView extends FrameLayout {

    private static final String TAG = "OptionFooterView";

    public OptionFooterView(Context context) {
        super(context);
        init();
    }

    public OptionFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OptionFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Every constructor calls this, so the buttons exist before any show or set method looks them
     * up.
     */
    private void init() {
        inflate(getContext(), R.layout.fragment_option_footer, this);
    }

    public void showPhoneButton() {

        // The configuration is read from the ProxyClient singleton on each call.
        if(ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()){
            findViewById(R.id.footer_phone_button).setBackground(getContext().getDrawable(R.drawable.phone_60px));
        }
        findViewById(R.id.footer_phone_button).setVisibility(View.VISIBLE);
    }

    public void showDirectionsButton() {
        if(ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()){
            findViewById(R.id.footer_map_button).setBackground(getContext().getDrawable(R.drawable.geolocalisation_60px));
        }
        findViewById(R.id.footer_map_button).setVisibility(View.VISIBLE);
    }

    public void setPhoneClickInfos(final String phone, Runnable phoneCallListener) {

        // Without telephony the phone button is hidden and no listener is attached, whatever phone
        // holds.
        if(!Utils.deviceCanTelephone(getContext())){
            findViewById(R.id.footer_phone_button).setVisibility(View.GONE);
            //REMOVE PHONE ICON
            return;
        }

        // An empty number hides the button instead of leaving a dead click target.
        if (StringUtils.isNotEmpty(phone)) {

            findViewById(R.id.footer_phone_button).setOnClickListener( v -> {

                if (phoneCallListener != null)
                    phoneCallListener.run();

                // Dots are stripped before building the URI, e.g. "01.23.45" becomes "tel:012345";
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                String telNo = "tel:" + phone.replace(".", "");
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(telNo));
                getContext().startActivity(intent);

            });
        } else {
            findViewById(R.id.footer_phone_button).setVisibility(View.GONE);
        }

    }

    /**
     * Overload with no extra arguments for the map fragment.
     */
    public void setDirectionClickInfos(final String placeKey, final String category, final Runnable directionListener){
        setDirectionClickInfos(placeKey, category, directionListener, null);
    }

    public void setDirectionClickInfos(final String placeKey, final String category, final Runnable directionListener, final Bundle args) {

        // With an empty key no listener is attached; visibility is left to showDirectionsButton.
        if (!Utils.isStringEmpty(placeKey)) {

            findViewById(R.id.footer_map_button).setOnClickListener(v -> {
                if (directionListener != null)
                    directionListener.run();

                VMEContainerFragment mapFragment = new VMEContainerFragment();
                Log.d(TAG, placeKey + " " + category);
                Bundle bundle;
                if(args != null){
                    // A caller-supplied bundle is reused, so MAP_PLACE_KEY is written into the
                    // caller's own object.
                    bundle = args;
                }
                else{
                    bundle = new Bundle();
                }
                bundle.putString("MAP_PLACE_KEY", placeKey);
                mapFragment.setArguments(bundle);

                // The cast requires the view's context to be a ContainerActivity; any other
                // context throws ClassCastException before the null check.
                ContainerActivity homeActivity = (ContainerActivity) getContext();

                if (homeActivity != null)
                    homeActivity.changeMainFragment(mapFragment, true, false);
            });

        }

    }
}
