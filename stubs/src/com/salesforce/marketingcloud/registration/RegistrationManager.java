// Stand-in for the Salesforce Marketing Cloud SDK's RegistrationManager (not served): keeps the contact key and the
// attributes that an editor commits (the real SDK also sends them to the Marketing Cloud server).
package com.salesforce.marketingcloud.registration;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RegistrationManager {
    private String contactKey;
    private final Map<String, String> attributes = new HashMap<>();

    public Editor edit() {
        return new Editor();
    }

    public String getContactKey() {
        return contactKey;
    }

    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }

    public class Editor {
        private String newContactKey;
        private final Map<String, String> set = new HashMap<>();
        private final Set<String> cleared = new HashSet<>();

        public Editor setContactKey(String contactKey) {
            newContactKey = contactKey;
            return this;
        }

        public Editor setAttribute(String key, String value) {
            cleared.remove(key);
            set.put(key, value);
            return this;
        }

        public Editor clearAttribute(String key) {
            set.remove(key);
            cleared.add(key);
            return this;
        }

        public boolean commit() {
            synchronized (RegistrationManager.this) {
                if (newContactKey != null) {
                    contactKey = newContactKey;
                }
                attributes.keySet().removeAll(cleared);
                attributes.putAll(set);
            }
            return true;
        }
    }
}
