package com.pritalia.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.pritalia.R;
import com.pritalia.ui.activity.common.URActivity;

/**
 * Suggests signing in by fingerprint from now on; the answer goes back in the extra "fingerprintResult"
 * (the account screen then opens the settings, where the fingerprint switch is).
 */
public class FingerprintActivity extends URActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setMessage(getString("fingerprint.switch.label"))
                .setPositiveButton(getString("label_yes"), (dialog, which) -> answer(true))
                .setNegativeButton(getString("label_no"), (dialog, which) -> answer(false))
                .setOnCancelListener(dialog -> answer(false))
                .show();
    }

    private void answer(boolean enable) {
        Intent result = new Intent();
        result.putExtra("fingerprintResult", enable);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.activity_fingerprint;
    }

    @Override
    public void onChangeMainFragment(boolean isMainFragment) {
    }
}
