/*
 * Holds the settings a PaycoIdManager is initialized with, and can only be created through the
 * nested Builder because the constructor is private. Builder.build checks the three required
 * strings, then the constructor copies each builder field into an instance that offers getters and
 * no setters. The list of client ids is kept by reference, so later changes to the caller's list
 * show through its getter.
 */
package com.pridalio.android.paycoid;

import com.pridalio.android.paycoid.util.StringUtils;

import java.util.List;

public class PaycoIdManagerConfiguration {

    /**
     * %1$s receives a bracketed field name, so a blank client id yields a message ending "Check
     * [clientId] field".
     */
    private static final String ERROR_WRONG_ARGUMENTS = "Wrong arguments were passed to PaycoIdManagerConfiguration:Check %1$s field";

    private String serviceProviderCode;
    private String clientId;
    private String clientSecret;
    private boolean serviceTerms;
	/**
	 * Stays null unless the builder setter is called, and it is not included in toString.
	 */
	private List<String> limitMultiLoginClientIdList;
    private String appName;
    private String uiColor;
    private boolean debug;
    private EnvType envType;
    private boolean checkAppState;

    private PaycoIdManagerConfiguration(Builder builder) {
        this.serviceProviderCode = builder.serviceProviderCode;
        this.clientId = builder.clientId;
        this.clientSecret = builder.clientSecret;
        this.serviceTerms = builder.serviceTerms;
        this.appName = builder.appName;
        this.uiColor = builder.uiColor;
        this.debug = builder.debug;
        this.envType = builder.envType;
        this.checkAppState = builder.checkAppState;
		this.limitMultiLoginClientIdList = builder.limitMultiLoginClientIdList;
    }

    public String getServiceProviderCode() {
        return serviceProviderCode;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public boolean isServiceTerms() {
        return serviceTerms;
    }

    public String getAppName() {
        return appName;
    }

    public String getUiColor() {
        return uiColor;
    }

    public boolean isDebug() {
        return debug;
    }

    public EnvType getEnvType() {
        return envType;
    }
    
    public boolean isCheckAppState() {
    	return checkAppState;
    }

	public List<String> getLimitMultiLoginClientIdList() {
		return limitMultiLoginClientIdList;
	}

	@Override
	public String toString() {

		// Joins the fields as name=value pairs split by "|" inside brackets, e.g.
		// "[serviceProviderCode=A|clientId=B|...]"; envType is written through name(), so it needs
		// a non-null envType.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("[").append("serviceProviderCode=")
				.append(this.serviceProviderCode).append("|")
				.append("clientId=").append(this.clientId).append("|")
                .append("clientSecret=").append(this.clientSecret).append("|")
                .append("serviceTerms=").append(this.serviceTerms).append("|")
				.append("appName=").append(this.appName).append("|")
				.append("uiColor=").append(this.uiColor).append("|")
				.append("envType=").append(this.envType.name()).append("|")
                .append("debug=").append(String.valueOf(this.debug)).append("|")
                .append("checkAppState=").append(String.valueOf(this.checkAppState))
				.append("]");

		return stringBuilder.toString();
	}

    /**
     * Starts from defaults, so only the three required strings have to be set; each setter returns
     * this so calls chain, and each build call makes a new configuration from the current values.
     */
    public static class Builder {

        /**
         * Required fields start as empty strings, and build rejects them unless a non-blank value
         * replaces them.
         */
        private String serviceProviderCode = "";
        private String clientId = "";
        private String clientSecret = "";
        /**
         * Optional defaults: terms on, app name "PAYCO", the ALPHA environment, and both debug and
         * app-state checking off.
         */
        private boolean serviceTerms = true;
        private List<String> limitMultiLoginClientIdList;
        private String appName = "PAYCO";
        private String uiColor = "#fc1b2a";
        private boolean debug = false;
        private EnvType envType = EnvType.ALPHA;
        private boolean checkAppState = false;


        /**
         * The given list reference is stored as is and handed on to the built configuration.
         */
        public Builder setLimitMultiLoginClientIdList(List<String> limitMultiLoginClientIdList) {
            this.limitMultiLoginClientIdList = limitMultiLoginClientIdList;
            return this;
        }
        
        public Builder setServiceProviderCode(String serviceProviderCode) {
            this.serviceProviderCode = serviceProviderCode;
            return this;
        }

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setClientSecret(String clientSecret) {
            this.clientSecret = clientSecret;
            return this;
        }

        public Builder setServiceTerms(boolean serviceTerms) {
            this.serviceTerms = serviceTerms;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setUiColor(String uiColor) {
            this.uiColor = uiColor;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setEnvType(EnvType envType) {
            this.envType = envType;
            return this;
        }
        
        public Builder setCheckAppState(boolean checkAppState) {
            this.checkAppState = checkAppState;
            return this;
        }

        /**
         * Validation runs before construction, so a builder with a blank required field never
         * yields a configuration; the IllegalArgumentException reaches the caller.
         */
        public PaycoIdManagerConfiguration build() {
            checkEmptyFields();
            return new PaycoIdManagerConfiguration(this);
        }

        /**
         * The checks run in this order and stop at the first blank field, so with both clientId
         * and clientSecret unset the message names only [clientId].
         */
        private void checkEmptyFields() {
            if (StringUtils.isBlank(serviceProviderCode)) {
                throw new IllegalArgumentException(
                        String.format(ERROR_WRONG_ARGUMENTS, "[serviceProviderCode]"));
            }
            if (StringUtils.isBlank(clientId)) {
                throw new IllegalArgumentException(
                        String.format(ERROR_WRONG_ARGUMENTS, "[clientId]"));
            }
            if (StringUtils.isBlank(clientSecret)) {
                throw new IllegalArgumentException(
                        String.format(ERROR_WRONG_ARGUMENTS, "[clientSecret]"));
            }
        }

    }
}
