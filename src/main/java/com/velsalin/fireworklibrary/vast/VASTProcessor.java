package com.velsalin.fireworklibrary.vast;

import com.velsalin.fireworklibrary.vast.model.TRACKING_EVENTS_TYPE;
import com.velsalin.fireworklibrary.vast.model.VASTModel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

/** Reads a VAST document into a {@link VASTModel}; the model is null when the document cannot be read. */
public class VASTProcessor {
    private VASTModel model;

    public void process(String xml) {
        model = null;
        if (xml == null || xml.isEmpty()) {
            return;
        }
        Document document;
        try {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return;
        }
        VASTModel vast = new VASTModel();
        for (String url : texts(document, "Impression")) {
            vast.getImpressions().add(url);
        }
        NodeList trackings = document.getElementsByTagName("Tracking");
        for (int i = 0; i < trackings.getLength(); i++) {
            Element tracking = (Element) trackings.item(i);
            try {
                TRACKING_EVENTS_TYPE type = TRACKING_EVENTS_TYPE.valueOf(tracking.getAttribute("event"));
                String offset = tracking.hasAttribute("offset") ? tracking.getAttribute("offset") : null;
                vast.addTracking(type, offset, tracking.getTextContent().trim());
            } catch (IllegalArgumentException e) {
                // an event this SDK does not report
            }
        }
        for (String url : texts(document, "ClickThrough")) {
            vast.setClickThrough(url);
        }
        for (String url : texts(document, "ClickTracking")) {
            vast.getVideoClicks().getClickTracking().add(url);
        }
        model = vast;
    }

    public VASTModel getModel() {
        return model;
    }

    private static String[] texts(Document document, String tag) {
        NodeList nodes = document.getElementsByTagName(tag);
        String[] texts = new String[nodes.getLength()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = nodes.item(i).getTextContent().trim();
        }
        return texts;
    }
}
