/*
 * Serializable postal contact: a name, a phone, province, city and area names, the street address
 * and a locationId string. InvoiceDetailBean holds one as its location, so this class must stay
 * Serializable for that bean to serialize.
 */
package com.quamemex.fq.ui.user.beans;

import java.io.Serializable;

public class LocationBean implements Serializable {

    private String name;
    private String phone;
    /**
     * The address comes in four separate parts, and joining them for display is left to callers.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    private String address;
    /**
     * Kept as a String, unlike the long id of CompanyBean.
     */
    private String locationId;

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

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }
}
