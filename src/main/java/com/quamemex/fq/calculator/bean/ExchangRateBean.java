/*
 * Holds one currency entry: its display name, a flag string, a rate and a source id, following the
 * sample values in the comment. The class does no conversion. It only carries these four values.
 */
package com.quamemex.fq.calculator.bean;

public class ExchangRateBean {

    /**
     * CountryName : 美元
     * CountryRate : 6.394
     * CountryISourceID : 21
     */

    private String CountryName;
    /**
     * Not listed in the sample above. It stays null unless set.
     */
    private String CountryFlag;
    private double CountryRate;
    private int CountryISourceID;

    /**
     * The fields start with capitals and the setter parameters have the same names, so each setter
     * uses this. to reach the field.
     */
    public String getCountryName() {
        return CountryName;
    }

    public void setCountryName(String CountryName) {
        this.CountryName = CountryName;
    }

    public String getCountryFlag() {
        return CountryFlag;
    }

    public void setCountryFlag(String CountryFlag) {
        this.CountryFlag = CountryFlag;
    }

    public double getCountryRate() {
        return CountryRate;
    }

    public void setCountryRate(double CountryRate) {
        this.CountryRate = CountryRate;
    }

    public int getCountryISourceID() {
        return CountryISourceID;
    }

    public void setCountryISourceID(int CountryISourceID) {
        this.CountryISourceID = CountryISourceID;
    }
}
