package com.pritalia.ui.fragment.cartecadeau;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pritalia.AppScreens;
import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** Gift card (job B21): checking a card number asks the gift-card stand-in and shows the card's balance, then its page and history. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GiftCardHomeFragmentTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("giftcard");

    @Test
    public void checkingACardShowsItsBalanceThenItsHistory() throws Exception {
        // the card's page shows the movements of the last 90 days: the stand-in's movement is dated last week
        Path cardsFile = new File(AppScreens.server.dataDir("giftcard"), "cards.json").toPath();
        String lastWeek = LocalDate.now().minusDays(7).toString();
        Files.write(cardsFile, new String(Files.readAllBytes(cardsFile)).replace("LAST_WEEK", lastWeek).getBytes());
        ContainerActivity container = AppScreens.open("parquesur://menu?target=giftCard");
        View home = container.getCurrentFragment().getView();

        ((EditText) home.findViewById(R.id.carte_accueil_numero_edt)).setText("1234567812345678");
        assertEquals("1234-5678-1234-5678", ((EditText) home.findViewById(R.id.carte_accueil_numero_edt)).getText().toString());
        home.findViewById(R.id.carte_accueil_add_btn).performClick();

        ListView cards = home.findViewById(R.id.carte_accueil_lv);
        AppScreens.waitUntil(() -> cards.getAdapter().getCount() == 1);
        View card = cards.getAdapter().getView(0, null, cards);
        assertEquals("1234 56XX XXXX X678", ((TextView) card.findViewById(R.id.card_number)).getText().toString());
        assertEquals("45,50 " + container.getString(R.string.label_currency), ((TextView) card.findViewById(R.id.card_solde)).getText().toString());

        cards.performItemClick(card, 0, 0);
        AppScreens.idle();
        View detail = container.getCurrentFragment().getView();
        assertEquals("12/2027", ((TextView) detail.findViewById(R.id.card_validity)).getText().toString());
        ListView history = detail.findViewById(R.id.carte_detail_lv);
        AppScreens.waitUntil(() -> history.getAdapter().getCount() == 1);
        View movement = history.getAdapter().getView(0, null, history);
        assertEquals("Zapatos", ((TextView) movement.findViewById(R.id.card_history_label)).getText().toString());
        assertEquals(LocalDate.now().minusDays(7).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                ((TextView) movement.findViewById(R.id.card_history_date)).getText().toString());
    }
}
