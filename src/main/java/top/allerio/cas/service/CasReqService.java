/*
 * Contract for validating a ticket and receiving the response wrapper.
 */
package top.allerio.cas.service;

import top.allerio.cas.model.CasResp;

public interface CasReqService {

    /**
     * 验证ticket
     */
    CasResp serviceValidate(String ticket);
}
