/*
 * Each getter reads SessionManager's stored configuration at call time instead of caching it, so
 * values follow whatever PaycoIdManager.init last stored. When no configuration is stored, each
 * getter falls back to a fixed default. The simple-login credentials come from constants, and
 * which set is used depends on getEnvType.
 */
package com.pridalio.android.paycoid.auth;

import com.pridalio.android.paycoid.EnvType;
import com.pridalio.android.paycoid.PaycoIdManagerConfiguration;

import java.util.List;

/**
 * Read access to the configuration that PaycoIdManager.init hands to the SessionManager. Before
 * init the builder's defaults apply (ALPHA, debug off, service terms on, default UI colour).
 */
public class PaycoIdConfig {

    /**
     * This is fetched again on every call and never kept in a field.
     */
    private static PaycoIdManagerConfiguration configuration() {
        return SessionManager.getPaycoIdManagerConfiguration();
    }

    public static String getServiceProviderCode() {
        // With no configuration, the three credential getters answer "" rather than null.
        return configuration() != null ? configuration().getServiceProviderCode() : "";
    }

    public static String getClientId() {
        return configuration() != null ? configuration().getClientId() : "";
    }

    public static String getClientSecret() {
        return configuration() != null ? configuration().getClientSecret() : "";
    }

    public static boolean isServiceTerms() {
        // With no configuration this is true, so service terms count as on by default.
        return configuration() == null || configuration().isServiceTerms();
    }

    public static String getUiColor() {
        return configuration() != null ? configuration().getUiColor() : PaycoIdConstants.DEFAULT_UI_COLOR;
    }

    public static boolean isDebugEnable() {
        return configuration() != null && configuration().isDebug();
    }

    public static EnvType getEnvType() {
        // A configuration whose env type is null also falls back to ALPHA.
        return configuration() != null && configuration().getEnvType() != null ? configuration().getEnvType() : EnvType.ALPHA;
    }

    /**
     * Client ids whose tokens are removed together with this one on logout.
     */
    public static List<String> getLogoutClientIdList() {
        // Answers null, not an empty list, when there is no configuration, so callers must check
        // for null.
        return configuration() != null ? configuration().getLimitMultiLoginClientIdList() : null;
    }

    public static String getSimpleServiceProviderCode() {
        return PaycoIdConstants.SIMPLE_LOGIN_SERVICE_PROVIDER_CODE;
    }

    public static String getSimpleClientId() {
        // Any env other than REAL, including the ALPHA default, selects the alpha constants here
        // and in getSimpleClientSecret.
        return getEnvType() == EnvType.REAL ? PaycoIdConstants.SIMPLE_LOGIN_REAL_CLIENT_ID : PaycoIdConstants.SIMPLE_LOGIN_ALPHA_CLIENT_ID;
    }

    public static String getSimpleClientSecret() {
        return getEnvType() == EnvType.REAL ? PaycoIdConstants.SIMPLE_LOGIN_REAL_CLIENT_SECRET : PaycoIdConstants.SIMPLE_LOGIN_ALPHA_CLIENT_SECRET;
    }
}
