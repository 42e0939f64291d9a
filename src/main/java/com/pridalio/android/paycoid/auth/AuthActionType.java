package com.pridalio.android.paycoid.auth;

/**
 * 인증이 끝난 후 진행될 Action을 구분하기 위한 enum.
 *
 */
public enum AuthActionType {
	
	/** 로그인(계정 목록 출력 및 간편 로그인 실행 ). */
	LOGIN,
	/** 회원가입. */
	JOIN,
	/** 아이디 찾기. */
	FIND_ID,
	/** 비밀번호 찾기. */
	FIND_PASSWORD,
	/** 약관 동의. */
	SERVICE_AGREEMENT,
	/** 간편 계정리스트에서 간편 로그인. */
	SIMPLE_LOGIN,
	/** 간편 계정리스트에서 간편 계정 추가. */
	SIMPLE_ACCOUNT,
	/** 로그아웃. */
	LOGOUT,
	/** 계정 목록에서 로그아웃. */
	VIEW_LOGOUT;
}
