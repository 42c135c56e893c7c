/*
 * Holds one ServiceResponse; CasReqService returns this wrapper as the result of validating a
 * ticket.
 */
package top.allerio.cas.model;

public class CasResp {

    public ServiceResponse serviceResponse;

    public ServiceResponse getServiceResponse() {
        return serviceResponse;
    }

    public void setServiceResponse(ServiceResponse serviceResponse) {
        this.serviceResponse = serviceResponse;
    }
}
