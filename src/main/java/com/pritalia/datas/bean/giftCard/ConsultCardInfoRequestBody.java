package com.pritalia.datas.bean.giftCard;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "soapenv:Body", strict = false)
public class ConsultCardInfoRequestBody {

    @Element(name = "cardNumber")
    @Path("pub:consultCardInfoMobile/selectCard/selectCard")
    private String cardNumber;

    public ConsultCardInfoRequestBody(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }
}
