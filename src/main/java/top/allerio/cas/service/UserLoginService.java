/*
 * Per-request login contract: decide whether login is required, clear the user info, or store it
 * using a ticket and its validation response.
 */
package top.allerio.cas.service;

import javax.servlet.http.HttpServletRequest;

import top.allerio.cas.model.CasResp;

public interface UserLoginService {
    /**
     * 判断是否需要重新登录
     */
    boolean needLogin(HttpServletRequest httpServletRequest);

    /**
     * 清除用户信息
     */
    void clearUserInfo(HttpServletRequest httpServletRequest);

    /**
     * 设置用户信息
     */
    void setUserInfo(HttpServletRequest request, String ticket, CasResp casResp);
}
