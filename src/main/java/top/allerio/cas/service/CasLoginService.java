/*
 * Protects Spring MVC handler methods with a CAS ticket check. The class registers itself as an
 * interceptor. Before each handler runs, it validates any "ticket" request parameter against the
 * CAS server, then either stores the returned user in the session or invalidates the session, and
 * redirects to CAS login when no user is stored. The session attribute Constant.AUTH_USER_NAME is
 * the state that setUserInfo, clearUserInfo and needLogin share.
 */
package top.allerio.cas.service;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

import top.allerio.cas.anno.IgnoreCasLogin;
import top.allerio.cas.constant.Constant;
import top.allerio.cas.model.CasResp;

/**
 * The CAS login check and its two services.
 */
@Component
public class CasLoginService implements HandlerInterceptor, WebMvcConfigurer, CasReqService, UserLoginService {

    /**
     * Base URL that both ticket validation and the login redirect build on.
     */
    @Value("${cas.server}")
    private String casServer;

    @Value("${cas.service}")
    private String casService;

    private final RestTemplate restTemplate = new RestTemplate();

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // No path patterns are given, so the check runs for every mapped request.
        registry.addInterceptor(this);
    }

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        // Handlers that are not controller methods, and methods or controller classes marked
        // IgnoreCasLogin, pass through unchecked.
        if (!(handler instanceof HandlerMethod) || ((HandlerMethod) handler).hasMethodAnnotation(IgnoreCasLogin.class)
                || ((HandlerMethod) handler).getBeanType().isAnnotationPresent(IgnoreCasLogin.class)) {
            return true;
        }
        String ticket = request.getParameter("ticket");
        // Without a ticket, the existing session alone decides.
        if (ticket != null) {
            CasResp casResp = serviceValidate(ticket);
            if (casResp.getServiceResponse().authenticationSuccess != null) {
                setUserInfo(request, ticket, casResp);
            } else {
                // A rejected ticket drops the whole session, so any earlier login is lost and the
                // redirect below follows.
                clearUserInfo(request);
            }
        }
        // This runs after ticket handling, so a ticket validated in this same request lets it
        // through.
        if (needLogin(request)) {
            response.sendRedirect(casServer + "/login?service=" + casService);
            return false;
        }
        return true;
    }

    @Override
    public CasResp serviceValidate(String ticket) {
        // RestTemplate fills the {service} and {ticket} placeholders in order from the trailing
        // arguments and maps the JSON reply onto CasResp.
        return restTemplate.getForObject(casServer + "/serviceValidate?format=JSON&service={service}&ticket={ticket}",
                CasResp.class, casService, ticket);
    }

    @Override
    public boolean needLogin(HttpServletRequest request) {
        return request.getSession().getAttribute(Constant.AUTH_USER_NAME) == null;
    }

    @Override
    public void clearUserInfo(HttpServletRequest request) {
        request.getSession().invalidate();
    }

    @Override
    public void setUserInfo(HttpServletRequest request, String ticket, CasResp casResp) {
        // Requires a non-null authenticationSuccess, which preHandle checks first.
        request.getSession().setAttribute(Constant.AUTH_USER_NAME,
                casResp.getServiceResponse().authenticationSuccess.get("user"));
    }
}
