package com.pritalia.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pritalia.datas.bean.giftCard.ConsultCardInfoRequestBody;
import com.pritalia.datas.bean.giftCard.ConsultCardInfoRequestEnvelope;
import com.pritalia.datas.bean.giftCard.ConsultCardInfoResponseBody;
import com.pritalia.datas.bean.giftCard.ConsultHistoryRequestBody;
import com.pritalia.datas.bean.giftCard.ConsultHistoryRequestEnvelope;
import com.pritalia.datas.bean.giftCard.ConsultHistoryResponseBody;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

/** Gift card (job B21): a card's balance and its history since a date, through the SOAP beans, as DataManager asks. */
@RunWith(RobolectricTestRunner.class)
public class NatixisApiServiceTest {

    private StandInServer server;
    private NatixisApiService service;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File(getClass().getResource("/stand-in").toURI()), 0);
        System.setProperty("pritalia.url.giftcard", server.baseUrl("giftcard"));
        service = NatixisApiService.Factory.createService(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("pritalia.url.giftcard");
    }

    @Test
    public void balanceAndHistorySinceADateOfACard() {
        ConsultCardInfoRequestEnvelope info = new ConsultCardInfoRequestEnvelope();
        info.setBody(new ConsultCardInfoRequestBody("6000111122223333"));
        ConsultCardInfoResponseBody.ConsultCardInfoMobileResponse card =
            service.consultCardInfoMobile("", info).toBlocking().single().getBody().getConsultCardInfoResponse();
        assertEquals("42.50", card.getRealTimeBalance());
        assertEquals("2027-06-30", card.getCardExpiryDate());
        assertTrue(card.isActivated());

        ConsultHistoryRequestEnvelope history = new ConsultHistoryRequestEnvelope();
        history.setBody(new ConsultHistoryRequestBody("6000111122223333", "2026-11-01"));
        List<ConsultHistoryResponseBody.History> movements = service.consultHistoryMobile("", history).toBlocking()
            .single().getBody().getConsultCardInfoResponse().getHistories();
        assertEquals(1, movements.size());
        assertEquals("Store 31", movements.get(0).getMovementLabel());
        assertEquals("-7.50", movements.get(0).getEuroAmount());
    }
}
