/*
 * Maps the outer SOAP envelope of a history reply. The Body element is optional, so getBody
 * returns null when a reply carries no body.
 */
package com.pritalia.datas.bean.giftCard;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soapenv")
@Root(name = "soapenv:Envelope")
public class ConsultHistoryResponseEnvelope {

    @Element(name = "Body", required = false)
    @Namespace(prefix = "soapenv")
    private ConsultHistoryResponseBody body;

    public ConsultHistoryResponseBody getBody() {
        return body;
    }

    public void setBody(ConsultHistoryResponseBody body) {
        this.body = body;
    }
}
