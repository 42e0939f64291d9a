package com.pridalio.comico.th.core;

/**
 * 서버 설정하기 위해 사용.
 */

public class ServerConfig
{
	/**
	 * TEST Server 설정
	 */
	public static final String URL_COMICO_ALPHA_API_SERVER = "http://alpha-api.cartoon.example:10080/api/";
	public static final String URL_COMICO_ALPHA_WEBSITE = "http://alpha-web.cartoon.example:10090/";
	public static final String URL_COMICO_ALPHA_WEBSITE_3W = "http://www.alpha-web.cartoon.example:10090/";
	
	public static final String URL_COMICO_DEV_API_SERVER = "http://dev-api.cartoon.example:10080/api/";
	
	/**
	 * Raw address in a private 10.x range, reachable only from inside that network.
	 */
	public static final String URL_COMICO_ALPHA_MAINTAINCE = "http://10.161.65.67:11100/";
	
	/**
	 * REAL Server 설정
	 */
	public static final String URL_COMICO_REAL_WEBSITE = "http://cartoon.example/";
	public static final String URL_COMICO_REAL_WEBSITE_3W = "http://www.cartoon.example/";
	
	/**
	 * API 서버 API V2 기반 구조 적용
	 */
	public static final String URL_COMICO_SERVER_STAGING_V2 = "http://stage-api.cartoon.example/cartoonapps/cartoon/";
	/**
	 * The only https endpoint in this file.
	 */
	public static final String URL_COMICO_SERVER_SECURE_V2 = "https://apis.gateway.example/cartoonapps/cartoon/";
	
	/**
	 * Compile-time constants. Code branching on them is fixed when built, so switching servers
	 * needs a rebuild, not a runtime change.
	 */
	public static final boolean USE_GW_ON_API_V2 = true; // API v2 GW 사용
	public static final boolean USE_ALPHA_SERVER = false;  // 알파 서버
	public static final boolean USE_STAGING_SERVER = false; // 스테이징 서버
}
