/*
 * Holds shared string constants; the private constructor blocks instantiation.
 */
package top.allerio.cas.constant;

/**
 * 常量定义
 */
public final class Constant {

    private Constant() {

    }

    public static final String AUTH_USER_NAME = "AUTH-USER-NAME";
}
