/*
 * Maps the SOAP body of a history reply into a ConsultHistoryMobileResponse, which holds a list of
 * History entries. Each entry keeps its date, euro amount, label, status and type as text. The
 * outer getter is named for card info but returns this history response.
 */
package com.pritalia.datas.bean.giftCard;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "soapenv:Body", strict = false)
public class ConsultHistoryResponseBody {

    @Element
    @Namespace(reference = "http://webserver.n3p.prosodie.com/PublicWebServices/", prefix = "ns3")
    private ConsultHistoryMobileResponse consultHistoryMobileResponse;

    public ConsultHistoryMobileResponse getConsultCardInfoResponse() {
        return consultHistoryMobileResponse;
    }

    @Root(strict = false)
    public static class History {
        @Element(name = "acceptorDate")
        private String acceptorDate;

        @Element(name = "euroAmount")
        private String euroAmount;

        @Element(name = "movementLabel")
        private String movementLabel;

        @Element(name = "movementStatus")
        private String movementStatus;

        @Element(name = "movementType")
        private String movementType;

        public History() {
        }

        public String getMovementLabel() {
            return movementLabel;
        }

        /**
         * Returns the value read from the acceptorDate element under a different name.
         */
        public String getServerDate() {
            return acceptorDate;
        }

        public String getEuroAmount() {
            return euroAmount;
        }

        public String getMovementType() {
            return movementType;
        }

        public String getMovementStatus() {
            return movementStatus;
        }
    }

    @Root(strict = false)
    public static class ConsultHistoryMobileResponse {
        /**
         * Inline means each history element sits directly under the response with no wrapping
         * element. Since the list is not required, a reply without entries still parses, leaving
         * the list null rather than empty.
         */
        @ElementList(inline=true, name = "history", required = false)
        private List<History> histories;

        public ConsultHistoryMobileResponse() {
        }

        public List<History> getHistories() {
            return histories;
        }
    }
}
