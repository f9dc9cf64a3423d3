/*
 * Message categories; Message falls back to CHAT when built without arguments.
 */
package cn.garmezo.prod.cs.shendunyayun.domain.msg;

public enum MessageType {
	
	NOTIFICATION, CHAT, TASK, ALARM, APPROVAL, UPDATE, SERVER, SERVER_ERROR, SERVER_ALARM, DOWNLINE, ONLINE, CLOSE, ONLINE_COUNT, VERIFY_ERROR, 
	NO_SEND//放在最后
}
