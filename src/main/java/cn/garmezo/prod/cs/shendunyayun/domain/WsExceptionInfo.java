/*
 * Serializable carrier for an error raised by the web service, holding one message meant for
 * developers and one meant for end users. Both are plain mutable properties with no checks, and
 * the two public __description__ fields are final and null on every instance.
 */
package cn.garmezo.prod.cs.shendunyayun.domain;

import java.io.Serializable;

/**
 * WS异常信息封装类，用于封装WebServer异常信息。
 */
public class WsExceptionInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 给后台看的消息。
	 */
	private String developerMessage;
	public final String developerMessage__description__ = null;

	/**
	 * 给前台看的消息。
	 */
	private String userFriendlyMessage;
	public final String userFriendlyMessage__description__ = null;

	/**
	 * 给后台看的消息。
	 */
	public String getDeveloperMessage() {
		return developerMessage;
	}

	/**
	 * 给后台看的消息。
	 */
	public void setDeveloperMessage(String developerMessage) {
		this.developerMessage = developerMessage;
	}

	/**
	 * 给前台看的消息。
	 */
	public String getUserFriendlyMessage() {
		return userFriendlyMessage;
	}

	/**
	 * 给前台看的消息。
	 */
	public void setUserFriendlyMessage(String userFriendlyMessage) {
		this.userFriendlyMessage = userFriendlyMessage;
	}
}
