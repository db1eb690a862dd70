/*
 * Defines the outer SOAP envelope of a history request with Simple XML annotations. The soapenv
 * and pub prefixes are declared once on the root, so the body paths can use them.
 */
package com.pritalia.datas.bean.giftCard;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@NamespaceList({
        @Namespace(prefix = "soapenv", reference = "http://schemas.xmlsoap.org/soap/envelope/"),
        @Namespace(prefix = "pub", reference = "http://webserver.n3p.prosodie.com/PublicWebServices/")
})
@Root(name = "soapenv:Envelope")
public class ConsultHistoryRequestEnvelope {

    // The element name carries the soapenv prefix literally, and the NamespaceList on the class
    // declares that prefix.
    @Element(name = "soapenv:Body")
    private ConsultHistoryRequestBody body;


    public ConsultHistoryRequestBody getBody() {
        return body;
    }

    public void setBody(ConsultHistoryRequestBody body) {
        this.body = body;
    }
}
