/*
 * Shows a message screen with an email field for requesting a password reset. afterSetContentView
 * binds the views, sets the title text and pre-fills the email from the "email" argument.
 * forgotClick validates the address, then calls customerForgotPassword. Any reply shows a dialog
 * whose OK pops this fragment from the LoyaltyActivity, while a failure shows error text.
 * onDestroyView cancels a request that is still pending.
 */
package com.pritalia.ui.fragment.loyalty;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.User;
import com.pritalia.helper.Logger;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.fragment.common.URFragment;
import com.pritalia.ui.utils.StringUtils;

import rx.Observer;
import rx.Subscription;

public class TwitterRemovedFragment extends URFragment {

    private static final Logger logger = Logger.getLogger(TwitterRemovedFragment.class);

    /**
     * These fields are filled by the binding class; they stay null until ButterKnife.bind runs in
     * afterSetContentView.
     */
    @BindView(R.id.form_error_forgotten)
    TextView merror;
    @BindView(R.id.form_error_twitter_title)
    TextView mtitle;
    @BindView(R.id.form_email_forgotten)
    EditText memail;

    /**
     * Kept so onDestroyView can cancel a reset request that is still running.
     */
    private Subscription mForgotSubscription;


    @Override
    protected void afterSetContentView() {
        ButterKnife.bind(this, getMainLayout());

        mtitle.setText(getString("loyaltycard.twitter.removed.title"));

        // Prefill email field with email if exist
        Bundle b = getArguments();
        if (b != null) {
            // The field is pre-filled with the "email" argument, and with an empty string when the
            // key is absent.
            memail.setText(b.getString("email", ""));
        }
        memail.setHint(getString("prehome.form.login.email"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes the fragment is attached to an activity when it resumes.
        getActivity().setTitle(getString("prehome_forgotten_password_title"));
    }

    @OnClick(R.id.form_password_forgotten)
    void forgotClick() {
        String email = memail.getText().toString();
        // An empty address or a malformed one shows the error text and sends no request.
        if (StringUtils.isEmpty(email) || StringUtils.isEmailInvalid(email)) {
            merror.setText(getString("prehome_form_account_email_error"));
            merror.setVisibility(View.VISIBLE);
            return;
        }
        // Hides any earlier error before a new attempt.
        merror.setVisibility(View.GONE);
        showProgress();

        // Only the email is set on the user sent with the reset request.
        User user = new User();
        user.setEmail(email);

        mForgotSubscription = mDataManager.customerForgotPassword(user)
                .subscribe(new Observer<OrchestratorResponse<CognitoAuthentication>>() {
                               @Override
                               public void onCompleted() {
                               }

                               @Override
                               public void onError(Throwable e) {
                                   hideProgress();
                                   // A failed request logs the failure, reports an analytics error
                                   // and shows the failure text.
                                   mServiceProxy.sendLogs(121, "Forgot password failed");
                                   logger.d("Requête échouée : Reset password");
                                   Analytics.getInstance(getContext()).error();
                                   merror.setText(getString("prehome_forgotten_password_error"));
                                   merror.setVisibility(View.VISIBLE);
                               }

                               @Override
                               public void onNext(OrchestratorResponse<CognitoAuthentication> response) {
                                   hideProgress();
                                   // Any onNext reply is treated as success; its status is not
                                   // examined.
                                   merror.setVisibility(View.GONE);
                                   // The dialog cannot be cancelled, so OK is the only way out,
                                   // and OK casts the host to LoyaltyActivity to pop this
                                   // fragment.
                                   new AlertDialog.Builder(getActivity()).setTitle(getString("prehome_forgotten_password_dialog_title"))
                                           .setMessage(getString("prehome_forgotten_password_dialog_message"))
                                           .setCancelable(false)
                                           .setNeutralButton("OK", (dialog, which) -> ((LoyaltyActivity) getActivity()).popLastFragment()).show();
                               }
                           }
                );
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops the callbacks from touching the destroyed views, and the progress
        // indicator is hidden here because those callbacks no longer run.
        if (mForgotSubscription != null && !mForgotSubscription.isUnsubscribed()) {
            mForgotSubscription.unsubscribe();
            hideProgress();
        }
        super.onDestroyView();
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.prehome_twitter_removed;
    }

}
