package com.welvoria.ll.git.base_logic.bean.app;

import java.io.Serializable;

/**
 * One app setting sent by the server: a key and its value (e.g. "serviceUnixTime").
 */
public class AppConfigBean implements Serializable {

    private String configKey;
    private String configValue;

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }
}
