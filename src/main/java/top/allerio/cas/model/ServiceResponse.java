package top.allerio.cas.model;

import java.util.Map;

/**
 * Validation reply; authenticationSuccess is null on a failure.
 */
public class ServiceResponse {

    public Map<String, Object> authenticationSuccess;
}
