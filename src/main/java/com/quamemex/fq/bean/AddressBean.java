/*
 * Stores one address entry as a Serializable object with plain accessors. It holds a name and
 * phone, province, city and area names, address text, a label, two id strings and an int default
 * flag.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {

    /**
     * locationId and id are separate strings, and neither setter changes the other.
     */
    private String locationId;
    private String name;
    private String phone;
    /**
     * The three region names and address are kept apart and nothing here joins them into one line,
     * so any full address text must be built from the four getters.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    private String address;
    /**
     * isDef is an int rather than a boolean, so any value can be stored, not just 0 or 1; it is 0
     * until set.
     */
    private int isDef;
    private String label;
    private String id;

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsDef() {
        return isDef;
    }

    public void setIsDef(int isDef) {
        this.isDef = isDef;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
