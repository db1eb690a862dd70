package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the gift-card SOAP web services (Prosodie N3P "PublicWebServices"): answers
 * {@code consultCardInfoMobile} and {@code consultHistoryMobile} for the cards of {@code cards.json} in its data
 * folder ({@code {"<cardNumber>": {activated, blocked, cardExpiryDate, realTimeBalance, history: [...]}}}), the history
 * kept to the movements since the request's {@code filterDate} (yyyy-MM-dd dates compare as text). An unknown card
 * gets a SOAP fault.
 */
final class GiftCardBackend implements StandInServer.Backend {

    private static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String PUB = "http://webserver.n3p.prosodie.com/PublicWebServices/";

    @Override
    public void handle(StandInServer.Request request) throws IOException {
        String xml = request.body();
        String cardNumber = element(xml, "cardNumber");
        JsonElement cards = request.document("cards.json");
        JsonObject card = cards == null || cardNumber == null || !cards.getAsJsonObject().has(cardNumber) ? null
            : cards.getAsJsonObject().getAsJsonObject(cardNumber);
        if (card == null) {
            send(request, 500, "<soapenv:Fault><faultcode>soapenv:Client</faultcode><faultstring>Unknown card</faultstring>"
                + "</soapenv:Fault>");
            return;
        }
        StringBuilder answer = new StringBuilder();
        if (xml.contains("consultHistoryMobile")) {
            String since = element(xml, "filterDate");
            answer.append("<ns3:consultHistoryMobileResponse xmlns:ns3=\"").append(PUB).append("\">");
            if (card.has("history")) {
                for (JsonElement item : card.getAsJsonArray("history")) {
                    JsonObject movement = item.getAsJsonObject();
                    String date = movement.get("acceptorDate").getAsString();
                    if (since == null || since.isEmpty() || date.compareTo(since) >= 0) {
                        answer.append("<history>");
                        for (String name : new String[] {"acceptorDate", "euroAmount", "movementLabel", "movementStatus", "movementType"}) {
                            answer.append(tag(name, movement.get(name).getAsString()));
                        }
                        answer.append("</history>");
                    }
                }
            }
            answer.append("</ns3:consultHistoryMobileResponse>");
        } else {
            answer.append("<ns3:consultCardInfoMobileResponse xmlns:ns3=\"").append(PUB).append("\">")
                .append("<cardStatus>").append(tag("activated", card.get("activated").getAsString()))
                .append(tag("blocked", card.get("blocked").getAsString())).append("</cardStatus>")
                .append(tag("cardExpiryDate", card.get("cardExpiryDate").getAsString()))
                .append(tag("cardNumber", cardNumber))
                .append(tag("realTimeBalance", card.get("realTimeBalance").getAsString()))
                .append("</ns3:consultCardInfoMobileResponse>");
        }
        send(request, 200, answer.toString());
    }

    private static String element(String xml, String name) {
        Matcher m = Pattern.compile("<(?:\\w+:)?" + name + ">([^<]*)</").matcher(xml);
        return m.find() ? m.group(1).trim() : null;
    }

    private static String tag(String name, String value) {
        return "<" + name + ">" + value.replace("&", "&amp;").replace("<", "&lt;") + "</" + name + ">";
    }

    private static void send(StandInServer.Request request, int status, String body) throws IOException {
        String envelope = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"" + SOAP + "\">"
            + "<soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>";
        request.send(status, "text/xml; charset=utf-8", envelope.getBytes(StandardCharsets.UTF_8));
    }
}
