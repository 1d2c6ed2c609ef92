/*
 * Pairs a config key with its value and a description. All three are strings held as set, each
 * null until its setter runs, and nothing here looks values up by key.
 */
package com.quamemex.fq.bean;

public class AppConfigBean {

    private String configValue;
    private String configKey;
    private String description;

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
