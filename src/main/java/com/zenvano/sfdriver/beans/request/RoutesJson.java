/*
 * Describes one route as an origin and a destination, each with province, city and area code
 * strings, kept private behind getters and setters.
 */
package com.zenvano.sfdriver.beans.request;

public class RoutesJson {
    private String originProvince;
    private String originCity;
    private String originAdcode;
    private String destinationProvince;
    private String destinationCity;
    private String destinationAdcode;

    /**
     * A setter stores its argument as given, so null or empty values pass through, and the
     * matching getter returns that same reference.
     */
    public String getDestinationAdcode() {
        return destinationAdcode;
    }

    public String getDestinationCity() {
        return destinationCity;
    }

    public String getDestinationProvince() {
        return destinationProvince;
    }

    public String getOriginAdcode() {
        return originAdcode;
    }

    public String getOriginCity() {
        return originCity;
    }

    public String getOriginProvince() {
        return originProvince;
    }

    /**
     * The six values are independent: setting an origin field never touches the matching
     * destination field, so keeping them consistent is up to the caller.
     */
    public void setDestinationAdcode(String destinationAdcode) {
        this.destinationAdcode = destinationAdcode;
    }

    public void setDestinationCity(String destinationCity) {
        this.destinationCity = destinationCity;
    }

    public void setDestinationProvince(String destinationProvince) {
        this.destinationProvince = destinationProvince;
    }

    public void setOriginAdcode(String originAdcode) {
        this.originAdcode = originAdcode;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public void setOriginProvince(String originProvince) {
        this.originProvince = originProvince;
    }
}
