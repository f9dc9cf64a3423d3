/*
 * Kinds of sender connection, stored in Message.fromType.
 */
package cn.garmezo.prod.cs.shendunyayun.domain.msg;

public enum ConnectionType {
	
	WECHAT, WEB, CLIENT, ANDROID, SERVER, SECURITY
}
