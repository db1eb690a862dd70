package com.pritalia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pritalia.R;
import com.pritalia.datas.bean.LPE.LPECustomerMessagesResponse;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.common.URActivity;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;

/**
 * Interstitial shown after sign-in for the first of the customer's bank errors, his loyalty messages fetched on opening
 * (invalid credentials, missing IBAN...):
 * its button opens the partner page that fixes it; closing it forgets that error.
 */
public class ErrorBankActivity extends URActivity {

    private LPECustomerMessagesResponse.LPECustomerMessage message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!ContainerActivity.isUserConnected()) {
            finish();
            return;
        }
        mDataManager.getUserMessages(ContainerActivity.getUser_2().getCustomerId()).subscribe(response -> {
            if (response.getResult() != null) {
                showFirstBankError();
            } else {
                finish();
            }
        }, error -> finish());
    }

    private void showFirstBankError() {
        String json = mDataManager.getBankErrors();
        LPECustomerMessagesResponse.LPECustomerMessage[] messages = StringUtils.isEmpty(json) ? null
                : new Gson().fromJson(json, LPECustomerMessagesResponse.LPECustomerMessage[].class);
        if (messages == null || messages.length == 0) {
            finish();
            return;
        }
        message = messages[0];

        ((TextView) findViewById(R.id.error_bank_title)).setText(message.getTitle());
        ((TextView) findViewById(R.id.error_bank_body)).setText(Utils.fromHtml(message.getInterstitialBody()));
        ImageUtils.loadImageIntoView(this, (ImageView) findViewById(R.id.error_bank_image), message.getInterstitialImage());
        Button button = findViewById(R.id.error_bank_button);
        button.setText(message.getInterstitialCTALabel());
        button.setOnClickListener(v -> {
            Intent loyaltyActivity = new Intent(this, LoyaltyPremiumActivity.class);
            loyaltyActivity.putExtra("loyalty_premium_source", "missingIban".equals(message.getType()) ? "edition_iban" : "edition_bank_credentials");
            loyaltyActivity.putExtra("ORIGIN", "ErrorBank");
            startActivity(loyaltyActivity);
            finish();
        });
        findViewById(R.id.error_bank_close).setOnClickListener(v -> {
            mDataManager.removeErrorBanks(message.getType(), "invalidCredentials".equals(message.getType()) ? message.getBankConnectionId() : message.getBankId());
            finish();
        });
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.activity_error_bank;
    }

    @Override
    public void onChangeMainFragment(boolean isMainFragment) {
    }
}
