package com.telmeno.helpers;

import android.location.Location;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads the points of a KML file ("lon,lat[,alt]" in each coordinates element) as locations to replay.
 */
public class KmlParser {
    private final List<Location> locations = new ArrayList<>();

    public boolean parseKmlFile(String filePath) {
        locations.clear();
        File file = new File(filePath);
        if (!file.isFile()) {
            return false;
        }
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
            NodeList coordinates = doc.getElementsByTagName("coordinates");
            for (int i = 0; i < coordinates.getLength(); i++) {
                for (String point : coordinates.item(i).getTextContent().trim().split("\\s+")) {
                    String[] values = point.split(",");
                    if (values.length < 2) {
                        continue;
                    }
                    Location location = new Location("KML");
                    location.setLongitude(Double.parseDouble(values[0]));
                    location.setLatitude(Double.parseDouble(values[1]));
                    if (values.length > 2) {
                        location.setAltitude(Double.parseDouble(values[2]));
                    }
                    locations.add(location);
                }
            }
        } catch (Exception e) {
            Log.alwaysError("KmlParser", "cannot parse " + filePath + ": " + e.getMessage());
            return false;
        }
        return !locations.isEmpty();
    }

    public int getLocationCount() {
        return locations.size();
    }

    public Location getLocation(int index) {
        return new Location(locations.get(index));
    }
}
