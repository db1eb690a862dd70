/*
 * Displays one gift card transaction as a row in a generic list. The constructor inflates the row
 * layout, caches its three value views and sets the date caption through the hosting activity's
 * keyed string lookup. bind then fills the label, signed amount and date from a CardHistory entry.
 */
package com.pritalia.ui.component;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritalia.R;
import com.pritalia.datas.bean.CardHistory;
import com.pritalia.ui.activity.common.URActivity;
import com.pritalia.ui.common.genericlistadapter.generic.GenericListElementView;

import java.text.SimpleDateFormat;

/**
 * Custom view to display a card history entry in the fragment of the Card management
 */
public class CardHistoryView extends LinearLayout implements GenericListElementView<CardHistory> {

    private TextView _label = null;
    private TextView _price = null;
    private TextView _date = null;

    /**
     * Constructor
     *
     * @param context Application context
     */
    public CardHistoryView(Context context) {
        super(context);

        inflate(context, R.layout.cardhistory_item, this);

        _label = (TextView) findViewById(R.id.card_history_label);
        _price = (TextView) findViewById(R.id.card_history_price);
        _date = (TextView) findViewById(R.id.card_history_date);

        TextView t = (TextView) findViewById(R.id.card_date);
        // The context must be a URActivity or this cast fails; the keyed caption takes no format
        // arguments.
        t.setText(((URActivity) context).getString("giftcard.date.label", new Object[0]));
    }

    @Override
    public void bind(CardHistory cardHistory, int position, int width) {
        _label.setText(cardHistory.getLabel());

        // Credits get "+ " and debits "- ", then the formatted amount and the currency label with
        // no space, e.g. a credit of 12,50 shows "+ 12,50" followed directly by the currency
        // label.
        String formattedPrice = (cardHistory.isCredit() ? "+ " : "- ");
        formattedPrice = formattedPrice.concat(cardHistory.getMontantFormatted() + getContext().getString(R.string.label_currency));
        _price.setText(formattedPrice);

        if (cardHistory.getDate() != null) {
            // Prints a two-digit day, a two-digit month and a four-digit year joined by slashes; a
            // null date leaves the view untouched.
            final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

            _date.setText(sdf.format(cardHistory.getDate()));
        }
    }
}
