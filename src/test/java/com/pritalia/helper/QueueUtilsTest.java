package com.pritalia.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.pritalia.datas.bean.queue.QueueStateEnum;
import com.pritalia.datas.bean.queue.VisitRequestBody;
import com.pritalia.datas.bean.queue.VisitResponseBody;
import com.pritalia.webservice.QueueApiService;
import com.prinedor.proxyclient.model.remote.QueueVisit;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

/** Store queues (job B10): joining a queue gives the visit StoreDetailFragment shows; a refusal's message reaches it. */
@RunWith(RobolectricTestRunner.class)
public class QueueUtilsTest {

    private StandInServer server;
    private QueueApiService service;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File(getClass().getResource("/stand-in").toURI()), 0);
        System.setProperty("pritalia.url.queue", server.baseUrl("queue"));
        service = QueueApiService.Factory.createService(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("pritalia.url.queue");
    }

    private static VisitRequestBody waiting(String locationId) {
        VisitRequestBody visit = new VisitRequestBody();
        visit.setPartySize(2);
        visit.setLocationId(locationId);
        visit.setState(QueueStateEnum.WAITING.getLabel());
        return visit;
    }

    @Test
    public void joiningAQueueGivesThePositionAndTheWaitOfTheVisit() {
        service.postCustomerVisits("1001", waiting("loc-open")).toBlocking().single();
        service.postCustomerVisits("1002", waiting("loc-open")).toBlocking().single();

        List<VisitResponseBody> visits = service.getCustomerVisits("1002", "loc-open").toBlocking().single();
        QueueVisit visit = QueueUtils.getVisitFromList(visits, "loc-open");
        assertEquals(Integer.valueOf(2), visit.getPosition());
        assertEquals(Integer.valueOf(5), visit.getEstWaitDuration());
    }

    @Test
    public void aClosedWaitlistsRefusalReachesTheScreenAsItsMessage() {
        try {
            service.postCustomerVisits("1001", waiting("loc-closed")).toBlocking().single();
            fail("a closed waitlist must refuse the visit");
        } catch (RuntimeException e) {
            assertEquals("Waitlist is closed", QueueUtils.getErrorResponse(e).getMessage());
        }
    }
}
