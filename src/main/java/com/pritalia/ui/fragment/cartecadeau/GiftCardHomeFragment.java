/*
 * Gift card home screen: a purchase form that validates an amount and quantity and opens
 * GiftCardWebViewFragment, plus a list of saved gift cards. Saved card numbers are a Set of
 * strings kept in URCache under "GIFTCARDS"; on first display each one is looked up through
 * mDataManager and the results fill the cards list behind the ListView. Adding a number hides the
 * entry form at once, looks it up, and saves the set only on success, while a failed lookup brings
 * the form back. deleteCard removes a card after confirmation, and tapping a row opens
 * GiftCardDetailFragment.
 */
package com.pritalia.ui.fragment.cartecadeau;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.cache.URCache;
import com.pritalia.datas.bean.CardInfo;
import com.pritalia.datas.bean.giftCard.ConsultCardInfoResponseBody;
import com.pritalia.datas.bean.giftCard.ConsultCardInfoResponseEnvelope;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.common.genericlistadapter.ListBaseAdapter;
import com.pritalia.ui.component.CardView;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import rx.Subscriber;

/**
 * Home page for GiftCard
 */
public class GiftCardHomeFragment extends URContainerFragment {

    /**
     * Inclusive bounds for the purchase amount: 15 and 250 are accepted, 14 or 251 are rejected
     * and the field is reset to 15.
     */
    private static int MAX_AMOUNT = 250;
    private static int MIN_AMOUNT = 15;

    private ListView _lv = null;
    private ListBaseAdapter<CardView, CardInfo> _lvAdapter = null;
    private Spinner _spinner = null;
    private EditText _editAmount = null;
    private EditText _editNumber = null;

    private ImageView cardBackground;

    /**
     * Cards in the order their lookups succeed, not the order of the stored numbers.
     */
    private List<CardInfo> cards = new ArrayList<>();

    /**
     * Null until the first afterSetContentView; once set, later calls on the same instance skip
     * reloading from the cache and keep the existing cards.
     */
    private Set<String> cardNumbers = null;

    private LinearLayout _llAddCarte = null;
    private FrameLayout _flBtnAdd = null;

    @Override
    protected void afterSetContentView() {

        Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_GIFTCARD, "gift card");


        ((TextView) findViewById(R.id.carte_titre1_part_1)).setText(getString("giftcard.make.a.gift.part1"));
        ((TextView) findViewById(R.id.carte_titre1_part_2)).setText(getString("giftcard.make.a.gift.part2"));
        ((TextView) findViewById(R.id.carte_titre1_part_3)).setText(getString("giftcard.make.a.gift.part3"));
        ((TextView) findViewById(R.id.carte_soustitre1)).setText(getString("giftcard.make.a.gift.subtitle"));

        Button _btnOffre = (Button) findViewById(R.id.carte_accueil_offre_btn);
        _btnOffre.setText(getString("login.validate"));

        ((TextView) findViewById(R.id.carte_titre2_part_1)).setText(getString("giftcard.do.you.have.gc.part.1"));
        ((TextView) findViewById(R.id.carte_titre2_part_2)).setText(getString("giftcard.do.you.have.gc.part.2"));
        ((TextView) findViewById(R.id.carte_titre2_part_3)).setText(getString("giftcard.do.you.have.gc.part.3"));
        ((TextView) findViewById(R.id.carte_soustitre2)).setText(getString("giftcard.enter.you.card.label"));

        Button _btnCard = (Button) findViewById(R.id.carte_accueil_add_btn);
        _btnCard.setText(getString("login.validate"));

        Button _btnAdd = (Button) findViewById(R.id.carte_btn_add);
        _btnAdd.setText(getString("giftcard.add.title"));

        _lv = (ListView) findViewById(R.id.carte_accueil_lv);
        _spinner = (Spinner) findViewById(R.id.carte_accueil_sp);
        // Quantity choices 1 to 20; the selected Integer is later sent as the quantity string.
        _spinner.setAdapter(new NumericAdapter(1, 20));

        _editAmount = (EditText) findViewById(R.id.carte_accueil_montant_edt);
        _editAmount.setHint(getString("giftcard.make.a.gift.form.amount.placeholder"));
        cardBackground = (ImageView) findViewById(R.id.carte_accueil_background);

        _btnOffre.setOnClickListener(view -> {

            // Empty text or any non-digit character, including a minus sign, is rejected before
            // parsing so parseInt only sees digits.
            if (TextUtils.isEmpty(_editAmount.getText()) ||
                    !TextUtils.isDigitsOnly(_editAmount.getText())) {
                _editAmount.setText(String.valueOf(MIN_AMOUNT));
                Analytics.getInstance(getContext()).error();
                Toast.makeText(getActivity(), getString("giftcard_make_a_gift_error_amount_incorrect"), Toast.LENGTH_SHORT).show();
                return;
            }

            int price;
            try {
                price = Integer.parseInt(_editAmount.getText().toString());
            } catch (NumberFormatException e) {
                // Too many digits for an int: treated as out of range
                price = -1;
            }

            // Also catches the overflow case: "99999999999" parses to -1 above, which is below 15.
            if (price < MIN_AMOUNT || price > MAX_AMOUNT) {
                _editAmount.setText(String.valueOf(MIN_AMOUNT));
                Analytics.getInstance(getContext()).error();
                Toast.makeText(getActivity(), getString("giftcard_make_a_gift_error_amount_incorrect"), Toast.LENGTH_SHORT).show();
                return;
            }

            Analytics.getInstance(getActivity()).giftCardInteractions("Buy");
            // Activity can be null if the click arrives after the fragment is detached; the
            // navigation is then skipped.
            if (getActivity() != null) {
                URContainerFragment fragment = new GiftCardWebViewFragment();
                Bundle bundle = new Bundle();
                // Both values travel as strings under these keys, e.g. quantity "3" and price
                // "50".
                bundle.putString("QUANTITY_KEY", String.valueOf(_spinner.getSelectedItem()));
                bundle.putString("PRICE_KEY", String.valueOf(price));
                fragment.setArguments(bundle);
                ((ContainerActivity) getActivity()).changeMainFragment(fragment, true);
            }
        });

        _llAddCarte = (LinearLayout) findViewById(R.id.carte_box_add);
        _flBtnAdd = (FrameLayout) findViewById(R.id.carte_btn_add_fl);

        _btnAdd.setOnClickListener(view -> {

            // Reveals the entry form and hides the add button; the opposite states are set in
            // addCarte and onError.
            _llAddCarte.setVisibility(View.VISIBLE);
            _flBtnAdd.setVisibility(View.GONE);
        });

        _editNumber = (EditText) findViewById(R.id.carte_accueil_numero_edt);
        _editNumber.setHint(getString("giftcard.make.a.gift.form.cardnumber.placeholder"));

        // Reformats typed digits into hyphenated groups of four while the user types.
        _editNumber.addTextChangedListener(new CarteTextWatcher());

        _btnCard.setOnClickListener(view -> {

            // Hyphens inserted by the watcher are removed before the digit check, so "1234-5678"
            // counts as digits only.
            if (TextUtils.isEmpty(_editNumber.getText()) ||
                    !TextUtils.isDigitsOnly(_editNumber.getText().toString().replaceAll("-", ""))) {
                return;
            }

            String numberAux = _editNumber.getText().toString().replaceAll("-", "");

            // Only exactly 16 digits proceed; shorter or longer numbers are ignored with no
            // feedback.
            if (numberAux.length() == 16) {

                // Rejects numbers already stored; a number is added to the set only after its
                // lookup succeeds.
                if (!cardNumbers.contains(numberAux)) {
                    Analytics.getInstance(getActivity()).giftCardInteractions("Consult");
                    addCarte(numberAux);
                } else {
                    Analytics.getInstance(getContext()).error();
                    Toast.makeText(getActivity(), getString("giftcard_error_cardnumber_exists_message"), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Built around the current cards list; the field may be replaced just below, and loadCarte
        // hands the newer list over through setDatas.
        _lvAdapter = new ListBaseAdapter<CardView, CardInfo>(cards) {

            @Override
            public CardView buildElementView(Context context, Object object) {
                return new CardView(GiftCardHomeFragment.this, context);
            }

            @Override
            public CardView buildSecondaryElementView(Context context, Object object) {
                return null;
            }

            @Override
            public CardView signInBlockView(Context context) {
                return null;
            }
        };

        _lv.setAdapter(_lvAdapter);


        if (cardNumbers == null) {

            // The cached value is cast unchecked to a Set of strings; when nothing is cached an
            // empty set is used.
            if ((cardNumbers = (Set<String>) URCache.getObject("GIFTCARDS")) == null) {
                cardNumbers = new HashSet<>();
            }

            cards = new ArrayList<>();

            for (String number:cardNumbers) {
                // addCard is false, so startup lookups neither rewrite the cache nor change the
                // form on failure.
                loadCarte(number,false);
            }

        }

        // Decided from the stored numbers before any lookup returns, so the list layout shows even
        // if every lookup later fails.
        if(cardNumbers.size() > 0) {
            _llAddCarte.setVisibility(View.GONE);
            _flBtnAdd.setVisibility(View.VISIBLE);

            cardBackground.setVisibility(View.INVISIBLE);
        }

        _lv.setOnItemClickListener((adapterView, view, i, l) -> {

            CardInfo card = (CardInfo) _lv.getItemAtPosition(i);
            if (card != null) {
                URContainerFragment fragment = new GiftCardDetailFragment();
                Bundle bundle = new Bundle();
                // Same key that GiftCardDetailFragment reads its card from.
                bundle.putSerializable("GIFTCARD", card);

                fragment.setArguments(bundle);
                ((ContainerActivity) getActivity()).changeMainFragment(fragment, true);
            }

        });
    }

    /**
     * Switches to the list layout before the lookup so the form is hidden at once; loadCarte's
     * onError restores it if the lookup fails.
     */
    private void addCarte(String number) {

        ((ContainerActivity) getActivity()).hideSoftKeyboard();

        _llAddCarte.setVisibility(View.GONE);
        _flBtnAdd.setVisibility(View.VISIBLE);

        cardBackground.setVisibility(View.INVISIBLE);

        loadCarte(number,true);

    }

    /**
     * Looks up one card number and, on a non-empty response, appends the CardInfo and records the
     * number. addCard marks a user-initiated add: only then are failures shown by reopening the
     * form and is the updated set written to the cache.
     */
    private void loadCarte(String number, boolean addCard) {

        mDataManager.consultCardInfoMobile(number)
                .subscribe(new Subscriber<ConsultCardInfoResponseEnvelope>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The background returns only when no numbers are stored, matching the
                        // empty state used in deleteCard.
                        if (addCard && isAdded()) {
                            Analytics.getInstance(getContext()).error();
                            _llAddCarte.setVisibility(View.VISIBLE);
                            _flBtnAdd.setVisibility(View.GONE);
                            if (cardNumbers.isEmpty()) cardBackground.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(ConsultCardInfoResponseEnvelope responseEnvelope) {
                        ConsultCardInfoResponseBody.ConsultCardInfoMobileResponse consultCardInfoResponse =
                                responseEnvelope.getBody().getConsultCardInfoResponse();
                        // A response without the card info is dropped with no UI change and
                        // nothing recorded.
                        if (consultCardInfoResponse == null) return;

                        // Skips updates once the fragment is detached, where its views and
                        // resources can no longer be used.
                        if (isAdded()) {

                                CardInfo cardInfo = new CardInfo(
                                        consultCardInfoResponse.getCardNumber(),
                                        consultCardInfoResponse.getRealTimeBalance(),
                                        consultCardInfoResponse.getCardExpiryDate(),
                                        consultCardInfoResponse.isActivated(),
                                        consultCardInfoResponse.isBlocked());

                                cards.add(cardInfo);
                                // The set records the number as typed, while the CardInfo holds
                                // the number returned by the service; deleteCard removes by the
                                // latter.
                                cardNumbers.add(number);

                                _lvAdapter.setDatas(cards);

                                // Startup lookups came from the cache already, so only user adds
                                // need to persist the set.
                                if (addCard) URCache.putObject("GIFTCARDS", cardNumbers);
                       }
                    }
                });
    }

    /**
     * Asks for confirmation, then removes the card's number from the set and the card from the
     * list, saves the set and refreshes the adapter. When no numbers remain the entry form, hidden
     * add button and background return to the empty state; cancelling does nothing because the
     * negative listener is null.
     */
    public void deleteCard(CardInfo card) {

        ScreenUtils.displayConfirm(getActivity(),
                getString("giftcard_delete_title"),
                getString("giftcard_delete_message"),
                (dialogInterface, i) -> {

                    cardNumbers.remove(card.getCardNumber());

                    cards.remove(card);
                    URCache.putObject("GIFTCARDS", cardNumbers);

                    _lvAdapter.setDatas(cards);

                    if (cardNumbers.size() == 0) {
                        _llAddCarte.setVisibility(View.VISIBLE);
                        _flBtnAdd.setVisibility(View.GONE);
                        cardBackground.setVisibility(View.VISIBLE);
                    }
                },
                null);
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_carte;
    }

    /**
     * NumericAdapter
     * <p/>
     * Generic class to format numerical datas to display on Spinner
     */
    private class NumericAdapter extends BaseAdapter {

        /**
         * Inclusive range: with 1 and 20, getCount gives 20 - 1 + 1 = 20 and position 0 maps to 1,
         * position 19 to 20.
         */
        private int minValue;
        private int maxValue;

        NumericAdapter(int min, int max) {
            this.minValue = min;
            this.maxValue = max;
        }

        @Override
        public int getCount() {
            return maxValue - minValue + 1;
        }

        @Override
        public Integer getItem(int i) {
            return minValue + i;
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0; rows are identified by position only.
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {

            TextView textView;
            // Recycled views already carry the styling, so only the text is reset for them.
            if (convertView != null) {
                textView = (TextView) convertView;
            } else {
                textView = new TextView(viewGroup.getContext());
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                textView.setBackgroundColor(Color.WHITE);
            }

            textView.setText(String.valueOf(getItem(i)));
            return textView;
        }
    }

    /**
     * CarteTextWatcher
     * <p/>
     * Format number to (XXXX-XXXX-XXXX-XXXX)
     */
    private class CarteTextWatcher implements TextWatcher {

        /**
         * Input that already matches is left alone: up to four digits, complete "dddd-" groups, or
         * groups ending in a partial group such as "1234-5". Anything else, e.g. "12345", is
         * rebuilt from its digits.
         */
        final Pattern CODE_PATTERN = Pattern.compile("([0-9]{0,4})|([0-9]{4}-)+|([0-9]{4}-[0-9]{0,4})+");

        /**
         * setText below fires afterTextChanged again; this flag makes that nested call return
         * without reformatting.
         */
        boolean formatting = false;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {

            if (formatting) return;
            formatting = true;

            if (editable.length() > 0 && !CODE_PATTERN.matcher(editable).matches()) {

                // Example: "12345" does not match the pattern, keeps digits "12345" and becomes
                // "1234-5".
                String digits = keepNumbersOnly(editable.toString());
                String number = formatNumbersAsCode(digits);

                if (digits.length() % 4 == 0) number += "-";

                // 19 characters are 16 digits plus three hyphens: 17 digits would give
                // "1234-1234-1234-1234-5", cut to "1234-1234-1234-1234".
                if (number.length() > 19) number = number.substring(0, 19);

                _editNumber.setText(number);
                // Moves the cursor to the end, since setText would otherwise leave it at the
                // start.
                _editNumber.setSelection(number.length());
            }

            formatting = false;
        }

        /**
         * Replace every char that's not a number by nothing.
         *
         * @param s Source
         * @return A string that only contain numbers.
         */
        private String keepNumbersOnly(CharSequence s) {

            return s.toString().replaceAll("[^0-9]", "");
        }

        /**
         * Insert a hyphen after every 4 digits.
         *
         * @param s should only contain numbers for better results.
         * @return formatted version of s.
         */
        private String formatNumbersAsCode(CharSequence s) {

            // Appends a hyphen after every fourth character, trailing one included: "12345678"
            // gives "1234-5678-".
            int groupDigits = 0;
            String tmp = "";

            for (int i = 0; i < s.length(); ++i) {
                tmp += s.charAt(i);

                if (++groupDigits == 4) {

                    tmp += "-";
                    groupDigits = 0;
                }
            }

            return tmp;
        }
    }
}
