/*
 * Shows one gift card in a list and lets the user remove it. The constructor keeps the owning
 * GiftCardHomeFragment, inflates the card layout, caches the four value views and sets the fixed
 * captions through the fragment's keyed string lookup. bind stores the CardInfo before filling the
 * values. The delete icon's listener reads that stored bean when clicked, so the fragment is asked
 * to delete whichever card is bound at click time.
 */
package com.pritalia.ui.component;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritalia.R;
import com.pritalia.datas.bean.CardInfo;
import com.pritalia.ui.common.genericlistadapter.generic.GenericListElementView;
import com.pritalia.ui.fragment.cartecadeau.GiftCardHomeFragment;

/**
 * Custom view to display a card in the fragment of the Card management
 */
public class CardView extends LinearLayout implements GenericListElementView<CardInfo> {

    private TextView _cardNumber = null;
    private TextView _cardActive = null;
    private TextView _cardValidity = null;
    private TextView _cardSolde = null;

    /**
     * Card currently displayed: null until the first bind, then replaced on each rebind when the
     * row is recycled.
     */
    private CardInfo bean = null;
    private GiftCardHomeFragment parentFragment = null;

    /**
     * Constructor
     *
     * @param activity Place where view is currently bind to
     * @param context  Application context
     */
    public CardView(GiftCardHomeFragment activity, Context context) {
        super(context);
        parentFragment = activity;

        inflate(context, R.layout.card_item, this);

        _cardNumber = (TextView) findViewById(R.id.card_number);
        _cardActive = (TextView) findViewById(R.id.card_active);
        _cardValidity = (TextView) findViewById(R.id.card_validity);
        _cardSolde = (TextView) findViewById(R.id.card_solde);

        TextView unibailtextview = (TextView) findViewById(R.id.card_phone);
        // Captions do not change between cards, so they are set once here rather than in bind.
        unibailtextview.setText(activity.getString("giftcard.cell.num.label", new Object[0]));

        unibailtextview = (TextView) findViewById(R.id.card_activated);
        unibailtextview.setText(activity.getString("giftcard.state.activated.label", new Object[0]));

        unibailtextview = (TextView) findViewById(R.id.card_expired);
        unibailtextview.setText(activity.getString("giftcard.cell.expired.label", new Object[0]));

        unibailtextview = (TextView) findViewById(R.id.card_history_transactions);
        unibailtextview.setText(activity.getString("giftcard.transactions.history.label", new Object[0]));

        ImageView delete = (ImageView) findViewById(R.id.card_delete_iv);
        delete.setOnClickListener(v -> parentFragment.deleteCard(bean));
    }

    @Override
    public void bind(CardInfo cardInfo, int position, int width) {
        bean = cardInfo;

        _cardNumber.setText(cardInfo.getCardNumberEscaped());

        // Validity of the card
        if (cardInfo.isBlocked()) {
            // A blocked card shows the uppercased "no" label; any other card shows the uppercased
            // "yes" label.
            _cardActive.setText(getContext().getString(R.string.label_no).toUpperCase());
        } else {
            _cardActive.setText(getContext().getString(R.string.label_yes).toUpperCase());
        }

        String amt = cardInfo.getRealTimeBalanceFormatted();
        String amtCurrency = getContext().getString(R.string.label_currency);

        // Balance and currency are joined by one space, e.g. "35,00" becomes "35,00 " followed by
        // the currency label.
        String text = amt.concat(" ").concat(amtCurrency);

        _cardSolde.setText(text);

        _cardValidity.setText(cardInfo.getCardExpiryDate());
    }
}
