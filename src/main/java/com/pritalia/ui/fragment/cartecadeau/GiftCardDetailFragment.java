/*
 * Gift card detail screen: shows number, expiry and balance of the CardInfo passed under the
 * "GIFTCARD" argument, then fetches that card's recent movements and lists them. ButterKnife binds
 * the static labels, while the history ListView is fed by a ListBaseAdapter whose data is replaced
 * when the asynchronous response arrives. Only movements whose status equals MOVEMENT_STATUS are
 * kept, and a blocked card also raises an alert.
 */
package com.pritalia.ui.fragment.cartecadeau;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.datas.bean.CardHistory;
import com.pritalia.datas.bean.CardInfo;
import com.pritalia.datas.bean.giftCard.ConsultHistoryResponseBody;
import com.pritalia.datas.bean.giftCard.ConsultHistoryResponseEnvelope;
import com.pritalia.ui.common.genericlistadapter.ListBaseAdapter;
import com.pritalia.ui.component.CardHistoryView;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.LocaleUtils;
import com.pritalia.ui.utils.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import rx.Subscriber;

/**
 * Gift Card Detail page
 */
public class GiftCardDetailFragment extends URContainerFragment {


    @BindView(R.id.giftcard_debit_of_label)
    TextView giftcardDebitOfLabel;
    @BindView(R.id.giftcard_designation_title)
    TextView giftcardDesignationTitle;
    @BindView(R.id.giftcard_cell_expired_label)
    TextView giftcardCellExpiredLabel;
    @BindView(R.id.giftcard_cell_balance_label)
    TextView giftcardCellBalanceLabel;
    @BindView(R.id.giftcard_cell_num_label)
    TextView giftcardCellNumLabel;
    @BindView(R.id.giftcard_transaction_history_label)
    TextView giftcardTransactionHistoryLabel;
    @BindView(R.id.giftcard_my_cards_label)
    TextView giftcardMyCardsLabel;
    @BindView(R.id.giftcard_monitoring_balance_label)
    TextView giftcardMonitoringBalanceLabel;
    /**
     * Set once in afterSetContentView from the arguments; loadHistoryFirst reads its validity, so
     * it must be assigned before that call.
     */
    private CardInfo card = null;

    private ListBaseAdapter<CardHistoryView, CardHistory> _lvAdapter = null;


    /**
     * getHistories keeps only history entries whose movement status equals this string; all others
     * are dropped.
     */
    private static final String MOVEMENT_STATUS = "23";

    /**
     * Starts at the moment the fragment is created and is shifted in place by loadHistoryFirst, so
     * each call moves it back a further 90 days.
     */
    private GregorianCalendar startDate = new GregorianCalendar();

    /**
     * The adapter is built around this initial empty list; later results arrive as a new list and
     * are handed over through setDatas.
     */
    private List<CardHistory> histories = new ArrayList<>();

    @Override
    protected void afterSetContentView() {

        // Binding must run before the setText calls below, since the annotated label fields are
        // null until then.
        ButterKnife.bind(this, getMainLayout());

        giftcardMonitoringBalanceLabel.setText(getString("giftcard.monitoring.balance.label"));
        giftcardMyCardsLabel.setText(getString("giftcard.my.cards.label"));
        giftcardTransactionHistoryLabel.setText(getString("giftcard.transaction.history.label"));
        giftcardCellNumLabel.setText(getString("giftcard.cell.num.label"));
        giftcardCellBalanceLabel.setText(getString("giftcard.cell.balance.label"));
        giftcardCellExpiredLabel.setText(getString("giftcard.cell.expired.label"));
        giftcardDesignationTitle.setText(getString("giftcard.designation.title"));
        giftcardDebitOfLabel.setText(getString("giftcard.debit.of.label"));

        // Without the argument the method returns here, leaving the card fields blank, the list
        // without an adapter and no history request.
        if ((card = (CardInfo) getArguments().getSerializable("GIFTCARD")) == null) return;

        TextView cardNumberView = (TextView) findViewById(R.id.card_number);
        TextView cardValidityView = (TextView) findViewById(R.id.card_validity);
        TextView cardSoldeView = (TextView) findViewById(R.id.card_solde);

        // List Card History
        ListView _lv = (ListView) findViewById(R.id.carte_detail_lv);

        // Only the primary row view is supplied; the secondary and sign-in variants return null.
        _lvAdapter = new ListBaseAdapter<CardHistoryView, CardHistory>(histories) {
            @Override
            public CardHistoryView buildElementView(Context context, Object object) {
                return new CardHistoryView(GiftCardDetailFragment.this.getActivity());
            }

            @Override
            public CardHistoryView buildSecondaryElementView(Context context, Object object) {
                return null;
            }

            @Override
            public CardHistoryView signInBlockView(Context context) {
                return null;
            }
        };

        _lv.setAdapter(_lvAdapter);

        cardNumberView.setText(card.getCardNumberEscaped());
        cardValidityView.setText(card.getCardExpiryDate());
        cardSoldeView.setText(card.getRealTimeBalanceFormatted() + " " + getString("label_currency"));

        // Request runs asynchronously; the list stays empty until the response arrives.
        loadHistoryFirst(card.getCardNumber());

        // The alert is shown right away, independent of the history request.
        if (card.isBlocked()) showAlertCardBlocked();
    }


    /**
     * Builds a yyyy-MM-dd start date 90 days before startDate and asks the data manager for
     * movements since then. The request is made only when startDate is after the card's validity
     * calendar; otherwise nothing is loaded and the list stays empty.
     */
    private void loadHistoryFirst(String numberCard) {

        Calendar date = card.getCardValidity();

        if (startDate.after(date)) {

            // Go back 90 days
            startDate.add(Calendar.DAY_OF_MONTH, -90);

            // The mutated calendar is read only after the subtraction, so the formatted date is
            // the shifted one.
            Date dateFormat = startDate.getTime();


            // The date string's layout follows the pattern; the locale comes from LocaleUtils.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", LocaleUtils.getLocale());
            String beginDate = sdf.format(dateFormat);

            mDataManager.consultHistoryMobile(numberCard,beginDate)
                    .subscribe(new Subscriber<ConsultHistoryResponseEnvelope>() {
                        @Override
                        public void onCompleted() {

                        }

                        // Errors are swallowed, so a failed request leaves the history list empty
                        // with no message.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(ConsultHistoryResponseEnvelope consultHistoryResponseEnvelope) {
                            ConsultHistoryResponseBody.ConsultHistoryMobileResponse consultCardInfoResponse =
                                    consultHistoryResponseEnvelope.getBody().getConsultCardInfoResponse();
                            // A body without the response object is ignored and the list is left
                            // as it was.
                            if (consultCardInfoResponse == null) return;

                            // Skips the update once the fragment is detached, where touching its
                            // state or views is no longer valid.
                            if (isAdded()) {
                                // Replaces the field with a freshly filtered list rather than
                                // appending, so each response fully replaces the shown history.
                                histories = getHistories(consultCardInfoResponse.getHistories());
                                reloadHistory();
                            }
                        }
                    });
        }
    }

    private void reloadHistory() {

        if (histories != null) _lvAdapter.setDatas(histories);

    }

    public void showAlertCardBlocked(){
        ScreenUtils.displayAlert(getActivity(), getString("giftcard_action_activate_your_card_label"), getString("giftcard_action_activate_your_card_comment"));
    }

    /**
     * Converts each service history entry into a CardHistory and keeps it only if its status
     * matches MOVEMENT_STATUS, preserving the response order. The input list must be non-null
     * since the loop iterates it directly; an empty input yields an empty list.
     */
    private List<CardHistory> getHistories(List<ConsultHistoryResponseBody.History> responseBodyHistories) {

        List<CardHistory> histories = new ArrayList<>();

        for (ConsultHistoryResponseBody.History history : responseBodyHistories) {
            CardHistory cardHistory =  new CardHistory(history.getMovementLabel(),
                    history.getServerDate(),
                    history.getEuroAmount(),
                    history.getMovementType());

            if(MOVEMENT_STATUS.equals(history.getMovementStatus())) {
                histories.add(cardHistory);
            }
        }

        return histories;
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_carte_detail;
    }

}
