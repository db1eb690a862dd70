/*
 * Maps the SOAP body of a card-information reply into a nested ConsultCardInfoMobileResponse. That
 * object holds two card status flags plus the card number, expiry date and balance. Both classes
 * are non-strict, so elements in the reply that no field names are skipped instead of failing the
 * read.
 */
package com.pritalia.datas.bean.giftCard;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "soapenv:Body", strict = false)
public class ConsultCardInfoResponseBody {

    /**
     * With no explicit name, the element name is the field name, consultCardInfoMobileResponse,
     * qualified with the ns3 namespace.
     */
    @Element
    @Namespace(reference = "http://webserver.n3p.prosodie.com/PublicWebServices/", prefix = "ns3")
    private ConsultCardInfoMobileResponse consultCardInfoMobileResponse;

    public ConsultCardInfoMobileResponse getConsultCardInfoResponse() {
        return consultCardInfoMobileResponse;
    }


    @Root(strict = false)
    public static class ConsultCardInfoMobileResponse {

        @Element(name = "activated")
        @Path(value = "cardStatus")
        private boolean activated;

        @Element(name = "blocked")
        @Path(value = "cardStatus")
        private boolean blocked;

        /**
         * The expiry date and balance are kept as raw text; nothing here parses them into dates or
         * numbers.
         */
        @Element(name = "cardExpiryDate")
        private String cardExpiryDate;

        @Element(name = "cardNumber")
        private String cardNumber;

        @Element(name = "realTimeBalance")
        private String realTimeBalance;

        public ConsultCardInfoMobileResponse() {
        }

        public String getCardExpiryDate() {
            return cardExpiryDate;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getRealTimeBalance() {
            return realTimeBalance;
        }

        public boolean isActivated() {
            return activated;
        }

        public void setActivated(boolean activated) {
            this.activated = activated;
        }

        public boolean isBlocked() {
            return blocked;
        }
    }
}
