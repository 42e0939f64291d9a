/*
 * Holds the address templates that the login flow formats into request and web page addresses.
 * They come as two parallel sets with matching keys and query layouts, REAL_ and ALPHA_, plus one
 * logging collector address. Templates containing %n$s placeholders are meant for String.format
 * with positional arguments, so each argument lands at its index wherever that index appears in
 * the pattern. Nothing here selects a set; callers choose the prefix.
 */
package com.pridalio.android.paycoid.api;

public class UrlConstants {

	public static final String REAL_AUTH_API_SERVER_URL               			= "https://id.payco.com/oauth2.0";
	/**
	 * Login and join templates take four arguments in this order: service provider code, client
	 * id, redirect URI and terms flag. For example, String.format(REAL_AUTH_LOGIN_SERVER_URL, a,
	 * b, c, t) places t after termsYN=. The two templates differ only in their viewType value,
	 * mobile_app versus app_join.
	 */
	public static final String REAL_AUTH_LOGIN_SERVER_URL             			= REAL_AUTH_API_SERVER_URL + "/authorize?serviceProviderCode=%1$s&response_type=code&titleYN=N&viewType=mobile_app&client_id=%2$s&redirect_uri=%3$s&termsYN=%4$s";
	public static final String REAL_AUTH_JOIN_SERVER_URL              			= REAL_AUTH_API_SERVER_URL + "/authorize?serviceProviderCode=%1$s&response_type=code&titleYN=N&viewType=app_join&client_id=%2$s&redirect_uri=%3$s&termsYN=%4$s";
	/**
	 * Find-id and find-password pages take two arguments, the service provider code and a login
	 * URL. String.format inserts the login URL verbatim, so any encoding it needs has to be
	 * applied before formatting.
	 */
	public static final String REAL_AUTH_FIND_ID_SERVER_URL           			= "https://id.payco.com/findid.nhn?serviceProviderCode=%1$s&loginUrl=%2$s";
	public static final String REAL_AUTH_FIND_PASSWORD_SERVER_URL     			= "https://id.payco.com/findpwd.nhn?serviceProviderCode=%1$s&loginUrl=%2$s";
	/**
	 * The bridge template places an access token, a client id and a next URL into the query, in
	 * that order.
	 */
	public static final String REAL_AUTH_BRIDGE_URL                   			= "https://id.payco.com/login.nhn?m=bridge&access_token=%1$s&client_id=%2$s&nextURL=%3$s";
	/**
	 * This is a plain base address with no placeholders, unlike the templates around it.
	 */
	public static final String REAL_MEMBER_API_SERVER_URL             			= "https://apis.krp.toastoven.net/payco/member";
	/**
	 * The terms and third-party provision pages each take a single token argument.
	 */
	public static final String REAL_TERMS_URL                         			= "https://id.payco.com/terms.nhn?token=%1$s&titleYN=N";
	public static final String REAL_TERMS_THIRD_PARTY_URL             			= "https://id.payco.com/provision.nhn?token=%1$s&titleYN=N";
 
	/**
	 * The ALPHA_ set mirrors REAL_ key for key on different hosts, so a change to one query layout
	 * needs the same change in the other.
	 */
	public static final String ALPHA_AUTH_API_SERVER_URL              			= "https://alpha-id.payco.com/oauth2.0";
	public static final String ALPHA_AUTH_LOGIN_SERVER_URL            			= ALPHA_AUTH_API_SERVER_URL + "/authorize?serviceProviderCode=%1$s&response_type=code&titleYN=N&viewType=mobile_app&client_id=%2$s&redirect_uri=%3$s&termsYN=%4$s";
	public static final String ALPHA_AUTH_JOIN_SERVER_URL             			= ALPHA_AUTH_API_SERVER_URL + "/authorize?serviceProviderCode=%1$s&response_type=code&titleYN=N&viewType=app_join&client_id=%2$s&redirect_uri=%3$s&termsYN=%4$s";
	public static final String ALPHA_AUTH_FIND_ID_SERVER_URL          			= "https://alpha-id.payco.com/findid.nhn?serviceProviderCode=%1$s&loginUrl=%2$s";
	public static final String ALPHA_AUTH_FIND_PASSWORD_SERVER_URL    			= "https://alpha-id.payco.com/findpwd.nhn?serviceProviderCode=%1$s&loginUrl=%2$s";
	public static final String ALPHA_AUTH_BRIDGE_URL                  			= "https://alpha-id.payco.com/login.nhn?m=bridge&access_token=%1$s&client_id=%2$s&nextURL=%3$s";
	public static final String ALPHA_MEMBER_API_SERVER_URL            			= "https://dev-apis.krp.toastoven.net/payco/member";
	public static final String ALPHA_TERMS_URL                        			= "https://alpha-id.payco.com/terms.nhn?token=%1$s&titleYN=N";
	public static final String ALPHA_TERMS_THIRD_PARTY_URL            			= "https://alpha-id.payco.com/provision.nhn?token=%1$s&titleYN=N";
	
	/**
	 * A single logging collector address with no placeholders, shared by both sets.
	 */
	public static final String NELO2_API_SERVER_URL                   			= "http://nelo2-col.nhnent.com/_store";
}
