/*
 * Call request holding resource, target phone, identity, status, trace, type and source strings.
 */
package com.zenvano.sfdriver.beans.request;

public class TelBean {
    public String resourceId;
    public String toPhone;
    public String identity;
    public String status;
    public String traceId;
    public String type;
    public String sourceInterface;
    public String toDetailSource;
}
