/*
 * Builds the SOAP body of a history request. The card number sits two selectCard levels deep and
 * the filter date sits directly under one shared pub:consultHistoryMobile element.
 */
package com.pritalia.datas.bean.giftCard;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "soapenv:Body", strict = false)
public class ConsultHistoryRequestBody {

    /**
     * Serializes as consultHistoryMobile/selectCard/selectCard/cardNumber, and filterDate shares
     * the same consultHistoryMobile parent.
     */
    @Element(name = "cardNumber")
    @Path("pub:consultHistoryMobile/selectCard/selectCard")
    private String cardNumber;

    @Element(name = "filterDate")
    @Path("pub:consultHistoryMobile")
    private String filterDate;

    public ConsultHistoryRequestBody(String cardNumber, String filterDate) {
        this.cardNumber = cardNumber;
        this.filterDate = filterDate;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

}
